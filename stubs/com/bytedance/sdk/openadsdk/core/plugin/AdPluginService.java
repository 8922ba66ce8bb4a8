// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.AdPluginService (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public interface AdPluginService {
    java.lang.Object dispatchEvent(java.lang.String a0, org.json.JSONObject a1, java.lang.Object a2);
    void initPlugin(android.content.Context a0, java.util.function.Function a1);
    boolean isAvailable();
    boolean isEnabled();
    boolean isInitialized();
    boolean isReady();
    boolean isSupported();
    void onReport(java.lang.String a0, java.lang.Object a1);
    default void prepare() {
    }
    default java.lang.Object registerDispatcher(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    default void requestData(java.lang.String a0, org.json.JSONObject a1, java.util.function.Function a2) {
    }
    default void requestPlugin(java.lang.String a0, org.json.JSONObject a1, java.lang.Object a2) {
    }
    default void sendEvent(java.lang.String a0, java.util.function.Function a1) {
    }
    default void sendRequest(java.lang.String a0, org.json.JSONObject a1, java.lang.Object a2) {
    }
    void unusedListener(java.lang.String a0, com.bytedance.sdk.component.network.request.RequestItem a1);
}
