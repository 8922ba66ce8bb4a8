// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.track.LiveItemTracker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.track;

public class LiveItemTracker {
    public LiveItemTracker() {
    }
}
