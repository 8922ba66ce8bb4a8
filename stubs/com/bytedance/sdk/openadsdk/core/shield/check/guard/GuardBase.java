// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.shield.check.guard.GuardBase (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.shield.check.guard;

public class GuardBase {
    public GuardBase() {
    }
    public int filter(java.util.Map a0, com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder a1) {
        return 0;
    }
    public void report(java.util.Map a0, com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder a1) {
    }
    public void setVideoCallback(com.bytedance.sdk.openadsdk.core.video.player.VideoController a0) {
    }
}
