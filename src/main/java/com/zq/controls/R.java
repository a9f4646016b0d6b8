package com.zq.controls;

public final class R {
    public static final class anim {
        public static final int loading_white=0x7f050001;
        public static final int slide_in_from_bottom=0x7f050008;
        public static final int slide_in_from_top=0x7f050009;
        public static final int slide_out_to_bottom=0x7f05000a;
        public static final int slide_out_to_top=0x7f05000b;
        public static final int update_loading_progressbar_anim=0x7f05000c;
    }
    public static final class attr {
        public static final int activeColor=0x7f010005;
        public static final int activeRadius=0x7f01000d;
        public static final int activeType=0x7f01000b;
        public static final int inactiveColor=0x7f010006;
        public static final int inactiveType=0x7f01000a;
        public static final int centered=0x7f010008;
        public static final int circleSeparation=0x7f01000c;
        public static final int fadeOut=0x7f010009;
        public static final int radius=0x7f010007;
        public static final int borderRadius=0x7f010000;
        public static final int selectedTextColor=0x7f010001;
        public static final int src=0x7f010002;
        public static final int textColor=0x7f010003;
        public static final int type=0x7f010004;
        public static final int underlineColor=0x7f010011;
        public static final int dividerColor=0x7f010012;
        public static final int indicatorColor=0x7f010010;
        public static final int tabPaddingLeftRight=0x7f010016;
        public static final int shouldExpand=0x7f010019;
        public static final int tabBackground2=0x7f010018;
        public static final int indicatorHeight=0x7f010013;
        public static final int scrollOffset=0x7f010017;
        public static final int underlineHeight=0x7f010014;
        public static final int dividerPadding_=0x7f010015;
        public static final int textAllCaps_=0x7f01001a;
        public static final int showNewsTip=0x7f01001b;
        public static final int ptrRefreshableViewBackground=0x7f01001c;
        public static final int ptrHeaderBackground=0x7f01001d;
        public static final int ptrHeaderTextColor=0x7f01001e;
        public static final int ptrHeaderSubTextColor=0x7f01001f;
        public static final int ptrMode=0x7f010020;
        public static final int ptrShowIndicator=0x7f010021;
        public static final int ptrDrawable=0x7f010022;
        public static final int ptrDrawableStart=0x7f010023;
        public static final int ptrDrawableEnd=0x7f010024;
        public static final int ptrOverScroll=0x7f010025;
        public static final int ptrHeaderTextAppearance=0x7f010026;
        public static final int ptrSubHeaderTextAppearance=0x7f010027;
        public static final int ptrAnimationStyle=0x7f010028;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010029;
        public static final int ptrListViewExtrasEnabled=0x7f01002a;
        public static final int ptrRotateDrawableWhilePulling=0x7f01002b;
        public static final int ptrAdapterViewBackground=0x7f01002c;
        public static final int ptrDrawableTop=0x7f01002d;
        public static final int ptrDrawableBottom=0x7f01002e;
        public static final int mode=0x7f01002f;
        public static final int viewAbove=0x7f010030;
        public static final int viewBehind=0x7f010031;
        public static final int behindOffset=0x7f010032;
        public static final int behindWidth=0x7f010033;
        public static final int behindScrollScale=0x7f010034;
        public static final int touchModeAbove=0x7f010035;
        public static final int touchModeBehind=0x7f010036;
        public static final int shadowDrawable=0x7f010037;
        public static final int shadowWidth=0x7f010038;
        public static final int fadeEnabled=0x7f010039;
        public static final int fadeDegree=0x7f01003a;
        public static final int selectorEnabled=0x7f01003b;
        public static final int selectorDrawable=0x7f01003c;
        public static final int sidebuffer=0x7f01003d;
        public static final int border_width=0x7f01000e;
        public static final int border_color=0x7f01000f;
    }
    public static final class color {
        public static final int background_tab_pressed=0x7f0b000e;
        public static final int background_window=0x7f0b000f;
        public static final int bf333=0x7f0b0011;
        public static final int bottom_line=0x7f0b001e;
        public static final int button_bg_blue=0x7f0b0020;
        public static final int button_bg_blue2=0x7f0b0021;
        public static final int button_bg_blue3=0x7f0b0022;
        public static final int button_bg_blue4=0x7f0b0023;
        public static final int button_bg_gray=0x7f0b0024;
        public static final int button_pressed_bg_blue=0x7f0b0025;
        public static final int c333=0x7f0b0026;
        public static final int ccc=0x7f0b0028;
        public static final int cor2=0x7f0b0035;
        public static final int edit_blue=0x7f0b0042;
        public static final int font_gray_dark=0x7f0b0045;
        public static final int font_gray_light=0x7f0b0046;
        public static final int gray_text=0x7f0b0049;
        public static final int green=0x7f0b004b;
        public static final int half_transparent=0x7f0b004e;
        public static final int half_transparent2=0x7f0b004f;
        public static final int half_transparent3=0x7f0b0050;
        public static final int half_transparent4=0x7f0b0051;
        public static final int half_transparent5=0x7f0b0052;
        public static final int lightgreen=0x7f0b005e;
        public static final int pop_blue=0x7f0b0067;
        public static final int transparent=0x7f0b00a9;
        public static final int white=0x7f0b00b7;
    }
    public static final class dimen {
        public static final int header_footer_left_right_padding=0x7f09000f;
        public static final int header_footer_top_bottom_padding=0x7f090010;
        public static final int indicator_corner_radius=0x7f090027;
        public static final int indicator_internal_padding=0x7f090028;
        public static final int indicator_right_padding=0x7f090029;
        public static final int normal_five=0x7f090033;
        public static final int normal_font_12=0x7f090035;
        public static final int normal_font_14=0x7f090037;
        public static final int normal_one=0x7f09004b;
        public static final int normal_ten=0x7f09004d;
        public static final int normal_two=0x7f09004e;
        public static final int normal_width_100=0x7f090050;
        public static final int normal_width_120=0x7f090051;
        public static final int normal_width_160=0x7f090052;
        public static final int normal_width_200=0x7f090055;
    }
    public static final class drawable {
        public static final int background_tab=0x7f020005;
        public static final int btn_circle_style=0x7f02000b;
        public static final int btn_circle_wht_stytle=0x7f02000c;
        public static final int button_blue=0x7f02000e;
        public static final int button_circle=0x7f020011;
        public static final int button_circle_pressed=0x7f020012;
        public static final int button_circle_white=0x7f020013;
        public static final int common_dialog_circle_bg2=0x7f02001e;
        public static final int common_dialog_circle_black_bg=0x7f02001f;
        public static final int common_dialog_style_black=0x7f020021;
        public static final int corner_cor2_layout=0x7f020022;
        public static final int corner_layout=0x7f020023;
        public static final int default_ptr_rotate=0x7f020027;
        public static final int ic_pulltorefresh_arrow=0x7f020038;
        public static final int ic_pulltorefresh_arrow_up=0x7f020039;
        public static final int icon_pindao_jiantou_top=0x7f02003b;
        public static final int icon_sousuo_jiantou_2x=0x7f02003c;
        public static final int indicator_bg_bottom=0x7f02003f;
        public static final int indicator_bg_top=0x7f020040;
        public static final int loading_white_01=0x7f020049;
        public static final int text_style=0x7f0200dd;
        public static final int wheel_bg=0x7f0200e2;
        public static final int wheel_val=0x7f0200e3;
        public static final int xsearch_loading=0x7f0200e4;
    }
    public static final class id {
        public static final int both=0x7f0c0014;
        public static final int btnCancel=0x7f0c00ba;
        public static final int btnOK=0x7f0c00bb;
        public static final int buttonLayout=0x7f0c0041;
        public static final int circle=0x7f0c0010;
        public static final int day=0x7f0c0162;
        public static final int disabled=0x7f0c0015;
        public static final int fill=0x7f0c0012;
        public static final int fl_inner=0x7f0c0106;
        public static final int flip=0x7f0c001b;
        public static final int fullscreen=0x7f0c001f;
        public static final int gridview=0x7f0c0006;
        public static final int item_text=0x7f0c0168;
        public static final int layout_content=0x7f0c003b;
        public static final int layout_dot=0x7f0c0166;
        public static final int layout_image=0x7f0c010e;
        public static final int layout_refresh=0x7f0c010d;
        public static final int layout_tip=0x7f0c0104;
        public static final int left=0x7f0c001d;
        public static final int list=0x7f0c0167;
        public static final int manualOnly=0x7f0c0016;
        public static final int margin=0x7f0c0020;
        public static final int message=0x7f0c003f;
        public static final int month=0x7f0c0161;
        public static final int progressBar=0x7f0c00b7;
        public static final int pullDownFromTop=0x7f0c0017;
        public static final int pullFromEnd=0x7f0c0018;
        public static final int pullFromStart=0x7f0c0019;
        public static final int pullUpFromBottom=0x7f0c001a;
        public static final int pull_to_load_footer_content=0x7f0c0112;
        public static final int pull_to_load_image=0x7f0c010f;
        public static final int pull_to_load_progress=0x7f0c0110;
        public static final int pull_to_load_text=0x7f0c0111;
        public static final int pull_to_refresh_header=0x7f0c010b;
        public static final int pull_to_refresh_header_arrow=0x7f0c0118;
        public static final int pull_to_refresh_header_content=0x7f0c0114;
        public static final int pull_to_refresh_header_hint_textview=0x7f0c0116;
        public static final int pull_to_refresh_header_progressbar=0x7f0c0119;
        public static final int pull_to_refresh_header_text=0x7f0c0115;
        public static final int pull_to_refresh_image=0x7f0c0107;
        public static final int pull_to_refresh_last_update_time_text=0x7f0c0117;
        public static final int pull_to_refresh_progress=0x7f0c0108;
        public static final int pull_to_refresh_sub_text=0x7f0c010a;
        public static final int pull_to_refresh_text=0x7f0c0109;
        public static final int pull_to_refresh_updated_at=0x7f0c0113;
        public static final int pull_to_refresh_updated_at_foot=0x7f0c010c;
        public static final int right=0x7f0c001e;
        public static final int rotate=0x7f0c001c;
        public static final int round=0x7f0c0011;
        public static final int scrollview=0x7f0c000b;
        public static final int selected_view=0x7f0c000e;
        public static final int slidingmenumain=0x7f0c015e;
        public static final int stroke=0x7f0c0013;
        public static final int timePicker1=0x7f0c015f;
        public static final int tv_message=0x7f0c00b8;
        public static final int webview=0x7f0c000f;
        public static final int year=0x7f0c0160;
    }
    public static final class layout {
        public static final int layout_loading=0x7f040011;
        public static final int layout_progress=0x7f040012;
        public static final int net_state_dialog=0x7f040015;
        public static final int pull_to_refresh_header_horizontal=0x7f040023;
        public static final int pull_to_refresh_header_vertical=0x7f040024;
        public static final int refresh_footer=0x7f040025;
        public static final int refresh_footer2=0x7f040026;
        public static final int refresh_header=0x7f040027;
        public static final int refresh_header2=0x7f040028;
        public static final int slidingmenumain=0x7f040035;
        public static final int timepicker=0x7f040036;
        public static final int timepicker_big=0x7f040037;
        public static final int usercenter_options=0x7f04003a;
        public static final int usercenter_options_item=0x7f04003b;
        public static final int usercenter_options_item_index=0x7f04003c;
        public static final int usercenter_options_white=0x7f04003d;
    }
    public static final class string {
        public static final int pull_to_refresh_footer_pull_label=0x7f0800d3;
        public static final int pull_to_refresh_footer_refreshing_label=0x7f0800d4;
        public static final int pull_to_refresh_footer_release_label=0x7f0800d5;
        public static final int pull_to_refresh_last_update=0x7f0800d6;
        public static final int pull_to_refresh_more_label=0x7f0800d7;
        public static final int pull_to_refresh_pull_label=0x7f0800d8;
        public static final int pull_to_refresh_refreshing_label=0x7f0800d9;
        public static final int pull_to_refresh_release_label=0x7f0800da;
        public static final int pull_to_refresh_tap_label=0x7f0800db;
        public static final int pull_to_refresh_time_label=0x7f0800dc;
        public static final int pushmsg_center_no_more_msg=0x7f0800dd;
        public static final int str_load=0x7f0800f2;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a WheelView.
         * 
         * @see #WheelView_selectedTextColor
         * @see #WheelView_textColor
         */
        public static final int[] WheelView={
                0x7f010001, 0x7f010003
        };
        /**
         * <p>This symbol is the offset where the
         * {@link com.zq.controls.R.attr#selectedTextColor}
         * attribute's value can be found in the
         * {@link #WheelView} array.
         * 
         * @attr ref com.zq.controls.R.styleable#WheelView_selectedTextColor
         */
        public static final int WheelView_selectedTextColor=0;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#textColor}
         * attribute's value can be found in the
         * {@link #WheelView} array.
         * 
         * @attr ref com.zq.controls.R.styleable#WheelView_textColor
         */
        public static final int WheelView_textColor=1;
        /**
         * Attributes that can be used with a CircleFlowIndicator.
         * 
         * @see #CircleFlowIndicator_activeColor
         * @see #CircleFlowIndicator_activeRadius
         * @see #CircleFlowIndicator_activeType
         * @see #CircleFlowIndicator_centered
         * @see #CircleFlowIndicator_circleSeparation
         * @see #CircleFlowIndicator_fadeOut
         * @see #CircleFlowIndicator_inactiveColor
         * @see #CircleFlowIndicator_inactiveType
         * @see #CircleFlowIndicator_radius
         */
        public static final int[] CircleFlowIndicator={
                0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d
        };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#activeColor}
         * attribute's value can be found in the
         * {@link #CircleFlowIndicator} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CircleFlowIndicator_activeColor
         */
        public static final int CircleFlowIndicator_activeColor=0;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#activeRadius}
         * attribute's value can be found in the
         * {@link #CircleFlowIndicator} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CircleFlowIndicator_activeRadius
         */
        public static final int CircleFlowIndicator_activeRadius=8;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#activeType}
         * attribute's value can be found in the
         * {@link #CircleFlowIndicator} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CircleFlowIndicator_activeType
         */
        public static final int CircleFlowIndicator_activeType=6;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#centered}
         * attribute's value can be found in the
         * {@link #CircleFlowIndicator} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CircleFlowIndicator_centered
         */
        public static final int CircleFlowIndicator_centered=3;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#circleSeparation}
         * attribute's value can be found in the
         * {@link #CircleFlowIndicator} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#CircleFlowIndicator_circleSeparation
         */
        public static final int CircleFlowIndicator_circleSeparation=7;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#fadeOut}
         * attribute's value can be found in the
         * {@link #CircleFlowIndicator} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CircleFlowIndicator_fadeOut
         */
        public static final int CircleFlowIndicator_fadeOut=4;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#inactiveColor}
         * attribute's value can be found in the
         * {@link #CircleFlowIndicator} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CircleFlowIndicator_inactiveColor
         */
        public static final int CircleFlowIndicator_inactiveColor=1;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#inactiveType}
         * attribute's value can be found in the
         * {@link #CircleFlowIndicator} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CircleFlowIndicator_inactiveType
         */
        public static final int CircleFlowIndicator_inactiveType=5;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#radius}
         * attribute's value can be found in the
         * {@link #CircleFlowIndicator} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CircleFlowIndicator_radius
         */
        public static final int CircleFlowIndicator_radius=2;
        /**
         * Attributes that can be used with a CircleImageView.
         * 
         * @see #CircleImageView_border_width
         * @see #CircleImageView_border_color
         */
        public static final int[] CircleImageView={
                0x7f01000e, 0x7f01000f
        };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#border_color}
         * attribute's value can be found in the
         * {@link #CircleImageView} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CircleImageView_border_color
         */
        public static final int CircleImageView_border_color=1;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#border_width}
         * attribute's value can be found in the
         * {@link #CircleImageView} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CircleImageView_border_width
         */
        public static final int CircleImageView_border_width=0;
        /**
         * Attributes that can be used with a CustomImageView.
         * 
         * @see #CustomImageView_borderRadius
         * @see #CustomImageView_src
         * @see #CustomImageView_type
         */
        public static final int[] CustomImageView={
                0x7f010000, 0x7f010002, 0x7f010004
        };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#borderRadius}
         * attribute's value can be found in the
         * {@link #CustomImageView} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CustomImageView_borderRadius
         */
        public static final int CustomImageView_borderRadius=0;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#src}
         * attribute's value can be found in the
         * {@link #CustomImageView} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CustomImageView_src
         */
        public static final int CustomImageView_src=1;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#type}
         * attribute's value can be found in the
         * {@link #CustomImageView} array.
         * 
         * @attr ref com.zq.controls.R.styleable#CustomImageView_type
         */
        public static final int CustomImageView_type=2;
        /**
         * Attributes that can be used with a PagerSlidingTabStrip.
         * 
         * @see #PagerSlidingTabStrip_dividerColor
         * @see #PagerSlidingTabStrip_dividerPadding_
         * @see #PagerSlidingTabStrip_indicatorColor
         * @see #PagerSlidingTabStrip_indicatorHeight
         * @see #PagerSlidingTabStrip_scrollOffset
         * @see #PagerSlidingTabStrip_shouldExpand
         * @see #PagerSlidingTabStrip_showNewsTip
         * @see #PagerSlidingTabStrip_tabBackground2
         * @see #PagerSlidingTabStrip_tabPaddingLeftRight
         * @see #PagerSlidingTabStrip_textAllCaps_
         * @see #PagerSlidingTabStrip_underlineColor
         * @see #PagerSlidingTabStrip_underlineHeight
         */
        public static final int[] PagerSlidingTabStrip={
                0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
                0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b
        };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#dividerColor}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PagerSlidingTabStrip_dividerColor
         */
        public static final int PagerSlidingTabStrip_dividerColor=2;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#dividerPadding_}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PagerSlidingTabStrip_dividerPadding_
         */
        public static final int PagerSlidingTabStrip_dividerPadding_=5;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#indicatorColor}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PagerSlidingTabStrip_indicatorColor
         */
        public static final int PagerSlidingTabStrip_indicatorColor=0;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#indicatorHeight}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PagerSlidingTabStrip_indicatorHeight
         */
        public static final int PagerSlidingTabStrip_indicatorHeight=3;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#scrollOffset}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PagerSlidingTabStrip_scrollOffset
         */
        public static final int PagerSlidingTabStrip_scrollOffset=7;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#shouldExpand}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PagerSlidingTabStrip_shouldExpand
         */
        public static final int PagerSlidingTabStrip_shouldExpand=9;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#showNewsTip}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PagerSlidingTabStrip_showNewsTip
         */
        public static final int PagerSlidingTabStrip_showNewsTip=11;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#tabBackground2}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PagerSlidingTabStrip_tabBackground2
         */
        public static final int PagerSlidingTabStrip_tabBackground2=8;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#tabPaddingLeftRight}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PagerSlidingTabStrip_tabPaddingLeftRight
         */
        public static final int PagerSlidingTabStrip_tabPaddingLeftRight=6;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#textAllCaps_}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PagerSlidingTabStrip_textAllCaps_
         */
        public static final int PagerSlidingTabStrip_textAllCaps_=10;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#underlineColor}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PagerSlidingTabStrip_underlineColor
         */
        public static final int PagerSlidingTabStrip_underlineColor=1;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#underlineHeight}
         * attribute's value can be found in the
         * {@link #PagerSlidingTabStrip} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PagerSlidingTabStrip_underlineHeight
         */
        public static final int PagerSlidingTabStrip_underlineHeight=4;
        /**
         * Attributes that can be used with a PullToRefresh.
         * 
         * @see #PullToRefresh_ptrAdapterViewBackground
         * @see #PullToRefresh_ptrAnimationStyle
         * @see #PullToRefresh_ptrDrawable
         * @see #PullToRefresh_ptrDrawableBottom
         * @see #PullToRefresh_ptrDrawableEnd
         * @see #PullToRefresh_ptrDrawableStart
         * @see #PullToRefresh_ptrDrawableTop
         * @see #PullToRefresh_ptrHeaderBackground
         * @see #PullToRefresh_ptrHeaderSubTextColor
         * @see #PullToRefresh_ptrHeaderTextAppearance
         * @see #PullToRefresh_ptrHeaderTextColor
         * @see #PullToRefresh_ptrListViewExtrasEnabled
         * @see #PullToRefresh_ptrMode
         * @see #PullToRefresh_ptrOverScroll
         * @see #PullToRefresh_ptrRefreshableViewBackground
         * @see #PullToRefresh_ptrRotateDrawableWhilePulling
         * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
         * @see #PullToRefresh_ptrShowIndicator
         * @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh={
                0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
                0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b,
                0x7f01002c, 0x7f01002d, 0x7f01002e
        };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrAdapterViewBackground}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PullToRefresh_ptrAdapterViewBackground
         */
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrAnimationStyle}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PullToRefresh_ptrAnimationStyle
         */
        public static final int PullToRefresh_ptrAnimationStyle=12;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrDrawable}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PullToRefresh_ptrDrawable
         */
        public static final int PullToRefresh_ptrDrawable=6;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrDrawableBottom}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrDrawableBottom
         */
        public static final int PullToRefresh_ptrDrawableBottom=18;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrDrawableEnd}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PullToRefresh_ptrDrawableEnd
         */
        public static final int PullToRefresh_ptrDrawableEnd=8;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrDrawableStart}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PullToRefresh_ptrDrawableStart
         */
        public static final int PullToRefresh_ptrDrawableStart=7;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrDrawableTop}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PullToRefresh_ptrDrawableTop
         */
        public static final int PullToRefresh_ptrDrawableTop=17;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrHeaderBackground}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrHeaderBackground
         */
        public static final int PullToRefresh_ptrHeaderBackground=1;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrHeaderSubTextColor}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrHeaderSubTextColor
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrHeaderTextAppearance}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrHeaderTextColor}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrHeaderTextColor
         */
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrListViewExtrasEnabled}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrListViewExtrasEnabled
         */
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrMode}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PullToRefresh_ptrMode
         */
        public static final int PullToRefresh_ptrMode=4;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrOverScroll}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrOverScroll
         */
        public static final int PullToRefresh_ptrOverScroll=9;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrRefreshableViewBackground}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrRefreshableViewBackground
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrRotateDrawableWhilePulling}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrRotateDrawableWhilePulling
         */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrScrollingWhileRefreshingEnabled}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrScrollingWhileRefreshingEnabled
         */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrShowIndicator}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref
         *       com.zq.controls.R.styleable#PullToRefresh_ptrShowIndicator
         */
        public static final int PullToRefresh_ptrShowIndicator=5;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#ptrSubHeaderTextAppearance}
         * attribute's value can be found in the
         * {@link #PullToRefresh} array.
         * 
         * @attr ref com.zq.controls.R.styleable#PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        /**
         * Attributes that can be used with a SlidingMenu.
         * 
         * @see #SlidingMenu_behindOffset
         * @see #SlidingMenu_behindScrollScale
         * @see #SlidingMenu_behindWidth
         * @see #SlidingMenu_fadeDegree
         * @see #SlidingMenu_fadeEnabled
         * @see #SlidingMenu_mode
         * @see #SlidingMenu_selectorDrawable
         * @see #SlidingMenu_selectorEnabled
         * @see #SlidingMenu_shadowDrawable
         * @see #SlidingMenu_shadowWidth
         * @see #SlidingMenu_touchModeAbove
         * @see #SlidingMenu_touchModeBehind
         * @see #SlidingMenu_viewAbove
         * @see #SlidingMenu_viewBehind
         */
        public static final int[] SlidingMenu={
                0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036,
                0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c
        };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#behindOffset}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_behindOffset
         */
        public static final int SlidingMenu_behindOffset=3;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#behindScrollScale}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_behindScrollScale
         */
        public static final int SlidingMenu_behindScrollScale=5;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#behindWidth}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_behindWidth
         */
        public static final int SlidingMenu_behindWidth=4;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#fadeDegree}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_fadeDegree
         */
        public static final int SlidingMenu_fadeDegree=11;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#fadeEnabled}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_fadeEnabled
         */
        public static final int SlidingMenu_fadeEnabled=10;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#mode}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_mode
         */
        public static final int SlidingMenu_mode=0;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#selectorDrawable}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_selectorDrawable
         */
        public static final int SlidingMenu_selectorDrawable=13;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#selectorEnabled}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_selectorEnabled
         */
        public static final int SlidingMenu_selectorEnabled=12;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#shadowDrawable}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_shadowDrawable
         */
        public static final int SlidingMenu_shadowDrawable=8;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#shadowWidth}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_shadowWidth
         */
        public static final int SlidingMenu_shadowWidth=9;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#touchModeAbove}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_touchModeAbove
         */
        public static final int SlidingMenu_touchModeAbove=6;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#touchModeBehind}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_touchModeBehind
         */
        public static final int SlidingMenu_touchModeBehind=7;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#viewAbove}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_viewAbove
         */
        public static final int SlidingMenu_viewAbove=1;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#viewBehind}
         * attribute's value can be found in the
         * {@link #SlidingMenu} array.
         * 
         * @attr ref com.zq.controls.R.styleable#SlidingMenu_viewBehind
         */
        public static final int SlidingMenu_viewBehind=2;
        /**
         * Attributes that can be used with a ViewFlow.
         * 
         * @see #ViewFlow_sidebuffer
         */
        public static final int[] ViewFlow={
                0x7f01003d
        };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.zq.controls.R.attr#sidebuffer}
         * attribute's value can be found in the
         * {@link #ViewFlow} array.
         * 
         * @attr ref com.zq.controls.R.styleable#ViewFlow_sidebuffer
         */
        public static final int ViewFlow_sidebuffer=0;
    }
}
