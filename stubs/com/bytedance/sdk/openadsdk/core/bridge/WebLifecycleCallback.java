// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.bridge.WebLifecycleCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bridge;

public class WebLifecycleCallback {
    public WebLifecycleCallback() {
    }
    public void onPauseTimers() {
    }
    public void onPauseWebView() {
    }
}
