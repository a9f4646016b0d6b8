/*
 * Reads, saves and clears the WebView cookie store. setUserCookie and clearCookies flush the store
 * to disk, and getUserCookie parses the login cookie into a WebUser.
 */
package com.zq.common.webview.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.zq.common.webview.bean.WebUser;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import zq.com.swato_yg.config.KeysConfig;
import zq.com.swato_yg.config.UrlConfig;

/**
 * The logged-in user is the login cookie (KeysConfig.User_Key) that the sign-in left for the
 * site of UrlConfig.Index_Url in the WebView cookie store. Its value is a query string with
 * username, sessionid and token.
 */
public class ZQCookies {
    /**
     * 登录后保存cookie
     */
    public static void setUserCookie(Context context) {
        CookieManager.getInstance().flush();
    }

    /**
     * @return 登录cookie中的用户，没有时为null
     */
    public static WebUser getUserCookie() {
        // No cookie lookup happens when Index_Url is empty.
        String cookies = TextUtils.isEmpty(UrlConfig.Index_Url) ? null
                : CookieManager.getInstance().getCookie(UrlConfig.Index_Url);
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            // Splits on the first = only, because the value itself contains = signs.
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(KeysConfig.User_Key)) {
                Map<String, String> values = new HashMap<String, String>();
                // Example: username=a%20b&sessionid=s gives username "a b", sessionid "s" and no
                // token, so getToken returns null.
                for (String item : pair[1].split("&")) {
                    String[] value = item.split("=", 2);
                    try {
                        // A part without = maps to an empty string, and a bad escape makes the
                        // whole user null.
                        values.put(value[0], value.length == 2 ? URLDecoder.decode(value[1], "utf-8") : "");
                    } catch (Exception e) {
                        return null;
                    }
                }
                // Only the first cookie with this name is used. An empty or missing username means
                // no user is logged in.
                return TextUtils.isEmpty(values.get("username")) ? null
                        : new WebUser(values.get("username"), values.get("sessionid"), values.get("token"));
            }
        }
        return null;
    }

    /**
     * 清除所有cookie，即退出登录
     */
    public static void clearCookies(Context context) {
        // Removes every cookie of every site, not only the login cookie.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
}
