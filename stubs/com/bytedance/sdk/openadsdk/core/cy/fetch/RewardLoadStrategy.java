// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cy.fetch.RewardLoadStrategy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cy.fetch;

public interface RewardLoadStrategy {
    com.bytedance.sdk.openadsdk.core.load.callback.RewardCallback createRewardCallback(com.bytedance.sdk.openadsdk.core.config.AdModel a0, com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a1, com.bytedance.sdk.openadsdk.core.load.callback.RewardStateListener a2, android.os.Bundle a3);
    com.bytedance.sdk.openadsdk.core.loader.callback.RewardCallback createRewardCallback(com.bytedance.sdk.openadsdk.core.config.AdModel a0, com.bytedance.sdk.openadsdk.bridge.model.slot.AdRequest a1, com.bytedance.sdk.openadsdk.core.loader.callback.RewardStateListener a2, android.os.Bundle a3);
    com.bytedance.sdk.openadsdk.core.load.callback.RewardCallback fetchRewardAds(com.bytedance.sdk.openadsdk.core.config.AdResult a0, java.lang.Object a1, java.lang.Object a2, com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a3, com.bytedance.sdk.openadsdk.core.load.callback.RewardStateListener a4);
    boolean isRewardEligible(com.bytedance.sdk.openadsdk.core.config.AdResult a0, com.bytedance.sdk.openadsdk.bridge.model.slot.AdRequest a1);
    void loadRewardAd(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a0);
    boolean preloadReward(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1);
    void reportError(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a0, int a1, java.lang.String a2, java.lang.Object a3);
}
