/*
 * Runs a short reward countdown on top of a video reward page. Once playback reaches a configured
 * point, a bottom bar counts down from four and then marks the reward ready. The anonymous
 * VideoController built in the constructor is handed to the playable and end-card report
 * components and to the bottom bar, so their callbacks read and change this controller's flags.
 * Progress ticks go from onPlayProgress to updateCountdown, which first decides whether to start
 * the countdown (updateTimerState) and then steps it (tickCountdown). The timer stays disabled
 * until bindCountdownListeners creates the bar that those steps use.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.page;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.business.overlay.RewardBottomBar;
import com.bytedance.sdk.openadsdk.core.component.reward.control.TopBarManager;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.ExtraConfig;
import com.bytedance.sdk.openadsdk.core.shield.check.guard.ReportTracker;
import com.bytedance.sdk.openadsdk.core.s.vf.vf.BaseAdReporter;
import com.bytedance.sdk.openadsdk.core.status.PlayStatus;
import com.bytedance.sdk.openadsdk.core.video.player.VideoController;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class RewardCountdownController extends RewardBaseController {
    private final int initialSeconds = 4;
    /**
     * Decremented once per tick while timerRunning is set. It is never reset here, so the
     * countdown runs at most once per controller.
     */
    private long remainingSeconds = initialSeconds;
    /**
     * Set in bindCountdownListeners only when ExtraConfig.getCount is nonzero, and cleared by
     * onPlayStopped through resetTimer. While it is false, updateCountdown does nothing.
     */
    private final AtomicBoolean timerEnabled = new AtomicBoolean(false);
    /**
     * Once set by startCountdown, it stops updateTimerState from re-checking thresholds and lets
     * tickCountdown decrement.
     */
    private final AtomicBoolean timerRunning = new AtomicBoolean(false);
    /**
     * Set when the countdown reaches zero and cleared by onPlayReset. getPlayerState and
     * shouldCompleteReward read it.
     */
    private final AtomicBoolean rewardReady = new AtomicBoolean(false);
    private final AtomicBoolean rewardUnlocked = new AtomicBoolean(false);
    /**
     * Last playTime reported through onProgress, exposed to the trackers via getPlayedMillis.
     */
    public final AtomicLong playedMillis = new AtomicLong();
    private final VideoController countdownCallback;

    private RewardBottomBar rewardBusiness;

    @Override
    public boolean isTimerEnabled() {
        return true;
    }

    @Override
    public boolean isRewardEnabled() {
        return true;
    }

    @Override
    public boolean isSkipEnabled() {
        return true;
    }

    public RewardCountdownController(TTBaseVideoActivity activity, AdModel adModel) {
        super(activity, adModel);
        // The single callback shared by the trackers and the bottom bar; every method works on
        // this controller's state through the static accessors below.
        countdownCallback = new VideoController() {
            @Override
            public void onClose() {
                TTBaseVideoActivity activity = RewardCountdownController.this.activity;
                if (activity != null) {
                    activity.onCountdownClose();
                }
            }

            @Override
            public long getPlayedMillis() {
                return RewardCountdownController.this.playedMillis.get();
            }

            @Override
            public void onPlayStopped() {
                // Only disables the timer, so later ticks stop advancing the countdown;
                // remainingSeconds and rewardReady keep their values.
                RewardCountdownController.resetTimer(RewardCountdownController.this);
            }

            @Override
            public int getPlayerState() {
                // Returns 1 once the countdown has reached zero, and 2 before that or after a
                // reset.
                if (getTimerReady(RewardCountdownController.this).get()) {
                    return 1;
                }
                return 2;
            }

            @Override
            public void onPlayStart() {
                // Skip is enabled and the unlocked flag is set before the activity is told, so
                // anything the activity queries already sees the unlocked state.
                RewardCountdownController.this.onSkipAllowed();
                getRewardUnlocked(RewardCountdownController.this).set(true);
                RewardCountdownController.this.activity.onRewardUnlocked();
            }

            @Override
            public boolean isRewardUnlocked() {
                return getRewardUnlocked(RewardCountdownController.this).get();
            }

            @Override
            public void onPlayReset() {
                // Undoes a ready state: clears the flag and hides the tip. In non-playable mode it
                // also resumes the paused video, then notifies the activity.
                getTimerReady(RewardCountdownController.this).set(false);
                RewardCountdownController.this.layout.setTipVisibility(8);
                if (!RewardCountdownController.this.isPlayableMode()) {
                    RewardCountdownController.this.activity.resumeVideo();
                }
                RewardCountdownController.this.activity.onRewardReset();
            }

            @Override
            public Map<String, Object> getParams() {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decryptString(new byte[]{}, 197), Base64Decryptor.decodeString(new byte[]{}, 187));
                return hashMap;
            }

            @Override
            public void onEnd() {
                RewardCountdownController.this.activity.resumeVideo();
            }

            @Override
            public boolean shouldCompleteReward() {
                // Completes when the countdown is ready, or when ExtraConfig.isFlagged allows it
                // early. Otherwise it returns false and changes nothing.
                if (!getTimerReady(RewardCountdownController.this).get()) {
                    if (!ExtraConfig.isFlagged(RewardCountdownController.this.adModel)) {
                        return false;
                    }
                }
                RewardCountdownController.triggerCompleteReward(RewardCountdownController.this);
                return true;
            }

            @Override
            public boolean isPlayAllowed() {
                return RewardCountdownController.this.videoBridge.isActive();
            }

            @Override
            public void onProgress(long playTime, long totalTime) {
                // The top bar is refreshed before playedMillis is updated, so during that refresh
                // getPlayedMillis still returns the previous tick's time.
                RewardCountdownController.this.videoController.setVideoProgress(playTime);
                RewardCountdownController.this.onCountdownTick();
                RewardCountdownController.this.playedMillis.set(playTime);
            }
        };
    }

    /**
     * The start check runs before the step, so the tick that starts the countdown also decrements
     * it: 4 becomes 3 on that same call, and zero is reached on the fourth tick after it starts.
     */
    public void updateCountdown() {
        if (!timerEnabled.get()) {
            return;
        }
        updateTimerState();
        tickCountdown();
    }

    @Override
    public void bindCountdownListeners() {
        if (playableTracker != null) {
            playableTracker.getComponent(BaseAdReporter.class).setVideoCallback(countdownCallback);
            playableTracker.getComponent(ReportTracker.class).setVideoCallback(countdownCallback);
        }
        if (endCardTracker != null) {
            endCardTracker.getComponent(BaseAdReporter.class).setVideoCallback(countdownCallback);
            endCardTracker.getComponent(ReportTracker.class).setVideoCallback(countdownCallback);
        }
        rewardBusiness = new RewardBottomBar(activity, adModel, countdownCallback);
        rewardBusiness.attach(activity.getRootLayout().getSceneFrameContainer(), activity.getRootLayout().getSceneFrame());
        // A count of 0 leaves the countdown off for this ad, so updateCountdown returns at once on
        // every tick.
        timerEnabled.set(ExtraConfig.getCount(adModel) != 0);
        if (timerEnabled.get()) {
            startTimer();
            countdownStarted = true;
        }
    }

    @Override
    public void onCountdownTick() {
        super.onCountdownTick();
        countdownStarted = false;
        // Whole seconds played are compared with the skip threshold. For example, 5400 ms gives 5,
        // which meets a threshold of 5; an activity that already allows skip also counts.
        boolean skipReached = (int) (videoController.getCurrentPlayPosition() / 1000L) >= timing.getSkipSeconds() || activity.isSkipAllowed();
        // A finished video shows fixed top info with no countdown text and skips the
        // remaining-time branch.
        if (videoController.isCompleted()) {
            this.topBar.setTopInfo(false, null, StringDecoder.decryptString(new byte[]{}, 166), false, true);
            return;
        }
        int remaining = videoController.getRemainingSeconds();
        // The remaining time is formatted from the builder, and the skip label is filled only once
        // skipReached is true.
        if (!videoController.isTimerStopped()) {
            TopBarManager topBar = this.topBar;
            StringBuilder builder = StringBuilderHelper.createBuilder(remaining);
            topBar.setTopInfo(false,
                    StringBuilderHelper.buildString(new byte[]{}, 237, builder),
                    skipReached ? Base64Decryptor.decodeString(new byte[]{}, 28) : "", false, skipReached);
        }
    }

    @Override
    public void onPlayerReset() {
        super.onPlayerReset();
        topBar.setTopInfo(false, Base64Decryptor.decodeString(new byte[]{}, 196), StringDecoder.decryptString(new byte[]{}, 248), false, true);
    }

    @Override
    public void onPlayProgress() {
        updateCountdown();
        // Everything after this runs only when auto preload is enabled; the countdown update above
        // runs regardless.
        if (!AdSettings.isAutoPreloadEnabled(adModel)) {
            return;
        }
        activity.showProgress(0);
        if (getPlayPosition() > getDuration() || forceEnd) {
            PlayStatus.progressCode = 0;
        }
        applyProgress(computeProgress(true));
        PlayStatus.progressCode = resolveState();
    }

    @Override
    public void updateLayoutVisibility() {
        layout.setTipVisibility(8);
        layout.setTopVisibility(0);
        topBar.setShowSound(true);
        topBar.setDislikeLeft(true);
        topBar.setShowDislike(true);
        topBar.setVisible(true);
        activity.refreshLayout();
    }

    /**
     * Called only from checkRewardThreshold. It sets the flag first, so a later tick in the same
     * call already decrements.
     */
    private void startCountdown() {
        timerRunning.set(true);
        rewardBusiness.buildBar();
    }

    /**
     * Example from 4: ticks show 3, 2 and 1. At 0 the bar shows 0, the reward is marked ready and
     * one ad event goes to the playable tracker in playable mode or to the end-card tracker
     * otherwise. Further ticks drive the value below zero, where neither branch runs, so the event
     * is sent only once.
     */
    private void tickCountdown() {
        if (!timerRunning.get()) {
            return;
        }
        remainingSeconds--;
        if (remainingSeconds == 0) {
            rewardBusiness.updateCountdown(remainingSeconds);
            rewardReady.set(true);
            if (isPlayableMode()) {
                rewardBusiness.sendAdEvent(playableTracker);
                return;
            } else {
                rewardBusiness.sendAdEvent(endCardTracker);
                return;
            }
        }
        if (remainingSeconds > 0) {
            rewardBusiness.updateCountdown(remainingSeconds);
        }
    }

    @Override
    public int getRewardType() {
        // Always 10, because getMaxCountdown ignores the model.
        return getMaxCountdown(adModel);
    }

    /**
     * In immediate mode the countdown starts only when reward is 3 or less. Otherwise reward is
     * seconds: zero or less, or more than playedMillis, is ignored, and the countdown starts when
     * reward time is 1 to 3200 ms ahead of currentMillis. Example: reward 10 gives 10000 ms; with
     * 12000 played and current 7500, the gap is 2500, so it starts.
     */
    private void checkRewardThreshold(int reward, long playedMillis, long currentMillis, boolean isImmediate) {
        if (isImmediate) {
            if (reward <= 3) {
                startCountdown();
                return;
            }
        } else {
            if (reward <= 0) {
                return;
            }
            long rewardMillis = ((long) reward) * 1000;
            if (rewardMillis > playedMillis) {
                return;
            }
            // 距离达标时间不超过 3.2 秒时开始倒计时
            long gap = rewardMillis - currentMillis;
            if (gap > 0 && Math.abs(gap) <= 3200) {
                startCountdown();
            }
        }
    }

    /**
     * Re-checks on every tick until the countdown starts. Count modes other than 1, 2 and 3 never
     * start it.
     */
    public void updateTimerState() {
        if (timerRunning.get()) {
            return;
        }
        int currentPlayTime = (int) videoController.getCurrentPlayPosition();
        int playedDuration = (int) videoController.getPlayedDuration();
        int mode = ExtraConfig.getCount(adModel);
        if (mode == 1) {
            int podcastTime = ExtraConfig.getLimit(adModel);
            // Mode 1 compares the fixed limit with the countdown seconds converted to
            // milliseconds, not with the play position.
            checkRewardThreshold(podcastTime, playedDuration, ((long) timing.getCountdownSeconds()) * 1000, false);
            return;
        } else if (mode == 2) {
            // Mode 2 treats the limit as a percentage of played seconds. For example, limit 50
            // with 20000 ms played gives 50 × 0.2 = 10 seconds, which is then compared with the
            // current position.
            int number = (int) (ExtraConfig.getLimit(adModel) * (((float) playedDuration) * 0.001F * 0.01F));
            checkRewardThreshold(number, playedDuration, currentPlayTime, false);
            return;
        } else if (mode == 3) {
            // Mode 3 passes elapsed milliseconds as the reward value in immediate mode, so it
            // starts only while that value is 3 or less.
            checkRewardThreshold(getElapsedMillis(), playedDuration, currentPlayTime, true);
            return;
        }
    }

    @Override
    public boolean isCloseEnabled() {
        return true;
    }

    public static boolean isCountdownAllowed(AdModel adModel) {
        return ExtraConfig.isEligible(adModel);
    }

    @Override
    public boolean isPlayableEnabled() {
        return true;
    }

    public static int getMaxCountdown(AdModel adModel) {
        return 10;
    }

    private void disableTimer() {
        timerEnabled.set(false);
    }

    /**
     * These static accessors give the anonymous callback access to private state and methods.
     */
    public static AtomicBoolean getTimerReady(RewardCountdownController rewardCountdownController) {
        return rewardCountdownController.rewardReady;
    }

    public static AtomicBoolean getRewardUnlocked(RewardCountdownController rewardCountdownController) {
        return rewardCountdownController.rewardUnlocked;
    }

    public static void resetTimer(RewardCountdownController rewardCountdownController) {
        rewardCountdownController.disableTimer();
    }

    public static void triggerCompleteReward(RewardCountdownController rewardCountdownController) {
        rewardCountdownController.completeReward();
    }

    /**
     * Reached only through shouldCompleteReward. It shows the tip, pauses playback and animates
     * the bar out before reporting completion to the activity.
     */
    private void completeReward() {
        layout.setTipVisibility(0);
        activity.pauseVideo();
        rewardBusiness.animateOut();
        activity.onRewardCompleted();
    }

    @Override
    public void onSkipAllowed() {
        super.onSkipAllowed();
        topBar.setTopInfo(false, Base64Decryptor.decodeString(new byte[]{}, 58), Base64Decryptor.decodeString(new byte[]{}, 222), false, true);
    }

    @Override
    public VideoController getCountdownCallback() {
        return countdownCallback;
    }
}
