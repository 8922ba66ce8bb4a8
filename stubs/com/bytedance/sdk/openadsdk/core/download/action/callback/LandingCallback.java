// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.action.callback.LandingCallback (the SDK is not in this build): only the members its callers use.
// A bridge callback (set on the landing helper like the click strategies): the confirmation it hears is its onReady().
package com.bytedance.sdk.openadsdk.core.download.action.callback;

public class LandingCallback implements BridgeCallback {
    public LandingCallback() {
    }
    public void onReady() {
    }
    @java.lang.Override
    public void onConfirmed() {
        onReady();
    }
}
