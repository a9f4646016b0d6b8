/*
 * Reads this app's own package name, versionCode and versionName from PackageManager.
 */
package com.zq.common.res;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ZQPackage {
    @SuppressWarnings("deprecation")
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup of the app's own package is not expected to fail, so the checked
            // exception is rethrown unchecked and callers need no catch block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 版本号(versionCode)
     */
    @SuppressWarnings("deprecation")
    public static int getPackageCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 版本名称(versionName)
     */
    public static String getPackageVersion(Context context) {
        return getPackageInfo(context).versionName;
    }
}
