// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.plugin.LiveEventListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.plugin;

public class LiveEventListener {
    public LiveEventListener() {
    }
    public void onEvent(java.lang.Object a0) {
    }
    public void onResult(java.lang.Object a0) {
    }
}
