// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdResponse {
    public AdResponse() {
    }
    public boolean isRewarded() {
        return false;
    }
}
