// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.state.SdkState (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.state;

public class SdkState {
    public SdkState() {
    }
    public static boolean isFetchDisabled() {
        return false;
    }
    public static boolean isPersistDisabled() {
        return false;
    }
    public static boolean isStopped() {
        return false;
    }
}
