package com.talvalix.mywaterelectricitybillingassistant;

public final class R {
    private R() {}

    public static final class array {
        public static final int province_list = 0x7f030000;
        private array() {}
    }

    public static final class attr {
        public static final int group_background = 0x7f0401af;
        public static final int group_center = 0x7f0401b0;
        public static final int group_child_offset = 0x7f0401b1;
        public static final int group_has_header = 0x7f0401b2;
        public static final int group_height = 0x7f0401b3;
        public static final int group_padding_left = 0x7f0401b4;
        public static final int group_padding_right = 0x7f0401b5;
        public static final int group_text_color = 0x7f0401b6;
        public static final int group_text_size = 0x7f0401b7;
        private attr() {}
    }

    public static final class color {
        public static final int anythink_0042DF = 0x7f06001d;
        public static final int anythink_0244E5 = 0x7f06001e;
        public static final int anythink_1E2231 = 0x7f06001f;
        public static final int anythink_369E9E9E = 0x7f060020;
        public static final int anythink_666666 = 0x7f060021;
        public static final int anythink_A9A9A9 = 0x7f060022;
        public static final int anythink_E8E8E8 = 0x7f060023;
        public static final int anythink_EDEDED = 0x7f060024;
        public static final int anythink_EFEFEF = 0x7f060025;
        public static final int anythink_F5F5F5 = 0x7f060026;
        public static final int black = 0x7f060040;
        public static final int cle_text = 0x7f060057;
        public static final int cle_text1 = 0x7f060058;
        public static final int cle_text2 = 0x7f060059;
        public static final int cle_text3 = 0x7f06005a;
        public static final int cle_text4 = 0x7f06005b;
        public static final int colorPrimary = 0x7f06005d;
        public static final int color_primary = 0x7f06005f;
        public static final int gray = 0x7f0600a6;
        public static final int green = 0x7f0600a7;
        public static final int line = 0x7f0600ce;
        public static final int purple_200 = 0x7f060130;
        public static final int purple_500 = 0x7f060131;
        public static final int purple_700 = 0x7f060132;
        public static final int tab_select = 0x7f06016b;
        public static final int tab_select1 = 0x7f06016c;
        public static final int teal_200 = 0x7f06016d;
        public static final int teal_700 = 0x7f06016e;
        public static final int text_color_gray = 0x7f060171;
        public static final int text_gold = 0x7f060172;
        public static final int text_gray = 0x7f060173;
        public static final int text_green = 0x7f060174;
        public static final int text_tab = 0x7f060175;
        public static final int white = 0x7f0601da;
        public static final int white1 = 0x7f0601db;
        private color() {}
    }

    public static final class dimen {
        public static final int anythink_10dp = 0x7f070053;
        public static final int anythink_11dp = 0x7f070054;
        public static final int anythink_12dp = 0x7f070055;
        public static final int anythink_13dp = 0x7f070056;
        public static final int anythink_14dp = 0x7f070057;
        public static final int anythink_18dp = 0x7f070058;
        public static final int anythink_1dp = 0x7f070059;
        public static final int anythink_20dp = 0x7f07005a;
        public static final int anythink_21dp = 0x7f07005b;
        public static final int anythink_27dp = 0x7f07005c;
        public static final int anythink_2dp = 0x7f07005d;
        public static final int anythink_35dp = 0x7f07005e;
        public static final int anythink_45dp = 0x7f07005f;
        public static final int anythink_60dp = 0x7f070060;
        public static final int anythink_6dp = 0x7f070061;
        public static final int anythink_7dp = 0x7f070062;
        public static final int anythink_8dp = 0x7f070063;
        public static final int anythink_95dp = 0x7f070064;
        public static final int anythink_button_size = 0x7f070065;
        public static final int anythink_desc_margin_top = 0x7f07006a;
        public static final int anythink_desc_size = 0x7f07006b;
        public static final int anythink_format_pic_height = 0x7f07006c;
        public static final int anythink_line_height = 0x7f07006d;
        public static final int anythink_line_width = 0x7f07006e;
        public static final int anythink_name_size = 0x7f070091;
        public static final int anythink_padding = 0x7f070092;
        public static final int anythink_padding_5dp = 0x7f070093;
        public static final int anythink_pic_height = 0x7f070094;
        public static final int anythink_pic_size = 0x7f070095;
        public static final int anythink_pic_width = 0x7f070096;
        public static final int anythink_text_size_12 = 0x7f070097;
        public static final int anythink_title_bar_text_size = 0x7f070098;
        public static final int anythink_title_margin_left = 0x7f070099;
        public static final int anythink_title_margin_top = 0x7f07009a;
        public static final int anythink_title_size = 0x7f07009b;
        public static final int dp_line = 0x7f0700e1;
        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_bottom_sheet = 0x7f08012f;
        public static final int elec_card_bg = 0x7f080142;
        public static final int g_bg2_0 = 0x7f080143;
        public static final int g_bg3_0 = 0x7f080144;
        public static final int g_bg_0 = 0x7f080145;
        public static final int g_bg_16 = 0x7f080146;
        public static final int ic_arrow_back = 0x7f080149;
        public static final int ic_arrow_drop_down = 0x7f08014a;
        public static final int ic_launcher_background = 0x7f080152;
        public static final int ic_launcher_foreground = 0x7f080153;
        public static final int price_elect_card_select_bg = 0x7f080276;
        public static final int price_elect_card_unselect_bg = 0x7f080277;
        public static final int price_water_card_select_bg = 0x7f080278;
        public static final int price_water_card_unselect_bg = 0x7f080279;
        public static final int round_corner_line = 0x7f08029d;
        public static final int selector_price_elect = 0x7f08029e;
        public static final int selector_price_water = 0x7f08029f;
        public static final int selector_price_water_text = 0x7f0802a0;
        public static final int selector_price_water_text_2 = 0x7f0802a1;
        public static final int splash_bg_custom_skip_view = 0x7f0802a3;
        public static final int tab_indicator_arrow = 0x7f0802a4;
        public static final int tab_indicator_arrow_trans = 0x7f0802a5;
        public static final int tab_navigation_bottom_lilv = 0x7f0802a6;
        public static final int tab_navigation_bottom_pssb = 0x7f0802a7;
        public static final int tab_navigation_bottom_rili = 0x7f0802a8;
        public static final int tab_navigation_bottom_wode = 0x7f0802a9;
        public static final int w_bg2_10 = 0x7f080358;
        public static final int w_bg_10 = 0x7f080359;
        public static final int w_bg_20 = 0x7f08035a;
        public static final int w_bg_3 = 0x7f08035b;
        public static final int water_card_bg = 0x7f08035c;
        public static final int wode_bg = 0x7f08035d;
        private drawable() {}
    }

    public static final class id {
        public static final int adview_container = 0x7f090048;
        public static final int app_logo = 0x7f090166;
        public static final int back = 0x7f09016e;
        public static final int btn_calculate = 0x7f09017d;
        public static final int btn_cancel = 0x7f09017e;
        public static final int btn_confirm = 0x7f09017f;
        public static final int btn_electric_price = 0x7f090180;
        public static final int btn_submit = 0x7f090181;
        public static final int btn_water_price = 0x7f090182;
        public static final int constraint = 0x7f0901a3;
        public static final int developer_test = 0x7f0901c2;
        public static final int elec_count = 0x7f0901d9;
        public static final int elec_diff = 0x7f0901da;
        public static final int et_feedback = 0x7f0901e5;
        public static final int et_name = 0x7f0901e6;
        public static final int et_phone = 0x7f0901e7;
        public static final int function_test = 0x7f0901f6;
        public static final int home_accounting = 0x7f090210;
        public static final int home_elec_price = 0x7f090211;
        public static final int home_text_1 = 0x7f090212;
        public static final int home_text_2 = 0x7f090213;
        public static final int home_text_3 = 0x7f090214;
        public static final int home_water_price = 0x7f090215;
        public static final int id_viewpager = 0x7f09021a;
        public static final int img_lilv = 0x7f090226;
        public static final int img_pssb = 0x7f090227;
        public static final int img_rili = 0x7f090228;
        public static final int img_wode = 0x7f090229;
        public static final int iv_back = 0x7f090232;
        public static final int iv_bg_city = 0x7f090233;
        public static final int iv_temp = 0x7f090236;
        public static final int iv_weather = 0x7f090237;
        public static final int layout_province = 0x7f0904d1;
        public static final int line = 0x7f0904d8;
        public static final int line_dqbb = 0x7f0904db;
        public static final int line_gxqd = 0x7f0904dc;
        public static final int line_sjgrxx = 0x7f0904dd;
        public static final int line_yfxy = 0x7f0904de;
        public static final int line_yjfk = 0x7f0904df;
        public static final int line_ysgl = 0x7f0904e0;
        public static final int line_ysxy = 0x7f0904e1;
        public static final int logo_area = 0x7f0904f0;
        public static final int lv_water_price = 0x7f0904f1;
        public static final int native_ad_close = 0x7f09052e;
        public static final int native_ad_content_image_area = 0x7f09052f;
        public static final int native_ad_desc = 0x7f090530;
        public static final int native_ad_from = 0x7f090531;
        public static final int native_ad_image = 0x7f090532;
        public static final int native_ad_install_btn = 0x7f090533;
        public static final int native_ad_logo = 0x7f090534;
        public static final int native_ad_logo_container = 0x7f090535;
        public static final int native_ad_shake_view_container = 0x7f090536;
        public static final int native_ad_slide_view_container = 0x7f090537;
        public static final int native_ad_title = 0x7f090538;
        public static final int native_ad_view = 0x7f090539;
        public static final int native_self_adlogo = 0x7f09053a;
        public static final int native_selfrender_view = 0x7f09053b;
        public static final int permission_test = 0x7f09055e;
        public static final int price_elec_title = 0x7f090563;
        public static final int price_province_all = 0x7f090564;
        public static final int price_province_part = 0x7f090565;
        public static final int price_rg_price = 0x7f090566;
        public static final int price_rg_province = 0x7f090567;
        public static final int price_type = 0x7f090568;
        public static final int price_type_text = 0x7f090569;
        public static final int price_water_title = 0x7f09056a;
        public static final int privacy_test = 0x7f09056b;
        public static final int rl_ad_root = 0x7f090592;
        public static final int rv = 0x7f09059b;
        public static final int rv_province_list = 0x7f09059c;
        public static final int six_info = 0x7f0905bd;
        public static final int splash_ad_container = 0x7f0905c7;
        public static final int splash_ad_skip = 0x7f0905c8;
        public static final int sv = 0x7f0905e3;
        public static final int tab_navigation_bottom_lilv = 0x7f0905e6;
        public static final int tab_navigation_bottom_pssb = 0x7f0905e7;
        public static final int tab_navigation_bottom_rili = 0x7f0905e8;
        public static final int tab_navigation_bottom_wode = 0x7f0905e9;
        public static final int tv_alarml = 0x7f090632;
        public static final int tv_amount = 0x7f090633;
        public static final int tv_back = 0x7f090639;
        public static final int tv_cancel = 0x7f09063a;
        public static final int tv_close = 0x7f09063b;
        public static final int tv_commercial_price = 0x7f09063c;
        public static final int tv_confirm = 0x7f09063d;
        public static final int tv_content = 0x7f09063e;
        public static final int tv_date = 0x7f09063f;
        public static final int tv_fee = 0x7f090647;
        public static final int tv_lilv = 0x7f090649;
        public static final int tv_location = 0x7f09064b;
        public static final int tv_name = 0x7f09064d;
        public static final int tv_price = 0x7f090650;
        public static final int tv_province = 0x7f090652;
        public static final int tv_pssb = 0x7f090653;
        public static final int tv_quit = 0x7f090654;
        public static final int tv_residential_price = 0x7f090655;
        public static final int tv_reward_video = 0x7f090656;
        public static final int tv_rili = 0x7f090658;
        public static final int tv_selected_province = 0x7f09065a;
        public static final int tv_serial = 0x7f09065b;
        public static final int tv_temp = 0x7f09065c;
        public static final int tv_temp_humidity = 0x7f09065d;
        public static final int tv_temp_quality = 0x7f09065e;
        public static final int tv_temp_type = 0x7f09065f;
        public static final int tv_temp_wind = 0x7f090660;
        public static final int tv_temp_windsc = 0x7f090661;
        public static final int tv_time = 0x7f090662;
        public static final int tv_title = 0x7f090663;
        public static final int tv_version = 0x7f090664;
        public static final int tv_weather = 0x7f090665;
        public static final int tv_week = 0x7f090666;
        public static final int tv_wode = 0x7f090667;
        public static final int version_test = 0x7f090672;
        public static final int water_count = 0x7f090682;
        public static final int water_diff = 0x7f090683;
        public static final int water_fee_province = 0x7f090684;
        public static final int webView = 0x7f090685;
        public static final int webview_back = 0x7f090687;
        public static final int webview_title_tv = 0x7f090688;
        public static final int wheel_view = 0x7f090689;
        private id() {}
    }

    public static final class integer {
        public static final int anythink_native_button_col = 0x7f0a0002;
        private integer() {}
    }

    public static final class layout {
        public static final int activity_elect_calculator = 0x7f0c001c;
        public static final int activity_elect_fee = 0x7f0c001d;
        public static final int activity_electricity_intro = 0x7f0c001e;
        public static final int activity_feedback = 0x7f0c001f;
        public static final int activity_gxqd = 0x7f0c0020;
        public static final int activity_info = 0x7f0c0021;
        public static final int activity_main = 0x7f0c0022;
        public static final int activity_reward_video = 0x7f0c0025;
        public static final int activity_start = 0x7f0c0027;
        public static final int activity_water_calculator = 0x7f0c0028;
        public static final int activity_water_fee = 0x7f0c0029;
        public static final int activity_webview = 0x7f0c002b;
        public static final int activity_ysgl = 0x7f0c002c;
        public static final int dialog_double = 0x7f0c00b6;
        public static final int dialog_first = 0x7f0c00b8;
        public static final int dialog_modfly_name = 0x7f0c00b9;
        public static final int dialog_permission = 0x7f0c00bb;
        public static final int dialog_province_picker = 0x7f0c00bd;
        public static final int dialog_wheelview = 0x7f0c00bf;
        public static final int empty_view = 0x7f0c00c0;
        public static final int fragment_home = 0x7f0c00c1;
        public static final int fragment_home2 = 0x7f0c00c2;
        public static final int fragment_lilv = 0x7f0c00c3;
        public static final int fragment_price = 0x7f0c00c6;
        public static final int fragment_pssb = 0x7f0c00c7;
        public static final int fragment_tool = 0x7f0c00c8;
        public static final int fragment_weather = 0x7f0c00c9;
        public static final int fragment_wode = 0x7f0c00ca;
        public static final int item_province = 0x7f0c00cb;
        public static final int item_tianqi_list = 0x7f0c00cc;
        public static final int item_tool = 0x7f0c00cd;
        public static final int item_tool_head = 0x7f0c00ce;
        public static final int layout_native_self = 0x7f0c0180;
        public static final int layout_native_self_mix = 0x7f0c0181;
        public static final int navigation_bottom = 0x7f0c01b1;
        public static final int price_item = 0x7f0c01b9;
        public static final int splash_ad_show = 0x7f0c01c2;
        private layout() {}
    }

    public static final class mipmap {
        public static final int ad_close = 0x7f0e0000;
        public static final int back = 0x7f0e0001;
        public static final int bg = 0x7f0e0002;
        public static final int calculator_bg = 0x7f0e0003;
        public static final int calculator_btn_bg = 0x7f0e0004;
        public static final int home_accounting = 0x7f0e0005;
        public static final int home_elec = 0x7f0e0006;
        public static final int home_elec_price = 0x7f0e0007;
        public static final int home_pic_1 = 0x7f0e0008;
        public static final int home_pic_2 = 0x7f0e0009;
        public static final int home_pic_3 = 0x7f0e000a;
        public static final int home_water = 0x7f0e000b;
        public static final int home_water_price = 0x7f0e000c;
        public static final int ic_launcher = 0x7f0e000d;
        public static final int ic_launcher_round = 0x7f0e000e;
        public static final int ic_txyb = 0x7f0e000f;
        public static final int img_back = 0x7f0e0012;
        public static final int img_d_d = 0x7f0e0015;
        public static final int img_d_t = 0x7f0e0016;
        public static final int img_default = 0x7f0e0017;
        public static final int img_dqbb = 0x7f0e0018;
        public static final int img_electricity_price_venn1 = 0x7f0e0019;
        public static final int img_electricity_price_venn2 = 0x7f0e001a;
        public static final int img_home_dfcx = 0x7f0e001b;
        public static final int img_home_dfjg = 0x7f0e001c;
        public static final int img_home_djhsgl = 0x7f0e001d;
        public static final int img_home_sfcx = 0x7f0e001e;
        public static final int img_home_sfjg = 0x7f0e001f;
        public static final int img_icon = 0x7f0e0020;
        public static final int img_lilv_bg = 0x7f0e0021;
        public static final int img_pssb_bg = 0x7f0e0022;
        public static final int img_start = 0x7f0e0023;
        public static final int img_tianqi_chuifeng = 0x7f0e0025;
        public static final int img_tianqi_duoyun = 0x7f0e0026;
        public static final int img_tianqi_qingtian = 0x7f0e0027;
        public static final int img_tianqi_shidu = 0x7f0e0028;
        public static final int img_tianqi_yingtian = 0x7f0e0029;
        public static final int img_tianqi_yu = 0x7f0e002a;
        public static final int img_wode_dqbb = 0x7f0e002b;
        public static final int img_wode_yjfk = 0x7f0e002c;
        public static final int img_wode_ysgl = 0x7f0e002d;
        public static final int img_yjfk = 0x7f0e002e;
        public static final int img_ysgl = 0x7f0e002f;
        public static final int tab_lilv = 0x7f0e0033;
        public static final int tab_lilv_u = 0x7f0e0034;
        public static final int tab_pssb = 0x7f0e0035;
        public static final int tab_pssb_u = 0x7f0e0036;
        public static final int tab_rili = 0x7f0e0037;
        public static final int tab_rili_u = 0x7f0e0038;
        public static final int tab_wode = 0x7f0e0039;
        public static final int tab_wode_u = 0x7f0e003a;
        public static final int tianqi_bg = 0x7f0e003b;
        public static final int tianqi_dingwei = 0x7f0e003c;
        public static final int wode_youjiantou = 0x7f0e003d;
        private mipmap() {}
    }

    public static final class string {
        public static final int anythink_ad_status_loading = 0x7f11001d;
        public static final int anythink_ad_status_not_load = 0x7f11001e;
        public static final int anythink_click_to_copy_device_id = 0x7f110027;
        public static final int anythink_is_ad_ready = 0x7f110035;
        public static final int anythink_load_ad = 0x7f110036;
        public static final int anythink_main_desc_banner = 0x7f11003a;
        public static final int anythink_main_desc_interstitial = 0x7f11003b;
        public static final int anythink_main_desc_native = 0x7f11003c;
        public static final int anythink_main_desc_rewarded_video = 0x7f11003d;
        public static final int anythink_main_desc_splash = 0x7f11003e;
        public static final int anythink_native_draw = 0x7f1100ac;
        public static final int anythink_native_express = 0x7f1100ad;
        public static final int anythink_native_list = 0x7f1100ae;
        public static final int anythink_native_patch = 0x7f1100af;
        public static final int anythink_native_refresh_list = 0x7f1100b0;
        public static final int anythink_native_self = 0x7f1100b1;
        public static final int anythink_sdk_version = 0x7f1100bd;
        public static final int anythink_select_network = 0x7f1100be;
        public static final int anythink_show_ad = 0x7f1100bf;
        public static final int anythink_title_banner = 0x7f1100c0;
        public static final int anythink_title_draw = 0x7f1100c1;
        public static final int anythink_title_fullscreen = 0x7f1100c2;
        public static final int anythink_title_interstitial = 0x7f1100c3;
        public static final int anythink_title_native = 0x7f1100c4;
        public static final int anythink_title_native_draw = 0x7f1100c5;
        public static final int anythink_title_native_express = 0x7f1100c6;
        public static final int anythink_title_native_list = 0x7f1100c7;
        public static final int anythink_title_native_patch = 0x7f1100c8;
        public static final int anythink_title_patch = 0x7f1100c9;
        public static final int anythink_title_rewarded_video = 0x7f1100ca;
        public static final int anythink_title_splash = 0x7f1100cb;
        public static final int errcode_cancel = 0x7f1100eb;
        public static final int errcode_deny = 0x7f1100ec;
        public static final int errcode_success = 0x7f1100ed;
        public static final int errcode_unknown = 0x7f1100ee;
        public static final int errcode_unsupported = 0x7f1100ef;
        private string() {}
    }

    public static final class style {
        public static final int Base_Theme_MyBase = 0x7f12006e;
        public static final int QMUITopBar = 0x7f120163;
        public static final int Theme_MyBase = 0x7f12023d;
        private style() {}
    }

    public static final class styleable {
        public static final int GroupRecyclerView_group_background = 0x00000000;
        public static final int GroupRecyclerView_group_center = 0x00000001;
        public static final int GroupRecyclerView_group_child_offset = 0x00000002;
        public static final int GroupRecyclerView_group_has_header = 0x00000003;
        public static final int GroupRecyclerView_group_height = 0x00000004;
        public static final int GroupRecyclerView_group_padding_left = 0x00000005;
        public static final int GroupRecyclerView_group_padding_right = 0x00000006;
        public static final int GroupRecyclerView_group_text_color = 0x00000007;
        public static final int GroupRecyclerView_group_text_size = 0x00000008;
        public static final int[] GroupRecyclerView = {
                0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401b5, 0x7f0401b6, 
                0x7f0401b7
        };
        private styleable() {}
    }

    public static final class xml {
        public static final int anythink_bk_gdt_file_path = 0x7f140000;
        public static final int anythink_bk_tt_file_path = 0x7f140001;
        public static final int backup_rules = 0x7f140003;
        public static final int data_extraction_rules = 0x7f140005;
        public static final int file_paths = 0x7f140006;
        public static final int network_security_config = 0x7f140009;
        private xml() {}
    }
}
