/*
 * Pairs each navigation-bar button function with a fixed lowercase string, which getMethodValue
 * returns.
 */
package com.zq.common.js.enums;

/**
 * 导航栏按钮的功能名称
 */
public enum JSMethodEnum {
    Setting("setting"),

    Search("search");

    private final String methodValue;

    JSMethodEnum(String methodValue) {
        this.methodValue = methodValue;
    }

    public String getMethodValue() {
        return methodValue;
    }
}
