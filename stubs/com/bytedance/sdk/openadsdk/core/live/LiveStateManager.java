// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.LiveStateManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveStateManager {
    public LiveStateManager() {
    }
    public java.lang.Object dispatch(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.util.HashMap a2) {
        return null;
    }
    public static java.lang.Object getInstance() {
        return null;
    }
    public int getStateOf(java.lang.String a0) {
        return 0;
    }
    public boolean getStatus(com.bytedance.sdk.openadsdk.core.config.AdContext a0) {
        return false;
    }
}
