// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.LiveManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveManager {
    public LiveManager() {
    }
}
