/*
 * One shared instance drives the push SDK. initialize stores the application context and the
 * IPushReceiver and starts the SDK, bindApp binds the alias built by ZQPushParam, and unBindApp
 * removes the alias last bound. Each outcome goes to the receiver when one is set, and
 * ZQPushReceiver reads the same receiver field for messages. initialize should come first, since
 * unBindApp uses the context it stores.
 */
package com.zq.push;

import android.content.Context;

import com.igexin.sdk.PushManager;

/**
 * 推送：用户以别名绑定到推送SDK，消息由ZQPushReceiver交给IPushReceiver
 */
public class ZQPush {
    private static final ZQPush instance = new ZQPush();

    private Context context;
    IPushReceiver receiver;
    private String alias;

    public static ZQPush getInstance() {
        return instance;
    }

    public void initialize(Context context, IPushReceiver receiver) {
        this.context = context.getApplicationContext();
        this.receiver = receiver;
        alias = null;
        PushManager.getInstance().initialize(this.context);
    }

    public void bindApp(Context context, ZQPushParam param) {
        alias = param.getAlias();
        boolean result = PushManager.getInstance().bindAlias(context, alias);
        if (receiver != null) {
            receiver.onBindResult(result);
        }
    }

    /**
     * 解除绑定的别名，没有绑定时什么也不做
     */
    public void unBindApp() {
        if (alias == null) {
            return;
        }
        boolean result = PushManager.getInstance().unBindAlias(context, alias, true);
        // Cleared whatever the SDK returned, so a repeated call returns early.
        alias = null;
        if (receiver != null) {
            receiver.onUnBindResult(result);
        }
    }
}
