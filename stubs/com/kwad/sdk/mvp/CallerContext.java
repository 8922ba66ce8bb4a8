// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.mvp.CallerContext: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.mvp;

public class CallerContext extends com.kwad.sdk.mvp.Presenter2 {
    public com.kwad.components.core.downloadtips.AdDialog.DialogConfig adInfoParams;
    public boolean hasTkCard;
    public java.lang.Object mAdResultData;
    public static com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
    public boolean mInteractSuccess;
    public com.kwad.sdk.mvp.CallerContext.PageLifecycleListeners mPageLifecycleListeners;
    public com.kwad.sdk.mvp.CallerContext.PageMonitor mPageMonitor;
    public com.kwad.sdk.mvp.CallerContext.PlayController mPlayController;
    public com.kwad.sdk.mvp.CallerContext.RewardListener mRewardListener;
    public com.kwad.sdk.widget.TouchCoordsView mRootContainer;
    public boolean mTaskCompleted;
    public com.kwad.sdk.mvp.CallerContext.TimerHelper mTimerHelper;
    public com.kwad.components.core.video.BaseAdVideoView.VideoPlayer mVideoPlayer;
    public com.kwad.components.core.downloadtips.AdDialog tipsDialog;
    public CallerContext() {}
    public java.lang.Object getActivity() { return null; }
    public void completeReward() {}
    public void addPlayCardResumeInterceptor(com.kwad.components.ad.reward.AdRewardPresenter.PlayCardResumeInterceptor p0) {}
    public void removePlayCardResumeInterceptor(com.kwad.components.ad.reward.AdRewardPresenter.PlayCardResumeInterceptor p0) {}
    public void handleAction(int p0, android.content.Context p1, int p2, int p3) {}
    public void performAction(int p0, android.content.Context p1, int p2, int p3) {}
    public void markSkipped() {}
    public void updateSkipTime(int p0) {}
    public void closeSplash() {}
    public static class PageLifecycleListeners {
        public PageLifecycleListeners() {}
        public void add(com.kwad.components.core.lifecycle.listener.PageLifecycleListener p0) {}
        public void remove(com.kwad.components.core.lifecycle.listener.PageLifecycleListener p0) {}
    }
    public static class PlayController {
        public PlayController() {}
        public void pause() {}
        public void addVideoListener(com.kwad.components.core.video.VideoProgressListener p0) {}
        public void removeVideoListener(com.kwad.components.core.video.VideoProgressListener p0) {}
        public void onInteractionSuccess() {}
        public void resume() {}
    }
    public static class RewardListener {
        public RewardListener() {}
        public void onRewardVerify() {}
        public void notifyCardUpdate() {}
    }
    public static class PageMonitor {
        public PageMonitor() {}
        public void addPageListener(java.lang.Object p0) {}
        public void removePageListener(java.lang.Object p0) {}
    }
    public static class TimerHelper {
        public TimerHelper() {}
        public int getTime() { return 0; }
    }
}
