// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.Session (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public interface Session extends com.bytedance.sdk.component.eventlog.api.SessionHandle {
    default com.bytedance.sdk.component.event.model.AdSettings getAdSettings() {
        return null;
    }
    com.bytedance.sdk.component.engine.api.RequestConfig getConfig();
    default com.bytedance.sdk.component.event.api.RequestConfig getRequestConfig() {
        return getConfig();
    }
    com.bytedance.sdk.component.engine.api.AdSettings getSettings();
    void refresh();
    void sendEvent(java.lang.String a0);
    void sendLog(java.lang.String a0, java.util.List<java.lang.String> a1, boolean a2, java.util.Map<java.lang.String, java.lang.String> a3, org.json.JSONObject a4);
    void setEnabled(boolean a0);
    void setStrategy(com.bytedance.sdk.component.engine.api.CacheKeyProvider a0);
    void stop();
    void submit(com.bytedance.sdk.component.eventlog.api.RequestItem a0);
}
