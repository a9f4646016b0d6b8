/*
 * Resolves resource ids by name and type in this app's package through Resources.getIdentifier.
 */
package com.zq.common.res;

import android.content.Context;

/**
 * 按名称查找本App的资源
 */
public class ZQResource {
    public static int getIdByName(Context context, String name) {
        return getByName(context, name, "id");
    }

    public static int getDrawableByName(Context context, String name) {
        return getByName(context, name, "drawable");
    }

    /**
     * @return 资源id，不存在时为0
     */
    public static int getByName(Context context, String name, String type) {
        // For example ("home", "drawable") gives the id of R.drawable.home. The lookup is by name
        // at run time, so a renamed resource gives 0 instead of a build error.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
