// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCacheStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public class AdCacheStore {
    private static final AdCacheStore REWARD = new AdCacheStore();
    private static final AdCacheStore FULL_SCREEN = new AdCacheStore();
    public AdCacheStore() {
    }
    public static AdCacheStore getStore(boolean isReward, boolean a1) {
        return isReward ? REWARD : FULL_SCREEN;
    }
    // no ad cache in this build: nothing is cached
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAd(java.lang.String sign, long a1) {
        return null;
    }
}
