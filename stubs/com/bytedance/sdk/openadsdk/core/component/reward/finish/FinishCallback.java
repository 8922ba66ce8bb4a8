// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.finish.FinishCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.finish;

public class FinishCallback {
    public FinishCallback() {
    }
    public void onClosed() {
    }
    public void onOpened() {
    }
}
