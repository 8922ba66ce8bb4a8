// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdTemplate2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdTemplate2 {
    public AdTemplate2() {
    }
    public java.lang.String getText() {
        return null;
    }
}
