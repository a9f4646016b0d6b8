/*
 * Keeps a one-time guide flag in a private SharedPreferences file and shows the update dialog for
 * a VersionInfo, reporting the user's choice through an optional IAlertDialogResult.
 */
package com.zq.common.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;

import com.zq.common.update.IAlertDialogResult;
import com.zq.common.update.VersionInfo;

public class ZQAppControl {
    /**
     * Renaming the file or the key makes already-installed copies report isFirstEnter true again.
     */
    private static final String PREFS = "zq_app_control";
    private static final String KEY_GUIDE = "guide_seen";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 引导页还没看过
     */
    public static boolean isFirstEnter(Context context) {
        // A missing key reads as false, so a fresh install reports true until setFirstGuide runs.
        return !prefs(context).getBoolean(KEY_GUIDE, false);
    }

    /**
     * 记录引导页已看过
     */
    public static void setFirstGuide(Context context) {
        // apply updates the in-memory value at once and writes to disk later, so isFirstEnter sees
        // the change immediately.
        prefs(context).edit().putBoolean(KEY_GUIDE, true).apply();
    }

    /**
     * 新版本对话框：版本名、更新说明，更新按钮打开下载地址；必须更新时不能取消
     */
    public static void ShowUpdateManagerDialog(final Context context, final VersionInfo version,
            final IAlertDialogResult result) {
        // When mustUpdate is set, the dialog cannot be cancelled and has no negative button, which
        // leaves the update button as the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(version.getVersionname())
                .setMessage(Html.fromHtml(version.getRemark()))
                .setCancelable(!version.isMustUpdate())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
                        // result is optional; without it, the buttons only open the link or close
                        // the dialog.
                        if (result != null) {
                            result.ResultOK();
                        }
                    }
                });
        if (!version.isMustUpdate()) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (result != null) {
                        result.ResultCancel();
                    }
                }
            });
        }
        builder.show();
    }
}
