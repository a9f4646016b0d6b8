/*
 * Stand-in for the ShareSDK social SDK (cn.sharesdk), which no registry serves: only the members
 * this app calls. Its one platform is WeChat (Wechat), which is never installed here.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static Platform[] getPlatformList() {
        return new Platform[]{new Wechat(context)};
    }
}
