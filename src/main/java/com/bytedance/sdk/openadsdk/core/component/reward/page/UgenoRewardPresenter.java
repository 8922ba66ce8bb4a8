/*
 * Presents template-driven reward pages backed by UgenoRewardLayout. loadRewardConfig must run
 * before any countdown math because it sets rewardDuration and minWatchSeconds. updateCountdown,
 * getRemainingReward and getRemainingTime derive time left from rewardDuration minus played
 * seconds, then push it to the top bar and the layout. progressTracker is created in the
 * constructor and handed to the layout in createLayout; it reports stay, click and pause events.
 * Close, skip, auto start and the end card are all disabled, and the finish page closes the
 * activity unless an interactive layout intercepts.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.finish.FinishCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.finish.FinishPageLauncher;
import com.bytedance.sdk.openadsdk.core.component.reward.finish.view.FinishPage;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardBaseLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.UgenoRewardLayout;
import com.bytedance.sdk.openadsdk.core.config.AdConfig4;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.playable.ResponseBody2;
import com.bytedance.sdk.openadsdk.core.report2.AdTracker;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.template.NativeTemplate;
import com.bytedance.sdk.openadsdk.core.util.AdTypeChecker;

import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;
import app.crypto.text.concat.StringConcat;

import org.json.JSONObject;

public class UgenoRewardPresenter extends RewardBaseController {

    /**
     * Seconds of play needed for the reward, set in loadRewardConfig. While it is 0,
     * getRemainingReward and getRemainingTime return 0.
     */
    public int rewardDuration = 0;
    /**
     * Played seconds before skip or close controls appear in updateCountdown.
     */
    public int minWatchSeconds = 0;
    private AdTracker progressTracker;


    public UgenoRewardPresenter(TTBaseVideoActivity activity, AdModel adModel) {
        super(activity, adModel);

        // The tracker is bound to this ad model and enabled before any layout exists.
        progressTracker = new AdTracker(adModel);
        progressTracker.setEnabled(true);

    }

    public static boolean isRewardEligible(AdModel adModel) {
        // Eligible only when the request key is 1 and AdConfig4 holds a valid config.
        return adModel.getAdRequestKey() == 1 && AdConfig4.hasValidConfig(adModel);
    }

    @Override
    public void onBackPressed() {
        if (TemplateUtils.isInteractiveTemplate(adModel)) {
            // This cast assumes rewardLayout came from createLayout.
            UgenoRewardLayout ugenoLayout = (UgenoRewardLayout) rewardLayout;
            if (ugenoLayout.isWaiting()) {
                // 如果处于等待中，只处理等待中的逻辑
                ugenoLayout.setWaiting(false);
                return;
            }
        }

        super.onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMuteChanged(boolean isMute) {
        super.onMuteChanged(isMute);

        // Mute state reaches the layout only for interactive templates.
        if (TemplateUtils.isInteractiveTemplate(adModel)) {
            UgenoRewardLayout ugenoLayout = (UgenoRewardLayout) rewardLayout;
            ugenoLayout.setMuted(isMute);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stay time is reported only when the layout tracks. The release on the next line runs
        // after base teardown either way.
        if (rewardLayout instanceof UgenoRewardLayout && ((UgenoRewardLayout) rewardLayout).isTrackingEnabled()) {
            progressTracker.reportStay();
        }

        rewardLayout.release();
    }

    @Override
    public int getRewardType() {
        return resolveRewardCode(adModel);
    }


    @Override
    public void loadRewardConfig() {
        super.loadRewardConfig();

        // ResponseBody2 is prepared for this model before durations are read.
        ResponseBody2.getInstance().prepare(adModel);
        if (TemplateUtils.isCountdownTemplate(adModel) || TemplateUtils.isInteractiveTemplate(adModel)) {
            NativeTemplate templateRoot = adModel.getNativeTemplate();
            // The default of 30 seconds holds when the template, its reward config or the key is
            // missing, since optInt falls back to it.
            rewardDuration = 30;
            if (templateRoot != null) {
                JSONObject reward = templateRoot.getRewardConfig();
                if (reward != null) {
                    rewardDuration = reward.optInt(StringDecoder.decryptString(new byte[]{}, 153), rewardDuration);
                }
            }
        } else {
            // Non-countdown, non-interactive templates take their duration from AdTypeChecker.
            rewardDuration = AdTypeChecker.getRewardDuration(adModel);
        }

        minWatchSeconds = AdTypeChecker.getMinWatchSeconds(adModel);
    }



    @Override
    public boolean canClosePage() {

        int remainTime = getRemainingSeconds();
        // The page closes only when no seconds remain. Countdown templates also get their layout
        // counter forced to 0 before true is returned.
        if (remainTime > 0) {
            return false;
        }
        if (TemplateUtils.isCountdownTemplate(adModel)) {
            ((UgenoRewardLayout) rewardLayout).setCountdown(0);
        }

        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLayoutRefresh(boolean isVisible) {
        super.onLayoutRefresh(isVisible);

        if (rewardLayout instanceof UgenoRewardLayout) {

            if (((UgenoRewardLayout) rewardLayout).isTrackingEnabled()) {
                // 尝试获取 currentPercent 的值
                AtomicInteger currentPercent = ((UgenoRewardLayout) rewardLayout).getCurrentPercent();
                // The click is reported with the layout's current percent, read at refresh time.
                progressTracker.reportClick(currentPercent.get());
            }

            ((UgenoRewardLayout) rewardLayout).refreshLayout();
        }
    }

    @Override
    public boolean isAutoStartEnabled() {
        return false;
    }

    @Override
    public boolean isCloseEnabled() {
        return false;
    }

    @Override
    public boolean isSkipAllowed() {
        return false;
    }

    @Override
    public boolean isEndCardAllowed() {
        return false;
    }

    @Override
    public void updateCountdown() {

        // leftTime is never changed, so the activity always receives 0.
        int leftTime = 0;
        int playedTime = getPlayedSeconds();
        // Clamped at 0: duration 30 and 12 seconds played give 18, while 35 played gives 0.
        int countdown = Math.max(0, rewardDuration - playedTime);


        // The top bar is updated only while the video is still playing; the layout updates below
        // run regardless.
        if (!videoController.isPlayCompleted()) {

            // At or past the duration, the activity is told on every tick. Text-reward templates
            // show their label only once rewarded.
            if (playedTime >= rewardDuration) {

                if (TemplateUtils.isTextRewardTemplate(adModel)) {
                    topBarManager.setTopInfo(rewarded, rewarded ? Base64Decryptor.decodeString(new byte[]{}, 108) : "", null, true, true);
                } else {
                    topBarManager.setTopInfo(false, null, null, true, true);
                }

                activity.onRewardTimeReached();
            } else if (minWatchSeconds >= rewardDuration) {
                topBarManager.setTopInfo(false, String.valueOf(countdown), null, false, false);
            } else {
                if (TemplateUtils.isTextRewardTemplate(adModel)) {

                    // The label is the countdown plus a decoded suffix. The skip flag turns true
                    // once played seconds reach minWatchSeconds.
                    topBarManager.setTopInfo(rewarded, StringConcat.builderOf(countdown).append(StringDecoder.decryptString(new byte[]{}, 29)).append(rewarded ?  StringDecoder.decryptString(new byte[]{}, 151) : "").toString(),
                            null, minWatchSeconds <= playedTime, true);

                } else if (!TemplateUtils.isCountdownTemplate(adModel) && !TemplateUtils.isInteractiveTemplate(adModel)) {
                    if (playedTime >= minWatchSeconds) {
                        // Once the minimum watch is reached, fixed close text is shown and the
                        // last flag is true.
                        topBarManager.setTopInfo(false, String.valueOf(countdown), Base64Decryptor.decodeString(new byte[]{}, 214), false, true);
                    } else {
                        // Before that, the text starts with the seconds still to wait: min 5 and
                        // played 2 give 3.
                        topBarManager.setTopInfo(false, String.valueOf(countdown), StringConcat.appendDecoded(new byte[]{}, 8, new StringBuilder().append(minWatchSeconds - playedTime)), false, false);
                    }
                } else {

                    // For countdown and interactive templates, the bar changes only after the
                    // minimum watch; before that it is left as it was.
                    if (playedTime >= minWatchSeconds) {
                        topBarManager.setTopInfo(false, null, null, true, true);
                    }
                }


            }
        }

        activity.updateTimeLeft(leftTime);
        if (TemplateUtils.isCountdownTemplate(adModel)) {
            UgenoRewardLayout ugenoLayout = (UgenoRewardLayout) rewardLayout;
            ugenoLayout.setCountdown(countdown);
        }

        // onCountdownFinished fires on every tick while the countdown is 0, not only once.
        if (countdown == 0 && rewardLayout instanceof UgenoRewardLayout) {
            ((UgenoRewardLayout) rewardLayout).onCountdownFinished();
        }
    }

    @Override
    public void onPlayPaused(boolean autoPaused
    ) {
        super.onPlayPaused(autoPaused);

        // The tracker is notified on each pause, before the layout is paused.
        progressTracker.markResume();

        if (rewardLayout instanceof UgenoRewardLayout) {
            ((UgenoRewardLayout) rewardLayout).onPaused();
        }

    }


    @Override
    public int getRemainingReward() {
        // Finished play with a valid config leaves nothing remaining.
        if (videoController.isPlayCompleted() && AdConfig4.hasValidConfig(adModel)) {
            return 0;
        }
        if (rewardDuration == 0) {
            return 0;
        }
        if (TemplateUtils.isCountdownTemplate(adModel) || TemplateUtils.isInteractiveTemplate(adModel)) {
            // Countdown and interactive templates count straight down from rewardDuration.
            return Math.max(rewardDuration - getPlayedSeconds(), 0);
        }
        int countdown = adModel.getInteractionStyle();
        // The reward point is interactionStyle percent of the duration, capped at 27. Duration 30
        // and style 80 give 24, so 10 played leaves 14; duration 60 and style 100 hit the cap of
        // 27.
        return Math.max(((int) Math.min(rewardDuration * countdown / 100f, 27)) - getPlayedSeconds(), 0);
    }

    @Override
    public int getRemainingTime(boolean allowEarlyExit) {
        if (videoController.isPlayCompleted() && AdConfig4.hasValidConfig(adModel)) {
            return 0;
        }
        if (rewardDuration == 0) {
            return 0;
        }
        if (TemplateUtils.isCountdownTemplate(adModel) || TemplateUtils.isInteractiveTemplate(adModel)) {
            return Math.max(rewardDuration - getPlayedSeconds(), 0);
        }
        // Same as above but without the percentage: duration 40 and 5 played give 27 - 5 = 22.
        return Math.max((Math.min(rewardDuration, 27)) - getPlayedSeconds(), 0);
    }

    @Override
    public View createContentView() {
        FrameLayout root = new FrameLayout(activity);
        root.setId(2114387959);
        // -1 is MATCH_PARENT for both width and height.
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return root;
    }


    @Override
    public void showRewardTip() {
        // 0 is View.VISIBLE.
        rewardLayout.setPrimaryVisibility(0);

        topBarManager.setVisible(true);
        if (TemplateUtils.isInteractiveTemplate(adModel)) {
            topBarManager.setShowSound(true);
        }
        // Countdown and interactive templates never show dislike; others follow
        // adModel.isAdEnabled.
        if (TemplateUtils.isCountdownTemplate(adModel) || TemplateUtils.isInteractiveTemplate(adModel)) {
            topBarManager.setShowDislike(false);
        } else {
            topBarManager.setShowDislike(adModel.isAdEnabled());
        }

        if (TemplateUtils.isTextRewardTemplate(adModel)) {

            // Text-reward pages put dislike on the left, show sound and label the bar with the
            // remaining seconds.
            topBarManager.setDislikeLeft(true);
            topBarManager.setShowSound(true);
            topBarManager.setTopInfo(rewarded, (getRemainingSeconds() + Base64Decryptor.decodeString(new byte[]{}, 81)) + (rewarded ?  Base64Decryptor.decodeString(new byte[]{}, 9) : ""), null, true, true);
        } else {
            topBarManager.setShowSound(false);
            topBarManager.setTopInfo(false, null, null, true, true);
        }


    }

    /**
     * Text-reward templates use code 6; every other template uses 7.
     */
    public static int resolveRewardCode(AdModel adModel) {
        if (TemplateUtils.isTextRewardTemplate(adModel)) {
            return 6;
        }
        return 7;
    }

    @Override
    public void onRewardFinished() {
        // The top bar switches to layout 4 and the layout is marked finished before the activity
        // hears of completion.
        topBarManager.switchLayout(4);
        rewardLayout.markFinished(true);

        if (TemplateUtils.isCountdownTemplate(adModel) || TemplateUtils.isInteractiveTemplate(adModel)) {
            UgenoRewardLayout ugenoLayout = (UgenoRewardLayout) rewardLayout;
            // The layout shows the remaining seconds clamped at 0.
            ugenoLayout.setCountdown(Math.max(0, rewardDuration - getPlayedSeconds()));
        }

        activity.onRewardComplete(true, true);
        afterRewardFinished();
    }

    @Override
    public RewardBaseLayout createLayout(boolean force) {
        UgenoRewardLayout layout = new UgenoRewardLayout(activity, adModel, force, progressTracker, topBarManager);
        // Stored so the UgenoRewardLayout casts elsewhere in this class hold.
        rewardLayout = layout;
        return rewardLayout;
    }

    @Override
    public FinishPage openFinishPage(FinishCallback callback) {
        // The activity is prepared in this order before the launcher is built.
        activity.beforeFinishPage();

        activity.prepareFinishPage();

        FinishPageLauncher launcher = new FinishPageLauncher(activity, adModel);

        launcher.setPlaybackInfo(videoController.getPlaybackInfo());

        launcher.setPageOption(getFinishPageOption());

        return launcher.launch(new FinishCallback() {
            @Override
            public void onOpened() {
                if (callback != null) {
                    callback.onOpened();
                }
            }

            @Override
            public void onClosed() {
                if (callback != null) {
                    callback.onClosed();
                }

                // An interactive layout may intercept the close and keep the page open; otherwise
                // the activity closes after the caller's onClosed.
                if (TemplateUtils.isInteractiveTemplate(adModel) && ((UgenoRewardLayout) rewardLayout).interceptClose()) {

                } else {
                    activity.closePage();
                }
            }
        });
    }



}
