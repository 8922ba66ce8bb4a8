// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.ReportEvent (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public interface ReportEvent {
    void fillJson(org.json.JSONObject a0);
    void setDuration(long a0);
    void toJson(org.json.JSONObject a0);
}
