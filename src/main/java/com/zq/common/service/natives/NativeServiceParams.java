/*
 * Settings for NativeService: the service URL, the namespace expected on the answer's root
 * element, and the app fields posted with every call. The fields are package-private, so
 * NativeService reads them directly while other packages can only set them.
 */
package com.zq.common.service.natives;

/**
 * 服务接口的设置(来自XmlUrl)
 */
public class NativeServiceParams {
    int appId;
    String namespace_url;
    String api_Url;
    String appUseAgree;
    /**
     * Posted as the appVersion form field.
     */
    String appVersino;
    String appMessage;
    String appPlatform;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setNamespace_url(String namespace_url) {
        this.namespace_url = namespace_url;
    }

    public void setApi_Url(String api_Url) {
        this.api_Url = api_Url;
    }

    public void setAppUseAgree(String appUseAgree) {
        this.appUseAgree = appUseAgree;
    }

    public void setAppVersino(String appVersino) {
        this.appVersino = appVersino;
    }

    public void setAppMessage(String appMessage) {
        this.appMessage = appMessage;
    }

    public void setAppPlatform(String appPlatform) {
        this.appPlatform = appPlatform;
    }
}
