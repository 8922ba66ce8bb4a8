// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.BasePresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter;

public class BasePresenter {
    public com.kwad.components.ad.reward.AdRewardPresenter adRewardPresenter;
    public com.kwad.components.ad.reward.presenter.BasePresenter.EndCardCallback endCardCallback;
    public boolean isDeepTask;
    public boolean isPlayable;
    public boolean isRewardFinished;
    public java.lang.Object ksad_activity_apk_info_area_native;
    public java.lang.Object ksad_detail_reward_deep_task_view_playend;
    public android.view.View ksad_end_close_btn;
    public java.lang.Object ksad_end_left_call_btn;
    public java.lang.Object ksad_end_reward_icon;
    public java.lang.Object ksad_end_reward_icon_layout;
    public java.lang.Object ksad_end_right_call_btn;
    public int ksad_playabel_pre_tips_icon;
    public int ksad_playabel_pre_tips_text;
    public java.lang.Object ksad_playable_pre_tips_icon_bg;
    public java.lang.Object ksad_playable_pre_tips_root;
    public java.lang.Object ksad_playable_pre_tips_stub;
    public java.lang.Object ksad_playable_webview;
    public java.lang.Object ksad_reward_apk_info_card_h5;
    public int ksad_reward_apk_info_card_height;
    public java.lang.Object ksad_reward_apk_info_card_native_container;
    public java.lang.Object ksad_reward_apk_info_card_root;
    public int ksad_reward_apk_info_card_step_icon_radius;
    public java.lang.Object ksad_reward_apk_info_stub;
    public java.lang.Object ksad_reward_deep_task_count_down_playend;
    public int ksad_reward_js_actionbar_height;
    public java.lang.Object ksad_reward_main_color;
    public java.lang.Object ksad_reward_order_coupon_list;
    public int ksad_reward_play_layout;
    public int ksad_reward_playable_pre_tips_margin_bottom;
    public int ksad_reward_playable_pre_tips_margin_bottom_without_actionbar;
    public int ksad_reward_playable_pre_tips_transx;
    public java.lang.Object ksad_right_area_webview;
    public java.lang.Object ksad_right_area_webview_container;
    public java.lang.Object ksad_root_container;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
    public com.kwad.sdk.mvp.BaseCallerContext mCallerContext;
    public com.kwad.components.ad.reward.presenter.BasePresenter.ListenerHolder mListenerHolder;
    public java.lang.Object mReportExtData;
    public com.kwad.components.ad.reward.AdRewardPresenter mRewardPresenter;
    public com.kwad.components.ad.reward.presenter.BasePresenter.RootContainer mRootContainer;
    public boolean mScreenOrientation;
    public java.lang.Object mStepGroup;
    public com.kwad.components.ad.reward.presenter.BasePresenter.VerifyListener mVerifyListener;
    public com.kwad.components.ad.reward.AdRewardPresenter rewardPresenter;
    public BasePresenter() {}
    public android.content.Context getContext() { return null; }
    public void addPresenter(com.kwad.components.ad.reward.presenter.RewardRootPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.TitleBarPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.RewardBottomPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.platdetail.PlatDetailPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.tk.TkLandingPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.progress.ProgressBarPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.fullscreen.presenter.endcard.FullscreenEndCardPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.platdetail.PlatDetailBarPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.RewardTopPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.live.LiveCardPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.live.LiveTagPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.LiveInfoPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.live.LiveActionPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.EndCardPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.RewardFinishPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.fullscreen.presenter.tk.TkCardPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.tk.TkImagePresenter p0) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.tk.TkLivePresenter p0) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.portrait.PortraitPresenter p0, boolean p1) {}
    public boolean isTkEnabled() { return false; }
    public int compareTo(java.lang.Object p0) { return 0; }
    public void dismiss() {}
    public void onBind() {}
    public void onCreate() {}
    public void onEnableClose() {}
    public void onUnbind() {}
    public void show() {}
    public float getPositionRatio() { return 0f; }
    public boolean isPendantDisabled() { return false; }
    public boolean isPendantAutoEnabled() { return false; }
    public void onShowActionBar(com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl.ShowActionBarResult p0, android.view.View p1) {}
    public boolean isInstallFinished() { return false; }
    public int getCountdownSeconds() { return 0; }
    public void onPackageAdded(java.lang.String p0) {}
    public void onPackageRemoved(java.lang.String p0) {}
    public void onViewHidden(android.view.View p0) {}
    public void onViewShown(android.view.View p0) {}
    public void onCardData(com.kwad.sdk.core.webview.jshandler.model.CardData p0) {}
    public void onEndCardShow() {}
    public java.lang.Object getActivity() { return null; }
    public void addPresenter(com.kwad.components.ad.reward.presenter.template.RewardTemplatePresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.RewardContainerPresenter p0, boolean p1) {}
    public void handleAction(int p0, android.content.Context p1, int p2, int p3) {}
    public void trackClick(int p0, android.content.Context p1, int p2, int p3) {}
    public com.kwad.components.core.playable.PlayableSource getPlayableSource() { return null; }
    public boolean isShowingDeepTask() { return false; }
    public void addPresenter(com.kwad.components.ad.reward.presenter.BaseReportPresenter p0, boolean p1) {}
    public void getInstallContainer(java.lang.Object p0) {}
    public boolean isFinishing() { return false; }
    public com.kwad.components.ad.reward.presenter.BasePresenter.TouchCoords getTouchCoords() { return null; }
    public com.kwad.components.ad.reward.presenter.BasePresenter setApkDownloadHelper(java.lang.Object p0) { return null; }
    public com.kwad.components.ad.reward.presenter.BasePresenter setKt(java.lang.Object p0) { return null; }
    public android.view.ViewGroup findViewById(java.lang.Object p0) { return null; }
    public static class ListenerHolder {
        public ListenerHolder() {}
        public java.lang.Object getListeners() { return null; }
    }
    public static class RootContainer {
        public RootContainer() {}
        public com.kwad.components.ad.reward.presenter.BasePresenter.TouchCoords getTouchCoords() { return null; }
        public java.lang.Object findViewById(java.lang.Object p0) { return null; }
    }
    public static class VerifyListener {
        public VerifyListener() {}
        public void onRewardVerify() {}
    }
    public static class EndCardCallback {
        public EndCardCallback() {}
        public void notifyClick() {}
    }
    public static class TouchCoords {
        public TouchCoords() {}
    }
}
