// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.tt.s_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt;

public class s_2 {
    private static final s_2 INSTANCE = new s_2();

    public s_2() {
    }
    public static s_2 m() {
        return INSTANCE;
    }
    // Queues an event log; nothing is uploaded here.
    public void vf(com.bytedance.sdk.openadsdk.n.vf.vf eventSource, String tag, boolean immediately) {
    }
}
