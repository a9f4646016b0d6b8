/*
 * Robolectric tests drive the QR scanner, the scan-result screen, the two progress screens and the
 * share panel, then check what each one opens, shows, copies or saves. The camera frames and
 * gallery images are built with zxing, so the decoder runs on real codes. Links are checked by
 * taking the next intent the app started, which must target ZQWebviewActivity, and reading the URL
 * from its serialized CustomerBarResult. Each test calls TestSupport.startMain first, so the main
 * screen exists before any other screen is built.
 */
package zq.com.swato_yg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenleren.zxing.encode.EncodingHandler;
import com.zenleren.zxing.qrcode.CaptureActivity;
import com.zq.common.createview.CustomerBarResult;
import com.zq.common.update.MyAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import zq.com.swato_yg.qrcode.ProgressDialogSecondDomainName;
import zq.com.swato_yg.qrcode.QRProgressDialogBase;
import zq.com.swato_yg.qrcode.QRScanActivity;
import zq.com.swato_yg.qrcode.ScanResultActivity;
import zq.com.swato_yg.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    /**
     * The Robolectric application; its shadow records the activities started and the popup windows
     * shown by every screen in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads CaptureActivity's private camera field by reflection, because frames must go through
     * the shadow of that exact Camera object. It returns null while the scanner has released the
     * camera, and the empty-content check depends on that.
     */
    private static Camera camera(CaptureActivity scan) throws Exception {
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(scan);
    }

    /** A preview frame (NV21) whose luminance holds a QR code that zxing made. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // QRCodeWriter returns a matrix at the preview size. For 320×240 the buffer is 320*240*3/2
        // = 115200 bytes: the first 76800 bytes are the luminance plane, and the chroma bytes
        // after them stay zero.
        BitMatrix matrix = new QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, width, height);
        byte[] data = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index y*width+x into the luminance plane, while BitMatrix.get takes
                // the column first. Dark modules become luminance 0 and light ones 255.
                data[y * width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return data;
    }

    /**
     * Copies the bitmap's ARGB pixels into a zxing luminance source and decodes it as a QR code.
     * QRCodeReader throws when it finds no code, so a caller gets an exception rather than null.
     */
    static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static Uri image(Bitmap bitmap, String name) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return TestSupport.image(name, png.toByteArray());
    }

    /**
     * Takes the next started intent off the application shadow, so two calls return two different
     * starts. If nothing was started, the call fails on the null intent instead of returning null.
     */
    private static String openedUrl() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZQWebviewActivity.class.getName(), intent.getComponent().getClassName());
        return ((CustomerBarResult) intent.getSerializableExtra("obj")).getUrl();
    }

    @Test
    public void scannerDecodesCameraFramesAndWaitsOnEmptyContent() throws Exception {
        TestSupport.startMain();
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class).setup().get();
        // The scan-log button is hidden on this scanner screen.
        assertEquals(View.GONE, scan.findViewById(R.id.btn_scanlog).getVisibility());
        Camera camera = camera(scan);
        // The preview size is set to match the synthetic frame, so the decoder reads the buffer as
        // a 320×240 luminance image.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        byte[] frame = frame("www.portal.example/app/q.aspx", 320, 240);
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals("http://www.portal.example/app/q.aspx", openedUrl());
        // A second identical frame after a successful decode starts nothing, so the scanner stops
        // decoding once it has a result.
        shadowOf(camera).invokePreviewCallback(frame);
        assertNull(shadowOf(app).getNextStartedActivity());

        // A fresh scanner is given an empty result directly. It shows an alert with the
        // empty-content message and releases its camera while the alert is up. Confirming the
        // alert reopens the camera and leaves the screen running.
        scan = Robolectric.buildActivity(QRScanActivity.class).setup().get();
        scan.handleDecode("");
        MyAlertDialog alert = (MyAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertNotNull(TestSupport.findText(alert.getWindow().getDecorView(), "该二维码内容为空！"));
        assertNull(camera(scan));
        TestSupport.findText(alert.getWindow().getDecorView(), "确定").performClick();
        assertFalse(alert.isShowing());
        assertNotNull(camera(scan));
        assertFalse(scan.isFinishing());

        // The close button finishes the scanner.
        scan.findViewById(R.id.layout_btn_close).performClick();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scannerDecodesAPickedImage() throws Exception {
        TestSupport.startMain();
        ActivityController<QRScanActivity> controller = Robolectric.buildActivity(QRScanActivity.class).setup();
        QRScanActivity scan = controller.get();
        // The image button starts an ACTION_GET_CONTENT pick for a result. The same pick intent is
        // then answered twice below.
        scan.findViewById(R.id.layout_tv_ok).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // An all-white 120×120 image holds no code. The scanner shows a toast and stays open.
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xffffffff);
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image(blank, "1")));
        assertEquals("图片中没有二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());

        // The code already carries https, so the opened URL must match it unchanged.
        Bitmap code = EncodingHandler.createQRCode("https://www.portal.example/app/p.aspx", 240);
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image(code, "2")));
        assertEquals("https://www.portal.example/app/p.aspx", openedUrl());
    }

    @Test
    public void cardResultSavesContacts() {
        TestSupport.startMain();
        // MECARD text with two N fields, an empty TEL, and a NOTE that itself contains "QQ:". The
        // checks below show that the first name and the first number are used, and that the QQ
        // number is taken from the note.
        Intent intent = new Intent(app, ScanResultActivity.class).putExtra("type", "card").putExtra("result",
                "MECARD:N:张三;N:李四;TEL:13800000000;TEL:;EMAIL:z@example.cn;NOTE:QQ:12345;WEIBO:zs;ORG:公司;"
                        + "TITLE:经理;ADR:汕头;URL:http://z.example;;");
        ActivityController<ScanResultActivity> controller = Robolectric.buildActivity(ScanResultActivity.class, intent).setup();
        ScanResultActivity result = controller.get();
        assertEquals("张三", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000000", ((TextView) result.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals("12345", ((TextView) result.findViewById(R.id.tv_q)).getText().toString());
        assertEquals("公司", ((TextView) result.findViewById(R.id.tv_org)).getText().toString());
        Button save = result.findViewById(R.id.btn_goto);
        assertEquals("保存到通讯录", save.getText().toString());

        // The window is given focus before the save click, as on a device after the screen
        // appears. The popup it opens is then looked up on the application shadow.
        controller.windowFocusChanged(true);
        save.performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The create button writes a batch of ContentProviderOperations under the contacts
        // authority.
        popup.findViewById(R.id.btn_create).performClick();
        assertFalse(shadowOf(app.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY).isEmpty());
        // The edit button starts ACTION_INSERT_OR_EDIT instead. Its notes join the QQ line and the
        // WEIBO value on separate lines.
        popup.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, edit.getAction());
        assertEquals("张三", edit.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("QQ:12345\n微博:zs", edit.getStringExtra(ContactsContract.Intents.Insert.NOTES));
        // The back button dismisses the popup without starting anything.
        popup.findViewById(R.id.btn_back).performClick();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void textResultVisitsALinkOrCopiesTheText() {
        TestSupport.startMain();
        String[][] links = {{"报名 http://www.portal.example/app/r.aspx 截止", "http://www.portal.example/app/r.aspx"},
                {"www.example.org/about", "http://www.example.org/about"},
                {"报名:http://x.example/a，截止周五", "http://x.example/a"}};
        ScanResultActivity result = null;
        Button button;
        for (String[] link : links) {
            Intent intent = new Intent(app, ScanResultActivity.class).putExtra("type", "other").putExtra("result", link[0]);
            result = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
            button = result.findViewById(R.id.btn_goto);
            assertEquals("访问链接", button.getText().toString());
            button.performClick();
            assertEquals(link[1], openedUrl());
        }

        // Text with no link switches the button to copying. The whole text goes to the system
        // clipboard as its first clip item.
        Intent text = new Intent(app, ScanResultActivity.class).putExtra("type", "other").putExtra("result", "纯文本内容");
        result = Robolectric.buildActivity(ScanResultActivity.class, text).setup().get();
        button = result.findViewById(R.id.btn_goto);
        assertEquals("复制文本", button.getText().toString());
        button.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("纯文本内容", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        result.findViewById(R.id.layout_btn_back).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void progressScreensCloseOnChoose() {
        TestSupport.startMain();
        // The base progress screen shows its dialog during setup. The choose button both finishes
        // the screen and dismisses that dialog.
        QRProgressDialogBase base = Robolectric.buildActivity(QRProgressDialogBase.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        base.findViewById(R.id.choose).performClick();
        assertTrue(base.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The second-domain variant takes a "url" extra, and its choose button also finishes it.
        Intent intent = new Intent(app, ProgressDialogSecondDomainName.class).putExtra("url", "http://x.example");
        ProgressDialogSecondDomainName second = Robolectric.buildActivity(ProgressDialogSecondDomainName.class, intent).setup().get();
        second.findViewById(R.id.choose).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void sharePanelAndTheQrCodeOfALink() throws Exception {
        MainActivity main = TestSupport.startMain();
        // Opens the share panel for a link with an empty title. Tapping the Wechat entry and
        // running the looper 10 ms lets the posted failure callback show its toast.
        AppUtil.ShareSDK(main, "http://www.portal.example/app/s.aspx", "", null, null);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestSupport.findText(panel, "Wechat").performClick();
        TestSupport.runFor(10);
        assertEquals("分享失败：Wechat client is not installed", ShadowToast.getTextOfLatestToast());

        AppUtil.ShareSDK(main, "http://www.portal.example/app/s.aspx", "T", "C", null);
        // The QR-code entry starts Share2CodeActivity, which TestSupport.openNext then builds from
        // the started intent. Its image is 350 pixels wide and decodes back to the shared link.
        TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二维码").performClick();
        Share2CodeActivity code = TestSupport.openNext();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.layout_img_code)).getDrawable()).getBitmap();
        assertEquals(350, bitmap.getWidth());
        assertEquals("http://www.portal.example/app/s.aspx", read(bitmap));
        code.findViewById(R.id.layout_btn_close).performClick();
        assertTrue(code.isFinishing());

        // Started with no extras, the code screen finishes during setup and never sets an image.
        // The controller is destroyed so the screen is torn down.
        ActivityController<Share2CodeActivity> empty = Robolectric.buildActivity(Share2CodeActivity.class,
                new Intent(app, Share2CodeActivity.class)).setup();
        assertTrue(empty.get().isFinishing());
        assertNull(((ImageView) empty.get().findViewById(R.id.layout_img_code)).getDrawable());
        empty.destroy();
    }
}
