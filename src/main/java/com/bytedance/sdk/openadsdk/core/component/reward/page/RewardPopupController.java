/*
 * Runs a reward-video page variant that compares time played with the ad's reward threshold. For
 * ordinary ads it pops a reward dialog once the threshold passes. For live ads it shows a
 * countdown in the end-card layout and grants the reward by simulating a click on the end-card
 * tracker. Each tick also pushes elapsed milliseconds to the impression record and to every
 * tracker's reporter. Results from a launched activity (request code 1) and from a server reward
 * request made on pause are relayed to the page through the JS bridge. rewardGranted,
 * rewardCompleted and the once-created rewardDialog stop repeated grants and popups.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.control.RewardVideoController2;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.EndCardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.JsBridge;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.view.RewardDialog;
import com.bytedance.sdk.openadsdk.core.config.AdAccount;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdResponse;
import com.bytedance.sdk.openadsdk.core.config.AdVideoConfig;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.report.PlayableClickHandler;
import com.bytedance.sdk.openadsdk.core.report.ReportHub;
import com.bytedance.sdk.openadsdk.core.shield.check.guard.ClickGuard;
import com.bytedance.sdk.openadsdk.core.shield.check.guard.ReportTracker;
import com.bytedance.sdk.openadsdk.core.s.vf.vf.BaseAdReporter;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;
import com.bytedance.sdk.openadsdk.res.ResUtils;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardPopupController extends RewardBaseController {
    private PlayableClickHandler dialogClickHandler;
    /**
     * Set only after an activity result reports no time left. isRewardBlocked then returns true,
     * and later results are ignored.
     */
    private boolean rewardGranted;
    private RewardDialog rewardDialog;
    /**
     * Set just before the dialog is built and cleared when it is dismissed; isDialogShowing
     * reports it.
     */
    public final AtomicBoolean dialogShowing = new AtomicBoolean(false);
    /**
     * Set once the live countdown is satisfied, either by the reporter or by this class's own
     * grant, after which checkRewardTimer does nothing.
     */
    public boolean rewardCompleted = false;

    @Override
    public boolean isPlayableEnabled() {
        // isRewardEnabled is always true here, so this depends only on AdConfig mode 1.
        return isRewardEnabled() && AdConfig.getMode(adModel) == 1;
    }

    public static int getRewardMode(AdModel adModel) {
        // Constant 2 for every model.
        return 2;
    }

    @Override
    public boolean isRewardEnabled() {
        return true;
    }

    @Override
    public boolean isSkipEnabled() {
        return true;
    }

    public RewardPopupController(TTBaseVideoActivity activity, AdModel adModel) {
        super(activity, adModel);
    }

    /**
     * The live-ad path. It defers to the end-card reporter's reached state first, so a reward that
     * was already reached is not granted twice.
     */
    private void checkRewardTimer() {
        if (rewardCompleted) {
            return;
        }
        ReportHub endCardTracker = this.endCardTracker;
        if (endCardTracker == null) {
            return;
        }

        if (endCardTracker.getComponent(BaseAdReporter.class).getState().isRewardReached()) {
            rewardCompleted = true;
            setLayoutProgress(8, 0);
            return;
        }

        // 检查广告是否配置了奖励
        if (!AdVideoConfig.isEnabled(adModel)) {
            return;
        }

        int rewardType = AdVideoConfig.getState(adModel);

        // Layout 2 shows the progress with -1 before the type check, so it appears even when the
        // reward type is not 3.
        if (adModel.getAdLayout() == 2) {
            setLayoutProgress(0, -1);
        }

        if (rewardType != 3) {
            return;
        }

        // 计算需要观看的毫秒数
        long needWatchDuration = AdVideoConfig.getThreshold(adModel) * 1000L;

        // 判断是否达到奖励时长
        if (videoController.getCurrentPlayPosition() >= needWatchDuration) {
            // 达标：隐藏进度条，立即给奖励，标记为已完成
            setLayoutProgress(8, 0);
            grantReward();
            rewardCompleted = true;
            return;
        }

        // 未达标：显示倒计时
        long remainingMillis = needWatchDuration - videoController.getCurrentPlayPosition();
        // Integer division truncates. For example, a 30 s threshold at position 12500 ms leaves
        // 17500 ms, which shows as 17.
        int remainingSeconds = (int) (remainingMillis / 1000L);
        setLayoutProgress(0, remainingSeconds);
    }

    /**
     * The progress update runs on every tick before any guard. The popup is reached only for
     * non-live ads with no active bridge, reward enabled, no dialog yet, the cached flag false, a
     * state other than 1, and the position past the threshold.
     */
    @Override
    public void onCountdownTick() {
        super.onCountdownTick();
        updateRewardProgress();
        if (jsBridge.isActive()) {
            return;
        }
        if (LiveStateManager.getInstance().isLive(adModel)) {
            checkRewardTimer();
            return;
        }
        if (!AdVideoConfig.isEnabled(adModel)) {
            return;
        }
        if (rewardDialog != null) {
            return;
        }
        if (CacheStore.getInstance().getBoolean(Base64Decryptor.decodeString(new byte[]{}, 217), false)) {
            return;
        }
        if (AdVideoConfig.getState(adModel) == 1) {
            return;
        }
        if (this.videoController.getCurrentPlayPosition() < AdVideoConfig.getThreshold(adModel) * 1000L) {
            return;
        }
        // The flag is raised and playback paused before the dialog exists, so other code treats
        // the page as blocked immediately.
        this.dialogShowing.set(true);
        VideoControl videoController = this.videoController;
        if (videoController != null && videoController.isPlaying()) {
            this.activity.pauseVideo();
        }
        // The confirm path sets a true parameter on the click handler's report tracker and then
        // simulates a click. The handler is assigned just after this constructor, so onConfirm
        // checks it for null.
        this.rewardDialog = new RewardDialog(this.activity, this.adModel, new RewardDialog.Listener() {
            @Override
            public void onConfirm(Dialog dialog) {
                if (getClickHandler(RewardPopupController.this) != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put(Base64Decryptor.decodeString(new byte[]{}, 101), Boolean.TRUE);
                    getClickHandler(RewardPopupController.this).getComponent(ReportTracker.class).setParams(params);
                    getClickHandler(RewardPopupController.this).onClick(null, new ClickInfo());
                }
            }

            @Override
            public void onDismiss(Dialog dialog) {
                getDialog(RewardPopupController.this).dismiss();
                RewardPopupController.this.activity.resumeVideo();
                RewardPopupController.this.dialogShowing.set(false);
            }
        });
        // Once the base click handling runs, the dialog is dismissed, and its onDismiss resumes
        // the video and clears dialogShowing.
        this.dialogClickHandler = new PlayableClickHandler(this.activity, this.adModel, this.videoUrl, 7) {
            @Override
            public void onClick(View view, ClickInfo clickInfo) {
                super.onClick(view, clickInfo);
                getDialog(RewardPopupController.this).dismiss();
            }
        };
        // The activity and the dialog share the same handler, so the activity's click guard
        // matches the dialog's clicks.
        this.activity.setClickGuard(getClickHandler(RewardPopupController.this).getComponent(ClickGuard.class));
        this.rewardDialog.setClickHandler(getClickHandler(RewardPopupController.this));
        // Showing a dialog on a finishing activity is skipped; rewardDialog stays set, so no later
        // tick builds another one.
        if (!this.activity.isFinishing()) {
            getDialog(RewardPopupController.this).show();
        }
    }

    @Override
    public View createRootView() {
        // Orientation 2 selects the landscape layout, and any other value the portrait one.
        return orientation == 2 ? ResUtils.inflateLandscapeLayout(activity) : ResUtils.inflatePortraitLayout(activity);
    }

    @Override
    public void updateLayoutVisibility() {
        // While the end card is shown, the top bar controls and all three layout areas are hidden;
        // otherwise they are shown, with dislike following the model.
        if (isEndCardShown()) {
            topBar.setShowDislike(false);
            topBar.setShowSound(false);
            layout.setTopVisibility(8);
            layout.setTipVisibility(8);
            layout.setBottomVisibility(8);
            return;
        }
        topBar.setShowDislike(adModel.isDislikeEnabled());
        topBar.setShowSound(true);
        layout.setTopVisibility(0);
        layout.setTipVisibility(0);
        layout.setBottomVisibility(0);
    }

    @Override
    public boolean isRewardBlocked() {
        // True once a reward is granted. Before that, only live ads or the special state leave the
        // reward unblocked.
        boolean blocked = rewardGranted;
        if (blocked) {
            return blocked;
        }
        return !LiveStateManager.getInstance().isLive(adModel) && !AdVideoConfig.isSpecialState(adModel);
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        super.onPlayStateChanged(isPlaying);
        // A server reward request is made only on pause, when the cached flag is set and the
        // special state is off. Failure reports false to the page, a null response does nothing,
        // and a rewarded response also notifies the activity.
        if (!CacheStore.getInstance().getBoolean(StringDecoder.decryptString(new byte[]{}, 233), false)) {
            return;
        }
        if (AdVideoConfig.isSpecialState(adModel)) {
            return;
        }
        if (isPlaying) {
            return;
        }

        JSONObject jsonObject = buildRewardInfoJson();
        SdkContext.getInstance().requestReward(jsonObject, new AdLoader.AdRequestCallback() {
            @Override
            public void onFailure(int code, String message) {
                setRewardStatus(RewardPopupController.this, false);
            }

            @Override
            public void onSuccess(AdResponseWrapper.AdResponseData adResponseData) {
                AdResponse adResponse = adResponseData.response;
                if (adResponse == null) {
                    return;
                }
                boolean rewardServer = adResponse.isRewarded();
                setRewardStatus(RewardPopupController.this, rewardServer);
                if (rewardServer) {
                    RewardPopupController.this.activity.onServerReward(0);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AdVideoConfig.isSpecialState(adModel)) {
            return;
        }
        if (requestCode != 1) {
            return;
        }
        if (data == null || data.getExtras() == null) {
            return;
        }
        if (rewardGranted) {
            return;
        }
        Bundle extras = data.getExtras();
        long extra_time = extras.getLong(StringDecoder.decryptString(new byte[]{}, 170));
        int playPosition = (int) (getElapsedMillis() - extra_time);
        activity.setPlayedDuration(playPosition, false);
        if (extra_time <= 0) {
            sendRewardStatus(true);
            setProgress(0);
            rewardGranted = true;
        } else {
            sendRewardProgress((long) playPosition);
        }
    }

    /**
     * Each tracker that exists gets the same value on its reporter component; missing ones are
     * skipped.
     */
    private void setProgress(int progress) {
        ReportHub endCardTracker = this.endCardTracker;
        if (endCardTracker != null) {
            endCardTracker.getComponent(BaseAdReporter.class).setProgress((long) progress);
        }
        ReportHub playableTracker = this.playableTracker;
        if (playableTracker != null) {
            playableTracker.getComponent(BaseAdReporter.class).setProgress((long) progress);
        }
        ReportHub splashTracker = this.splashTracker;
        if (splashTracker != null) {
            splashTracker.getComponent(BaseAdReporter.class).setProgress((long) progress);
        }
    }

    /**
     * Returns an empty object when there is no impression record or its extra JSON is empty. If
     * parsing fails, the error is logged and the partly filled object is still returned.
     */
    private JSONObject buildRewardInfoJson() {
        JSONObject jSONObject = new JSONObject();
        AdAccount impressionCount = this.adModel.getImpressionCount();
        if (impressionCount == null) {
            return jSONObject;
        }
        String xJsonString = impressionCount.getExtraJson();
        if (TextUtils.isEmpty(xJsonString)) {
            return jSONObject;
        }
        try {
            JSONObject interstitialInfo = new JSONObject(xJsonString);
            String aeEncryptId = interstitialInfo.optString(StringDecoder.decryptString(new byte[]{}, 132));
            jSONObject.put(StringDecoder.decryptString(new byte[]{}, 214), impressionCount.getInfo());
            jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 243), aeEncryptId);
            jSONObject.put(StringDecoder.decryptString(new byte[]{}, 148), Base64Decryptor.decodeString(new byte[]{}, 140));
        } catch (JSONException e) {
            Logger2.logError(e);
        }
        return jSONObject;
    }

    @Override
    public RewardLayout createLayout(boolean isPortrait) {
        // Always an end-card layout, which is also stored in the shared field so that
        // setLayoutProgress can reach its progress view.
        layout = new EndCardLayout(activity, adModel, isPortrait);
        return layout;
    }

    /**
     * Sent whenever the bridge exists, unlike sendRewardProgress, which also requires the bridge
     * to be active.
     */
    private void sendRewardStatus(boolean isGranted) {
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put(StringDecoder.decryptString(new byte[]{}, 222), isGranted);
            JsBridge jsBridge = this.jsBridge;
            if (jsBridge != null) {
                jsBridge.sendEvent(Base64Decryptor.decodeString(new byte[]{}, 178), resultJson);
            }
        } catch (JSONException e) {
            Logger2.logError(e);
        }
    }

    private void sendRewardProgress(long progress) {
        try {
            JSONObject progressJson = new JSONObject();
            progressJson.put(Base64Decryptor.decodeString(new byte[]{}, 96), progress);
            JsBridge jsBridge = this.jsBridge;
            if (jsBridge != null && jsBridge.isActive()) {
                this.jsBridge.sendEvent(Base64Decryptor.decodeString(new byte[]{}, 234), progressJson);
            }
        } catch (JSONException e) {
            Logger2.logError(e);
        }
    }

    /**
     * Without an end-card tracker nothing is granted. Otherwise a true parameter is set before a
     * click with no view is simulated on that tracker.
     */
    private void grantReward() {
        if (endCardTracker == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(Base64Decryptor.decodeString(new byte[]{}, 200), Boolean.TRUE);
        endCardTracker.getComponent(ReportTracker.class).setParams(params);
        endCardTracker.onClick(null, new ClickInfo());
    }

    /**
     * visibility 0 shows the progress and 8 hides it. Calls do nothing unless the layout is an
     * EndCardLayout.
     */
    private void setLayoutProgress(int visibility, int progress) {
        RewardLayout layout = this.layout;
        if (layout == null) {
            return;
        }
        if (!(layout instanceof EndCardLayout)) {
            return;
        }
        ((EndCardLayout) layout).setRewardProgress(visibility, progress);
    }

    public static boolean isVideoCached(AdModel adModel) {
        return LiveMetricsUtils.isPreloadEnabled(adModel);
    }

    /**
     * Needs the reward enabled and either an impression record or a live ad. The record is updated
     * only when present, but the trackers always get the elapsed time.
     */
    public void updateRewardProgress() {
        if (!AdVideoConfig.isEnabled(adModel)) {
            return;
        }
        AdAccount impressionCount = adModel.getImpressionCount();
        if (impressionCount == null && !LiveStateManager.getInstance().isLive(adModel)) {
            return;
        }
        int elapsedMillis = getElapsedMillis();
        if (impressionCount != null) {
            impressionCount.updateProgress(elapsedMillis);
        }
        setProgress(elapsedMillis);
    }

    @Override
    public int getRewardType() {
        return getRewardMode(adModel);
    }

    /**
     * These static accessors let the anonymous listeners and callbacks reach private members.
     */
    public static void setRewardStatus(RewardPopupController rewardPopupController, boolean isGranted) {
        rewardPopupController.sendRewardStatus(isGranted);
    }

    public static PlayableClickHandler getClickHandler(RewardPopupController rewardPopupController) {
        return rewardPopupController.dialogClickHandler;
    }

    public static RewardDialog getDialog(RewardPopupController rewardPopupController) {
        return rewardPopupController.rewardDialog;
    }

    @Override
    public boolean isDialogShowing() {
        return this.dialogShowing.get();
    }

    /**
     * Applies the same visibility as the non-end-card branch of updateLayoutVisibility.
     */
    @Override
    public void onPageShown() {
        super.onPageShown();
        topBar.setShowDislike(adModel.isDislikeEnabled());
        topBar.setShowSound(true);
        layout.setTopVisibility(0);
        layout.setTipVisibility(0);
        layout.setBottomVisibility(0);
    }

    @Override
    public boolean isPlayableSupported() {
        return true;
    }
}
