/*
 * Builds a message dialog in code: a vertical layout with 16 dp padding holds the message text
 * above a single button. The constructor already shows the dialog, so callers fill it in
 * afterwards with setMessage and setNegativeButton.
 */
package com.zq.common.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zq.common.screen.ScreenUtils;

/**
 * 提示对话框：创建时即显示，按钮由setNegativeButton设置
 */
public class MyAlertDialog extends Dialog {
    private final TextView message;
    private final Button button;

    public MyAlertDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtils.dip2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        message = new TextView(context);
        button = new Button(context);
        // Hidden until setNegativeButton gives it text and a listener, so a dialog that never gets
        // one shows no button.
        button.setVisibility(View.GONE);
        layout.addView(message);
        layout.addView(button);
        setContentView(layout);
        // The back key and outside taps do not close it, so code must dismiss it, for example from
        // the button's listener.
        setCancelable(false);
        show();
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }
}
