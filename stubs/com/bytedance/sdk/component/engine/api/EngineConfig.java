// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.EngineConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public interface EngineConfig extends com.bytedance.sdk.component.eventlog.api.PayloadBuilder {
    org.json.JSONObject buildRequestJson(java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> a0, boolean a1);
    com.bytedance.sdk.component.engine.api.request.RequestBuilder createWriter();
    org.json.JSONObject decorateJson(org.json.JSONObject a0);
    byte[] encodeForUpload(org.json.JSONObject a0, int a1);
    byte[] encryptPayload(org.json.JSONObject a0, int a1);
    java.lang.String getChannel();
    org.json.JSONObject getExtraInfo();
    int getMaxRetryCount();
    int getPolicyLevel();
    java.lang.String getRegion();
    java.lang.String getSessionKey();
    long getTimeout();
    boolean isEnabled();
    boolean isSdkReady();
}
