/*
 * Settings bag for ZQWebViewControl. Its constructor reads these package-private fields directly,
 * so every setter must run before the control is built.
 */
package com.zq.common.webview.core;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ZQWebViewControl的参数：控制的WebView、加载中及加载失败的界面、标题控件(可为null)、
 * 加载的地址，以及首页和授权登录地址
 */
public class WebViewControlParams {
    /**
     * layout_error, webView and layout_img_loading are used without null checks, so all three are
     * required.
     */
    RelativeLayout layout_error;
    WebView webView;
    View layout_img_loading;
    TextView layout_tv_title;
    /**
     * When non-empty, the constructor loads this address.
     */
    String loadUrl;
    /**
     * An empty index or login address turns off that link interception.
     */
    String index_Url;
    String authLogin_Url;
    /**
     * False makes every page load with LOAD_NO_CACHE.
     */
    boolean loadWebViewCache;

    public void setLayout_error(RelativeLayout layout_error) {
        this.layout_error = layout_error;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setLayout_img_loading(View layout_img_loading) {
        this.layout_img_loading = layout_img_loading;
    }

    public void setLayout_tv_title(TextView layout_tv_title) {
        this.layout_tv_title = layout_tv_title;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public void setIndex_Url(String index_Url) {
        this.index_Url = index_Url;
    }

    public void setAuthLogin_Url(String authLogin_Url) {
        this.authLogin_Url = authLogin_Url;
    }

    public void setLoadWebViewCache(boolean loadWebViewCache) {
        this.loadWebViewCache = loadWebViewCache;
    }
}
