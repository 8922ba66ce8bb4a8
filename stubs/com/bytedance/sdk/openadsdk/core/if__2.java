// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.if__2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class if__2 {
    public if__2() {
    }
    public static android.content.Context getContext() {
        return com.bytedance.sdk.openadsdk.core.SdkContext.getContext();
    }
    public static com.bytedance.sdk.openadsdk.core.config2.b s() {
        return null;
    }
}
