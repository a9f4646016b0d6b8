/*
 * Builds a custom navigation bar into a RelativeLayout from a CustomerBarResult.
 * getCustomerBarResult packs the values. setCustomerBarView clears the layout and adds the title,
 * the search box and the two buttons in that order, so later views draw over earlier ones.
 */
package com.zq.common.createview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zq.common.res.ZQResource;
import com.zq.common.screen.ScreenUtils;

/**
 * 生成定制导航栏
 */
public class ZQViewBarCreate {
    /**
     * Stateless shared instance; only setCustomerBarView needs it.
     */
    private static final ZQViewBarCreate instance = new ZQViewBarCreate();

    public static ZQViewBarCreate getInstance() {
        return instance;
    }

    public static CustomerBarResult getCustomerBarResult(Context context, String url, String leftImg,
            String leftFun, String bgColor, String title, String titleColor, String rightImg, String rightFun,
            Boolean pullRefresh) {
        CustomerBarResult result = new CustomerBarResult();
        // search is not among the parameters, so it stays false here; call setSearch to get a
        // search bar.
        result.url = url;
        result.leftImg = leftImg;
        result.leftFun = leftFun;
        result.bgColor = bgColor;
        result.title = title;
        result.titleColor = titleColor;
        result.rightImg = rightImg;
        result.rightFun = rightFun;
        result.pullRefresh = pullRefresh;
        return result;
    }

    /**
     * 标题为默认颜色
     */
    public static CustomerBarResult getCustomerBarResult(Context context, String url, String leftImg,
            String leftFun, String bgColor, String title, String rightImg, String rightFun, Boolean pullRefresh) {
        // Passing null as titleColor makes setCustomerBarView fall back to white.
        return getCustomerBarResult(context, url, leftImg, leftFun, bgColor, title, null, rightImg, rightFun,
                pullRefresh);
    }

    /**
     * 在layout中生成导航栏。标题(showTitle时)是layout的第一个TextView；搜索界面在其上显示搜索框，
     * 输入动作交给searchListener；左右按钮以CustomerBarAction为tag，点击交给listener
     */
    public void setCustomerBarView(Context context, CustomerBarResult bar, RelativeLayout layout, boolean showTitle,
            View.OnClickListener listener, TextView.OnEditorActionListener searchListener) {
        // Clearing first lets a later call rebuild the bar without stacking views.
        layout.removeAllViews();
        if (!TextUtils.isEmpty(bar.bgColor)) {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException for others; an empty value keeps the current background.
            layout.setBackgroundColor(Color.parseColor(bar.bgColor));
        }
        if (showTitle) {
            TextView title = new TextView(context);
            title.setText(bar.title);
            // The size is in sp, the unit setTextSize uses by default.
            title.setTextSize(18);
            title.setTextColor(TextUtils.isEmpty(bar.titleColor) ? Color.WHITE : Color.parseColor(bar.titleColor));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(title, params);
        }
        // 48 dp in pixels, used for the button squares and the box margins. If dip2px gives 96,
        // the box gets 96 px side margins and 96/6=16 px top and bottom.
        int size = ScreenUtils.dip2px(context, 48);
        if (bar.search) {
            EditText box = new EditText(context);
            box.setSingleLine();
            box.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            box.setBackgroundColor(Color.WHITE);
            box.setOnEditorActionListener(searchListener);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The side margins leave room for the two buttons, which are added after the box and
            // so sit above it.
            params.setMargins(size, size / 6, size, size / 6);
            layout.addView(box, params);
        }
        addButton(context, layout, bar.leftImg, bar.leftFun, RelativeLayout.ALIGN_PARENT_LEFT, size, listener);
        addButton(context, layout, bar.rightImg, bar.rightFun, RelativeLayout.ALIGN_PARENT_RIGHT, size, listener);
    }

    private static void addButton(Context context, RelativeLayout layout, String img, String fun, int rule,
            int size, View.OnClickListener listener) {
        // No image means no button, whatever fun holds.
        if (TextUtils.isEmpty(img)) {
            return;
        }
        ImageView button = new ImageView(context);
        // CENTER shows the image unscaled and crops it if it is larger than the square.
        button.setScaleType(ImageView.ScaleType.CENTER);
        // Any value starting with "http", https included, loads asynchronously through Universal
        // Image Loader, which must be initialized first; any other value is a drawable name.
        if (img.startsWith("http")) {
            ImageLoader.getInstance().displayImage(img, button);
        } else {
            button.setImageResource(ZQResource.getDrawableByName(context, img));
        }
        // One listener serves both buttons and tells them apart through this tag.
        button.setTag(new CustomerBarAction(fun));
        button.setOnClickListener(listener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(rule);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(button, params);
    }
}
