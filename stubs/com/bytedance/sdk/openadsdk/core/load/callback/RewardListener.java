// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.load.callback.RewardListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.load.callback;

public class RewardListener {
    public RewardListener() {
    }
    public java.lang.Object getCallback() {
        return null;
    }
    public java.lang.Object getDispatcher() {
        return null;
    }
}
