/*
 * A WebView that renders server HTML fragments. InitSetting turns on JavaScript and extends the
 * user agent, and replaceTag wraps a fragment into a full mobile page.
 */
package com.zq.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示服务返回的HTML片段的WebView
 */
public class SuperWebView extends WebView {
    /**
     * Stays empty until InitSetting runs, so root-relative paths keep their plain leading /.
     */
    private String rootUrl = "";

    public SuperWebView(Context context) {
        super(context);
    }

    public SuperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void InitSetting(SuperWebParam param) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // The text is appended as is, with no separator, so the caller supplies any leading space.
        settings.setUserAgentString(settings.getUserAgentString() + param.userAgent);
        rootUrl = param.rootUrl == null ? "" : param.rootUrl;
        // A plain WebViewClient keeps followed links inside this view.
        setWebViewClient(new WebViewClient());
    }

    /**
     * 把HTML片段补成适合屏幕的完整页面，以/开头的地址加上根地址
     */
    public String replaceTag(String html) {
        // Only double-quoted src and href values that start with / are rewritten. Example: with
        // root R, src="/a.png" becomes src="R/a.png". Null html gives an empty body.
        String body = html == null ? "" : html.replace("src=\"/", "src=\"" + rootUrl + "/")
                .replace("href=\"/", "href=\"" + rootUrl + "/");
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + body + "</body></html>";
    }
}
