/*
 * Share panel style with a single constant, held in ShareInfo.shareTheme.
 */
package com.zq.android_framework.sharesdk;

/**
 * 分享面板的样式
 */
public enum OnekeyShareTheme {
    CLASSIC
}
