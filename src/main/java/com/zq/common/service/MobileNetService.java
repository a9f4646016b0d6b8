/*
 * Process-wide holder for the version code and timeout that NativeService reads on each call.
 */
package com.zq.common.service;

/**
 * 服务请求的共同设置：App的版本号与超时(毫秒)
 */
public class MobileNetService {
    private static final MobileNetService instance = new MobileNetService();

    private int versionCode;
    /**
     * Until initialize runs, the version code is 0 and the timeout is 60000 ms.
     */
    private int timeout = 60 * 1000;

    public static MobileNetService getInstance() {
        return instance;
    }

    /**
     * Overwrites both values; a timeout of 0 means HttpURLConnection waits without limit.
     */
    public void initialize(int versionCode, int timeout) {
        this.versionCode = versionCode;
        this.timeout = timeout;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getTimeout() {
        return timeout;
    }
}
