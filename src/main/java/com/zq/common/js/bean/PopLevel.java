/*
 * The fields have getters only; both start at 0, which for isNeedFresh means no refresh.
 */
package com.zq.common.js.bean;

/**
 * 页面要求关闭的界面层数，以及关闭后是否刷新下面的界面(1为刷新)
 */
public class PopLevel {
    private int level;
    private int isNeedFresh;

    public int getLevel() {
        return level;
    }

    public int getIsNeedFresh() {
        return isNeedFresh;
    }
}
