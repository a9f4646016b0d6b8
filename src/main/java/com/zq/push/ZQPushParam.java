/*
 * Carries the project type, username and key for a push binding and derives the alias from them.
 */
package com.zq.push;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 推送绑定的参数：项目类型、用户名及推送标识
 */
public class ZQPushParam {
    private final int projectType;
    private final String username;
    private final String md5Key;

    public ZQPushParam(int projectType, String username, String md5Key) {
        this.projectType = projectType;
        this.username = username;
        this.md5Key = md5Key;
    }

    /**
     * 推送别名：项目类型_MD5(用户名+推送标识)
     */
    String getAlias() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((username + md5Key).getBytes("utf-8"));
            // BigInteger with signum 1 reads the digest as positive, and %032x puts back leading
            // zeros, so the hash is always 32 hex digits; project type 25 gives an alias starting
            // with 25_.
            return projectType + "_" + String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
