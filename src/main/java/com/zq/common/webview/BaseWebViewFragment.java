/*
 * Fragment counterpart of BaseWebViewActivity. It keeps the ZQWebViewControl and page type given
 * by setWebViewParams, and sends refreshes and network recovery to that control.
 */
package com.zq.common.webview;

import android.app.Fragment;
import android.webkit.WebView;

import com.zq.common.webview.core.ZQWebViewControl;

/**
 * 网页Fragment基类
 */
public class BaseWebViewFragment extends Fragment {
    public enum ViewTypeEnum {
        UserCenter, Other
    }

    private ZQWebViewControl webViewControl;
    private ViewTypeEnum viewType;
    private String userCenterUrl;

    /**
     * @param viewType      UserCenter时下拉刷新回到个人中心地址，其它重新加载当前页面
     * @param userCenterUrl 个人中心地址
     */
    public void setWebViewParams(WebView webView, ZQWebViewControl webViewControl, ViewTypeEnum viewType,
            String userCenterUrl) {
        this.webViewControl = webViewControl;
        this.viewType = viewType;
        this.userCenterUrl = userCenterUrl;
    }

    /**
     * 下拉刷新
     */
    public void refreshWebView() {
        // Requires setWebViewParams to have run first. A UserCenter page goes back to
        // userCenterUrl rather than the current page. Both paths report completion through the
        // control's IWebviewRefresh.
        if (viewType == ViewTypeEnum.UserCenter) {
            webViewControl.load(userCenterUrl, true);
        } else {
            webViewControl.reload(true);
        }
    }

    /**
     * 加载地址
     */
    public void refreshWebView(String url) {
        if (webViewControl != null) {
            webViewControl.loadUrl(url);
        }
    }

    public void refreshUrl(String url) {
        refreshWebView(url);
    }

    public void setNetworkView() {
        if (webViewControl != null) {
            webViewControl.setNetworkView();
        }
    }
}
