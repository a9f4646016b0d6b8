/*
 * Robolectric tests of MainActivity as a user meets it: the welcome image and one-time guide, the
 * five-item bottom menu that shows one web tab at a time, the scan item, exit by the back key,
 * reloading after the network returns, and push messages that open the user tab. start keeps the
 * controller so a later intent can be delivered with newIntent. start() without arguments marks
 * the guide as seen so it stays hidden. Time is advanced with TestSupport.runFor.
 */
package zq.com.swato_yg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zq.common.other.ZQAppControl;
import com.zq.controls.pullrefreshview.PullToRefreshWebView;
import com.zq.controls.viewpager.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import zq.com.swato_yg.config.UrlConfig;
import zq.com.swato_yg.fragment.ZQWebFragment;
import zq.com.swato_yg.qrcode.QRScanActivity;
import zq.com.swato_yg.usercenter.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a new intent can be delivered to the running activity in
     * pushMessageSwitchesRunningAppToUserTab.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        return main;
    }

    private MainActivity start() {
        ZQAppControl.setFirstGuide(app);
        return start(new Intent(app, MainActivity.class));
    }

    /**
     * position counts from 1 as the menu reads, so 1 is the home item at child 0.
     */
    private View item(int position) {
        return ((LinearLayout) main.findViewById(R.id.layout_bottom_menu)).getChildAt(position - 1);
    }

    private ZQWebFragment tab(String tag) {
        return (ZQWebFragment) main.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Also used by LoginTest to reach a tab's web view inside its pull-to-refresh wrapper.
     */
    static WebView webView(View page) {
        return ((PullToRefreshWebView) page.findViewById(R.id.layout_webview)).getRefreshableView();
    }

    @Test
    public void launchShowsMenuAndHomeTab() {
        start();
        LinearLayout menu = main.findViewById(R.id.layout_bottom_menu);
        assertEquals(5, menu.getChildCount());
        String[] labels = {"首页", "活动", "扫一扫", "资讯", "我的"};
        for (int i = 0; i < 5; i++) {
            assertEquals(labels[i], ((TextView) ((ViewGroup) menu.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        // Home is the selected tab on launch, and its first load carries the extra header zqapp
        // set to 2.
        assertTrue(item(1).isSelected());
        WebView home = webView(tab(MainActivity.HOME).getView());
        assertEquals("http://www.portal.example/app/index.aspx", TestSupport.lastUrl(home));
        assertEquals("2", shadowOf(home).getLastAdditionalHttpHeaders().get("zqapp"));
    }

    @Test
    public void startReadsSettingsAndCrashEndsTheApp() {
        start();
        // The settings read during start fill UrlConfig with these values.
        assertEquals("http://www.portal.example/app/sysmessage.aspx", UrlConfig.SysMessage_Url);
        assertEquals("zyst-push", UrlConfig.Push_MD5Key);

        // Calling the default handler directly, as an uncaught exception would, kills the process
        // and finishes the main screen.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void welcomeHidesAfterThreeSecondsThenGuideShowsOnce() {
        // Started without setFirstGuide, so this is a first run and the guide follows the welcome
        // image.
        start(new Intent(app, MainActivity.class));
        View welcome = main.findViewById(R.id.ibtn_welcome);
        CustomViewPager pager = main.findViewById(R.id.layout_viewpager);
        // The welcome image still shows at 2.9 s and is gone by 3.1 s, when the two-page guide
        // appears.
        TestSupport.runFor(2900);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        TestSupport.runFor(200);
        assertEquals(View.GONE, welcome.getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(2, pager.getAdapter().getCount());

        // Clicking the last view the pager holds closes the guide and clears the first-enter flag,
        // so after a restart the pager stays hidden past the welcome.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals(View.GONE, pager.getVisibility());
        assertFalse(ZQAppControl.isFirstEnter(app));
        start(new Intent(app, MainActivity.class));
        TestSupport.runFor(3100);
        assertEquals(View.GONE, main.findViewById(R.id.layout_viewpager).getVisibility());
    }

    @Test
    public void tabsShowOneFragmentAndReloadOnRetap() {
        start();
        item(2).performClick();
        assertTrue(tab(MainActivity.ACTIVITY).isVisible());
        assertTrue(tab(MainActivity.HOME).isHidden());
        assertTrue(item(2).isSelected());
        WebView activity = webView(tab(MainActivity.ACTIVITY).getView());
        assertEquals(UrlConfig.Activity_Url, TestSupport.lastUrl(activity));

        // Tapping the current tab again reloads its start page even after the page has moved on.
        activity.loadUrl("http://www.portal.example/app/detail.aspx");
        item(2).performClick();
        assertEquals(UrlConfig.Activity_Url, TestSupport.lastUrl(activity));

        // On the user tab, its page's layout_top is hidden.
        item(5).performClick();
        assertEquals(View.GONE, tab(MainActivity.USER).getView().findViewById(R.id.layout_top).getVisibility());
        assertTrue(tab(MainActivity.ACTIVITY).isHidden());
    }

    @Test
    public void scanItemOpensScannerAndKeepsTheTab() {
        start();
        // The scan item starts QRScanActivity for result without changing the shown tab or the
        // menu selection.
        item(3).performClick();
        assertEquals(QRScanActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(tab(MainActivity.HOME).isVisible());
        assertTrue(item(1).isSelected());
        assertFalse(item(3).isSelected());
    }

    @Test
    public void backDuringWelcomeEndsTheApp() {
        start();
        // Back while the welcome image is still up exits at once.
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsEndsTheApp() {
        start();
        // The first back after the welcome shows the prompt toast. A second back 2.1 s later
        // counts as a new first press, and a third back one second after that exits.
        TestSupport.runFor(3100);
        main.onBackPressed();
        assertEquals("再按一次退出志愿服务", ShadowToast.getTextOfLatestToast());
        TestSupport.runFor(2100);
        main.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        TestSupport.runFor(1000);
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        TestSupport.runFor(2100);
    }

    @Test
    public void networkReturnReloadsAFailedPage() {
        start();
        WebView home = webView(tab(MainActivity.HOME).getView());
        String page = "http://www.portal.example/app/news.aspx";
        // WebPagesTest.fail makes the home page fail to load, which shows the tab's error layout.
        WebPagesTest.fail(home, page);
        assertEquals(View.VISIBLE, tab(MainActivity.HOME).getView().findViewById(R.id.layout_error).getVisibility());

        // Connectivity goes down and comes back, and on the return the failed page address is
        // loaded again.
        setNetwork(false);
        setNetwork(true);
        assertEquals(page, TestSupport.lastUrl(home));
    }

    private void setNetwork(boolean connected) {
        // Sets the shadowed active network to wifi in the given state, broadcasts the connectivity
        // change and runs the looper so receivers see it.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0,
                true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.runFor(10);
    }

    @Test
    public void pushMessageSwitchesRunningAppToUserTab() {
        start();
        TestSupport.runFor(3100);
        // A message broadcast for the push SDK's action in this package, with a link as payload,
        // makes the running app start MainActivity with that link as pushUrl.
        Intent message = new Intent("com.igexin.sdk.action.zq.com.swato_yg").setPackage(app.getPackageName());
        message.putExtra("action", 10001).putExtra("payload", "http://www.portal.example/app/msg.aspx".getBytes());
        app.sendBroadcast(message);
        TestSupport.runFor(10);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://www.portal.example/app/msg.aspx", started.getStringExtra("pushUrl"));
        // Delivered to the running activity, that intent opens the user tab at the user centre
        // page rather than at the pushed link.
        controller.newIntent(started);
        assertTrue(tab(MainActivity.USER).isVisible());
        assertTrue(item(5).isSelected());
        assertEquals(UrlConfig.UserCenter_Url, TestSupport.lastUrl(webView(tab(MainActivity.USER).getView())));
    }

    @Test
    public void coldStartWithPushOpensUserTabAndItsSystemMessages() {
        // A cold start carrying pushUrl opens the user tab on the system message page once the
        // welcome ends.
        Intent push = new Intent(app, MainActivity.class).putExtra("pushUrl", "http://www.portal.example/app/msg.aspx");
        ZQAppControl.setFirstGuide(app);
        start(push);
        TestSupport.runFor(3100);
        assertTrue(tab(MainActivity.USER).isVisible());
        assertTrue(item(5).isSelected());
        assertEquals(UrlConfig.SysMessage_Url, TestSupport.lastUrl(webView(tab(MainActivity.USER).getView())));

        // Tapping the user item during the welcome leaves that page in place, and a
        // SettingActivity is started for result.
        start(push);
        item(5).performClick();
        TestSupport.runFor(3100);
        assertEquals(UrlConfig.SysMessage_Url, TestSupport.lastUrl(webView(tab(MainActivity.USER).getView())));
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
