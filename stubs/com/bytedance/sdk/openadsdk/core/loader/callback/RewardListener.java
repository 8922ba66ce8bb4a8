// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.loader.callback.RewardListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.loader.callback;

public class RewardListener extends com.bytedance.sdk.openadsdk.core.load.callback.RewardListener {
    public RewardListener() {
    }
}
