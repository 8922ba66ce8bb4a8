// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.monitor.payload.JsonCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.monitor.payload;

public class JsonCallback {
    public JsonCallback() {
    }
    public void onPayload(org.json.JSONObject a0) {
    }
}
