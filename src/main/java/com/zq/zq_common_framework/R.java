package com.zq.zq_common_framework;

public final class R {

    public static final class id {
        public static final int update_progress = 2131492928;
        public static final int message = 2131492927;
        public static final int title = 2131492924;
        public static final int layout_img_title = 2131492926;
        public static final int layout_img_msg = 2131492925;
        public static final int layout_content = 2131492923;
        public static final int layout_tv_title = 2131492913;
        public static final int layout_img = 2131492898;
        public static final int layout_scrollview = 2131492901;
        public static final int buttonLayout = 2131492929;
        public static final int btnOK = 2131493051;
        public static final int btnCancel = 2131493050;
        public static final int item_img = 2131492934;
        public static final int item_img_red = 2131492936;
        public static final int item_tv_name = 2131492935;
        public static final int layout_dialog = 2131492938;
        public static final int item_tv_info = 2131492939;
        public static final int item_right = 2131492940;
        public static final int item_tv_line = 2131492941;
        public static final int item_layout = 2131492933;
        public static final int layout_tv_toolip = 2131493219;
        public static final int layout_webView = 2131493220;
    }

    public static final class layout {
        public static final int update_layout = 2130968632;
        public static final int alertdialog = 2130968579;
        public static final int bottom_menu_item = 2130968581;
        public static final int common_dialog_item = 2130968583;
        public static final int common_dialog_layout = 2130968584;
    }

    public static final class anim {
        public static final int push_left_out = 2131034117;
        public static final int push_left_in = 2131034116;
        public static final int push_right_out = 2131034119;
        public static final int push_right_in = 2131034118;
    }

    public static final class color {
        public static final int ccc = 2131427368;
        public static final int white = 2131427511;
        public static final int preferential_pink = 2131427437;
        public static final int preferential_orange = 2131427436;
        public static final int preferential_purple = 2131427438;
        public static final int preferential_blue = 2131427433;
        public static final int preferential_green = 2131427435;
        public static final int preferential_gray = 2131427434;
        public static final int button_bg_blue = 2131427360;
        public static final int button_pressed_bg_blue = 2131427365;
    }

    public static final class drawable {
        public static final int common_dialog_circle_bg = 2130837533;
        public static final int btn_circle_style = 2130837515;
        public static final int button_circle = 2130837521;
        public static final int button_circle_pressed = 2130837522;
        public static final int button_circle_white = 2130837523;
        public static final int text_style = 2130837725;
        public static final int btn_circle_wht_stytle = 2130837516;
        public static final int corner_layout = 2130837539;
        public static final int common_dialog_style = 2130837536;
        public static final int common_dialog_circle_bg2 = 2130837534;
        public static final int icon_hongdian = 2130837562;
        public static final int icon_yes = 2130837565;
        public static final int right = 2130837620;
    }

    public static final class string {
        public static final int app_topbar = 2131230881;
        public static final int app_topbar2 = 2131230882;
        public static final int app_topbar_backbutton = 2131230883;
        public static final int app_topbar_search = 2131230884;
        public static final int dialog_title_system_msg = 2131230894;
        public static final int str_search_toolip = 2131230973;
    }
}
