// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.live.callback.LiveEventHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.live.callback;

public class LiveEventHandler {
    public LiveEventHandler() {
    }
    public void dispatch(int a0, java.util.Map a1) {
    }
}
