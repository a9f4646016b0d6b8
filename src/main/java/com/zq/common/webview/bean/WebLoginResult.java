/*
 * Serializable holder for three login strings, filled through setters.
 */
package com.zq.common.webview.bean;

import java.io.Serializable;

/**
 * 登录界面返回的结果
 */
public class WebLoginResult implements Serializable {
    /**
     * A fixed serial version keeps serialized copies readable as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private String result;
    private String token;
    private String usercode;

    public void setResult(String result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }
}
