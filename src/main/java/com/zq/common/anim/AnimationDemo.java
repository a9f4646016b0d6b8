/*
 * Builds new fade-out and slide-left animations, each lasting DURATION.
 */
package com.zq.common.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 常用动画
 */
public class AnimationDemo {
    private static final long DURATION = 500;

    /**
     * 渐隐
     */
    public static Animation hidentAlphaAnimation() {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 向左移出
     */
    public static Animation outToLeftAnimation() {
        // X moves from 0 to minus one parent width, so the view slides fully out past the parent's
        // left edge while Y stays put. Without fillAfter, the view jumps back into place when the
        // animation ends.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
