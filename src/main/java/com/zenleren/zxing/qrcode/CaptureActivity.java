/*
 * The camera and holder fields are shared by the lifecycle and surface callbacks. onResume opens
 * the camera and starts the preview at once, attaching the display only if the holder already
 * exists. surfaceCreated calls startPreview again when the camera is already open, so the display
 * is attached whichever of the two comes first. onPause releases and clears the camera, so each
 * resume reopens it and decoding starts again.
 */
package com.zenleren.zxing.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;

import zq.com.swato_yg.R;

/**
 * QR scanner: decodes the camera's preview frames, or an image picked from the gallery
 * (openImgs), and hands the text to handleDecode. The camera runs between onResume and onPause.
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Lets onActivityResult tell the gallery pick apart from other results.
     */
    private static final int REQUEST_IMAGE = 0x2001;

    protected View btnScanLog;
    private Camera camera;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; null while no surface exists.
     */
    private SurfaceHolder holder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        btnScanLog = findViewById(R.id.btn_scanlog);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
                return;
            }
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no frame arrives for a
            // camera that has been released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        try {
            if (holder != null) {
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The luminance plane comes first in the preview buffer, so each frame is read whole,
        // width by height, as a gray image with no crop or mirroring.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                size.width, size.height, false));
        if (text != null) {
            handleDecode(text);
        }
    }

    /**
     * @return 解码的文字，没有二维码时为null
     */
    private static String decode(LuminanceSource source) {
        try {
            // HybridBinarizer turns the gray values into black and white before the search; any
            // ReaderException, including finding no code, becomes null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * 从相册选择图片识别
     */
    protected void openImgs() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick, or a result without a content URI are ignored.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = null;
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // Pixels are copied row by row with the bitmap width as stride; a 100 by 50 image
            // fills 5000 ints.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            text = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (text == null) {
            Toast.makeText(this, "图片中没有二维码", Toast.LENGTH_SHORT).show();
        } else {
            handleDecode(text);
        }
    }

    /**
     * 识别完成：结束扫描(不再识别预览画面，回到本界面时重新开始)
     */
    public void handleDecode(String result) {
        // The preview keeps running but frames are no longer decoded; with no open camera, as
        // after a failed open, there is nothing to stop.
        if (camera != null) {
            camera.setPreviewCallback(null);
        }
    }
}
