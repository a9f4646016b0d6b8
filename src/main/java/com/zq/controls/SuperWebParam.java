/*
 * SuperWebView.InitSetting reads these package-private fields, and a null rootUrl becomes an empty
 * root there.
 */
package com.zq.controls;

/**
 * SuperWebView的设置：相对地址的根地址，追加到UserAgent的文字
 */
public class SuperWebParam {
    String rootUrl;
    String userAgent;

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
