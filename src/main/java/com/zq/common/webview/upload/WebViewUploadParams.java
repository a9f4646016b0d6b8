/*
 * Immutable. WebViewImageUploadHelper reads these package-private fields for the upload call, and
 * reads projectType through GetEnumValue.
 */
package com.zq.common.webview.upload;

import com.zq.common.count.ZQCount;

/**
 * 上传时附带的会话及项目类型
 */
public class WebViewUploadParams {
    final String sessionId;
    final ZQCount.ProjectType projectType;

    public WebViewUploadParams(String sessionId, ZQCount.ProjectType projectType) {
        this.sessionId = sessionId;
        this.projectType = projectType;
    }
}
