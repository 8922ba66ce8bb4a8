// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.ad.RewardCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.ad;

public class RewardCallback {
    public RewardCallback() {
    }
    public void onResult(int a0) {
    }
}
