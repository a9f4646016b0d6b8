package zq.com.swato_yg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.zq.common.other.ZQAppControl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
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

    /** Starts the app's main screen for a returning user (the guide was seen). */
    static MainActivity startMain() {
        ZQAppControl.setFirstGuide(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the screen an intent that the app started names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the app started, opened. */
    static <T extends Activity> T openNext() throws Exception {
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The class name of the next screen the app started, or null when it started none. */
    static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The view under root that shows text. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An image in the gallery, as the content provider hands it out. */
    static Uri image(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://media/external/images/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    static String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private TestSupport() {
    }
}
