// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.loader.callback.RewardCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.loader.callback;

public class RewardCallback extends com.bytedance.sdk.openadsdk.core.load.callback.RewardCallback {
    public RewardCallback() {
    }
    public void onClose() {
    }
    public void onReady() {
    }
    public void onReward() {
    }
}
