// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdResult {
    public AdResult() {
    }
    public boolean getAdContexts() {
        return false;
    }
    public java.util.List<com.bytedance.sdk.openadsdk.core.config.AdModel> getAdList() {
        return null;
    }
    public java.util.List<com.bytedance.sdk.openadsdk.core.config.AdModel> getAds() {
        return null;
    }
    public boolean getData() {
        return false;
    }
}
