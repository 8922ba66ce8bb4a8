// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.stats.callback.JsonCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.callback;

public interface JsonCallback {
    default void buildParams(org.json.JSONObject a0) throws org.json.JSONException {
    }
    default public void fillExtras(org.json.JSONObject a0) throws org.json.JSONException {
    }
}
