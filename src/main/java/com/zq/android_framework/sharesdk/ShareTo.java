/*
 * Builds a share panel as a Dialog holding a vertical list, then runs the chosen share.
 * showOnekeyshare adds, in this order, an optional heading, one row per platform that ShareSDK
 * reports, one row per custom entry and an optional cancel button. Each row closes the panel
 * before it acts. A platform row calls share, which copies ShareInfo fields into ShareParams and
 * reports the outcome as a toast on the main thread.
 */
package com.zq.android_framework.sharesdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zq.common.res.ZQResource;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 一键分享：显示列出各分享平台及自定义项的面板
 */
public class ShareTo {
    public static void showOnekeyshare(final ShareInfo info) {
        Context context = info.context;
        // Declared final so the row listeners can dismiss it; it is created before the rows that
        // refer to it.
        final Dialog panel = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (info.hasTopTitle) {
            TextView title = new TextView(context);
            title.setText("分享到");
            title.setGravity(Gravity.CENTER);
            layout.addView(title);
        }
        for (final Platform platform : ShareSDK.getPlatformList()) {
            addEntry(layout, 0, platform.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panel.dismiss();
                    share(info, platform);
                }
            });
        }
        if (info.platforms != null) {
            for (final CustomerPlatform custom : info.platforms) {
                addEntry(layout, ZQResource.getDrawableByName(context, custom.customerLogo), custom.customerName,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                panel.dismiss();
                                // The custom listener receives the clicked row as its view, after
                                // the panel is already dismissed.
                                custom.customerListener.onClick(v);
                            }
                        });
            }
        }
        if (info.hasButton) {
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panel.dismiss();
                }
            });
            layout.addView(cancel);
        }
        panel.setContentView(layout);
        panel.show();
    }

    private static void addEntry(LinearLayout layout, int iconId, String name, View.OnClickListener listener) {
        TextView entry = new TextView(layout.getContext());
        entry.setText(name);
        entry.setGravity(Gravity.CENTER_VERTICAL);
        // Padding values are raw pixels, not dp, so rows appear smaller on denser screens.
        entry.setPadding(32, 24, 32, 24);
        // An iconId of 0 shows no left drawable, which is how the SDK platform rows appear.
        entry.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        entry.setCompoundDrawablePadding(24);
        entry.setOnClickListener(listener);
        layout.addView(entry);
    }

    /**
     * 分享到平台，结果以Toast告诉用户
     */
    private static void share(ShareInfo info, Platform platform) {
        final Context context = info.context;
        final Handler handler = new Handler(Looper.getMainLooper());
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(info.shareTitle);
        // The text comes from either shareTitle or content, never both.
        params.setText(info.wechatTitleToContent ? info.shareTitle : info.content);
        params.setUrl(info.url);
        params.setImageUrl(info.imgUrl);
        params.setSite(info.appName);
        params.setSiteUrl(info.webUrl);
        // The listener is set on the Platform object at each share, so it replaces any listener
        // set earlier.
        platform.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                show("分享成功");
            }

            public void onError(Platform plat, int action, Throwable t) {
                show("分享失败：" + t.getMessage());
            }

            public void onCancel(Platform plat, int action) {
                show("分享已取消");
            }

            private void show(final String message) {
                // Posting through a Handler on the main looper lets the toast show on whatever
                // thread the SDK calls back.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // The outcome reaches the user only through the listener callbacks above.
        platform.share(params);
    }
}
