// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.track.LiveItemTracker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.track;

public class LiveItemTracker {
    public LiveItemTracker() {
    }
    public static java.lang.Object markShown(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}
