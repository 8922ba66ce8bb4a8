// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.callback.JsonCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.callback;

public class JsonCallback {
    public JsonCallback() {
    }
    public void onFill(org.json.JSONObject a0) throws org.json.JSONException {
    }
    public void fillJson(org.json.JSONObject a0) throws org.json.JSONException {
    }
}
