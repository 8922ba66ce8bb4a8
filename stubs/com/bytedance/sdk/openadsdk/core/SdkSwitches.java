// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.SdkSwitches (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SdkSwitches {
    public SdkSwitches() {
    }
    public static com.bytedance.sdk.openadsdk.core.SdkSwitches getInstance() {
        return null;
    }
    public boolean getBoolean(java.lang.String a0, boolean a1) {
        return false;
    }
}
