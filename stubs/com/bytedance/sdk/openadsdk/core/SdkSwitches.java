// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.SdkSwitches (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SdkSwitches {
    public SdkSwitches() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
