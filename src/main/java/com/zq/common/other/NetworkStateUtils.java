/*
 * Reports whether the active network is connected, using ConnectivityManager. No active network
 * gives false.
 */
package com.zq.common.other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateUtils {
    /**
     * 是否有可用的网络连接
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting also gives false.
        return info != null && info.isConnected();
    }
}
