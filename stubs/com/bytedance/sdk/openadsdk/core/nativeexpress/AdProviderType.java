// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.AdProviderType (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class AdProviderType {
    public AdProviderType() {
    }
    public static com.bytedance.sdk.openadsdk.core.nativeexpress.AdProviderType parse(java.lang.String a0) {
        return null;
    }
}
