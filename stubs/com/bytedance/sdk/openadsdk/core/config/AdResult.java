// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdResult {
    public AdResult() {
    }
    public java.util.List<com.bytedance.sdk.openadsdk.core.config.AdModel> getAdList() {
        return getAds();
    }
    public java.util.List<com.bytedance.sdk.openadsdk.core.config.AdModel> getAds() {
        return null;
    }
    public java.lang.Object getData() {
        return null;
    }
    public org.json.JSONObject toJson() {
        return new org.json.JSONObject();
    }
}
