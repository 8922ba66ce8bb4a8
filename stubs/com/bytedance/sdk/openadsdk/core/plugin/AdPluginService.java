// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.AdPluginService (the SDK is not in this build): only the members its callers use.
// Its one implementation in the tree is PitayaPlugin; the readiness queries answer from its isInitialized/isSupported.
package com.bytedance.sdk.openadsdk.core.plugin;

public interface AdPluginService {
    default java.lang.Object dispatchEvent(java.lang.String a0, org.json.JSONObject a1, java.lang.Object a2) {
        return null;
    }
    void initPlugin(android.content.Context a0, java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> a1);
    default boolean isAvailable() {
        return isInitialized();
    }
    default boolean isEnabled() {
        return isSupported();
    }
    boolean isInitialized();
    default boolean isReady() {
        return isInitialized();
    }
    boolean isSupported();
    default void onReport(java.lang.String a0, java.lang.Object a1) {
    }
    default void prepare() {
    }
    default java.lang.Object registerDispatcher(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    default void requestData(java.lang.String a0, org.json.JSONObject a1, java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> a2) {
    }
    default void requestPlugin(java.lang.String a0, org.json.JSONObject a1, java.lang.Object a2) {
    }
    default void sendEvent(java.lang.String a0, java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> a1) {
    }
    default void sendRequest(java.lang.String a0, org.json.JSONObject a1, java.lang.Object a2) {
    }
    void unusedListener(java.lang.String a0, com.bytedance.sdk.component.network.request.RequestItem a1);
}
