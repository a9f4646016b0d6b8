/*
 * A ViewPager that only adds the constructor layout inflation calls, with no behaviour of its own.
 */
package com.zq.controls.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 布局中使用的ViewPager
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
