// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.callback.CloseCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.callback;

public class CloseCallback {
    public CloseCallback() {
    }
    public void onClose() {
    }
}
