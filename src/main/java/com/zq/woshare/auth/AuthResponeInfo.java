/*
 * Mutable holder for the values a login callback brings back, filled one setter at a time. Of its
 * six fields only the token has a getter, so the others can be set but not read outside this
 * class.
 */
package com.zq.woshare.auth;

/**
 * 登录回调地址带回的登录信息
 */
public class AuthResponeInfo {
    private String guid;
    private String igpd;
    private String rem;
    private String sessionId;
    private String token;
    private String userCode;

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIgpd(String igpd) {
        this.igpd = igpd;
    }

    public void setRem(String rem) {
        this.rem = rem;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
