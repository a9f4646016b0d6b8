package com.zq.common.js.bean;

/**
 * 页面请求的微信支付，由IAndroidJs.NativeWXPay接收
 */
public class WXPayParams {
}
