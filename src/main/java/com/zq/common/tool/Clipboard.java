/*
 * Puts plain text on the system clipboard under the label "text", replacing the current clip.
 */
package com.zq.common.tool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Clipboard {
    /**
     * 复制文本到剪贴板
     */
    public static void copy(String text, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
