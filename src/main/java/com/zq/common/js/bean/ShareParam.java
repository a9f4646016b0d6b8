/*
 * Read-only holder for a page's share request (url, title, content, image), filled by Gson from
 * the page's JSON in ZQJsBridge.NativeShare.
 */
package com.zq.common.js.bean;

/**
 * 页面要分享的内容
 */
public class ShareParam {
    private String url;
    private String title;
    private String content;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
