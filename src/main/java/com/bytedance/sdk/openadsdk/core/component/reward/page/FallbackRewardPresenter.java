/*
 * Runs a reward video page on top of RewardBaseController with fixed policies: close, skip and
 * mute are allowed, auto start follows the close policy, and the reward code is 1. updateCountdown
 * drives the top bar each tick. It publishes the countdown to the shared RewardCountdown.current
 * and gates the close text on the configured close delay. Once play passes its duration, it zeroes
 * that counter and tells the activity the countdown ended. onAdReady and showRewardTip set top-bar
 * and layout visibility.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.page;

import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;

import app.crypto.Base64Decryptor;
import app.crypto.text.concat.StringConcat;

public class FallbackRewardPresenter extends RewardBaseController {
    public FallbackRewardPresenter(TTBaseVideoActivity activity, AdModel adModel) {
        super(activity, adModel);
    }

    @Override
    public boolean isAutoStartEnabled() {
        // Auto start follows the close policy, and isCloseEnabled returns true in this class.
        return isCloseEnabled();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // afterBackPressed runs only after the base back handling has finished.
        afterBackPressed();

    }
    @Override
    public int getRewardType() {
        return resolveRewardCode(adModel);
    }

    @Override
    public void updateCountdown() {
        // When preload is off for this ad, neither the shared counter nor the top bar is touched.
        if (!AdSettings.isAutoPreloadEnabled(adModel)) {
            return;
        }

        // Close text and skip are opposites: debug mode offers skip without close text, otherwise
        // close text without skip.
        boolean closeEnabled = !AdSettings.isDebugMode();
        boolean skipEnabled = AdSettings.isDebugMode();
        // This presenter always reports 0 seconds left to the activity.
        activity.updateTimeLeft(0);

        int elapsed = getPlayedSeconds();
        int threshold = getDurationSeconds();
        // The end branch runs once played seconds exceed the duration or finished is set. For
        // example, elapsed 31 with threshold 30 ends the countdown, while elapsed 30 still counts.
        if (!(elapsed <= threshold && !finished)) {
            // The shared static counter is reset so other readers see no countdown left.
            com.bytedance.sdk.openadsdk.core.state.RewardCountdown.current = 0;
            topBarManager.setTopInfo(
                    rewarded,
                    rewarded ? StringDecoder.decryptString(new byte[]{}, 250) : "",
                    closeEnabled ? StringDecoder.decryptString(new byte[]{}, 156) : "",
                    skipEnabled,
                    true
            );
            activity.onCountdownEnd();
            return;
        }

        // The true variant feeds the shared counter and onCountdownTick, and the false variant
        // builds the visible label.
        int countdown = getCountdownSeconds(true);
        int remaining = getCountdownSeconds(false);
        com.bytedance.sdk.openadsdk.core.state.RewardCountdown.current = countdown;

        // Close appears only after played seconds pass the close delay, or when the activity
        // allows it. With a delay of 5, seconds 0 to 5 keep it hidden and 6 shows it.
        boolean canShowClose = getPlayedSeconds() > closeDelayConfig.getCloseDelaySeconds() || activity.isCloseAllowed();
        closeEnabled = closeEnabled && canShowClose;
        skipEnabled = skipEnabled && canShowClose;
        String closeText = closeEnabled ? StringDecoder.decryptString(new byte[]{}, 46) : "";
        topBarManager.setTopInfo(
                rewarded,
                StringConcat.builderOf(remaining).append(Base64Decryptor.decodeString(new byte[]{}, 148)).append(rewarded ? StringDecoder.decryptString(new byte[]{}, 129) : "").toString(),
                closeText,
                skipEnabled,
                canShowClose
        );

        onCountdownTick(countdown);
    }

    @Override
    public void onAdReady() {
        super.onAdReady();

        // The dislike button follows adModel.isAdEnabled.
        topBarManager.setShowDislike(adModel.isAdEnabled());
        topBarManager.setShowSound(true);
        // 0 is View.VISIBLE for both layout areas.
        rewardLayout.setSecondaryVisibility(0);
        rewardLayout.setPrimaryVisibility(0);
        activity.onTopBarReady();
    }


    @Override
    public boolean shouldShowEndCard() {
        // The end card needs the reward first.
        if (!rewarded) {
            return false;
        }
        // Version 2 ads of type 3 or type 7 never get the end card.
        if (AdConfig.getVersion(adModel) == 2 && AdConfig.getType(adModel) == 3) {
            return false;
        }

        if (AdConfig.getVersion(adModel) == 2 && AdConfig.getType(adModel) == 7) {
            return false;
        }

        return true;
    }

    @Override
    public void showRewardTip() {
        topBarManager.setShowDislike(adModel.isAdEnabled());

        // When the end card is allowed, both layout areas and the top bar are hidden. Otherwise
        // they are shown and the activity is told the top bar is ready.
        if (isEndCardAllowed()) {
            rewardLayout.setPrimaryVisibility(View.GONE);
            rewardLayout.setSecondaryVisibility(View.GONE);
            topBarManager.setVisible(false);
        } else {
            rewardLayout.setPrimaryVisibility(View.VISIBLE);
            rewardLayout.setSecondaryVisibility(View.VISIBLE);
            topBarManager.setShowSound(true);
            activity.onTopBarReady();
        }
    }

    @Override
    public boolean isCloseEnabled() {
        return true;
    }




    /**
     * The model is ignored and the code is always 1; getRewardType delegates here.
     */
    public static int resolveRewardCode(AdModel adModel) {
        return 1;
    }

    public static boolean isRewardEligible(AdModel adModel) {
        return true;
    }

    @Override
    public boolean isSkipAllowed() {
        return true;
    }

    @Override
    public boolean isMuteAllowed() {
        return true;
    }


}
