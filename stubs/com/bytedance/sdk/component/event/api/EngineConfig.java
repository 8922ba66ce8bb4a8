// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.api.EngineConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.api;

/**
 * Each method ignores its arguments and returns null, 0 or false.
 */
public class EngineConfig {
    public EngineConfig() {
    }
    public org.json.JSONObject buildBody(java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> a0, boolean a1) {
        return null;
    }
    public byte[] encodeBatch(org.json.JSONObject a0, int a1) {
        return null;
    }
    public byte[] encodeSingle(org.json.JSONObject a0, int a1) {
        return null;
    }
    public java.lang.Object getBackupUrl() {
        return null;
    }
    public java.lang.Object getBatchUrl() {
        return null;
    }
    public int getLevel() {
        return 0;
    }
    public java.lang.Object getSingleUrl() {
        return null;
    }
    public boolean isBackupEnabled() {
        return false;
    }
    public com.bytedance.sdk.component.event.api.net.RequestBuilder newRequestBuilder() {
        return null;
    }
    public org.json.JSONObject toPlainBody(org.json.JSONObject a0) {
        return null;
    }
    public org.json.JSONObject getInfoJson() {
        return null;
    }
}
