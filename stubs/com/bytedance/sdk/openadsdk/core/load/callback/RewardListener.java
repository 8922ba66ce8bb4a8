// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.load.callback.RewardListener (the SDK is not in this build): the
// reward loaders report to its callback (reward-ad requests) and dispatcher (reward-video requests); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.load.callback;

public class RewardListener {
    private final Callback callback = new Callback();
    private final Dispatcher dispatcher = new Dispatcher();
    public RewardListener() {
    }
    public Callback getCallback() {
        return callback;
    }
    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public static class Callback {
        public void onRewardSuccess(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest request, com.bytedance.sdk.openadsdk.core.config.AdModel ad) {
        }
        public void onRewardFail(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest request, com.bytedance.sdk.openadsdk.core.config.AdModel ad) {
        }
        public void onRewardComplete(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest request, com.bytedance.sdk.openadsdk.core.config.AdModel ad, com.bytedance.sdk.openadsdk.core.component.reward.RewardAdInfo info, boolean cached) {
        }
        public void onAdCached(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest request, com.bytedance.sdk.openadsdk.core.config.AdModel ad) {
        }
    }

    public static class Dispatcher {
        public void onRewardEnabled(com.bytedance.sdk.openadsdk.bridge.model.slot.AdRequest request, com.bytedance.sdk.openadsdk.core.config.AdModel ad) {
        }
        public void onRewardDisabled(com.bytedance.sdk.openadsdk.bridge.model.slot.AdRequest request, com.bytedance.sdk.openadsdk.core.config.AdModel ad) {
        }
        public void onAdLoaded(com.bytedance.sdk.openadsdk.bridge.model.slot.AdRequest request, com.bytedance.sdk.openadsdk.core.config.AdModel ad, com.bytedance.sdk.openadsdk.core.component.reward.RewardAdHolder holder, boolean rewardEnabled) {
        }
    }
}
