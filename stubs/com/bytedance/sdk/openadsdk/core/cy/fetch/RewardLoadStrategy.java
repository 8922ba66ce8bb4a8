// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cy.fetch.RewardLoadStrategy (the SDK is not in this build): only the members its callers use.
// RewardAdLoader implements it and RewardVideoLoader overrides it with the bridge/loader request and callback types.
package com.bytedance.sdk.openadsdk.core.cy.fetch;

public interface RewardLoadStrategy {
    com.bytedance.sdk.openadsdk.core.load.callback.RewardCallback createRewardCallback(com.bytedance.sdk.openadsdk.core.config.AdModel a0, com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a1, com.bytedance.sdk.openadsdk.core.load.callback.RewardStateListener a2, android.os.Bundle a3);
    default com.bytedance.sdk.openadsdk.core.loader.callback.RewardCallback createRewardCallback(com.bytedance.sdk.openadsdk.core.config.AdModel a0, com.bytedance.sdk.openadsdk.bridge.model.slot.AdRequest a1, com.bytedance.sdk.openadsdk.core.loader.callback.RewardStateListener a2, android.os.Bundle a3) {
        return null;
    }
    default boolean isRewardEligible(com.bytedance.sdk.openadsdk.core.config.AdResult a0, com.bytedance.sdk.openadsdk.bridge.model.slot.AdRequest a1) {
        return false;
    }
    void loadRewardAd(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a0);
    boolean preloadReward(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1);
    void reportError(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a0, int a1, java.lang.String a2, com.bytedance.sdk.openadsdk.core.config.ReportEvent a3);
    com.bytedance.sdk.openadsdk.core.load.callback.RewardCallback fetchRewardAds(com.bytedance.sdk.openadsdk.core.config.AdResult a0, com.bytedance.sdk.openadsdk.core.config.ReportEvent a1, com.bytedance.sdk.openadsdk.core.config.AdSessionInfo a2, com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a3, com.bytedance.sdk.openadsdk.core.load.callback.RewardStateListener a4);
}
