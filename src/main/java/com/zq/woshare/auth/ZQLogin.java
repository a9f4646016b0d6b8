/*
 * Tells whether an app with the given package is installed by asking PackageManager for its
 * application info; NameNotFoundException means it is absent.
 */
package com.zq.woshare.auth;

import android.content.Context;
import android.content.pm.PackageManager;

public class ZQLogin {
    /**
     * 是否安装了包名为packageName的App
     */
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
