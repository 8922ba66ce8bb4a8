// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class TTBaseVideoActivity extends android.app.Activity {
    public TTBaseVideoActivity() {
    }
    public TTBaseVideoActivity(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public java.lang.Object beforeFinishPage() {
        return null;
    }
    public java.lang.Object closePage() {
        return null;
    }
    public void closeRewardPage(int a0) {
    }
    public void finishVideoActivity(int a0) {
    }
    private final EventReporter eventReporter = new EventReporter();
    public EventReporter getEventReporter() {
        return eventReporter;
    }
    private final EventReporter eventTracker = new EventReporter();
    public EventReporter getEventTracker() {
        return eventTracker;
    }
    private android.os.Handler handler;
    public android.os.Handler getHandler() {
        if (handler == null) {
            handler = new android.os.Handler(android.os.Looper.getMainLooper());
        }
        return handler;
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.page.RewardBaseController getPageController() {
        return null;
    }
    public java.util.Map<java.lang.String,java.lang.Object> getReportExtra() {
        return null;
    }
    public java.util.Map<java.lang.String,java.lang.Object> getReportParams() {
        return null;
    }
    private com.bytedance.sdk.openadsdk.core.component.reward.page.RewardBaseController rewardPage;
    public com.bytedance.sdk.openadsdk.core.component.reward.page.RewardBaseController getRewardPage() {
        return rewardPage;
    }
    public RewardTracker getRewardTracker() {
        return null;
    }
    private RootLayout rootLayout;
    public RootLayout getRootLayout() {
        if (rootLayout == null) {
            rootLayout = new RootLayout(this);
        }
        return rootLayout;
    }
    public java.util.Map<java.lang.String,java.lang.Object> getSessionId() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer getVideoController() {
        return null;
    }
    public void handleClose(int a0) {
    }
    public java.lang.Object hideLoading() {
        return null;
    }
    public boolean isCloseAllowed() {
        return false;
    }
    public boolean isDetailReportEnabled() {
        return false;
    }
    public boolean isEndCardReady() {
        return false;
    }
    public boolean isEndCardShowing() {
        return false;
    }
    public boolean isSkipAllowed() {
        return false;
    }
    public void onCountdownClose() {
    }
    public java.lang.Object onCountdownEnd() {
        return null;
    }
    public java.lang.Object onPageReady(boolean a0, boolean a1) {
        return null;
    }
    public java.lang.Object onRewardComplete() {
        return null;
    }
    public java.lang.Object onRewardComplete(boolean a0, boolean a1) {
        return null;
    }
    public java.lang.Object onRewardCompleted() {
        return null;
    }
    public java.lang.Object onRewardEnd() {
        return null;
    }
    public java.lang.Object onRewardReset() {
        return null;
    }
    public java.lang.Object onRewardTimeReached() {
        return null;
    }
    public java.lang.Object onRewardUnlocked() {
        return null;
    }
    public java.lang.Object onRewardVerified() {
        return null;
    }
    public java.lang.Object onServerReward(int a0) {
        return null;
    }
    public java.lang.Object onTopBarReady() {
        return null;
    }
    public void onVideoReplay(long a0, boolean a1) {
    }
    public java.lang.Object pauseForDialog() {
        return null;
    }
    public java.lang.Object pauseTimer() {
        return null;
    }
    public java.lang.Object pauseVideo() {
        return null;
    }
    public java.lang.Object prepareFinishPage() {
        return null;
    }
    public java.lang.Object refreshLayout() {
        return null;
    }
    public java.lang.Object resumeAfterDialog() {
        return null;
    }
    public java.lang.Object resumeTimer() {
        return null;
    }
    public java.lang.Object resumeVideo() {
        return null;
    }
    public java.lang.Object setClickGuard(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setPlayState(int a0) {
        return null;
    }
    public java.lang.Object setPlayableControls(boolean a0, boolean a1) {
        return null;
    }
    public java.lang.Object setPlayedDuration(int a0, boolean a1) {
        return null;
    }
    public java.lang.Object setRewardState(int a0) {
        return null;
    }
    public java.lang.Object setRewardStatus(int a0) {
        return null;
    }
    public java.lang.Object showEndCard() {
        return null;
    }
    public java.lang.Object showEndCardView() {
        return null;
    }
    public java.lang.Object showProgress(int a0) {
        return null;
    }
    public void updateDownloadState(int a0) {
    }
    public java.lang.Object updateTimeLeft(int a0) {
        return null;
    }
    public java.lang.Object updateViews(boolean a0, boolean a1) {
        return null;
    }
    // the page's event reports; no reporting service in this build
    public static class EventReporter {
        public void reportPageSlide(boolean forward, int index, com.bytedance.sdk.openadsdk.core.config.TemplateSource adInfo) {
        }
        public void reportClick(java.lang.String tag, int index, java.lang.String extra) {
        }
        public void track(java.lang.String tag, int index, java.lang.String extra) {
        }
    }
    // the page's root layout with its scene frame
    public static class RootLayout extends android.widget.FrameLayout {
        private final android.widget.FrameLayout sceneFrameContainer;
        private final android.widget.FrameLayout sceneFrame;
        public RootLayout(android.content.Context context) {
            super(context);
            sceneFrameContainer = new android.widget.FrameLayout(context);
            sceneFrame = new android.widget.FrameLayout(context);
            sceneFrameContainer.addView(sceneFrame);
            addView(sceneFrameContainer);
        }
        public android.view.ViewGroup getSceneFrameContainer() {
            return sceneFrameContainer;
        }
        public android.view.View getSceneFrame() {
            return sceneFrame;
        }
    }
    // the reward state the page reports with its events
    public static class RewardTracker {
        private int state;
        public int getState() {
            return state;
        }
        public void appendTo(org.json.JSONObject value) {
        }
        public void appendTo(java.util.Map<java.lang.String, java.lang.Object> value) {
        }
    }
}
