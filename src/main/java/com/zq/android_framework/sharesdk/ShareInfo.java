/*
 * A mutable bag of share settings, filled through setters. ShareTo reads it field by field and
 * builds both the panel and the share parameters from one instance.
 */
package com.zq.android_framework.sharesdk;

import android.content.Context;

import java.util.List;

/**
 * 一次分享的内容及分享面板的设置
 */
public class ShareInfo {
    String appName;
    String code;
    String content;
    int iconId;
    /**
     * Used for the panel Dialog and the result toasts, so it must be an Activity context for the
     * dialog to show.
     */
    Context context;
    String imgUrl;
    String platform;
    String shareTitle;
    boolean silent;
    String url;
    /**
     * Passed to the platform as the site URL, while appName becomes the site name.
     */
    String webUrl;
    OnekeyShareTheme shareTheme;
    /**
     * Custom entries are listed after the SDK platforms, in list order; null adds none.
     */
    List<CustomerPlatform> platforms;
    /**
     * When true, shareTitle replaces content as the shared text on every platform, so title "A"
     * and content "B" send "A".
     */
    boolean wechatTitleToContent;
    boolean hasButton;
    boolean hasTopTitle;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setShareTheme(OnekeyShareTheme shareTheme) {
        this.shareTheme = shareTheme;
    }

    public void setPlatforms(List<CustomerPlatform> platforms) {
        this.platforms = platforms;
    }

    public void setWechatTitleToContent(boolean wechatTitleToContent) {
        this.wechatTitleToContent = wechatTitleToContent;
    }

    public void setHasButton(boolean hasButton) {
        this.hasButton = hasButton;
    }

    public void setHasTopTitle(boolean hasTopTitle) {
        this.hasTopTitle = hasTopTitle;
    }
}
