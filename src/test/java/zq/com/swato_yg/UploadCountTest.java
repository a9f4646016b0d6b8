/*
 * Robolectric tests cover three things: a page's upload request made through the ZQJsBridge
 * interface, the ZQCount statistics queued in a database table and posted to the server, and the
 * image-loader setup done at start. TestSupport.server() is shared by every test in the JVM, so
 * counts of its images and logs are read as baselines before being compared. Failures are forced
 * in two ways: by pointing the service at port 9, or by setting the server's counterDown flag.
 */
package zq.com.swato_yg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.webkit.WebView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zq.common.count.DbOpenHelper;
import com.zq.common.count.LogDao;
import com.zq.common.count.ZQCount;
import com.zq.common.js.interfaces.ZQJsBridge;
import com.zq.common.service.natives.NativeServiceParams;
import com.zq.common.service.natives.ServiceFactory;
import com.zq.controls.dialog.MyProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UploadCountTest {
    /**
     * Eight bytes that the test compares byte for byte with what the server stored for the upload.
     */
    private static final byte[] IMAGE = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4, (byte) 0xff, (byte) 0xd9};

    /** The page asks for an upload; returns the gallery pick the app started. */
    private static Intent askUpload(MainActivity main, WebView home) {
        ((ZQJsBridge) shadowOf(home).getJavascriptInterface(ZQJsBridge.NAME)).NativeUploadFile("上传头像", "onUploaded");
        TestSupport.runFor(10);
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    @Test
    public void pageUploadsAPickedImage() throws Exception {
        StandInServer server = TestSupport.server();
        MainActivity main = TestSupport.startMain();
        WebView home = MainActivityTest.webView(main.getFragmentManager().findFragmentByTag(MainActivity.HOME).getView());
        ((ZQJsBridge) shadowOf(home).getJavascriptInterface(ZQJsBridge.NAME)).NativeUploadFile("上传头像", "onUploaded");
        TestSupport.runFor(10);
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // The login cookie enables the request, which now starts a chooser. A cancelled pick shows
        // no progress dialog.
        TestSupport.signIn("frank", "S6", "T6");
        Intent pick = askUpload(main, home);
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyProgressDialog);

        // A confirmed pick shows the progress dialog and uploads in the background. The test waits
        // until the page is given a javascript: URL, the callback step.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(TestSupport.image("1", IMAGE)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor(() -> TestSupport.lastUrl(home).startsWith("javascript:"));
        // The stored address ends with the server's image count after this upload. With one
        // earlier image it would be upload/25_2.jpg.
        String address = "http://api.portal.example/upload/25_" + server.images.size() + ".jpg";
        assertArrayEquals(IMAGE, server.images.get(address));
        assertEquals("javascript:onUploaded('" + address + "')", TestSupport.lastUrl(home));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With the service moved to a closed port, the upload fails. The page is first set to
        // about:blank, so the final check proves that no callback URL was loaded and that the
        // dialog still closed.
        NativeServiceParams broken = new NativeServiceParams();
        broken.setApi_Url("http://api.portal.example:9/AppService.asmx");
        ServiceFactory.getInstance().initialize(broken);
        home.loadUrl("about:blank");
        shadowOf(main).receiveResult(askUpload(main, home), Activity.RESULT_OK, new Intent().setData(TestSupport.image("2", IMAGE)));
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("about:blank", TestSupport.lastUrl(home));
    }

    /**
     * Counts the queued rows in the log table with a fresh cursor, closed before the count is
     * returned.
     */
    private static int rows() {
        Cursor cursor = DbOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select * from " + LogDao.TABLE_NAME, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void statisticsAreSavedThenPostedTogether() throws Exception {
        StandInServer server = TestSupport.server();
        ZQCount count = ZQCount.getInstance();
        // Baseline for the shared server's log list, because earlier tests may have posted logs
        // already.
        int posted = server.logs.size();
        count.init(RuntimeEnvironment.getApplication(), ZQCount.ProjectType.ZhiYuanShanTou, true);
        // Posting an empty table sends nothing. The two events pushed while log2Db is true are
        // stored as two rows and are not posted.
        count.postLog2ServerByDb();
        count.pushEvent("5", ZQCount.EventType.START_COUNT);
        count.pushEvent("7", ZQCount.EventType.USER_LOGIN_COUNT);
        assertEquals(2, rows());
        assertEquals(posted, server.logs.size());

        // With counterDown set, the post empties the table at once, and after the failure the two
        // rows come back.
        server.counterDown = true;
        count.postLog2ServerByDb();
        assertEquals(0, rows());
        TestSupport.waitFor(() -> rows() == 2);
        // Once the server is up, one post carries both events in a single JSON body. The UserId
        // comes from the first event's "5", and the SysId is 25.
        server.counterDown = false;
        count.postLog2ServerByDb();
        assertEquals(0, rows());
        TestSupport.waitFor(() -> server.logs.size() == posted + 1);
        String log = server.logs.get(posted);
        assertTrue(log, log.startsWith("{\"JsonLog\":{\"SysId\":\"25\",\"UserId\":\"5\""));
        assertTrue(log, log.contains("\"EventName\":\"用户启动\"") && log.contains("\"EventName\":\"用户登陆\""));
        assertTrue(log, log.contains("\"SoftVersion\":\"1.0\""));

        // With log2Db off, each event is posted on its own, so one more log arrives.
        count.setLog2Db(false);
        count.pushEvent("0", ZQCount.EventType.USE_DURATION);
        TestSupport.waitFor(() -> server.logs.size() == posted + 2);
        assertTrue(server.logs.get(posted + 1).contains("\"EventName\":\"用户停留时间\""));

        // A negative id throws IllegalArgumentException and a non-numeric one throws
        // NumberFormatException. After init with a null context, any push throws, and the table
        // stays empty.
        assertThrows(IllegalArgumentException.class, () -> count.pushEvent("-1", ZQCount.EventType.START_COUNT));
        assertThrows(NumberFormatException.class, () -> count.pushEvent("abc", ZQCount.EventType.START_COUNT));
        count.init(null, ZQCount.ProjectType.ZhiYuanShanTou, true);
        assertThrows(IllegalArgumentException.class, () -> count.pushEvent("1", ZQCount.EventType.START_COUNT));
        assertEquals(0, rows());
    }

    @Test
    public void startPreparesTheImageCache() {
        TestSupport.startMain();
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
