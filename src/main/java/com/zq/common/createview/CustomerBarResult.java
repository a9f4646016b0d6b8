/*
 * Settings for one web screen's bar, mostly set through ZQViewBarCreate.getCustomerBarResult and
 * read directly by setCustomerBarView.
 */
package com.zq.common.createview;

import java.io.Serializable;

/**
 * 网页界面的地址与定制导航栏：左右按钮的图标(drawable名或图片地址)与功能名、背景色、标题及颜色，
 * 是否可下拉刷新(为null时可以)，是否为搜索界面(导航栏显示搜索框)
 */
public class CustomerBarResult implements Serializable {
    /**
     * Fixed so that serialized forms stay compatible when fields change.
     */
    private static final long serialVersionUID = 1L;

    String url;
    String leftImg;
    String leftFun;
    String bgColor;
    String title;
    String titleColor;
    String rightImg;
    String rightFun;
    Boolean pullRefresh;
    /**
     * Only setSearch sets it; it is false otherwise.
     */
    boolean search;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getPullRefresh() {
        return pullRefresh;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }
}
