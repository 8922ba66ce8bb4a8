// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.reporting.AdMaterial (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.reporting;

public class AdMaterial {
    public com.bytedance.sdk.openadsdk.core.model.AdInfo adModel;
    public com.bytedance.sdk.openadsdk.core.config.CacheInfo cacheInfo;
    public java.lang.String url;
    public AdMaterial() {
    }
    public static com.bytedance.sdk.openadsdk.core.fc.reporting.AdMaterial fromJson(org.json.JSONObject a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.fc.reporting.AdMaterial parseFromJson(org.json.JSONObject a0) {
        return null;
    }
    public java.lang.Object setMid(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setType(java.lang.Object a0) {
        return null;
    }
}
