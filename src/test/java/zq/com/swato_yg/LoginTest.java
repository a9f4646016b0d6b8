/*
 * Robolectric tests of signing in and out, driven the way the app drives it: a link on the
 * activity tab starts LoginWoShareActivity for result, a page start at the callback address ends
 * it, and the result is handed back to MainActivity. They check result code 100 for a completed
 * sign-in and 110 for a closed, cancelled or backed-out one, and they also check the stored user
 * cookie, the push alias, the settings exit button, logout against the TestSupport server and the
 * Wechat sign-in detour.
 */
package zq.com.swato_yg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.igexin.sdk.PushManager;
import com.zenleren.woshare.utils.PullAppInfo;
import com.zq.common.webview.bean.WebLoginResult;
import com.zq.common.webview.utils.ZQCookies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;
import standin.StandInServer;
import zq.com.swato_yg.config.MyApplication;
import zq.com.swato_yg.config.UrlConfig;
import zq.com.swato_yg.usercenter.SettingActivity;
import zq.com.swato_yg.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Address the login screen treats as its callback; it appears URL-encoded as the CallBackUrl
     * value of the sign-in page address.
     */
    private static final String CALLBACK = "https://www.portal.example/woshare/callback.aspx";
    private final Application app = RuntimeEnvironment.getApplication();

    /** A link to the authorised-login page on the activity tab opens the login screen. */
    private static LoginWoShareActivity openLogin(MainActivity main) {
        WebView activity = MainActivityTest.webView(main.getFragmentManager().findFragmentByTag(MainActivity.ACTIVITY).getView());
        shadowOf(activity).getWebViewClient().shouldOverrideUrlLoading(activity, UrlConfig.AuthLogin_Url);
        // peek leaves the started intent queued, so the returnResult that follows takes this same
        // request.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(LoginWoShareActivity.class, intent).setup().get();
    }

    /**
     * Selects the second menu item, the activity tab, whose web view openLogin feeds the
     * authorised-login link.
     */
    private static MainActivity mainOnActivityTab() {
        MainActivity main = TestSupport.startMain();
        ((ViewGroup) main.findViewById(R.id.layout_bottom_menu)).getChildAt(1).performClick();
        return main;
    }

    /**
     * Fires onPageStarted on the login web view for the callback address plus the given query,
     * which is where the login screen reads the outcome.
     */
    private static void callback(LoginWoShareActivity login, String query) {
        WebView web = login.findViewById(R.id.GSWebView);
        shadowOf(web).getWebViewClient().onPageStarted(web, CALLBACK + query, null);
    }

    /** Hands the login screen's result back to the main screen, as Android does. */
    private static void returnResult(MainActivity main, LoginWoShareActivity login) {
        ShadowActivity shadow = shadowOf(login);
        // getNext removes the intent openLogin only peeked, pairing this result with that request.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void signInMakesTheUserKnownAndBindsPush() throws Exception {
        MainActivity main = mainOnActivityTab();
        LoginWoShareActivity login = openLogin(main);
        WebView web = login.findViewById(R.id.GSWebView);
        // The sign-in page carries site code zyst, which is what PullAppInfo.parse finds in a
        // WoShare element's SiteCode attribute, plus the encoded callback address.
        assertEquals("https://www.sharehub.example/?SiteCode=zyst&IsMobile=1&css=zyst&CallBackUrl="
                + "https%3A%2F%2Fwww.portal.example%2Fwoshare%2Fcallback.aspx", TestSupport.lastUrl(web));
        assertEquals("zyst", PullAppInfo.parse("<DevInfor><WoShare SiteCode=\"zyst\"/></DevInfor>").get("SiteCode"));

        // Prepares sign-in data for alice with the same session S1 and token T1 that the callback
        // query below carries.
        TestSupport.signIn("alice", "S1", "T1");
        callback(login, "?guid=g&ipgd=i&rem=1&sessionid=S1&access_token=T1&usercode=alice");
        // A callback with session, token and user code finishes the screen with code 100 and a
        // WebLoginResult under obj, stores alice as the user and binds push under an alias for
        // project type 25.
        assertTrue(login.isFinishing());
        assertEquals(100, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getSerializableExtra("obj") instanceof WebLoginResult);
        assertEquals("alice", ZQCookies.getUserCookie().getUsername());
        String alias = PushManager.getInstance().getAlias(app);
        assertTrue(alias.startsWith("25_"));

        WebView activity = MainActivityTest.webView(main.getFragmentManager().findFragmentByTag(MainActivity.ACTIVITY).getView());
        // Blanking the page first shows that the reload comes from handling code 100.
        activity.loadUrl("about:blank");
        returnResult(main, login);
        assertEquals(UrlConfig.Activity_Url, TestSupport.lastUrl(activity));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layout_btn_exit).getVisibility());
        // After a direct unbind, running the application start again binds the same alias, since
        // ZQPushParam derives it only from project type, username and key.
        PushManager.getInstance().unBindAlias(app, alias, true);
        ((MyApplication) app).onCreate();
        assertEquals(alias, PushManager.getInstance().getAlias(app));
    }

    @Test
    public void closedCancelledOrBackedOutLoginsFail() {
        MainActivity main = mainOnActivityTab();
        // Four ways out: the close flag, an empty access token, the back key and the page's back
        // button; the last two send no callback query.
        String[] endings = {"?CloseWoshare=1", "?sessionid=S1&access_token=&usercode=alice", null, null};
        for (int i = 0; i < endings.length; i++) {
            LoginWoShareActivity login = openLogin(main);
            if (i < 2) {
                callback(login, endings[i]);
            } else if (i == 2) {
                login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else {
                login.findViewById(R.id.GSBtnGoback).performClick();
            }
            assertTrue(login.isFinishing());
            assertEquals(110, shadowOf(login).getResultCode());
            ((ViewGroup) main.findViewById(R.id.layout_bottom_menu)).getChildAt(0).setSelected(true);
            returnResult(main, login);
            assertTrue(((ViewGroup) main.findViewById(R.id.layout_bottom_menu)).getChildAt(1).isSelected());
            assertFalse(((ViewGroup) main.findViewById(R.id.layout_bottom_menu)).getChildAt(0).isSelected());
        }
        assertNull(ZQCookies.getUserCookie());

        LoginWoShareActivity login = openLogin(main);
        // A query without sessionid, token, user code or close flag leaves the login screen open.
        callback(login, "?OpenId=o1&NickName=n&HeadImg=h");
        assertFalse(login.isFinishing());
    }

    @Test
    public void logoutAsksTheSsoAndForgetsTheUser() throws Exception {
        StandInServer server = TestSupport.server();
        MainActivity main = TestSupport.startMain();
        SettingActivity loggedOutSetting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, loggedOutSetting.findViewById(R.id.layout_btn_exit).getVisibility());
        // With no user, logging out sends nothing to the server: its count of logged-out sessions
        // is unchanged after a short real-time wait and a looper run, and settings stays open.
        int asked = server.loggedOut.size();
        AppUtil.loginOut(loggedOutSetting);
        Thread.sleep(300);
        TestSupport.runFor(10);
        assertEquals(asked, server.loggedOut.size());
        assertFalse(loggedOutSetting.isFinishing());

        // nanoTime makes the session unique, so the contains check below cannot match a session
        // logged out elsewhere; the token holds non-ASCII characters and a space.
        String session = "S2-" + System.nanoTime();
        TestSupport.signIn("bob", session, "令牌 2");
        ((MyApplication) app).onCreate();
        assertNotNull(PushManager.getInstance().getAlias(app));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.layout_btn_exit).performClick();
        // Confirming exit unbinds push, finishes settings, drops the cookie, shows the home tab
        // and has the server record this session's logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.runFor(10);
        assertNull(PushManager.getInstance().getAlias(app));
        TestSupport.waitFor(setting::isFinishing);
        assertNull(ZQCookies.getUserCookie());
        assertTrue(main.getFragmentManager().findFragmentByTag(MainActivity.HOME).isVisible());
        assertTrue(server.loggedOut.contains(session));

        // With the same, already logged-out session signed in again, logout ends in the failure
        // toast and settings stays open.
        TestSupport.signIn("bob", session, "令牌 2");
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.layout_btn_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "退出登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(setting.isFinishing());
    }

    @Test
    public void weChatSignInReturnsToTheSignInPage() {
        LoginWoShareActivity login = openLogin(mainOnActivityTab());
        WebView web = login.findViewById(R.id.GSWebView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String signInPage = TestSupport.lastUrl(web);
        String weixin = "http://ios-wx.sharehub.example/login";
        // Wechat links are intercepted; with nothing stored for the Wechat platform, the web view
        // stays on the sign-in page.
        assertTrue(client.shouldOverrideUrlLoading(web, weixin));
        TestSupport.runFor(10);
        assertEquals(signInPage, TestSupport.lastUrl(web));

        // With a user id and profile stored, the link loads the app callback with unionid,
        // nickname, head image and sex as encoded query values; openid is stored but not sent.
        PlatformDb db = new Wechat(app).getDb();
        db.putUserId("wx1");
        db.put("unionid", "U1");
        db.put("openid", "O1");
        db.put("nickname", "Nick & Co");
        db.put("headimgurl", "http://img.example/1.png");
        db.put("sex", "1");
        assertTrue(client.shouldOverrideUrlLoading(web, weixin));
        TestSupport.runFor(10);
        assertEquals("http://www.sample-login.example/callback/wxappcallback.aspx?unionid=U1&nickname=Nick%20%26%20Co"
                + "&headimgurl=http%3A%2F%2Fimg.example%2F1.png&sex=1", TestSupport.lastUrl(web));

        // Once the stored data has a token, the link leads back to the sign-in page and the stored
        // user id is removed.
        web.loadUrl(signInPage);
        db.putToken("authorised");
        client.shouldOverrideUrlLoading(web, weixin);
        TestSupport.runFor(10);
        assertEquals(signInPage, TestSupport.lastUrl(web));
        assertNull(new Wechat(app).getDb().getUserId());
    }
}
