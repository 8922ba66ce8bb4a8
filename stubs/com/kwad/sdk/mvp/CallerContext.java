// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.mvp.CallerContext: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.mvp;

public class CallerContext extends com.kwad.sdk.mvp.Presenter2 {
    public java.lang.Object adInfoParams;
    public boolean hasTkCard;
    public java.lang.Object mAdResultData;
    public static com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
    public boolean mInteractSuccess;
    public com.kwad.sdk.mvp.CallerContext.PageLifecycleListeners mPageLifecycleListeners;
    public java.lang.Object mPlayController;
    public java.lang.Object mRewardListener;
    public com.kwad.sdk.widget.TouchCoordsView mRootContainer;
    public boolean mTaskCompleted;
    public java.lang.Object tipsDialog;
    public CallerContext() {}
    public java.lang.Object getActivity() { return null; }
    public void completeReward() {}
    public void addPlayCardResumeInterceptor(com.kwad.components.ad.reward.AdRewardPresenter.PlayCardResumeInterceptor p0) {}
    public void removePlayCardResumeInterceptor(com.kwad.components.ad.reward.AdRewardPresenter.PlayCardResumeInterceptor p0) {}
    public void handleAction(int p0, android.content.Context p1, int p2, int p3) {}
    public static class PageLifecycleListeners {
        public PageLifecycleListeners() {}
        public void add(com.kwad.components.core.lifecycle.listener.PageLifecycleListener p0) {}
        public void remove(com.kwad.components.core.lifecycle.listener.PageLifecycleListener p0) {}
    }
}
