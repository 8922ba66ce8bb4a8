// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.R: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class R {
    public static com.kwad.sdk.R.Color color;
    public static com.kwad.sdk.R.Dimen dimen;
    public static com.kwad.sdk.R.Drawable drawable;
    public static com.kwad.sdk.R.Id id;
    public static com.kwad.sdk.R.Layout layout;
    public R() {}
    public static class Id {
        public java.lang.Object ksad_activity_apk_info_area_native;
        public java.lang.Object ksad_author_name_txt;
        public java.lang.Object ksad_author_name_txt_landscape;
        public int ksad_coupon_dialog_bg;
        public int ksad_coupon_dialog_btn_action;
        public int ksad_coupon_dialog_card;
        public int ksad_coupon_dialog_content;
        public int ksad_coupon_dialog_desc;
        public int ksad_coupon_dialog_title;
        public java.lang.Object ksad_detail_reward_deep_task_view_playend;
        public java.lang.Object ksad_download_tips_web_card_webView;
        public java.lang.Object ksad_end_close_btn;
        public java.lang.Object ksad_end_left_call_btn;
        public java.lang.Object ksad_end_reward_icon;
        public java.lang.Object ksad_end_reward_icon_layout;
        public java.lang.Object ksad_end_right_call_btn;
        public java.lang.Object ksad_js_full_card;
        public int ksad_js_reward_card;
        public int ksad_js_task;
        public java.lang.Object ksad_live_end_bottom_action_btn;
        public java.lang.Object ksad_live_end_bottom_action_btn_landscape;
        public java.lang.Object ksad_live_end_bottom_des_btn;
        public java.lang.Object ksad_live_end_bottom_des_btn_landscape;
        public java.lang.Object ksad_live_end_bottom_title;
        public java.lang.Object ksad_live_end_bottom_title_landscape;
        public java.lang.Object ksad_live_end_detail_like_person_count;
        public java.lang.Object ksad_live_end_detail_like_person_count_landscape;
        public java.lang.Object ksad_live_end_detail_watch_person_count;
        public java.lang.Object ksad_live_end_detail_watch_person_count_landscape;
        public java.lang.Object ksad_live_end_detail_watch_time;
        public java.lang.Object ksad_live_end_detail_watch_time_landscape;
        public java.lang.Object ksad_live_end_page_author_icon;
        public java.lang.Object ksad_live_end_page_author_icon_landscape;
        public java.lang.Object ksad_live_end_page_layout_root;
        public java.lang.Object ksad_live_end_page_layout_root_landscape;
        public int ksad_playabel_pre_tips_icon;
        public int ksad_playabel_pre_tips_text;
        public java.lang.Object ksad_playable_pre_tips_root;
        public java.lang.Object ksad_playable_pre_tips_stub;
        public java.lang.Object ksad_playable_webview;
        public java.lang.Object ksad_reward_apk_info_card_h5;
        public java.lang.Object ksad_reward_apk_info_card_native_container;
        public java.lang.Object ksad_reward_apk_info_card_root;
        public int ksad_reward_apk_info_desc;
        public int ksad_reward_apk_info_desc_2;
        public int ksad_reward_apk_info_icon;
        public int ksad_reward_apk_info_install_action;
        public int ksad_reward_apk_info_install_container;
        public int ksad_reward_apk_info_install_start;
        public int ksad_reward_apk_info_name;
        public int ksad_reward_apk_info_score;
        public java.lang.Object ksad_reward_apk_info_stub;
        public int ksad_reward_apk_info_tags;
        public java.lang.Object ksad_reward_deep_task_count_down_playend;
        public java.lang.Object ksad_reward_land_page_open_colon;
        public java.lang.Object ksad_reward_land_page_open_desc;
        public java.lang.Object ksad_reward_land_page_open_minute;
        public java.lang.Object ksad_reward_land_page_open_second;
        public java.lang.Object ksad_reward_land_page_open_tip;
        public java.lang.Object ksad_reward_order_coupon_list;
        public java.lang.Object ksad_reward_origin_live_end_page_stub;
        public java.lang.Object ksad_reward_origin_live_end_page_stub_landscape;
        public int ksad_reward_play_layout;
        public java.lang.Object ksad_right_area_webview;
        public java.lang.Object ksad_right_area_webview_container;
        public java.lang.Object ksad_root_container;
        public java.lang.Object ksad_second_confirm_cancle;
        public java.lang.Object ksad_second_confirm_content_view;
        public java.lang.Object ksad_second_confirm_ensure;
        public java.lang.Object ksad_skip_view_area;
        public java.lang.Object ksad_splash_actionbar_full_screen;
        public java.lang.Object ksad_splash_circle_skip_left_view;
        public java.lang.Object ksad_splash_circle_skip_right_view;
        public java.lang.Object ksad_splash_left_top_root;
        public java.lang.Object ksad_splash_preload_left_tips;
        public java.lang.Object ksad_splash_preload_right_tips;
        public java.lang.Object ksad_splash_right_top_root;
        public java.lang.Object ksad_splash_skip_left_view;
        public java.lang.Object ksad_splash_skip_right_view;
        public java.lang.Object ksad_video_webView;
        public java.lang.Object ksad_web_reward_task_layout;
        public java.lang.Object ksad_web_reward_task_text;
        public Id() {}
    }
    public static class Dimen {
        public int ksad_coupon_dialog_value_prefix_text_size;
        public int ksad_reward_apk_info_card_actionbar_text_size;
        public int ksad_reward_apk_info_card_height;
        public int ksad_reward_apk_info_card_step_icon_radius;
        public int ksad_reward_js_actionbar_height;
        public int ksad_reward_playable_pre_tips_margin_bottom;
        public int ksad_reward_playable_pre_tips_margin_bottom_without_actionbar;
        public int ksad_reward_playable_pre_tips_transx;
        public Dimen() {}
    }
    public static class Color {
        public int ksad_playable_pre_tips_icon_bg;
        public int ksad_reward_main_color;
        public Color() {}
    }
    public static class Layout {
        public int ksad_native_rotate_layout;
        public int ksad_reward_coupon_dialog;
        public Layout() {}
    }
    public static class Drawable {
        public int ksad_ic_default_user_avatar;
        public Drawable() {}
    }
}
