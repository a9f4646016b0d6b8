/*
 * Starts Activities and sets their transition animations using the platform's built-in animations.
 */
package com.zq.common.other;

import android.app.Activity;
import android.content.Intent;

/**
 * 界面跳转及左右移动效果
 */
public class ZQActivity {
    public static void ShowActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
        // Must follow the start call, since overridePendingTransition applies to the transition
        // just requested.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 关闭界面时向右移出
     */
    public static void RightOut(Activity activity) {
        // Call right after finish so the slide replaces the default exit animation.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
