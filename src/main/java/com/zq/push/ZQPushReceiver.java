/*
 * Takes the push SDK's broadcasts and forwards only message-data ones that carry a payload,
 * decoded as UTF-8, to the receiver set through ZQPush.initialize. Any other broadcast, or one
 * arriving before a receiver is set, is dropped.
 */
package com.zq.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushConsts;

import java.nio.charset.Charset;

/**
 * 接收推送SDK的消息广播，消息内容(链接)交给IPushReceiver.onReceive
 */
public class ZQPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        byte[] payload = intent.getByteArrayExtra("payload");
        IPushReceiver receiver = ZQPush.getInstance().receiver;
        if (intent.getIntExtra(PushConsts.CMD_ACTION, 0) == PushConsts.GET_MSG_DATA && payload != null
                && receiver != null) {
            receiver.onReceive(new String(payload, Charset.forName("utf-8")));
        }
    }
}
