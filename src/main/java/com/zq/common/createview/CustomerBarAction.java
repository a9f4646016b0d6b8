/*
 * Tag for a bar button; a null name becomes empty, so getFunName never returns null.
 */
package com.zq.common.createview;

/**
 * 导航栏按钮的tag：按钮的功能名
 */
public class CustomerBarAction {
    private final String funName;

    public CustomerBarAction(String funName) {
        this.funName = funName == null ? "" : funName;
    }

    public String getFunName() {
        return funName;
    }
}
