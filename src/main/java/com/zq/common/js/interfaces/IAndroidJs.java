/*
 * Declares the native actions that ZQJsBridge forwards from page script. The App supplies the
 * implementation through ZQAndroidJsSingleton.initialize, and ZQJsBridge calls each method on the
 * main thread.
 */
package com.zq.common.js.interfaces;

import android.content.Context;
import android.webkit.WebView;

import com.zq.common.createview.CustomerBarResult;
import com.zq.common.js.bean.MapNaviResult;
import com.zq.common.js.bean.NativeJumpInfo;
import com.zq.common.js.bean.PopLevel;
import com.zq.common.js.bean.ShareParam;
import com.zq.common.js.bean.WXPayParams;

/**
 * 页面通过ZQJsBridge调用的原生功能，由App实现
 */
public interface IAndroidJs {
    void YtNativeOpenUrl(Context context, CustomerBarResult result);

    void NativeScan(Context context);

    void NativeMapNavi(Context context, MapNaviResult mapNaviResult);

    void NativeShare(Context context, ShareParam param);

    /**
     * Gets the WebView instead of a Context, together with the jsMethod string exactly as the page
     * passed it.
     */
    void NativeGetLocation(WebView webView, String jsMethod);

    void NativeWXPay(WebView webView, WXPayParams wxPayParams);

    void NativeGetLoginToken(Context context);

    /**
     * title and jsMethod both arrive unparsed from the page.
     */
    void NativeUploadFile(WebView webView, String title, String jsMethod);

    void YtNativePop2(Context context, PopLevel popLevel);

    void NativeExitApp(WebView webView);

    void YtNativeJump2(Context context, NativeJumpInfo jumpInfo);
}
