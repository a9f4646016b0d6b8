/*
 * Three fields carry state between load and the WebViewClient callbacks. currentUrl is the last
 * page requested or started, loadFailed marks a main-frame error since the last load call, and
 * refreshing marks a pending pull refresh. load sets them before calling WebView.loadUrl, the
 * callbacks update the loading and error views from them, and reload and setNetworkView replay
 * currentUrl.
 */
package com.zq.common.webview.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zq.common.js.bean.NativeJumpInfo;
import com.zq.common.js.interfaces.IAndroidJs;
import com.zq.common.js.interfaces.ZQAndroidJsSingleton;
import com.zq.common.js.interfaces.ZQJsBridge;

import java.util.HashMap;
import java.util.Map;

import zq.com.swato_yg.config.KeysConfig;

/**
 * Loads pages into a WebView with the app's request header and gives it the JavaScript bridge.
 * The loading view shows while a page loads, the error view when the page failed (a tap on it
 * reloads), and the page title goes into the title view when one is given. A link to the
 * authorised-login address opens the login screen, a link to the home address returns to the
 * home tab.
 */
public class ZQWebViewControl {
    /**
     * Must be an Activity, because the constructor casts it for the JS bridge and the link
     * handlers receive it.
     */
    private final Context context;
    private final WebViewControlParams params;
    private final IWebviewRefresh refresh;
    private String currentUrl;
    private boolean loadFailed;
    private boolean refreshing;

    public ZQWebViewControl(Context context, WebViewControlParams params, IWebviewRefresh refresh) {
        this.context = context;
        this.params = params;
        this.refresh = refresh;
        WebView webView = params.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The cache is used only when loadWebViewCache is set; otherwise every load skips it.
        settings.setCacheMode(params.loadWebViewCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        // Registers the bridge under ZQJsBridge.NAME, so page scripts reach it by that name.
        webView.addJavascriptInterface(new ZQJsBridge((Activity) context, webView), ZQJsBridge.NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Also updated for navigations that did not go through load, so reload replays the
                // page actually shown.
                currentUrl = url;
                ZQWebViewControl.this.params.layout_img_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewControlParams params = ZQWebViewControl.this.params;
                params.layout_img_loading.setVisibility(View.GONE);
                // Decided when loading finishes, so the error view stays if the main frame failed
                // and is hidden otherwise.
                params.layout_error.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
                if (params.layout_tv_title != null && !TextUtils.isEmpty(view.getTitle())) {
                    params.layout_tv_title.setText(view.getTitle());
                }
                // A pull refresh is reported only on a clean finish. After a failure, refreshing
                // stays set until a later load finishes without error.
                if (refreshing && !loadFailed) {
                    refreshing = false;
                    ZQWebViewControl.this.refresh.refreshSuccess();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors in sub-resources such as images or scripts leave the page counted as
                // loaded.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    ZQWebViewControl.this.params.layout_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                IAndroidJs androidJs = ZQAndroidJsSingleton.getInstance().getAndroidJs();
                WebViewControlParams params = ZQWebViewControl.this.params;
                // The login address is matched by prefix; the link is swallowed and the native
                // login flow takes over. Both checks need a registered IAndroidJs, and without one
                // the link loads normally.
                if (androidJs != null && !TextUtils.isEmpty(params.authLogin_Url) && url.startsWith(params.authLogin_Url)) {
                    androidJs.NativeGetLoginToken(ZQWebViewControl.this.context);
                    return true;
                }
                // Home needs an exact match, so the home address with a query still loads inside
                // the page.
                if (androidJs != null && !TextUtils.isEmpty(params.index_Url) && url.equals(params.index_Url)) {
                    androidJs.YtNativeJump2(ZQWebViewControl.this.context, new NativeJumpInfo("home"));
                    return true;
                }
                // Returning false lets the WebView load every other link itself.
                return false;
            }
        });
        // A tap on the error view retries currentUrl without pull-refresh reporting.
        params.layout_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(false);
            }
        });
        if (!TextUtils.isEmpty(params.loadUrl)) {
            loadUrl(params.loadUrl);
        }
    }

    /**
     * 加载地址(带App的请求头)
     */
    public void loadUrl(String url) {
        load(url, false);
    }

    /**
     * 重新加载当前页面
     */
    public void reload(boolean isPullRefresh) {
        load(currentUrl, isPullRefresh);
    }

    /**
     * 加载地址；isPullRefresh时在下一次成功加载完成后回调IWebviewRefresh(没有地址时立即回调)
     */
    public void load(String url, boolean isPullRefresh) {
        // With no address yet, a pull refresh could never finish, so it is reported at once.
        if (url == null) {
            if (isPullRefresh) {
                refresh.refreshSuccess();
            }
            return;
        }
        // OR-ed so that a plain load started during a pending pull refresh does not drop the
        // pending report.
        refreshing |= isPullRefresh;
        currentUrl = url;
        // Cleared before each request, so only errors of this load show the error view.
        loadFailed = false;
        Map<String, String> headers = new HashMap<String, String>();
        // The header goes only with this call; navigations the page starts itself do not pass
        // through here.
        headers.put(KeysConfig.App_Request_Header_Key, "2");
        params.webView.loadUrl(url, headers);
    }

    /**
     * 网络恢复：加载失败的页面重新加载
     */
    public void setNetworkView() {
        // Only a failed page is reloaded; a page that loaded fine is left alone when the network
        // returns.
        if (loadFailed) {
            reload(false);
        }
    }
}
