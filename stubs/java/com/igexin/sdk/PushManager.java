/*
 * Stand-in for the Getui push SDK (com.igexin.sdk): keeps the bound alias in the app's
 * SharedPreferences. No push server is rebuilt; messages arrive as the SDK's broadcast.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PushManager {
    private static final PushManager instance = new PushManager();

    private boolean initialized;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
    }

    public String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    public boolean bindAlias(Context context, String alias) {
        if (!initialized || TextUtils.isEmpty(alias)) {
            return false;
        }
        return prefs(context).edit().putString("alias", alias).commit();
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (!initialized || !alias.equals(getAlias(context))) {
            return false;
        }
        return prefs(context).edit().remove("alias").commit();
    }
}
