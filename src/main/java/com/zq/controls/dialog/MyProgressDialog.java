/*
 * Builds a padded horizontal row with a spinner and text. The constructor does not show it.
 */
package com.zq.controls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zq.common.screen.ScreenUtils;

/**
 * 进度对话框：转圈加提示文字(为null时为"加载中...")
 */
public class MyProgressDialog extends Dialog {
    public MyProgressDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        int padding = ScreenUtils.dip2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message == null ? "加载中..." : message);
        // Left padding only, which separates the text from the spinner.
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }

    /**
     * 返回键关闭对话框并取消task；outsideCancel为true时点击外部也关闭
     */
    public void setBackClick(Dialog dialog, final AsyncTask<?, ?, ?> task, boolean outsideCancel) {
        // Acts on the dialog passed in. cancel(true) also interrupts the task's thread if the task
        // is running.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(outsideCancel);
        // Runs only on cancel (back key or outside tap), not when the dialog is dismissed in code,
        // so a normal finish does not cancel the task.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (task != null) {
                    task.cancel(true);
                }
            }
        });
    }
}
