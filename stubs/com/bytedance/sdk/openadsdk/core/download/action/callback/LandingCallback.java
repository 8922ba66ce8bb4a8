// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.action.callback.LandingCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.action.callback;

public class LandingCallback {
    public LandingCallback() {
    }
    public void onReady() {
    }
}
