/*
 * Shows a two-button AlertDialog and reports the choice through IAlertDialogResult.
 */
package com.zq.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zq.common.update.IAlertDialogResult;

public class ZQDialogUtil {
    /**
     * 询问对话框：确定回调ResultOK，取消回调ResultCancel
     */
    public static void ShowDialog(Context context, String message, String okText, String cancelText,
            final IAlertDialogResult result) {
        // context must be an Activity for the dialog to show, and result must not be null. Either
        // button also closes the dialog. The back key or a tap outside cancels it without calling
        // either callback.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.ResultOK();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.ResultCancel();
                    }
                })
                .show();
    }
}
