// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.load.callback.RewardStateListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.load.callback;

public class RewardStateListener {
    public RewardStateListener() {
    }
    public void onClose(com.bytedance.sdk.openadsdk.core.component.reward.RewardAdInfo a0) {
    }
    public void onComplete(com.bytedance.sdk.openadsdk.core.component.reward.RewardAdInfo a0) {
    }
    public java.lang.Object onError(int a0, java.lang.Object a1) {
        return null;
    }
}
