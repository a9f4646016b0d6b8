/*
 * Immutable user read from the login cookie. ZQCookies builds one only when username is non-empty,
 * while sessionid and token may be null.
 */
package com.zq.common.webview.bean;

/**
 * 登录的用户(来自登录cookie)
 */
public class WebUser {
    private final String username;
    private final String sessionid;
    private final String token;

    public WebUser(String username, String sessionid, String token) {
        this.username = username;
        this.sessionid = sessionid;
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getToken() {
        return token;
    }
}
