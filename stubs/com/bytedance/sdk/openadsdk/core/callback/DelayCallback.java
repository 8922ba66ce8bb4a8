// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.callback.DelayCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.callback;

public class DelayCallback {
    public DelayCallback() {
    }
    public void onDelayed() {
    }
}
