/*
 * Static wrappers that pass lookups of resources by name to ZQResource; the layout lookup passes
 * the "layout" type.
 */
package com.zenleren.woshare.utils;

import android.content.Context;

import com.zq.common.res.ZQResource;

/**
 * 按名称查找App的资源，不存在时为0
 */
public class ResourceUtil {
    public static int getIdByName(Context context, String name) {
        return ZQResource.getIdByName(context, name);
    }

    public static int getLayoutByName(Context context, String name) {
        return ZQResource.getByName(context, name, "layout");
    }
}
