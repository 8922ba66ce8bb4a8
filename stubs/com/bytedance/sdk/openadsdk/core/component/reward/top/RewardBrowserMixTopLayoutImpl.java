// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class RewardBrowserMixTopLayoutImpl {
    public RewardBrowserMixTopLayoutImpl() {
    }
    public RewardBrowserMixTopLayoutImpl(java.lang.Object a0) {
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl bind(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
}
