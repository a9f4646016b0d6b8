/*
 * Callbacks for push results: ZQPush reports bind and unbind outcomes, and ZQPushReceiver passes
 * on each message's text.
 */
package com.zq.push;

/**
 * 推送的绑定结果与收到的消息
 */
public interface IPushReceiver {
    void onUnBindResult(boolean result);

    /**
     * 收到推送消息，url为消息的链接
     */
    void onReceive(String url);

    void onBindResult(boolean result);
}
