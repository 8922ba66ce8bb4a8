// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.AdRewardPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward;

/**
 * Public fields and nested helper types for the reward video page; each method here and in the
 * nested classes has an empty body or gives a fixed false, 0L or null, so no call changes a field
 * or drives playback.
 */
public class AdRewardPresenter extends com.kwad.sdk.mvp.Presenter2 {
    public com.kwad.components.ad.reward.AdRewardPresenter.EndPageManager endPageManager;
    public java.lang.Object fraudVerifyCode;
    public int fraudVerifyState;
    public boolean isRewardFinished;
    public com.kwad.sdk.core.response.model.AdResultData mAdResultData;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public android.content.Context mContext;
    public long mDurationMs;
    public boolean mIsEndCardShown;
    public boolean mIsFinished;
    public boolean mIsPageExited;
    public boolean mIsPlayCompleted;
    public boolean mIsVideoPlayable;
    public java.lang.Object mPageEnterTime;
    public java.lang.Object mPlayCallbacks;
    public com.kwad.components.ad.reward.play.PlayCardController mPlayCardController;
    public long mPlayTimeMs;
    public com.kwad.components.ad.reward.AdRewardPresenter.PlayerController mPlayerController;
    public org.json.JSONObject mReportExtData;
    public boolean mRewardCountdownEnabled;
    public int mScreenOrientation;
    public com.kwad.components.ad.reward.step.task.RewardStepGroup mStepGroup;
    public com.kwad.components.ad.reward.presenter.BasePresenter.VerifyListener mVerifyListener;
    public java.lang.Object monitorInfo;
    public java.lang.Object monitorSession;
    public com.kwad.components.ad.reward.AdRewardPresenter.PlayControl playControl;
    public java.lang.Object playCount;
    public com.kwad.components.core.playable.PlayableBridge playableBridge;
    public com.kwad.components.core.playable.PlayableController playableController;
    public java.lang.Object playableListeners;
    public com.kwad.components.ad.reward.AdRewardPresenter.PlayerController playerController;
    public com.kwad.components.ad.reward.AdRewardPresenter.PlayerListener playerListener;
    public long showCloseDelay;
    public java.lang.Object tkEnabled;
    public boolean tkFlag;
    public boolean tkRendered;
    public AdRewardPresenter() {}
    public static void bindRewardPresenter(android.content.Context p0, com.kwad.components.ad.reward.AdRewardPresenter p1, android.widget.FrameLayout p2) {}
    public void handleAdClick(int p0, android.content.Context p1, int p2, int p3, int p4, boolean p5, com.kwad.sdk.core.adlog.info.AdLogBuilder p6) {}
    public void onPageAction(java.lang.String p0) {}
    public boolean shouldSkipDialog() { return false; }
    public void closeAd() {}
    public void setRewardState(int p0) {}
    public void handleSkipToEnd() {}
    public void stopVideo() {}
    public void release() {}
    public void setDialogShowing(boolean p0) {}
    public static boolean isLaunchBlocked(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static com.kwad.components.core.preload.PreloadItem findPreloadItem(java.util.List p0, long p1) { return null; }
    public static long computeRewardTime(long p0, com.kwad.sdk.core.response.model.AdInfo p1) { return 0L; }
    public boolean shouldKeepStatus() { return false; }
    public void setRenderResult(int p0) {}
    public void setFullscreenShown(boolean p0) {}
    public void finishPage() {}
    public void register(java.lang.Object p0) {}
    public void setCloseEnabled(boolean p0) {}
    public void unregister(java.lang.Object p0) {}
    public void prepareShow() {}
    public void setPlayableSource(com.kwad.components.core.playable.PlayableSource p0) {}
    public void setPlayablePaused(boolean p0) {}
    public boolean hasActionBar() { return false; }
    public void addPlayEndListener(com.kwad.components.ad.reward.listener.PlayEndPageListener p0) {}
    public void removePlayEndListener(com.kwad.components.ad.reward.listener.PlayEndPageListener p0) {}
    public static java.lang.Object addCallback(java.lang.Object p0, com.kwad.sdk.function.Consumer p1) { return null; }
    public static java.lang.Object showDialog(com.kwad.components.ad.reward.AdRewardPresenter p0, java.lang.Object p1, com.kwad.components.ad.reward.RewardDialogHelper.Listener p2) { return null; }
    public void onEvent(int p0, android.content.Context p1, int p2, int p3) {}
    public static boolean supportsAnimation(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public void trackAction(int p0, android.content.Context p1, int p2, int p3) {}
    public static boolean isValid(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isDeepTaskTemplate(java.lang.Object p0) { return false; }
    public static boolean isTemplateBlocked(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public void addPreloadListener(com.kwad.components.core.preload.PreloadListener p0) {}
    public void removePreloadListener(com.kwad.components.core.preload.PreloadListener p0) {}
    public void playPreloadItem(com.kwad.components.core.preload.PreloadItem p0) {}
    public void addTkInfoRequestListener(com.kwad.components.core.webview.tachikoma.listener.TkInfoRequestListener p0) {}
    public void trackClick(int p0, android.content.Context p1, int p2, int p3) {}
    public static boolean isTemplateBlocked(java.lang.Object p0) { return false; }
    public static boolean isAdInvalid(java.lang.Object p0) { return false; }
    public static boolean isPlayableAllowed(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static java.lang.Object forEachListener(java.lang.Object p0, com.kwad.sdk.function.ValueConsumer p1) { return null; }
    /**
     * This is the only field created up front; every other reference field stays null until a
     * caller assigns it, so a read such as mPlayerController.getPlayDuration() needs that
     * assignment first.
     */
    public CardCallback mCardCallback = new CardCallback();
    public static class CardCallback {
        public CardCallback() {}
        public void onCardDataHandled() {}
    }
    public static class PlayCardResumeInterceptor {
        public PlayCardResumeInterceptor() {}
        public boolean interceptPlayCardResume() { return false; }
    }
    public static class PlayerController {
        public PlayerController() {}
        public long getPlayDuration() { return 0L; }
        public void onVideoSkipToEnd(int p0) {}
        public void onVideoSkipToEnd(boolean p0) {}
        public void onPageClose(boolean p0) {}
        public void onRewardVerify() {}
        public void onVideoSkipToEnd(long p0) {}
    }
    public static class PlayControl {
        public PlayControl() {}
        public boolean hasPlayer() { return false; }
        public com.kwad.components.ad.reward.AdRewardPresenter.PlayControl.Player getPlayer() { return null; }
        public long getPlayDuration() { return 0L; }
        public static class Player {
            public Player() {}
            public void pause() {}
            public void resume() {}
        }
    }
    public static class EndPageManager {
        public EndPageManager() {}
        public void addListener(java.lang.Object p0) {}
        public void removeListener(java.lang.Object p0) {}
    }
    public static class PlayerListener {
        public PlayerListener() {}
        public void onRewardCardClicked() {}
        public void onVideoSkipToEnd(long p0) {}
        public void onVideoPlayError(int p0, int p1) {}
        public void onVideoPlayStart() {}
        public void onVideoPlayEnd() {}
    }
}
