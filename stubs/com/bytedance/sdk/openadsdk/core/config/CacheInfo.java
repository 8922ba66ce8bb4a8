// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.CacheInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class CacheInfo {
    public CacheInfo() {
    }
    public org.json.JSONObject getAdSource() {
        return null;
    }
    public void setAdSource(java.lang.String a0) {
    }
    public void setIdentifier(java.lang.String a0) {
    }
    public org.json.JSONObject toJson() {
        return null;
    }
}
