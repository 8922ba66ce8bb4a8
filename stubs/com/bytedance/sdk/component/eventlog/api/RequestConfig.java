// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

/**
 * Every getter returns null and reportBatch drops its list, so callers get no context, settings or
 * engine.
 */
public class RequestConfig extends com.bytedance.sdk.component.engine.config.EngineConfig {
    public RequestConfig() {
    }
    public java.lang.Object getChannel() {
        return null;
    }
    public java.lang.String getConfigId() {
        return null;
    }
    public android.content.Context getContext() {
        return null;
    }
    public com.bytedance.sdk.component.eventlog.api.EventEngine getEngine() {
        return null;
    }
    public java.lang.Object getExternalSender() {
        return null;
    }
    public com.bytedance.sdk.component.eventlog.api.CacheKeyProvider getKeyProvider() {
        return null;
    }
    public com.bytedance.sdk.component.eventlog.api.AdSettings getSettings() {
        return null;
    }
    public void reportBatch(java.util.List<java.lang.String> a0) {
    }
    public java.lang.Object toJson(com.bytedance.sdk.component.engine.config.EngineConfig a0) {
        return null;
    }
}
