/*
 * open stores the title, params and listener, then asks the listener to offer a source.
 * openGalleryOrCamera starts an image picker, and the screen forwards the picker result to
 * onActivityResult. That method reads the image, uploads it in the background and reports the
 * returned address. The single static instance is tied to one context; asking with another context
 * replaces it and drops any pending title, params and listener.
 */
package com.zq.common.webview.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.zq.common.service.natives.ServiceFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 网页上传图片：选择图片(结果经界面的onActivityResult交回)，再上传到服务，回调图片地址。
 * 每个界面一个实例。
 */
public class WebViewImageUploadHelper {
    /**
     * Request code that marks the picker result as this helper's in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 0x3001;
    private static WebViewImageUploadHelper instance;

    private final Context context;
    private String title;
    private WebViewUploadParams params;
    private IWebViewUploadListener listener;

    private WebViewImageUploadHelper(Context context) {
        this.context = context;
    }

    public static synchronized WebViewImageUploadHelper getInstance(Context context) {
        // Compared by identity: a new screen gets a fresh helper, and the same screen gets back
        // the one it opened.
        if (instance == null || instance.context != context) {
            instance = new WebViewImageUploadHelper(context);
        }
        return instance;
    }

    public void open(String title, WebViewUploadParams params, IWebViewUploadListener listener) {
        this.title = title;
        this.params = params;
        this.listener = listener;
        listener.onUploadShowDialog();
    }

    public void openGalleryOrCamera(UploadTypeEnum type) {
        // Uses the system picker for images in external storage, wrapped in a chooser titled with
        // the title given to open.
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ((Activity) context).startActivityForResult(Intent.createChooser(pick, title), REQUEST_IMAGE);
    }

    /**
     * 界面收到选择的图片后调用；取消选择时不上传
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, a helper that was never opened, a cancelled pick and an
        // empty result.
        if (requestCode != REQUEST_IMAGE || listener == null || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        final Uri uri = data.getData();
        // Captured so that a later open on this helper cannot redirect this upload's result.
        final IWebViewUploadListener listener = this.listener;
        listener.onUploadStart();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... unused) {
                try {
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Reads the whole image into memory; the loop stops when read returns -1 at
                    // the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    // Sends the image as Base64 without line breaks, together with the session id
                    // and the project type value. The service returns the image address.
                    return ServiceFactory.getInstance().createNativeService().UploadImage(
                            Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), params.sessionId,
                            params.projectType.GetEnumValue());
                } catch (Exception e) {
                    // Any failure, in reading or in uploading, becomes null and so leads to
                    // onUploadError.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String imgUrl) {
                // A null or empty address counts as a failure.
                if (TextUtils.isEmpty(imgUrl)) {
                    listener.onUploadError();
                } else {
                    listener.onUploadSuccess(imgUrl);
                }
            }
        }.execute();
    }
}
