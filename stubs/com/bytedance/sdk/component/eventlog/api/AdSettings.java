// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.AdSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

/**
 * The default methods give null for the batch config, log tag, status info and three optional
 * executors, and false for stats, unless an implementer overrides them.
 */
public interface AdSettings {
    com.bytedance.sdk.component.eventlog.api.net.HttpClient createHttpClient();
    com.bytedance.sdk.component.eventlog.api.RequestItem createRequestItem(org.json.JSONObject a0);
    java.lang.String decode(java.lang.String a0);
    java.lang.String encode(java.lang.String a0);
    default com.bytedance.sdk.component.eventlog.api.BatchConfig getBatchConfig() {
        return null;
    }
    java.lang.String getClientId();
    default java.util.concurrent.Executor getDefaultExecutor() {
        return null;
    }
    com.bytedance.sdk.component.eventlog.core.EngineHook getEngineHook();
    java.util.concurrent.Executor getExecutor();
    int getFlags();
    java.lang.String getLabel();
    default java.lang.String getLogTag() {
        return null;
    }
    android.os.Looper getLooper();
    com.bytedance.sdk.component.eventlog.api.PayloadBuilder getPayloadBuilder();
    default java.util.concurrent.Executor getPreferredExecutor() {
        return null;
    }
    default java.util.concurrent.Executor getPriorityExecutor() {
        return null;
    }
    java.util.concurrent.Executor getServiceExecutor();
    default java.lang.Object getStatusInfo(android.content.Context a0) {
        return null;
    }
    void handleResult(org.json.JSONObject a0, org.json.JSONObject a1);
    boolean isAvailable(android.content.Context a0);
    boolean isEnabled();
    boolean isExtraEnabled();
    boolean isLocalOnly();
    boolean isLogEnabled();
    boolean isLogUploadEnabled();
    boolean isNormalMode();
    default boolean isStatsEnabled() {
        return false;
    }
    default void onRequestComplete() {
    }
}
