/*
 * WebViewImageUploadHelper calls onUploadShowDialog on open, then onUploadStart, then either
 * onUploadSuccess or onUploadError.
 */
package com.zq.common.webview.upload;

/**
 * 上传过程的回调，都在主线程调用
 */
public interface IWebViewUploadListener {
    void onUploadStart();

    void onUploadError();

    void onUploadSuccess(String imgUrl);

    /**
     * 请调用者选择图片来源(openGalleryOrCamera)
     */
    void onUploadShowDialog();
}
