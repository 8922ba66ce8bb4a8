// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.event.callback.JsonCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.event.callback;

public interface JsonCallback {
    void apply(org.json.JSONObject a0);
    void call(org.json.JSONObject a0);
    void fill(org.json.JSONObject a0);
    void onJson(org.json.JSONObject a0);
    void onResult(org.json.JSONObject a0);
    java.lang.Object sendEvent(java.lang.String a0);
}
