/*
 * Base screen for the web pages. onCreate loads the logged-in user from the cookie, then hands
 * setup to the subclass through initApplication. The subclass passes in its ZQWebViewControl
 * through setWebViewParams and the bar data through setCustomerBarResult. Refresh, network
 * recovery and search then go to that control, and picked images come back through
 * onActivityResult to the upload helper.
 */
package com.zq.common.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zq.common.createview.CustomerBarResult;
import com.zq.common.js.bean.PopLevel;
import com.zq.common.res.ZQResource;
import com.zq.common.webview.bean.WebUser;
import com.zq.common.webview.core.ZQWebViewControl;
import com.zq.common.webview.upload.WebViewImageUploadHelper;
import com.zq.common.webview.utils.ZQCookies;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 界面基类：登录的用户、返回按钮、网页界面的导航栏数据及WebView控制
 */
public abstract class BaseWebViewActivity extends Activity {
    protected int payState;
    /**
     * 登录的用户，未登录时为null
     */
    protected WebUser currentUser;
    protected CustomerBarResult customerBarResult;
    private ZQWebViewControl webViewControl;

    /**
     * 关闭本界面
     */
    protected View.OnClickListener baseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finishActivity();
        }
    };

    /**
     * 搜索框：以输入的关键字加载搜索地址
     */
    protected TextView.OnEditorActionListener searchListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Needs customerBarResult and webViewControl set before the search box is used. The
            // keyword is trimmed, URL-encoded and appended with & when the address already has a
            // query, else with ?. Example: url s?x=1 and keyword "a b" load s?x=1&keyword=a+b.
            String url = customerBarResult.getUrl();
            try {
                webViewControl.loadUrl(url + (url.contains("?") ? "&" : "?") + "keyword="
                        + URLEncoder.encode(v.getText().toString().trim(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this branch is not expected to run.
                throw new IllegalStateException(e);
            }
            // Returning true marks the editor action as handled.
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initApplication so the subclass already sees the user during its setup.
        currentUser = ZQCookies.getUserCookie();
        initApplication();
    }

    public abstract void initApplication();

    public abstract void finishActivity();

    public abstract void turnOrderPage();

    public abstract void popActivity(PopLevel level);

    /**
     * 当前布局中的layout_btn_back关闭本界面
     */
    public void initBackView() {
        // The id is looked up by name at run time. If the current layout has no such view, no
        // listener is set.
        View back = findViewById(ZQResource.getIdByName(this, "layout_btn_back"));
        if (back != null) {
            back.setOnClickListener(baseClickListener);
        }
    }

    public void setCustomerBarResult(CustomerBarResult customerBarResult) {
        this.customerBarResult = customerBarResult;
    }

    public boolean getPullRefreshEnable() {
        // Pull refresh stays on unless bar data exists and sets it to false.
        return customerBarResult == null || customerBarResult.getPullRefresh() == null
                || customerBarResult.getPullRefresh();
    }

    public void setWebViewParams(WebView webView, ZQWebViewControl webViewControl) {
        this.webViewControl = webViewControl;
    }

    /**
     * 下拉刷新：重新加载当前页面
     */
    public void refreshWebView() {
        refreshWebView(true);
    }

    /**
     * 重新加载当前页面；isPullRefresh为true时加载完成后结束下拉刷新
     */
    public void refreshWebView(boolean isPullRefresh) {
        // Does nothing until setWebViewParams has given a control.
        if (webViewControl != null) {
            webViewControl.reload(isPullRefresh);
        }
    }

    public void setNetworkView() {
        if (webViewControl != null) {
            webViewControl.setNetworkView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getInstance(this) returns the helper opened from this screen, or a fresh one without a
        // listener that ignores the result.
        WebViewImageUploadHelper.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }
}
