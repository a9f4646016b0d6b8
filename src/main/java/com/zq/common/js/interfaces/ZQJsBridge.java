/*
 * Exposes the App's native actions to page script. Each @JavascriptInterface method is called on
 * the WebView's own background thread, so it only parses the JSON there and then posts a Call to
 * the main looper. Call.run looks up the App's IAndroidJs when the post runs, not when the page
 * called, so calls made before ZQAndroidJsSingleton is initialized are dropped without notice.
 * Four methods pass the WebView (location, pay, upload, exit); the others pass the Activity.
 */
package com.zq.common.js.interfaces;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zq.common.createview.CustomerBarResult;
import com.zq.common.js.bean.MapNaviResult;
import com.zq.common.js.bean.NativeJumpInfo;
import com.zq.common.js.bean.PopLevel;
import com.zq.common.js.bean.ShareParam;
import com.zq.common.js.bean.WXPayParams;

/**
 * The object each controlled WebView gets as window.ZQAndroidJs. Every method takes the page's
 * JSON (bad or missing JSON gives a null bean) and calls the App's IAndroidJs on the main thread
 * with the WebView's Activity.
 */
public class ZQJsBridge {
    public static final String NAME = "ZQAndroidJs";

    private final Activity activity;
    private final WebView webView;
    /**
     * Bound to the main looper, so every posted Call runs on the UI thread whatever thread the
     * page's call arrives on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ZQJsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * One forwarded call: run reads the registered implementation at run time and calls call only
     * when it is non-null, so subclasses never handle a null IAndroidJs.
     */
    private abstract class Call implements Runnable {
        @Override
        public void run() {
            IAndroidJs androidJs = ZQAndroidJsSingleton.getInstance().getAndroidJs();
            if (androidJs != null) {
                call(androidJs);
            }
        }

        abstract void call(IAndroidJs androidJs);
    }

    /**
     * A new Gson is built for each parse. Malformed JSON throws JsonParseException (syntax errors
     * are a subclass), which becomes null; for example "{url:" gives null. The implementation must
     * therefore accept null beans.
     */
    private static <T> T parse(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @JavascriptInterface
    public void YtNativeOpenUrl(String json) {
        // Parsed on the calling thread before posting; the final local is what the Call reads
        // later on the main thread.
        final CustomerBarResult result = parse(json, CustomerBarResult.class);
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.YtNativeOpenUrl(activity, result);
            }
        });
    }

    @JavascriptInterface
    public void NativeScan() {
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.NativeScan(activity);
            }
        });
    }

    @JavascriptInterface
    public void NativeMapNavi(String json) {
        final MapNaviResult result = parse(json, MapNaviResult.class);
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.NativeMapNavi(activity, result);
            }
        });
    }

    @JavascriptInterface
    public void NativeShare(String json) {
        final ShareParam param = parse(json, ShareParam.class);
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.NativeShare(activity, param);
            }
        });
    }

    @JavascriptInterface
    public void NativeGetLocation(final String jsMethod) {
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.NativeGetLocation(webView, jsMethod);
            }
        });
    }

    @JavascriptInterface
    public void NativeWXPay(String json) {
        // WXPayParams declares no fields, so any JSON object parses to an empty instance; only
        // null or malformed input gives null.
        final WXPayParams params = parse(json, WXPayParams.class);
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.NativeWXPay(webView, params);
            }
        });
    }

    @JavascriptInterface
    public void NativeGetLoginToken() {
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.NativeGetLoginToken(activity);
            }
        });
    }

    @JavascriptInterface
    public void NativeUploadFile(final String title, final String jsMethod) {
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.NativeUploadFile(webView, title, jsMethod);
            }
        });
    }

    @JavascriptInterface
    public void YtNativePop2(String json) {
        final PopLevel popLevel = parse(json, PopLevel.class);
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.YtNativePop2(activity, popLevel);
            }
        });
    }

    @JavascriptInterface
    public void NativeExitApp() {
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.NativeExitApp(webView);
            }
        });
    }

    @JavascriptInterface
    public void YtNativeJump2(String json) {
        final NativeJumpInfo jumpInfo = parse(json, NativeJumpInfo.class);
        handler.post(new Call() {
            void call(IAndroidJs androidJs) {
                androidJs.YtNativeJump2(activity, jumpInfo);
            }
        });
    }
}
