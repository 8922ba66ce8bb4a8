// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.tracing.TraceSwitch (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracing;

public class TraceSwitch {
    public TraceSwitch() {
    }
    public static boolean isEnabled() {
        return false;
    }
    public static boolean isHit(float a0, boolean a1) {
        return false;
    }
    public static boolean isSampled(float a0, boolean a1) {
        return false;
    }
}
