// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.meta.SdkMeta (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.meta;

public class SdkMeta {
    public SdkMeta() {
    }
    public static java.lang.String getChannel() {
        return null;
    }
}
