/*
 * Loads reward video ads. It decides from the first ad of a result whether the ad qualifies, then
 * wraps each ad in a holder and returns a callback that forwards reward, close and ready events.
 * The holder's reward flag, type and expiry come from the request extras and the ad. The reward
 * flag is read once and decides the reward type, whether the holder is preloaded, and which
 * dispatcher method onReward calls. onReady notifies both listeners, sends an event payload and
 * then hands the show to the base class; onClose passes the extras' start time to play-time
 * reporting.
 */
package com.bytedance.sdk.openadsdk.core.cy.fetch;

import android.os.Bundle;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.bridge.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdHolder;
import com.bytedance.sdk.openadsdk.core.component.reward.stats.RewardStats;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdResult;
import com.bytedance.sdk.openadsdk.core.config.AdStrategyConfig;
import com.bytedance.sdk.openadsdk.core.config.PlayConfig;
import com.bytedance.sdk.openadsdk.core.config.PreloadConfig;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.loader.callback.RewardCallback;
import com.bytedance.sdk.openadsdk.core.loader.callback.RewardListener;
import com.bytedance.sdk.openadsdk.core.loader.callback.RewardStateListener;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.AdTypeChecker;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;

import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * isAdEnabled returns false in this class, so the strategy check and the stats mode below always
 * receive false.
 */
public class RewardVideoLoader extends RewardAdLoader {
    public RewardVideoLoader(RewardListener rewardListener) {
        super( rewardListener);
    }
    
    /**
     * Only the first ad is checked. A video-type ad qualifies unless its video mode is 1. Any
     * other ad qualifies when the strategy allows loading its slot and the slot id is non-zero. A
     * null result or a null ad list gives false.
     */
    @Override
    public boolean isRewardEligible( AdResult adResult, AdRequest adRequest) {
        if (adResult != null) {
            List<AdModel> ads = adResult.getAds();
            if (ads != null) {
                AdModel initConfig = ads.get(0);
                if (PlayConfig.isVideoType(initConfig)) {
                    return initConfig.getVideoConfig().getMode() != 1;
                }
                if (AdStrategyConfig.shouldLoadSlot(isAdEnabled(), initConfig, false) && AdStrategyConfig.getSlotId(initConfig) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public RewardCallback createRewardCallback(final AdModel ad, final AdRequest request, final RewardStateListener stateListener, Bundle extras) {
        final RewardAdHolder rewardHolder = new RewardAdHolder(SdkContext.getContext(), ad, request);
        // Both extras are read once and captured by the callback below. A missing flag defaults to
        // false, and a missing start time makes getLong return 0.
        final boolean rewardEnable = extras.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 31), false);
        final long startTime = extras.getLong(StringDecoder.decryptString(new byte[]{}, 108));
        rewardHolder.setRewardEnable(rewardEnable);
        // The reward type is 101 when the reward flag is on and 102 otherwise.
        rewardHolder.setRewardType(rewardEnable ? 101 : 102);
        if (ad.getStartTime() <= 0L) {
            // no time given by the ad: fall back to a fixed offset from now
            rewardHolder.setExpireTime(System.currentTimeMillis() + 10500000L);
        } else {
            // The ad's start time is treated as seconds and scaled to milliseconds, e.g. 1,700
            // becomes 1,700,000. The fallback above adds 10,500,000 ms, which is 175 minutes.
            rewardHolder.setExpireTime(ad.getStartTime() * 1000L);
        }
        // Preloading happens only when none of the three checks match and the reward flag is on.
        if (!LiveMetricsUtils.isPreloadEnabled(ad) && !AdTypeChecker.matchesType(ad) && !PreloadConfig.hasUrl(ad)) {
            if (rewardEnable) {
                rewardHolder.preload();
            }
        }
        return new RewardCallback() {
            @Override
            public void onReward() {
                // Exactly one dispatcher method runs per call, chosen by the captured flag. A null
                // listener makes the call a no-op.
                if (rewardEnable) {
                    if (listener != null) {
                        listener.getDispatcher().onRewardEnabled(request, ad);
                    }
                    return;
                }
                if (listener != null) {
                    listener.getDispatcher().onRewardDisabled(request, ad);
                }
            }
            
            @Override
            public void onClose() {
                AdReporter.reportPlayTime(ad, AdUtils.getSdkTypeName(request.getSdkType()), startTime);
                // State 1 is set before the state listener is called, so onClosed sees the updated
                // state.
                rewardHolder.setState(1);
                if (stateListener != null) {
                    stateListener.onClosed(rewardHolder);
                }
            }
            
            @Override
            public void onReady() {
                if (listener != null) {
                    listener.getDispatcher().onAdLoaded(request, ad, rewardHolder, rewardEnable);
                }
                if (stateListener != null) {
                    stateListener.onReady(rewardHolder);
                }
                JSONObject extraData = new JSONObject();
                // A JSONException stops filling the payload at the failing key but is swallowed,
                // so the event is still reported with the keys added so far.
                try {
                    extraData.put(StringDecoder.decryptString(new byte[]{}, 198), rewardEnable);
                    extraData.put(Base64Decryptor.decodeString(new byte[]{}, 17), !TextUtils.isEmpty(request.getExtra()));
                    extraData.put(Base64Decryptor.decodeString(new byte[]{}, 120), RewardStats.modeOf(RewardVideoLoader.this.isAdEnabled()));
                    extraData.put(StringDecoder.decryptString(new byte[]{}, 157), ad.getExtInfo());
                    extraData.put(Base64Decryptor.decodeString(new byte[]{}, 76), ad.isClickableAd());
                    // This is the elapsed time in milliseconds since the extras' start time. With
                    // no start time it is the raw current time, because the start is 0.
                    extraData.put(Base64Decryptor.decodeString(new byte[]{}, 45), System.currentTimeMillis() - startTime);
                } catch (JSONException ignored) {
                }
                AdEventReporter.getInstance().reportAdWithExtra(ad, StringDecoder.decryptString(new byte[]{}, 45), extraData);
                // The show is handed to the base class last, after the event has been reported.
                RewardVideoLoader.this.dispatchAdShow(this, ad, request);
            }
        };
    }
    
    @Override
    public boolean isAdEnabled() {
        return false;
    }
}
