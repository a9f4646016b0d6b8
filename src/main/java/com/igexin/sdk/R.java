package com.igexin.sdk;

public final class R {
	public static final class layout {
		public static final int getui_notification = 0x7f04000a;
		public static final int increment_popup_dialog = 0x7f04000e;
		public static final int notification_inc = 0x7f040016;
	}
	public static final class id {

		//开发者无需关注以下label
		public static final int getui_notification_bg = 0x7f0c0050;
		public static final int getui_notification_icon = 0x7f0c0051;
		public static final int getui_notification_date = 0x7f0c0052;
		public static final int getui_notification_icon2 = 0x7f0c0053;
		public static final int getui_notification_style1 = 0x7f0c0054;
		public static final int getui_notification_style1_title = 0x7f0c0055;
		public static final int getui_notification_style1_content = 0x7f0c0056;
		public static final int getui_notification__style2_title = 0x7f0c0058;
		public static final int getui_notification_style2 = 0x7f0c0057;
		public static final int getui_notification_style3 = 0x7f0c0059;
		public static final int getui_notification_style3_content = 0x7f0c005a;
		public static final int getui_notification_style4 = 0x7f0c005b;
		public static final int getui_notification_download_content = 0x7f0c005c;
		public static final int getui_notification_download_progressbar = 0x7f0c005d;
		public static final int getui_bigview_expanded = 0x7f0c005e;
		public static final int getui_bigview_banner = 0x7f0c005f;
		public static final int getui_notification_headsup = 0x7f0c0060;
		public static final int getui_headsup_banner = 0x7f0c0061;
		public static final int getui_icon_headsup = 0x7f0c0063;
		public static final int getui_title_headsup = 0x7f0c0064;
		public static final int getui_time_headsup = 0x7f0c0065;
		public static final int getui_message_headsup = 0x7f0c0066;
		public static final int getui_big_notification = 0x7f0c006e;
		public static final int getui_big_notification_icon = 0x7f0c006b;
		public static final int getui_big_notification_icon2 = 0x7f0c006d;
		public static final int getui_big_notification_date = 0x7f0c006c;
		public static final int getui_big_notification_title = 0x7f0c006f;
		public static final int getui_big_notification_title_center = 0x7f0c0070;
		public static final int getui_big_notification_content = 0x7f0c0071;
		public static final int getui_big_defaultView = 0x7f0c006a;
		public static final int getui_big_default_Content = 0x7f0c0069;
		public static final int getui_big_text_headsup = 0x7f0c0068;
		public static final int getui_big_imageView_headsup2 = 0x7f0c0062;
		public static final int getui_big_imageView_headsup = 0x7f0c0067;
		public static final int getui_big_bigview_defaultView = 0x7f0c0072;
		public static final int getui_big_bigtext_defaultView = 0x7f0c0073;
	    public static final int app_name_title = 0x7f0c0082;
		public static final int m_background = 0x7f0c0081;
		public static final int app_logo = 0x7f0c0083;
		public static final int app_logo_province = 0x7f0c0084;
		public static final int app_name = 0x7f0c0085;
		public static final int app_version = 0x7f0c0086;
		public static final int app_size = 0x7f0c0087;
		public static final int app_need_size = 0x7f0c0088;
		public static final int app_progress = 0x7f0c0089;
		public static final int click_upload = 0x7f0c008a;
		public static final int upload_status = 0x7f0c008b;
		public static final int update = 0x7f0c008c;
		public static final int update_msg = 0x7f0c008d;
		public static final int update_msg1 = 0x7f0c008e;
		public static final int update_msg2 = 0x7f0c008f;
		public static final int down_click_linearLayout = 0x7f0c0090;
		public static final int click_down = 0x7f0c0095;
		public static final int click_down_img = 0x7f0c0096;
		public static final int other_operation = 0x7f0c0091;
		public static final int manage_app = 0x7f0c0092;
		public static final int wifi_download = 0x7f0c0093;
		public static final int next_time = 0x7f0c0094;
		public static final int maybe = 0x7f0c0097;

		public static final int maybe_list = 0x7f0c0098;
		public static final int recommend_lin1 = 0x7f0c0099;
		public static final int recommend_logo1 = 0x7f0c009a;
		public static final int recommend1 = 0x7f0c009e;
		public static final int status1 = 0x7f0c009d;
		public static final int recommend_pro1 = 0x7f0c009c;
		public static final int rec_install1 = 0x7f0c009b;
		public static final int recommend_lin2 = 0x7f0c009f;
		public static final int recommend_logo2 = 0x7f0c00a0;
		public static final int recommend2 = 0x7f0c00a4;
		public static final int status2 = 0x7f0c00a3;
		public static final int recommend_pro2 = 0x7f0c00a2;
		public static final int rec_install2 = 0x7f0c00a1;
		public static final int recommend_lin3 = 0x7f0c00a5;
		public static final int recommend_logo3 = 0x7f0c00a6;
		public static final int recommend3 = 0x7f0c00aa;
		public static final int status3 = 0x7f0c00a9;
		public static final int recommend_pro3 = 0x7f0c00a8;
		public static final int rec_install3 = 0x7f0c00a7;
		public static final int recommend_lin4 = 0x7f0c00ab;
		public static final int recommend_logo4 = 0x7f0c00ac;
		public static final int recommend4 = 0x7f0c00b0;
		public static final int status4 = 0x7f0c00af;
		public static final int recommend_pro4 = 0x7f0c00ae;
		public static final int rec_install4 = 0x7f0c00ad;
		public static final int close = 0x7f0c00b1;

		public static final int status = 0X7f0c00ca;
		public static final int status_img = 0X7f0c00cb;
		public static final int status_txt = 0X7f0c00cc;

		public static final int download_layout= 0x7f0c00c9;
		public static final int download_app_name = 0x7f0c00cd;
		public static final int download_app_version = 0x7f0c00ce;
		public static final int downlaod_progress_horizontal = 0x7f0c00cf;
		public static final int setup_layout = 0x7f0c00d0;
		public static final int setup_app_name = 0x7f0c00d1;
		public static final int setup_app_version = 0x7f0c00d2;
		public static final int setup_message = 0x7f0c00d3;
		public static final int setup_icon = 0x7f0c00d4;
		public static final int setup_text = 0x7f0c00d5;

		public static final int notification_background = 0x7f0c00bc;
		public static final int notification_layout = 0x7f0c00bd;
		public static final int notification_icon = 0x7f0c00be;
		public static final int notification_right = 0x7f0c00bf;
		public static final int notification_right_left = 0x7f0c00c0;
		public static final int notification_right_top_left = 0x7f0c00c1;
		public static final int notification_name = 0x7f0c00c2;
		public static final int notification_version = 0x7f0c00c3;
		public static final int notification_right_under_left = 0x7f0c00c4;
		public static final int notification_fullsize = 0x7f0c00c5;
		public static final int notification_diffsize = 0x7f0c00c6;
		public static final int notification_update_icon = 0x7f0c00c7;
		public static final int notification_update_text = 0x7f0c00c8;

	}
}
