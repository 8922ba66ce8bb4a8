// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.monitor.payload.PayloadHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.monitor.payload;

public class PayloadHandler {
    public PayloadHandler() {
    }
    public void handle(org.json.JSONObject a0) {
    }
}
