/*
 * Turns each public method into one blocking form POST through call. call writes the common app
 * fields from NativeServiceParams and the version code from MobileNetService, then the method's
 * own name-value pairs, sends them, unwraps the XML string element and passes its text to Gson.
 * Instances come from ServiceFactory, since the constructor is package-private; the timeout and
 * version code are read fresh on every call.
 */
package com.zq.common.service.natives;

import android.util.Log;
import android.util.Xml;

import com.google.gson.Gson;
import com.zq.common.service.MobileNetService;

import org.xmlpull.v1.XmlPullParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The service API (an ASMX web service's HTTP POST binding). Each call posts the method's
 * arguments, the app settings and the installed version code as a form to Api_Url/Method; the
 * answer is &lt;string xmlns="namespace"&gt;JSON&lt;/string&gt;, and the JSON becomes the result
 * bean.
 * The calls block: run them off the main thread. A failed call returns null.
 */
public class NativeService {
    private static final String TAG = "NativeService";

    private final NativeServiceParams params;

    NativeService(NativeServiceParams params) {
        this.params = params;
    }

    /**
     * 版本列表：版本号不小于versionCode的版本，按版本号升序
     */
    public AppVersionListResult GetList(String versionCode) {
        return call("GetList", AppVersionListResult.class, "versionCode", versionCode);
    }

    /**
     * 当前的使用协议
     */
    public UserAgreeResult GetTopModelFromAppID() {
        return call("GetTopModelFromAppID", UserAgreeResult.class);
    }

    /**
     * 提交意见反馈
     */
    public BeanResult AddMessage(String content, String username) {
        return call("AddMessage", BeanResult.class, "content", content, "username", username);
    }

    /**
     * 上传图片(Base64)，返回图片地址，失败时为null
     */
    public String UploadImage(String image, String sessionId, int projectType) {
        UploadResult result = call("UploadImage", UploadResult.class, "image", image,
                "sessionId", sessionId, "projectType", String.valueOf(projectType));
        // Null both when the call fails and when the answer has no Data.
        return result == null ? null : result.Data;
    }

    private static class UploadResult {
        String Data;
    }

    /**
     * args are name-value pairs in order; an odd count throws ArrayIndexOutOfBoundsException
     * inside the try, so the call returns null.
     */
    private <T> T call(String method, Class<T> type, String... args) {
        try {
            StringBuilder form = new StringBuilder();
            // The common fields always come first, in this order, followed by the method's own;
            // AddMessage, for example, sends appId, appPlatform, appVersion, appMessage,
            // appUseAgree, appVersionCode, content and username.
            append(form, "appId", String.valueOf(params.appId));
            append(form, "appPlatform", params.appPlatform);
            append(form, "appVersion", params.appVersino);
            append(form, "appMessage", params.appMessage);
            append(form, "appUseAgree", params.appUseAgree);
            append(form, "appVersionCode", String.valueOf(MobileNetService.getInstance().getVersionCode()));
            for (int i = 0; i < args.length; i += 2) {
                append(form, args[i], args[i + 1]);
            }
            // The method name becomes the last path segment, for example the service URL plus
            // "/GetList".
            HttpURLConnection conn = (HttpURLConnection) new URL(params.api_Url + "/" + method).openConnection();
            int timeout = MobileNetService.getInstance().getTimeout();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            // Enabling output makes HttpURLConnection send a POST; writing the body below starts
            // the request.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("utf-8"));
            out.close();
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                XmlPullParser parser = Xml.newPullParser();
                // Namespace processing lets require compare the root's namespace URI with
                // namespace_url; a different namespace or element name throws, and the call
                // returns null.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                parser.setInput(conn.getInputStream(), "utf-8");
                parser.nextTag();
                parser.require(XmlPullParser.START_TAG, params.namespace_url, "string");
                // nextText returns the element's text with XML escapes undone, and that text is
                // the JSON payload.
                return new Gson().fromJson(parser.nextText(), type);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.d(TAG, method + " failed: " + e);
            return null;
        }
    }

    private static void append(StringBuilder form, String name, String value) throws Exception {
        if (form.length() > 0) {
            form.append('&');
        }
        // Null values are sent as empty strings; for example "a b&c" encodes as "a+b%26c".
        form.append(name).append('=').append(URLEncoder.encode(value == null ? "" : value, "utf-8"));
    }
}
