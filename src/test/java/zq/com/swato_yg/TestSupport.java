package zq.com.swato_yg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;
import zq.com.swato_yg.config.UrlConfig;

/**
 * Shared steps of the tests: the stand-in server (one per JVM, ports 80 and 443), the login
 * cookie the sign-in site leaves, and waiting for background work to reach the main thread.
 */
final class TestSupport {
    private static StandInServer server;

    static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(80, 443);
        }
        return server;
    }

    /** What the sign-in site leaves: the login cookie on the app's site. */
    static void signIn(String username, String session, String token) {
        CookieManager.getInstance().setCookie(UrlConfig.Index_Url,
                "JSlogin2014=username=" + username + "&sessionid=" + session + "&token=" + token);
    }

    /** Runs the main looper until the condition holds (background threads post to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private TestSupport() {
    }
}
