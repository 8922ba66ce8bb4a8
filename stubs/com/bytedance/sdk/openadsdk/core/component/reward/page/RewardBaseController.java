// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.page.RewardBaseController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.page;

public class RewardBaseController {
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity;
    public com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public CloseDelayConfig closeDelayConfig = new CloseDelayConfig();
    public ControlBar controlBar = new ControlBar();
    public Countdown countdown = new Countdown();
    public boolean countdownStarted;
    public EndCardController endCardController = new EndCardController();
    public com.bytedance.sdk.openadsdk.core.callback.AdLoadCallback endCardTracker;
    public boolean finished;
    public boolean forceEnd;
    public java.lang.Object itemConfig;
    public java.lang.Object itemListener;
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.JsBridge jsBridge;
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout layout;
    public com.bytedance.sdk.openadsdk.core.config.AdModel mainAd;
    public int orientation;
    public com.bytedance.sdk.openadsdk.core.callback.AdLoadCallback playableTracker;
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardBaseLayout rewardLayout;
    public boolean rewarded;
    public Timing timing = new Timing();
    public com.bytedance.sdk.openadsdk.core.component.reward.control.TopBarManager topBar;
    public com.bytedance.sdk.openadsdk.core.component.reward.control.TopBarManager topBarManager;
    public VideoBinder videoBinder = new VideoBinder();
    public VideoControl videoController = new VideoControl();
    public float viewHeight;
    public float viewWidth;
    public RewardBaseController() {
    }
    public RewardBaseController(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.config.AdModel adModel) {
        this.activity = activity;
        this.adModel = adModel;
    }
    public void afterBackPressed() {
    }
    public void afterRewardFinished() {
    }
    public void applyProgress(java.lang.Object a0) {
    }
    public void bindCountdownListeners() {
    }
    public void bindView(android.view.View a0) {
    }
    public boolean canClosePage() {
        return false;
    }
    public java.lang.Object computeProgress(boolean a0) {
        return null;
    }
    public void configureControls() {
    }
    public android.view.View createAdView() {
        return null;
    }
    public android.view.View createContentView() {
        return null;
    }
    public java.lang.Object createEndCard(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback a0) {
        return null;
    }
    public java.lang.Object createEndCardCallback(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback a0) {
        return null;
    }
    public android.view.View createEndCardView() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardBaseLayout createLayout(boolean a0) {
        return null;
    }
    public java.lang.Object createRewardPopup(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback a0) {
        return null;
    }
    public android.view.View createRootView() {
        return null;
    }
    public int getAdTypeCode() {
        return 0;
    }
    public int getCountForMode(boolean a0) {
        return 0;
    }
    public com.bytedance.sdk.openadsdk.core.video.player.VideoController getCountdownCallback() {
        return null;
    }
    public int getCountdownSeconds(boolean a0) {
        return 0;
    }
    public int getCurrentIndex() {
        return 0;
    }
    public java.lang.Object getDialogConfig() {
        return null;
    }
    public long getDuration() {
        return 0;
    }
    public int getDurationSeconds() {
        return 0;
    }
    public int getElapsedMillis() {
        return 0;
    }
    public java.lang.Object getFinishPageOption() {
        return null;
    }
    public int getIndexOffset() {
        return 0;
    }
    public void getPages() {
    }
    public long getPlayPosition() {
        return 0;
    }
    public int getPlayedSeconds() {
        return 0;
    }
    public int getPlayedTime() {
        return 0;
    }
    public int getProgressLimit(boolean a0) {
        return 0;
    }
    public int getRemainingCount(boolean a0) {
        return 0;
    }
    public int getRemainingReward() {
        return 0;
    }
    public int getRemainingSeconds() {
        return 0;
    }
    public int getRemainingTime() {
        return 0;
    }
    public int getRemainingTime(boolean a0) {
        return 0;
    }
    public java.lang.Object getRewardTip() {
        return null;
    }
    public int getRewardType() {
        return 0;
    }
    public int getTotalCount() {
        return 0;
    }
    public int getVideoDuration() {
        return 0;
    }
    public boolean hasCountdown() {
        return false;
    }
    public void initData() {
    }
    public void initLayout() {
    }
    public void initPages() {
    }
    public void initViews() {
    }
    public boolean isAutoPlay() {
        return false;
    }
    public boolean isAutoSkip() {
        return false;
    }
    public boolean isAutoStartEnabled() {
        return false;
    }
    public boolean isCloseEnabled() {
        return false;
    }
    public boolean isCloseable() {
        return false;
    }
    public boolean isCountdownDone() {
        return false;
    }
    public boolean isDialogShowing() {
        return false;
    }
    public boolean isEndCardAllowed() {
        return false;
    }
    public boolean isEndCardEnabled() {
        return false;
    }
    public boolean isEndCardShown() {
        return false;
    }
    public boolean isFullScreen() {
        return false;
    }
    public boolean isFullscreen() {
        return false;
    }
    public boolean isMuteAllowed() {
        return false;
    }
    public boolean isPlayable() {
        return false;
    }
    public boolean isPlayableEnabled() {
        return false;
    }
    public boolean isPlayableMode() {
        return false;
    }
    public boolean isPlayableSupported() {
        return false;
    }
    public boolean isRewardBlocked() {
        return false;
    }
    public boolean isRewardEnabled() {
        return false;
    }
    public boolean isRewardVideo() {
        return false;
    }
    public boolean isSkipAllowed() {
        return false;
    }
    public boolean isSkipEnabled() {
        return false;
    }
    public boolean isSwipe() {
        return false;
    }
    public boolean isTimerEnabled() {
        return false;
    }
    public boolean isVideoPlaying() {
        return false;
    }
    public void loadRewardConfig() {
    }
    public boolean needsEndCard() {
        return false;
    }
    public void onActivityResult(int a0, int a1, android.content.Intent a2) {
    }
    public void onAdReady() {
    }
    public void onBackPressed() {
    }
    public void onCountdownTick() {
    }
    public void onCountdownTick(int a0) {
    }
    public void onDestroy() {
    }
    public void onDetach() {
    }
    public void onHide() {
    }
    public void onLayoutRefresh(boolean a0) {
    }
    public void onMuteChanged(boolean a0) {
    }
    public void onPageHidden() {
    }
    public void onPageShown() {
    }
    public void onPause() {
    }
    public void onPlayComplete() {
    }
    public void onPlayPaused(boolean a0) {
    }
    public void onPlayProgress() {
    }
    public void onPlayStateChanged(boolean a0) {
    }
    public void onPlayerReset() {
    }
    public void onRequestChange(boolean a0) {
    }
    public void onResume() {
    }
    public void onRewardFinished() {
    }
    public void onSkip() {
    }
    public void onSkipAllowed() {
    }
    public void onStepChanged(int a0) {
    }
    public void onStop() {
    }
    public void onTick() {
    }
    public void onTimerTick() {
    }
    public void onVideoFinish() {
    }
    public void onViewCreated(android.view.View a0) {
    }
    public void onVisibilityChanged(boolean a0) {
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.finish.view.FinishPage openFinishPage(com.bytedance.sdk.openadsdk.core.component.reward.finish.FinishCallback a0) {
        return null;
    }
    public void putEventParams(java.util.Map<java.lang.String, java.lang.Object> a0) {
    }
    public void putExtraParams(java.util.Map<java.lang.String, java.lang.Object> a0) {
    }
    public void putJsonInfo(org.json.JSONObject a0) {
    }
    public void putReportInfo(java.util.Map<java.lang.String, java.lang.Object> a0) {
    }
    public void putReportParams(org.json.JSONObject a0) {
    }
    public void refresh(boolean a0) {
    }
    public void resetViews() {
    }
    public java.lang.Object resolveState() {
        return null;
    }
    public void setCountdownSeconds(int a0) {
    }
    public boolean shouldShowEndCard() {
        return false;
    }
    public void showRewardTip() {
    }
    public boolean showsTimer() {
        return false;
    }
    public void startTimer() {
    }
    public void suspend(boolean a0) {
    }
    public void updateCountdown() {
    }
    public void updateLayoutVisibility() {
    }
    // pcore: the page state and progress its pages read
    public boolean muted;
    public boolean paused;
    public boolean pageLocked;
    public java.lang.String sourceTag;
    public float expressWidth;
    public float expressHeight;
    public int getProgress() {
        return 0;
    }
    public int getTotalDuration() {
        return 0;
    }
    public int computeTime(boolean remaining) {
        return 0;
    }
    public void updateProgress(int remaining) {
    }
    public int getShowType() {
        return 0;
    }
    public int getCountdownValue() {
        return 0;
    }
    public float[] getScreenSize() {
        return new float[]{0f, 0f};
    }
    public void onPagesReady() {
    }
    public void loadEndCard() {
    }
    public com.bytedance.sdk.openadsdk.core.callback.AdLoadCallback splashTracker;
    public TopBarController topBarController = new TopBarController();
    public EndCardManager endCardManager = new EndCardManager();
    public RewardTracker rewardTracker = new RewardTracker();
    public SkipConfig skipConfig = new SkipConfig();
    public VideoBridge videoBridge = new VideoBridge();
    public com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPageItem.Callback pageCallback;
    public java.lang.String tag;
    public android.view.View endCardView;
    // the page's countdown widget
    public static class Countdown {
        private boolean visible;
        private boolean running;
        private int elapsedSeconds;
        public void setVisible(boolean visible) {
            this.visible = visible;
        }
        public int getElapsedSeconds() {
            return elapsedSeconds;
        }
        public int getSkipSeconds() {
            return 0;
        }
        public void update(java.lang.String text, int current, int total, boolean finished) {
            this.elapsedSeconds = current;
            this.running = !finished;
        }
        public boolean isRunning() {
            return running;
        }
        public boolean isFinished() {
            return !running;
        }
    }
    // the page's timing settings
    public static class Timing {
        public int getSkipSeconds() {
            return 0;
        }
        public int getCountdownSeconds() {
            return 0;
        }
    }
    // the close delay the page waits before its close button shows
    public static class CloseDelayConfig {
        public int getCloseDelaySeconds() {
            return 0;
        }
    }
    // the bottom control bar
    public static class ControlBar {
        public void setCloseEnabled(boolean enabled) {
        }
        public void setSkipEnabled(boolean enabled) {
        }
        public void setMuteEnabled(boolean enabled) {
        }
    }
    // the end card shown after the video
    public static class EndCardController {
        public boolean isShowing() {
            return false;
        }
        public void sendMessage(org.json.JSONObject message) {
        }
    }
    // binds the current page's video to the player
    public static class VideoBinder {
        public void bindVideo(com.bytedance.sdk.openadsdk.core.config.AdModel ad, com.bykv.vk.openvk.component.video.api.player.VideoController player, com.bykv.vk.openvk.component.video.api.listener.VideoListener listener) {
        }
        public void setReportParams(java.util.Map<java.lang.String, java.lang.Object> params) {
        }
    }
    // the page's top bar
    public static class TopBarController {
        public void updateTopBar(boolean endCard, java.lang.String message, java.lang.String bottomMessage, boolean earlyClosed, boolean top) {
        }
        public void setSkipEnabled(boolean enabled) {
        }
        public void setFeedbackVisible(boolean visible) {
        }
        public void setCloseVisible(boolean visible) {
        }
        public void setSoundVisible(boolean visible) {
        }
    }
    // the end card's popup settings
    public static class EndCardManager {
        public boolean isPopupEnabled() {
            return false;
        }
        public void reset() {
        }
    }
    // whether the reward was already given
    public static class RewardTracker {
        private boolean rewarded;
        public boolean hasRewarded() {
            return rewarded;
        }
    }
    // the delay before skip shows
    public static class SkipConfig {
        public int getSkipDelay() {
            return 0;
        }
    }
    // the bridge to the video page
    public static class VideoBridge {
        public boolean isActive() {
            return false;
        }
    }
    // the page's video player state
    public static class VideoControl {
        private long playPosition;
        public void setVideoProgress(long progress) {
            this.playPosition = progress;
        }
        public long getCurrentPlayPosition() {
            return playPosition;
        }
        public long getPlayedDuration() {
            return playPosition;
        }
        public int getRemainingSeconds() {
            return 0;
        }
        public boolean isCompleted() {
            return false;
        }
        public boolean isPlayCompleted() {
            return false;
        }
        public boolean isTimerStopped() {
            return false;
        }
        public boolean isPlaying() {
            return false;
        }
        public java.lang.Object getPlaybackInfo() {
            return null;
        }
    }
    public java.lang.String videoUrl;
    public com.bytedance.sdk.openadsdk.core.video.player.VideoController getVideoController() {
        return null;
    }
}
