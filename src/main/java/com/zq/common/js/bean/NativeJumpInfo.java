/*
 * Holds one target screen id, fixed at construction and read through getUiid.
 */
package com.zq.common.js.bean;

/**
 * 跳转的原生界面：home、activity、info、usercenter、setting
 */
public class NativeJumpInfo {
    private String uiid;

    public NativeJumpInfo(String uiid) {
        this.uiid = uiid;
    }

    public String getUiid() {
        return uiid;
    }
}
