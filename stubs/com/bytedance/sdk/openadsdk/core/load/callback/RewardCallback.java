// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.load.callback.RewardCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.load.callback;

public class RewardCallback {
    public RewardCallback() {
    }
    public void onClose() {
    }
    public void onComplete() {
    }
    public void onReward() {
    }
}
