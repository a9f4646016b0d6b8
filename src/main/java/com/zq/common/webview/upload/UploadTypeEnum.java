/*
 * Its single value, Gallery, is passed to WebViewImageUploadHelper.openGalleryOrCamera.
 */
package com.zq.common.webview.upload;

/**
 * 上传图片的来源
 */
public enum UploadTypeEnum {
    Gallery
}
