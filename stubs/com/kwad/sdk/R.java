// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.R: a plain stand-in with only the members the tree calls; the ids are fixed numbers (the SDK's resources are not here).
package com.kwad.sdk;

public class R {
    public R() {}
    public static final class id {
        public static final int ksad_activity_apk_info_area_native = 0x7f0a0001;
        public static final int ksad_author_name_txt = 0x7f0a0002;
        public static final int ksad_author_name_txt_landscape = 0x7f0a0003;
        public static final int ksad_coupon_dialog_bg = 0x7f0a0004;
        public static final int ksad_coupon_dialog_btn_action = 0x7f0a0005;
        public static final int ksad_coupon_dialog_card = 0x7f0a0006;
        public static final int ksad_coupon_dialog_content = 0x7f0a0007;
        public static final int ksad_coupon_dialog_desc = 0x7f0a0008;
        public static final int ksad_coupon_dialog_title = 0x7f0a0009;
        public static final int ksad_detail_reward_deep_task_view_playend = 0x7f0a000a;
        public static final int ksad_download_tips_web_card_webView = 0x7f0a000b;
        public static final int ksad_end_close_btn = 0x7f0a000c;
        public static final int ksad_end_left_call_btn = 0x7f0a000d;
        public static final int ksad_end_reward_icon = 0x7f0a000e;
        public static final int ksad_end_reward_icon_layout = 0x7f0a000f;
        public static final int ksad_end_right_call_btn = 0x7f0a0010;
        public static final int ksad_js_full_card = 0x7f0a0011;
        public static final int ksad_js_reward_card = 0x7f0a0012;
        public static final int ksad_js_task = 0x7f0a0013;
        public static final int ksad_live_end_bottom_action_btn = 0x7f0a0014;
        public static final int ksad_live_end_bottom_action_btn_landscape = 0x7f0a0015;
        public static final int ksad_live_end_bottom_des_btn = 0x7f0a0016;
        public static final int ksad_live_end_bottom_des_btn_landscape = 0x7f0a0017;
        public static final int ksad_live_end_bottom_title = 0x7f0a0018;
        public static final int ksad_live_end_bottom_title_landscape = 0x7f0a0019;
        public static final int ksad_live_end_detail_like_person_count = 0x7f0a001a;
        public static final int ksad_live_end_detail_like_person_count_landscape = 0x7f0a001b;
        public static final int ksad_live_end_detail_watch_person_count = 0x7f0a001c;
        public static final int ksad_live_end_detail_watch_person_count_landscape = 0x7f0a001d;
        public static final int ksad_live_end_detail_watch_time = 0x7f0a001e;
        public static final int ksad_live_end_detail_watch_time_landscape = 0x7f0a001f;
        public static final int ksad_live_end_page_author_icon = 0x7f0a0020;
        public static final int ksad_live_end_page_author_icon_landscape = 0x7f0a0021;
        public static final int ksad_live_end_page_layout_root = 0x7f0a0022;
        public static final int ksad_live_end_page_layout_root_landscape = 0x7f0a0023;
        public static final int ksad_playabel_pre_tips_icon = 0x7f0a0024;
        public static final int ksad_playabel_pre_tips_text = 0x7f0a0025;
        public static final int ksad_playable_pre_tips_root = 0x7f0a0026;
        public static final int ksad_playable_pre_tips_stub = 0x7f0a0027;
        public static final int ksad_playable_webview = 0x7f0a0028;
        public static final int ksad_reward_apk_info_card_h5 = 0x7f0a0029;
        public static final int ksad_reward_apk_info_card_native_container = 0x7f0a002a;
        public static final int ksad_reward_apk_info_card_root = 0x7f0a002b;
        public static final int ksad_reward_apk_info_desc = 0x7f0a002c;
        public static final int ksad_reward_apk_info_desc_2 = 0x7f0a002d;
        public static final int ksad_reward_apk_info_icon = 0x7f0a002e;
        public static final int ksad_reward_apk_info_install_action = 0x7f0a002f;
        public static final int ksad_reward_apk_info_install_container = 0x7f0a0030;
        public static final int ksad_reward_apk_info_install_start = 0x7f0a0031;
        public static final int ksad_reward_apk_info_name = 0x7f0a0032;
        public static final int ksad_reward_apk_info_score = 0x7f0a0033;
        public static final int ksad_reward_apk_info_stub = 0x7f0a0034;
        public static final int ksad_reward_apk_info_tags = 0x7f0a0035;
        public static final int ksad_reward_deep_task_count_down_playend = 0x7f0a0036;
        public static final int ksad_reward_land_page_open_colon = 0x7f0a0037;
        public static final int ksad_reward_land_page_open_desc = 0x7f0a0038;
        public static final int ksad_reward_land_page_open_minute = 0x7f0a0039;
        public static final int ksad_reward_land_page_open_second = 0x7f0a003a;
        public static final int ksad_reward_land_page_open_tip = 0x7f0a003b;
        public static final int ksad_reward_order_coupon_list = 0x7f0a003c;
        public static final int ksad_reward_origin_live_end_page_stub = 0x7f0a003d;
        public static final int ksad_reward_origin_live_end_page_stub_landscape = 0x7f0a003e;
        public static final int ksad_reward_play_layout = 0x7f0a003f;
        public static final int ksad_right_area_webview = 0x7f0a0040;
        public static final int ksad_right_area_webview_container = 0x7f0a0041;
        public static final int ksad_root_container = 0x7f0a0042;
        public static final int ksad_second_confirm_cancle = 0x7f0a0043;
        public static final int ksad_second_confirm_content_view = 0x7f0a0044;
        public static final int ksad_second_confirm_ensure = 0x7f0a0045;
        public static final int ksad_skip_view_area = 0x7f0a0046;
        public static final int ksad_splash_actionbar_full_screen = 0x7f0a0047;
        public static final int ksad_splash_circle_skip_left_view = 0x7f0a0048;
        public static final int ksad_splash_circle_skip_right_view = 0x7f0a0049;
        public static final int ksad_splash_left_top_root = 0x7f0a004a;
        public static final int ksad_splash_preload_left_tips = 0x7f0a004b;
        public static final int ksad_splash_preload_right_tips = 0x7f0a004c;
        public static final int ksad_splash_right_top_root = 0x7f0a004d;
        public static final int ksad_splash_skip_left_view = 0x7f0a004e;
        public static final int ksad_splash_skip_right_view = 0x7f0a004f;
        public static final int ksad_video_webView = 0x7f0a0050;
        public static final int ksad_web_reward_task_layout = 0x7f0a0051;
        public static final int ksad_web_reward_task_text = 0x7f0a0052;
    }
    public static final class dimen {
        public static final int ksad_coupon_dialog_value_prefix_text_size = 0x7f070001;
        public static final int ksad_reward_apk_info_card_actionbar_text_size = 0x7f070002;
        public static final int ksad_reward_apk_info_card_height = 0x7f070003;
        public static final int ksad_reward_apk_info_card_step_icon_radius = 0x7f070004;
        public static final int ksad_reward_js_actionbar_height = 0x7f070005;
        public static final int ksad_reward_playable_pre_tips_margin_bottom = 0x7f070006;
        public static final int ksad_reward_playable_pre_tips_margin_bottom_without_actionbar = 0x7f070007;
        public static final int ksad_reward_playable_pre_tips_transx = 0x7f070008;
    }
    public static final class color {
        public static final int ksad_playable_pre_tips_icon_bg = 0x7f060001;
        public static final int ksad_reward_main_color = 0x7f060002;
    }
    public static final class layout {
        public static final int ksad_native_rotate_layout = 0x7f0d0001;
        public static final int ksad_reward_coupon_dialog = 0x7f0d0002;
    }
    public static final class drawable {
        public static final int ksad_ic_default_user_avatar = 0x7f080001;
    }
}
