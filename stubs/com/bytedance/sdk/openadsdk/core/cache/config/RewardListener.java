// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache.config.RewardListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.config;

public class RewardListener {
    public RewardListener() {
    }
    // The slot settings for a cache type (the tree's AdSettingsManager.SlotConfig); none are held here.
    public static <T> T getSlotConfig(int a0) {
        return null;
    }
}
