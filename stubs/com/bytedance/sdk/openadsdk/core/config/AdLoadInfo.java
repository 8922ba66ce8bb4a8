// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdLoadInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdLoadInfo {
    public AdLoadInfo() {
    }
    public boolean getAdContext() {
        return false;
    }
    public java.lang.Object getResponse() {
        return null;
    }
}
