/*
 * Holds the one IAndroidJs the App registers; ZQJsBridge reads it on each call.
 */
package com.zq.common.js.interfaces;

/**
 * 保存App实现的IAndroidJs
 */
public class ZQAndroidJsSingleton {
    private static final ZQAndroidJsSingleton instance = new ZQAndroidJsSingleton();

    private IAndroidJs androidJs;

    public static ZQAndroidJsSingleton getInstance() {
        return instance;
    }

    /**
     * Replaces any earlier implementation; while it is null, bridge calls do nothing.
     */
    public void initialize(IAndroidJs androidJs) {
        this.androidJs = androidJs;
    }

    public IAndroidJs getAndroidJs() {
        return androidJs;
    }
}
