// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.AdFeatureFlags (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class AdFeatureFlags {
    public AdFeatureFlags() {
    }
    public static android.content.Context getContext() {
        return com.bytedance.sdk.openadsdk.core.SdkContext.getContext();
    }
    public static boolean isEnabled() {
        return false;
    }
    public static boolean isFeatureEnabled() {
        return false;
    }
    public static boolean isWebViewPoolEnabled() {
        return false;
    }
}
