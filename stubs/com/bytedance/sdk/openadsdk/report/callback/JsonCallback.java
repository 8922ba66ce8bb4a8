// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.callback.JsonCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.callback;

public class JsonCallback implements com.bytedance.sdk.openadsdk.event.callback.JsonCallback {
    public JsonCallback() {
    }
    public void onFill(org.json.JSONObject a0) throws org.json.JSONException {
    }
    public void fillJson(org.json.JSONObject a0) throws org.json.JSONException {
    }
    // The report calls call(); this callback fills the json in onFill.
    @Override
    public void call(org.json.JSONObject a0) throws org.json.JSONException {
        onFill(a0);
    }
}
