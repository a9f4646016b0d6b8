/*
 * Robolectric tests for the settings, about, version-notes, user-agreement and feedback screens,
 * run against the shared TestSupport.server(). Each test starts the main screen first in setUp.
 * The installed versionCode is rewritten on the package-manager shadow to steer the version
 * comparison. breakService sends later calls to a closed port, which exercises the network-error
 * paths.
 */
package zq.com.swato_yg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zq.common.service.natives.NativeServiceParams;
import com.zq.common.service.natives.ServiceFactory;
import com.zq.controls.SuperWebView;
import com.zq.controls.dialog.MyProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import standin.StandInServer;
import zq.com.swato_yg.usercenter.AboutUsActivity;
import zq.com.swato_yg.usercenter.IdeaFeedbackActivity;
import zq.com.swato_yg.usercenter.SettingActivity;
import zq.com.swato_yg.usercenter.UserAgreementActivity;
import zq.com.swato_yg.usercenter.VersionExplainActivity;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared server; its messages list records each feedback post as a field map.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.startMain();
    }

    /**
     * Rewrites the versionCode the package manager reports for this app, so the update check and
     * the notes request compare against it.
     */
    private void setInstalledVersion(int versionCode) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    /** The service answers nothing: its address is a closed port. */
    private static void breakService() {
        // A new params object carrying only the API URL is passed to initialize, so
        // ServiceFactory's next calls go to port 9.
        NativeServiceParams params = new NativeServiceParams();
        params.setApi_Url("http://api.portal.example:9/AppService.asmx");
        ServiceFactory.getInstance().initialize(params);
    }

    @Test
    public void settingsRowsAndCacheCleaning() throws Exception {
        TestSupport.signIn("carol", "S3", "T3");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The message-settings row opens ZQWebviewActivity. Its title is the first child of
        // layout_top, so the screen is opened as Android would to check that title.
        setting.findViewById(R.id.layout_sysmsg).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ZQWebviewActivity.class.getName(), page.getComponent().getClassName());
        ZQWebviewActivity screen = TestSupport.open(page);
        assertEquals("消息设置", ((TextView) ((android.view.ViewGroup) screen.findViewById(R.id.layout_top)).getChildAt(0)).getText());
        setting.findViewById(R.id.layout_aboutus).performClick();
        assertEquals(AboutUsActivity.class.getName(), TestSupport.nextStarted());

        // External storage is mounted so that getExternalCacheDir returns a directory, and one
        // file is then created in each of the three cache directories.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File[] dirs = {app.getCacheDir(), app.getFilesDir(), app.getExternalCacheDir()};
        for (File dir : dirs) {
            assertTrue(new File(dir, "x.tmp").createNewFile());
        }
        setting.findViewById(R.id.layout_clean).performClick();
        // Cancelling the confirmation leaves the files. Confirming deletes the file in all three
        // directories and shows the success toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.runFor(10);
        assertTrue(new File(app.getCacheDir(), "x.tmp").exists());
        setting.findViewById(R.id.layout_clean).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.runFor(10);
        for (File dir : dirs) {
            assertFalse(new File(dir, "x.tmp").exists());
        }
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutListsRowsAndFindsTheLastVersion() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Signed out, the list has three rows plus one further child. Row 0 shows the
        // version-check result once the check ends, while a MyProgressDialog shows until then.
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.layout_tv_version)).getText().toString());
        LinearLayout rows = about.findViewById(R.id.layout_info);
        assertEquals(3 + 1, rows.getChildCount());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyProgressDialog);
        TextView right = rows.getChildAt(0).findViewById(R.id.item_tv_right);
        TestSupport.waitFor(() -> right.getVisibility() == View.VISIBLE);
        assertEquals("已是最新版本", right.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Row 1 opens the version notes and row 2 the agreement.
        rows.getChildAt(1).performClick();
        assertEquals(VersionExplainActivity.class.getName(), TestSupport.nextStarted());
        rows.getChildAt(2).performClick();
        assertEquals(UserAgreementActivity.class.getName(), TestSupport.nextStarted());

        // After sign-in a fourth row appears, and it opens the feedback screen.
        TestSupport.signIn("dave", "S4", "T4");
        about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        rows = about.findViewById(R.id.layout_info);
        assertEquals(4 + 1, rows.getChildCount());
        rows.getChildAt(3).performClick();
        assertEquals(IdeaFeedbackActivity.class.getName(), TestSupport.nextStarted());
    }

    @Test
    public void aboutOffersANewerVersionAndIgnoresAFailedCheck() throws Exception {
        // With versionCode 0, the server's version counts as newer. Row 0 then shows that version,
        // and tapping it opens a dialog with the title and notes.
        setInstalledVersion(0);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView right = ((LinearLayout) about.findViewById(R.id.layout_info)).getChildAt(0).findViewById(R.id.item_tv_right);
        TestSupport.waitFor(() -> right.getVisibility() == View.VISIBLE);
        assertEquals("1.0", right.getText().toString());
        ((LinearLayout) about.findViewById(R.id.layout_info)).getChildAt(0).performClick();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.0", shadowOf(update).getTitle().toString());
        assertEquals("首个版本：首页、活动、资讯、个人中心及扫一扫。", shadowOf(update).getMessage().toString().trim());
        // Confirming the update starts an intent whose data is the download page URL.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.runFor(10);
        assertEquals("http://www.portal.example/app/download.aspx", shadowOf(app).getNextStartedActivity().getDataString());

        // If the check fails, the dialog still closes and row 0's text stays hidden.
        breakService();
        about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        TextView unchanged = ((LinearLayout) about.findViewById(R.id.layout_info)).getChildAt(0).findViewById(R.id.item_tv_right);
        assertEquals(View.GONE, unchanged.getVisibility());
    }

    @Test
    public void versionNotesAndAgreementShowTheServiceAnswer() throws Exception {
        // Both screens load the service's HTML with loadData. The test waits for that data, then
        // checks a fragment of it.
        VersionExplainActivity notes = Robolectric.buildActivity(VersionExplainActivity.class).setup().get();
        SuperWebView notesView = notes.findViewById(R.id.webView);
        TestSupport.waitFor(() -> shadowOf(notesView).getLastLoadData() != null);
        assertTrue(shadowOf(notesView).getLastLoadData().data.contains("<p>首个版本"));

        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        SuperWebView agreementView = agreement.findViewById(R.id.webView);
        TestSupport.waitFor(() -> shadowOf(agreementView).getLastLoadData() != null);
        assertTrue(shadowOf(agreementView).getLastLoadData().data.contains("<h3>使用协议</h3>"));

        // At versionCode 5 the notes request ends in the network-error toast.
        setInstalledVersion(5);
        Robolectric.buildActivity(VersionExplainActivity.class).setup();
        TestSupport.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));

        breakService();
        // The toast list is reset so that the earlier error toast cannot satisfy the next wait.
        ShadowToast.reset();
        Robolectric.buildActivity(UserAgreementActivity.class).setup();
        TestSupport.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedbackIsSentWithTheUserName() throws Exception {
        // Signed out, the feedback screen finishes during setup.
        assertTrue(Robolectric.buildActivity(IdeaFeedbackActivity.class).setup().get().isFinishing());

        TestSupport.signIn("erin", "S5", "T5");
        IdeaFeedbackActivity feedback = Robolectric.buildActivity(IdeaFeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.layout_et_content);
        // Content of spaces only is rejected with a prompt toast and nothing is sent.
        content.setText("   ");
        feedback.findViewById(R.id.layout_tv_ok).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // Index of the next stored message, because the server's list is shared. After the send,
        // the screen finishes, and the message carries the content and the signed-in user's name.
        int before = server.messages.size();
        content.setText("希望增加活动提醒");
        feedback.findViewById(R.id.layout_tv_ok).performClick();
        TestSupport.waitFor(feedback::isFinishing);
        Map<String, String> sent = server.messages.get(before);
        assertEquals("希望增加活动提醒", sent.get("content"));
        assertEquals("erin", sent.get("username"));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // When the send fails, an error toast is shown, the screen stays open, and the typed text
        // is kept for a retry.
        breakService();
        feedback = Robolectric.buildActivity(IdeaFeedbackActivity.class).setup().get();
        content = feedback.findViewById(R.id.layout_et_content);
        content.setText("再试一次");
        feedback.findViewById(R.id.layout_tv_ok).performClick();
        TestSupport.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        assertEquals("再试一次", content.getText().toString());
    }
}
