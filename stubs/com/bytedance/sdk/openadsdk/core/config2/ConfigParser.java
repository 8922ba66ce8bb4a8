// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config2.ConfigParser (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config2;

public class ConfigParser {
    public ConfigParser() {
    }
    public java.lang.Object apply(org.json.JSONObject a0) {
        return null;
    }
    public java.lang.Object reloadLocal() {
        return null;
    }
    public java.lang.Object save(org.json.JSONObject a0) {
        return null;
    }
    public long getMinInterval() {
        return 0;
    }
    public org.json.JSONObject getStorageInfo() {
        return null;
    }
    public void onLoadFailed() {
    }
}
