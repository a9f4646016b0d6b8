/*
 * Converts dp to pixels using the display density and reports the screen size in pixels.
 */
package com.zq.common.screen;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    /**
     * dp转为像素的滑动距离
     */
    public static float getScreenMotion(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 24dp at density 1.5 is 36.0,
        // which gives 36; 1dp at 1.5 is 1.5, which gives 2.
        return (int) (getScreenMotion(context, dp) + 0.5f);
    }

    /**
     * 屏幕宽高(像素)
     */
    public static int[] getScreenRect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
