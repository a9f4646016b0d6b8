/*
 * Holds one custom entry for the share panel. ShareTo reads the fields directly, turning
 * customerLogo into a drawable id and calling customerListener after the panel closes, so the
 * listener must be set.
 */
package com.zq.android_framework.sharesdk;

import android.view.View;

/**
 * 分享面板中的自定义项：图标(drawable名)、名称及点击事件
 */
public class CustomerPlatform {
    String customerLogo;
    String customerName;
    View.OnClickListener customerListener;

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerListener(View.OnClickListener customerListener) {
        this.customerListener = customerListener;
    }
}
