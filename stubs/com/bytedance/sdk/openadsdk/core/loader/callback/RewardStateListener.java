// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.loader.callback.RewardStateListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.loader.callback;

public class RewardStateListener {
    public RewardStateListener() {
    }
    public void onClosed(com.bytedance.sdk.openadsdk.core.component.reward.RewardAdHolder a0) {
    }
    public void onReady(com.bytedance.sdk.openadsdk.core.component.reward.RewardAdHolder a0) {
    }
}
