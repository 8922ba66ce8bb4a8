// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.view.rect.callback.ReportCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.view.rect.callback;

public class ReportCallback {
    public ReportCallback() {
    }
    public org.json.JSONObject getRectJson() {
        return null;
    }
    public void onShow() {
    }
    public void reportAfterEvent(org.json.JSONObject a0) {
    }
    public void reportDirect(org.json.JSONObject a0) {
    }
    public void updateStatus(org.json.JSONObject a0) {
    }
}
