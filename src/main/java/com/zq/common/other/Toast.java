/*
 * Subclass of the platform Toast that adds a one-call helper for showing a short message.
 */
package com.zq.common.other;

import android.content.Context;

/**
 * android.widget.Toast加上一行显示短消息的方法
 */
public class Toast extends android.widget.Toast {
    public Toast(Context context) {
        super(context);
    }

    public static void ToastMessage(Context context, String message) {
        makeText(context, message, LENGTH_SHORT).show();
    }
}
