/*
 * Builds two kinds of menu view from parsed menu beans: a bottom bar of equal-width icon items,
 * and a list of setting rows inflated from item_setting. Both report taps through IMenuResult.
 * setItemViewStyle recolours bar items by index and relies on the child layout that setBottomMenu
 * builds: an ImageView first and, when names are shown, a TextView second.
 */
package com.zq.common.res;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zq.common.screen.ScreenUtils;

import java.util.List;

import zq.com.swato_yg.R;

/**
 * 由菜单数据生成底部菜单及设置类列表
 */
public class ZQViewData {
    public interface IMenuResult {
        /**
         * 底部菜单为位置(从1开始)，设置列表为该行的Type
         */
        void turnItem(int position);
    }

    /**
     * 底部菜单：每项为图标加名称，position为初始的当前项
     */
    public static void setBottomMenu(final Context context, final LinearLayout layout, int position,
            List<XmlBottomMenu> menus, final IMenuResult result, boolean showName) {
        // Clears earlier items, so calling again rebuilds the bar instead of appending to it; null
        // menus leave the bar empty.
        layout.removeAllViews();
        if (menus == null) {
            return;
        }
        // 24dp converted to pixels, for example 72 at density 3.0.
        int iconSize = ScreenUtils.dip2px(context, 24);
        for (int i = 0; i < menus.size(); i++) {
            final XmlBottomMenu menu = menus.get(i);
            // Positions are 1-based, matching the i + 1 == pos test in setItemViewStyle.
            final int itemPosition = i + 1;
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            // An unknown drawable name resolves to 0, which leaves the icon without an image.
            icon.setImageResource(ZQResource.getDrawableByName(context, menu.Icon));
            item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            if (showName) {
                TextView name = new TextView(context);
                name.setText(menu.Name);
                name.setTextSize(12);
                name.setGravity(Gravity.CENTER);
                item.addView(name);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only IsTab == 1 items move the highlight; other items still report their
                    // position but leave the current item unchanged.
                    if (menu.IsTab == 1) {
                        setItemViewStyle(context, layout, itemPosition);
                    }
                    result.turnItem(itemPosition);
                }
            });
            // A width of 0 with weight 1 gives every item an equal share of the bar's width.
            layout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the starting item; a position outside 1..size leaves every item unselected.
        setItemViewStyle(context, layout, position);
    }

    /**
     * 把第pos项(从1开始)设为当前项，其它恢复普通样式
     */
    @SuppressWarnings("deprecation")
    public static void setItemViewStyle(Context context, LinearLayout layout, int pos) {
        int on = context.getResources().getColor(R.color.cor1);
        int off = context.getResources().getColor(R.color.gray);
        for (int i = 0; i < layout.getChildCount(); i++) {
            // The cast assumes every child is an item built by setBottomMenu.
            ViewGroup item = (ViewGroup) layout.getChildAt(i);
            boolean selected = i + 1 == pos;
            item.setSelected(selected);
            ((ImageView) item.getChildAt(0)).setColorFilter(selected ? on : off);
            // The name TextView exists only when setBottomMenu ran with showName true.
            if (item.getChildCount() > 1) {
                ((TextView) item.getChildAt(1)).setTextColor(selected ? on : off);
            }
        }
    }

    /**
     * 设置类列表：每行为一个以Type为tag的RelativeLayout，含item_tv_right和item_img_right
     */
    public static void setXmlSettingView(Context context, LinearLayout layout, List<XmlSettingMenu> menus,
            final IMenuResult result) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Unlike setBottomMenu, this neither clears the layout nor accepts null menus; each call
        // appends rows.
        for (final XmlSettingMenu menu : menus) {
            // Inflating against the parent with attachToRoot false keeps the row's own layout
            // params, and addView attaches it afterwards.
            View row = inflater.inflate(R.layout.item_setting, layout, false);
            // The tag holds the boxed Integer Type.
            row.setTag(menu.Type);
            ((TextView) row.findViewById(R.id.item_tv_name)).setText(menu.Name);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    result.turnItem(menu.Type);
                }
            });
            layout.addView(row);
        }
    }
}
