// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.BasePresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter;

public class BasePresenter {
    public com.kwad.components.ad.reward.AdRewardPresenter adRewardPresenter;
    public com.kwad.components.ad.reward.presenter.BasePresenter.EndCardCallback endCardCallback;
    public boolean isDeepTask;
    public boolean isPlayable;
    public boolean isRewardFinished;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public java.lang.Object mApkDownloadHelper;
    public com.kwad.sdk.mvp.CallerContext mCallerContext;
    public com.kwad.components.ad.reward.presenter.BasePresenter.ListenerHolder mListenerHolder;
    public java.lang.Object mReportExtData;
    public com.kwad.components.ad.reward.AdRewardPresenter mRewardPresenter;
    public com.kwad.components.ad.reward.presenter.BasePresenter.RootContainer mRootContainer;
    public int mScreenOrientation;
    public java.lang.Object mStepGroup;
    public com.kwad.components.ad.reward.presenter.BasePresenter.VerifyListener mVerifyListener;
    public com.kwad.components.ad.reward.AdRewardPresenter rewardPresenter;
    public BasePresenter() {}
    public android.content.Context getContext() { return null; }
    public void addPresenter(com.kwad.components.ad.fullscreen.presenter.FullscreenCardPresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.fullscreen.presenter.FullscreenCloseGuardPresenter p0, boolean p1) {}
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
    public void onTkMessage(java.lang.String p0) {}
    public void onTkRenderSuccess(java.lang.String p0, long p1, long p2, long p3) {}
    public int compareTo(java.lang.Object p0) { return 0; }
    public void dismiss() {}
    public void onBind() {}
    public void onCreate() {}
    public void onEnableClose() {}
    public void onUnbind() {}
    public void show() {}
    public void doTask() {}
    public android.app.Activity getActivity() { return null; }
    public void onResult(com.kwad.components.core.webview.jshandler.ClickJsHandler.JsResultModel p0) {}
    public void onPageStart() {}
    public void onPageFinished() {}
    public void onReceivedHttpError(int p0, java.lang.String p1, java.lang.String p2) {}
    public android.view.View mRootView;
    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T findViewById(int id) { return mRootView != null ? (T) mRootView.findViewById(id) : null; }
    public void onSourceSelected(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableCallback p1) {}
    public void onSourceCleared() {}
    public float getPositionRatio() { return 0f; }
    public boolean isPendantDisabled() { return false; }
    public boolean isPendantAutoEnabled() { return false; }
    public void onShowActionBar(com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl.ShowActionBarResult p0, android.view.View p1) {}
    public void onPlayEnd() {}
    public void onRewardVerify() {}
    public void onBackToBackground() {}
    public void onBackToForeground() {}
    public int getCountdownSeconds() { return 0; }
    public void onPackageAdded(java.lang.String p0) {}
    public void onPackageRemoved(java.lang.String p0) {}
    public void onViewHidden(android.view.View p0) {}
    public void onViewShown(android.view.View p0) {}
    public void onCardData(com.kwad.sdk.core.webview.jshandler.model.CardData p0) {}
    public void onActionTextChanged(java.lang.String p0, int p1) {}
    public void onEndCardShow() {}
    public void onAdClicked() {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.template.RewardTemplatePresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.RewardContainerPresenter p0, boolean p1) {}
    public void trackClick(int p0, android.content.Context p1, int p2, int p3) {}
    public com.kwad.components.core.playable.PlayableSource getPlayableSource() { return null; }
    public boolean isShowingDeepTask() { return false; }
    public void addPresenter(com.kwad.components.ad.reward.presenter.BaseReportPresenter p0, boolean p1) {}
    public com.kwad.components.ad.reward.presenter.BasePresenter setKt(com.kwad.components.ad.reward.presenter.BasePresenter.RootContainer.TouchCoords p0) { return this; }
    public static class ListenerHolder {
        private final java.util.List<com.kwad.components.core.preload.AdPreloader.PreloadListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        public ListenerHolder() {}
        public java.util.List<com.kwad.components.core.preload.AdPreloader.PreloadListener> getListeners() { return listeners; }
    }
    public static class VerifyListener {
        public VerifyListener() {}
        public void onRewardVerify() {}
    }
    public static class RootContainer {
        public RootContainer() {}
        public com.kwad.components.ad.reward.presenter.BasePresenter.RootContainer.TouchCoords getTouchCoords() { return null; }
        public static class TouchCoords {
            public TouchCoords() {}
        }
    }
    public static class EndCardCallback {
        public EndCardCallback() {}
        public void notifyClick() {}
    }
}
