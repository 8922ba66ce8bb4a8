// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.event.callback.JsonCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.event.callback;

public interface JsonCallback {
    default void apply(org.json.JSONObject a0) throws org.json.JSONException {
    }
    default void call(org.json.JSONObject a0) throws org.json.JSONException {
    }
    default void fill(org.json.JSONObject a0) throws org.json.JSONException {
    }
    default void onJson(org.json.JSONObject a0) throws org.json.JSONException {
    }
    default void onResult(org.json.JSONObject a0) throws org.json.JSONException {
    }
    default java.lang.Object sendEvent(java.lang.String a0) {
        return null;
    }
}
