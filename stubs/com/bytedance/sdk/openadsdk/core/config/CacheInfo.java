// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.CacheInfo (the SDK is not in this build): only the members its callers use.
// The cached material's ad model: it is reported as an AdModel, so it extends it. Its ad source is set as JSON text and read back as a JSONObject.
package com.bytedance.sdk.openadsdk.core.config;

public class CacheInfo extends com.bytedance.sdk.openadsdk.core.config.AdModel {
    private java.lang.String adSource;
    private java.lang.String identifier;
    public CacheInfo() {
    }
    public org.json.JSONObject getAdSourceJson() {
        if (adSource == null) {
            return null;
        }
        try {
            return new org.json.JSONObject(adSource);
        } catch (org.json.JSONException e) {
            return null;
        }
    }
    public void setAdSource(java.lang.String a0) {
        this.adSource = a0;
    }
    public void setIdentifier(java.lang.String a0) {
        this.identifier = a0;
    }
}
