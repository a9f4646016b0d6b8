/*
 * ZQWebViewControl calls this after a successful pulled load, or at once when there is no address.
 */
package com.zq.common.webview.core;

/**
 * 下拉刷新的页面加载完成
 */
public interface IWebviewRefresh {
    void refreshSuccess();
}
