package com.zq.zq_qrcode;

public final class R {

    public static final class array {
        public static final int country_codes = 2131361792;
        public static final int preferences_front_light_options = 2131361793;
        public static final int preferences_front_light_values = 2131361794;
    }

    public static final class color {
        public static final int transparent = 2131427497;
        public static final int possible_result_points = 2131427432;
        public static final int viewfinder_frame = 2131427508;
        public static final int viewfinder_mask = 2131427510;
        public static final int contents_text = 2131427369;
        public static final int result_view = 2131427450;
        public static final int result_image_border = 2131427446;
        public static final int viewfinder_laser = 2131427509;
        public static final int result_minor_text = 2131427447;
        public static final int result_text = 2131427449;
        public static final int status_text = 2131427490;
        public static final int result_points = 2131427448;
        public static final int status_view = 2131427491;
        public static final int sbc_header_view = 2131427479;
        public static final int sbc_header_text = 2131427478;
        public static final int sbc_list_item = 2131427481;
        public static final int sbc_layout_view = 2131427480;
        public static final int sbc_page_number_text = 2131427482;
        public static final int sbc_snippet_text = 2131427483;
        public static final int share_text = 2131427484;
        public static final int encode_view = 2131427396;
        public static final int share_view = 2131427485;
        public static final int help_button_view = 2131427412;
        public static final int help_view = 2131427413;
    }

    public static final class drawable {
        public static final int bg_scan = 2130837510;
    }

    public static final class id {
        public static final int auto_focus = 2131492864;
        public static final int decode = 2131492865;
        public static final int decode_failed = 2131492866;
        public static final int decode_succeeded = 2131492867;
        public static final int encode_failed = 2131492868;
        public static final int encode_succeeded = 2131492869;
        public static final int launch_product_query = 2131492871;
        public static final int quit = 2131492872;
        public static final int restart_preview = 2131492873;
        public static final int return_scan_result = 2131492874;
        public static final int search_book_contents_failed = 2131492876;
        public static final int search_book_contents_succeeded = 2131492877;
        public static final int preview_view = 2131492907;
        public static final int viewfinder_view = 2131492908;
        public static final int button_function = 2131492904;
        public static final int btn_back = 2131492905;
        public static final int btn_light = 2131492903;
        public static final int btn_scanlog = 2131492906;
    }

    public static final class layout {
        public static final int activity_capture = 2130968577;
    }

    public static final class mipmap {
        public static final int icon48x48_sweep_1 = 2130903049;
        public static final int icon48x48_sweep_1c = 2130903050;
        public static final int icon48x48_sweep_2 = 2130903051;
        public static final int icon48x48_sweep_3 = 2130903052;
        public static final int icon_scan_back = 2130903059;
    }

    public static final class raw {
        public static final int beep = 2131165184;
    }

    public static final class string {
        public static final int contents_contact = 2131230888;
        public static final int contents_email = 2131230889;
        public static final int contents_location = 2131230890;
        public static final int contents_phone = 2131230891;
        public static final int contents_sms = 2131230892;
        public static final int contents_text = 2131230893;
        public static final int button_ok = 2131230887;
        public static final int msg_camera_framework_bug = 2131230896;
        public static final int preferences_actions_title = 2131230897;
        public static final int preferences_auto_focus_title = 2131230898;
        public static final int preferences_bulk_mode_summary = 2131230899;
        public static final int preferences_bulk_mode_title = 2131230900;
        public static final int preferences_copy_to_clipboard_title = 2131230901;
        public static final int preferences_custom_product_search_summary = 2131230902;
        public static final int preferences_custom_product_search_title = 2131230903;
        public static final int preferences_decode_1D_title = 2131230904;
        public static final int preferences_decode_Data_Matrix_title = 2131230905;
        public static final int preferences_decode_QR_title = 2131230906;
        public static final int preferences_device_bug_workarounds_title = 2131230907;
        public static final int preferences_disable_continuous_focus_summary = 2131230908;
        public static final int preferences_disable_continuous_focus_title = 2131230909;
        public static final int preferences_disable_exposure_title = 2131230910;
        public static final int preferences_front_light_auto = 2131230911;
        public static final int preferences_front_light_off = 2131230912;
        public static final int preferences_front_light_on = 2131230913;
        public static final int preferences_front_light_summary = 2131230914;
        public static final int preferences_front_light_title = 2131230915;
        public static final int preferences_general_title = 2131230916;
        public static final int preferences_invert_scan_summary = 2131230917;
        public static final int preferences_invert_scan_title = 2131230918;
        public static final int preferences_name = 2131230919;
        public static final int preferences_play_beep_title = 2131230920;
        public static final int preferences_remember_duplicates_summary = 2131230921;
        public static final int preferences_remember_duplicates_title = 2131230922;
        public static final int preferences_result_title = 2131230923;
        public static final int preferences_scanning_title = 2131230924;
        public static final int preferences_search_country = 2131230925;
        public static final int preferences_supplemental_summary = 2131230926;
        public static final int preferences_supplemental_title = 2131230927;
        public static final int preferences_try_bsplus = 2131230928;
        public static final int preferences_try_bsplus_summary = 2131230929;
        public static final int preferences_vibrate_title = 2131230930;
    }

    public static final class xml {
        public static final int preferences = 2131099648;
    }
}
