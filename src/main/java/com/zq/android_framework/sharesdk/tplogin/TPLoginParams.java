/*
 * Immutable record of the user fields from a third-party login, all strings set once in the
 * constructor; since every parameter is a String, passing them out of order still compiles.
 */
package com.zq.android_framework.sharesdk.tplogin;

/**
 * 第三方(微信)登录得到的用户信息
 */
public class TPLoginParams {
    private final String unionid;
    private final String openid;
    private final String nickname;
    private final String headimgurl;
    private final String sex;

    public TPLoginParams(String unionid, String openid, String nickname, String headimgurl, String sex) {
        this.unionid = unionid;
        this.openid = openid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
        this.sex = sex;
    }
}
