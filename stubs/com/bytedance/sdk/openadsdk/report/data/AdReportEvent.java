// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.AdReportEvent (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public class AdReportEvent<T0> {
    public AdReportEvent() {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return null;
    }
    public java.lang.String getEventName() {
        return null;
    }
    public org.json.JSONObject getPayload() {
        return null;
    }
    public boolean getStats() {
        return false;
    }
    public boolean isValid() {
        return false;
    }
    public void setFlag(boolean a0) {
    }
    public java.lang.Object setFlag(java.lang.Object a0) {
        return null;
    }
}
