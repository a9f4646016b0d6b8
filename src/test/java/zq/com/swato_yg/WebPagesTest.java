/*
 * Drives the app's web screens under Robolectric by calling the WebViewClient and the JavaScript
 * bridge registered on each WebView directly, instead of loading real pages. Each test checks
 * which URL was last loaded, which views show and which activity starts next. Every test starts
 * from TestSupport.startMain and reaches each new screen through TestSupport.openNext, so steps
 * follow the order a user would trigger them. Each bridge call is followed by
 * TestSupport.runFor(10) before its effect is checked. The fail helper plays a failed main-frame
 * load, and drag plays a pull gesture on the refresh view.
 */
package zq.com.swato_yg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.common.createview.CustomerBarAction;
import com.zq.common.js.interfaces.ZQJsBridge;
import com.zq.controls.pullrefreshview.PullToRefreshWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import zq.com.swato_yg.config.UrlConfig;
import zq.com.swato_yg.fragment.ZQWebFragment;
import zq.com.swato_yg.qrcode.QRScanActivity;
import zq.com.swato_yg.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Plays the WebView's part: the page starts loading and its main frame fails. */
    static void fail(WebView webView, final String url) {
        // The three callbacks come in the order a real load would make them, so the client sees
        // the failure before the page finishes; the tests expect the error layout to be showing
        // after this.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        // The WebResourceError argument is null, so these tests hold only while the client's error
        // handling does not read it.
        client.onReceivedError(webView, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            // Marks the failure as the main frame's, the case the tests expect to bring up the
            // error layout.
            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        }, null);
        client.onPageFinished(webView, url);
    }

    private static WebView webView(android.app.Activity screen) {
        // Web screens hold a PullToRefreshWebView under R.id.layout_webview; the client and the
        // bridge are attached to its refreshable view, not to the pull view itself.
        return ((PullToRefreshWebView) screen.findViewById(R.id.layout_webview)).getRefreshableView();
    }

    private static ZQJsBridge bridge(WebView webView) {
        // Reads the object registered under ZQJsBridge.NAME from the shadow, so tests can call
        // bridge methods the way page script would.
        return (ZQJsBridge) shadowOf(webView).getJavascriptInterface(ZQJsBridge.NAME);
    }

    @Test
    public void webScreenLoadsShowsTitleAndReloadsAfterAnError() throws Exception {
        MainActivity main = TestSupport.startMain();
        AppUtil.startWebViewActivity(main, "http://www.portal.example/app/a.aspx", "标题");
        ZQWebviewActivity screen = TestSupport.openNext();
        WebView webView = webView(screen);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertEquals("http://www.portal.example/app/a.aspx", TestSupport.lastUrl(webView));
        // The first load must carry the zqapp header with the value 2.
        assertEquals("2", shadowOf(webView).getLastAdditionalHttpHeaders().get("zqapp"));
        // The title is the first child of the top bar.
        TextView title = (TextView) ((RelativeLayout) screen.findViewById(R.id.layout_top)).getChildAt(0);
        assertEquals("标题", title.getText().toString());

        client.onPageStarted(webView, "http://www.portal.example/app/a.aspx", null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_img_loading).getVisibility());
        client.onPageFinished(webView, "http://www.portal.example/app/a.aspx");
        assertEquals(View.GONE, screen.findViewById(R.id.layout_img_loading).getVisibility());
        // Once a page finishes, the bar shows the WebView's own title in place of the one passed
        // in.
        assertEquals(webView.getTitle(), title.getText().toString());

        fail(webView, "http://www.portal.example/app/b.aspx");
        View error = screen.findViewById(R.id.layout_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Loading about:blank first means the next assertion proves the error click reloaded the
        // failed URL, b.aspx, rather than leaving an old one.
        webView.loadUrl("about:blank");
        error.performClick();
        assertEquals("http://www.portal.example/app/b.aspx", TestSupport.lastUrl(webView));
        // The error layout hides only when the reload finishes, not when it is clicked.
        client.onPageFinished(webView, "http://www.portal.example/app/b.aspx");
        assertEquals(View.GONE, error.getVisibility());

        screen.findViewById(R.id.layout_btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginAndHomeLinksAreTakenOver() throws Exception {
        MainActivity main = TestSupport.startMain();
        WebView home = MainActivityTest.webView(main.getFragmentManager().findFragmentByTag(MainActivity.HOME).getView());
        // Any URL that starts with AuthLogin_Url, here with ?from=1 added, is taken over and opens
        // LoginWoShareActivity; the ordinary portal page on the next line is left to the WebView.
        assertTrue(shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, UrlConfig.AuthLogin_Url + "?from=1"));
        assertEquals(LoginWoShareActivity.class.getName(), TestSupport.nextStarted());
        assertFalse(shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, "http://www.portal.example/app/x.aspx"));

        ((android.view.ViewGroup) main.findViewById(R.id.layout_bottom_menu)).getChildAt(3).performClick();
        AppUtil.startWebViewActivityByScan(main, "http://www.portal.example/app/c.aspx", "");
        ZQWebviewActivity screen = TestSupport.openNext();
        WebView webView = webView(screen);
        // Index_Url inside a web screen is taken over: the screen finishes and home is visible
        // again, even though the fourth bottom tab was chosen before the screen opened.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, UrlConfig.Index_Url));
        assertTrue(screen.isFinishing());
        assertTrue(main.getFragmentManager().findFragmentByTag(MainActivity.HOME).isVisible());
    }

    @Test
    public void barsAndTheSearchScreen() throws Exception {
        MainActivity main = TestSupport.startMain();
        RelativeLayout top = main.getFragmentManager().findFragmentByTag(MainActivity.HOME).getView().findViewById(R.id.layout_top);
        assertEquals("首页", ((TextView) top.getChildAt(0)).getText().toString());
        // The search action is the last child of the home bar, and its tag is the
        // CustomerBarAction whose function name is search.
        View search = top.getChildAt(top.getChildCount() - 1);
        assertEquals("search", ((CustomerBarAction) search.getTag()).getFunName());

        search.performClick();
        ZQWebviewActivity screen = TestSupport.openNext();
        RelativeLayout bar2 = screen.findViewById(R.id.layout_top);
        EditText box = null;
        // If several EditTexts are present, the last one wins; if there is none, box stays null
        // and the next line fails.
        for (int i = 0; i < bar2.getChildCount(); i++) {
            if (bar2.getChildAt(i) instanceof EditText) {
                box = (EditText) bar2.getChildAt(i);
            }
        }
        box.setText("义工 活动");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword is form-encoded in UTF-8: the space becomes + and each of the four
        // characters becomes three percent-escaped bytes, which gives the query shown.
        assertEquals(UrlConfig.Search_Url + "?keyword=%E4%B9%89%E5%B7%A5+%E6%B4%BB%E5%8A%A8", TestSupport.lastUrl(webView(screen)));
    }

    private static void drag(View view, float fromY, float toY) {
        // All four events share the same down time and are 10 ms apart at x 50. A drag from 10 to
        // 400 sends moves at 205 and 400, so the pull view sees a point halfway through before the
        // end.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void pullDownReloadsAndStampsTheLabel() throws Exception {
        MainActivity main = TestSupport.startMain();
        PullToRefreshWebView pull = main.getFragmentManager().findFragmentByTag(MainActivity.HOME).getView()
                .findViewById(R.id.layout_webview);
        WebView webView = pull.getRefreshableView();
        // Blanking the page first lets the next assertion prove that the pull reloaded Index_Url.
        webView.loadUrl("about:blank");
        drag(pull, 10, 400);
        assertEquals(UrlConfig.Index_Url, TestSupport.lastUrl(webView));
        fail(webView, UrlConfig.Index_Url);
        // After the failed refresh, the pull view's first child is showing; it hides again only
        // after the error click and a finished reload.
        assertEquals(View.VISIBLE, pull.getChildAt(0).getVisibility());
        main.getFragmentManager().findFragmentByTag(MainActivity.HOME).getView().findViewById(R.id.layout_error).performClick();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, UrlConfig.Index_Url);
        assertEquals(View.GONE, pull.getChildAt(0).getVisibility());
        drag(pull, 10, 400);
        // A refresh that succeeds stamps the first child's label with the last-refresh text.
        assertTrue(((TextView) pull.getChildAt(0)).getText().toString().contains("最后刷新:"));

        // Dragging upward, from 400 to 10, must leave the third child hidden.
        drag(pull, 400, 10);
        assertEquals(View.GONE, pull.getChildAt(2).getVisibility());

        bridge(webView).YtNativeOpenUrl("{\"url\":\"http://www.portal.example/app/d.aspx\",\"title\":\"D\",\"pullRefresh\":false}");
        TestSupport.runFor(10);
        ZQWebviewActivity screen = TestSupport.openNext();
        PullToRefreshWebView screenPull = screen.findViewById(R.id.layout_webview);
        screenPull.getRefreshableView().loadUrl("about:blank");
        drag(screenPull, 10, 400);
        assertEquals("about:blank", TestSupport.lastUrl(screenPull.getRefreshableView()));
    }

    @Test
    public void bridgeCallsReachTheApp() throws Exception {
        MainActivity main = TestSupport.startMain();
        ZQJsBridge bridge = bridge(MainActivityTest.webView(main.getFragmentManager().findFragmentByTag(MainActivity.HOME).getView()));
        bridge.YtNativeOpenUrl("{\"url\":\"http://www.portal.example/app/e.aspx\",\"title\":\"E\"}");
        TestSupport.runFor(10);
        ZQWebviewActivity screen = TestSupport.openNext();
        assertEquals("http://www.portal.example/app/e.aspx", TestSupport.lastUrl(webView(screen)));

        bridge.NativeScan();
        TestSupport.runFor(10);
        // Scanning and asking for the login token each start an activity, which
        // TestSupport.nextStarted reports in the order they were started.
        assertEquals(QRScanActivity.class.getName(), TestSupport.nextStarted());
        bridge.NativeGetLoginToken();
        TestSupport.runFor(10);
        assertEquals(LoginWoShareActivity.class.getName(), TestSupport.nextStarted());
        bridge.NativeShare("{\"url\":\"http://www.portal.example/app/e.aspx\",\"title\":\"E\",\"content\":\"C\"}");
        TestSupport.runFor(10);
        // Sharing shows a dialog, which is checked with ShadowDialog.getLatestDialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Malformed JSON, null and an empty string must each be ignored: no activity starts and
        // the web screen stays open.
        bridge.YtNativeOpenUrl("{not json");
        bridge.YtNativePop2(null);
        bridge.YtNativeJump2("");
        TestSupport.runFor(10);
        assertNull(TestSupport.nextStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void popClosesLevelsAndRefreshesTheScreenBelow() throws Exception {
        MainActivity main = TestSupport.startMain();
        AppUtil.startWebViewActivity(main, "http://www.portal.example/app/1.aspx", "1");
        ZQWebviewActivity first = TestSupport.openNext();
        AppUtil.startWebViewActivity(first, "http://www.portal.example/app/2.aspx", "2");
        ZQWebviewActivity second = TestSupport.openNext();
        webView(first).loadUrl("about:blank");

        // Level 0 closes nothing.
        bridge(webView(second)).YtNativePop2("{\"level\":0,\"isNeedFresh\":0}");
        TestSupport.runFor(10);
        assertFalse(second.isFinishing());
        // Level 1 with isNeedFresh 1 closes one screen and refreshes the screen below it.
        bridge(webView(second)).YtNativePop2("{\"level\":1,\"isNeedFresh\":1}");
        TestSupport.runFor(10);
        assertTrue(second.isFinishing());
        assertEquals("http://www.portal.example/app/1.aspx", TestSupport.lastUrl(webView(first)));

        WebView home = MainActivityTest.webView(main.getFragmentManager().findFragmentByTag(MainActivity.HOME).getView());
        home.loadUrl("about:blank");
        // Level 5 is more than the one web screen left: that screen closes, MainActivity stays,
        // and home reloads Index_Url.
        bridge(webView(first)).YtNativePop2("{\"level\":5,\"isNeedFresh\":1}");
        TestSupport.runFor(10);
        assertTrue(first.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(UrlConfig.Index_Url, TestSupport.lastUrl(home));
    }

    @Test
    public void jumpClosesOtherScreensAndSwitchesTab() throws Exception {
        MainActivity main = TestSupport.startMain();
        AppUtil.startWebViewActivity(main, "http://www.portal.example/app/1.aspx", "1");
        ZQWebviewActivity screen = TestSupport.openNext();
        // The uiid info closes the web screen, shows the INFO fragment and selects the fourth
        // bottom-menu button.
        bridge(webView(screen)).YtNativeJump2("{\"uiid\":\"info\"}");
        TestSupport.runFor(10);
        assertTrue(screen.isFinishing());
        ZQWebFragment info = (ZQWebFragment) main.getFragmentManager().findFragmentByTag(MainActivity.INFO);
        assertTrue(info.isVisible());
        assertTrue(((android.view.ViewGroup) main.findViewById(R.id.layout_bottom_menu)).getChildAt(3).isSelected());

        AppUtil.startWebViewActivity(main, "http://www.portal.example/app/1.aspx", "1");
        screen = TestSupport.openNext();
        // An unknown uiid still closes the screen but leaves the shown tab as it was.
        bridge(webView(screen)).YtNativeJump2("{\"uiid\":\"nowhere\"}");
        TestSupport.runFor(10);
        assertTrue(screen.isFinishing());
        assertTrue(info.isVisible());
    }
}
