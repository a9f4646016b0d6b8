/*
 * Starts a web screen class with a CustomerBarResult in extra "obj", building that result from an
 * address and title when needed.
 */
package com.zq.common.webview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zq.common.createview.CustomerBarResult;
import com.zq.common.createview.ZQViewBarCreate;

/**
 * 打开网页界面，导航栏数据放在extra "obj"
 */
public class ZQWebViewUtils {
    /**
     * @param isSearch    导航栏显示搜索框
     * @param pullRefresh 可下拉刷新
     */
    public static void startWebViewActivity(Context context, Class<?> cls, String url, String title,
            boolean isSearch, boolean pullRefresh) {
        // Only url, title and pullRefresh go to the builder; the other arguments are null.
        CustomerBarResult result = ZQViewBarCreate.getCustomerBarResult(context, url, null, null, null, title,
                null, null, pullRefresh);
        result.setSearch(isSearch);
        startWebViewActivity(context, cls, result);
    }

    public static void startWebViewActivity(Context context, Class<?> cls, CustomerBarResult result) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("obj", result);
        // A context that is not an Activity has no task, so Android needs FLAG_ACTIVITY_NEW_TASK
        // to start the screen from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 搜索界面：导航栏为搜索框，输入的关键字交给url
     */
    public static void startSearchActivity(Context context, Class<?> cls, String url) {
        // Uses an empty title, with search and pull refresh turned on.
        startWebViewActivity(context, cls, url, "", true, true);
    }
}
