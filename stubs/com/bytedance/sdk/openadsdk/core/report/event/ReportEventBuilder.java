// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.report.event.ReportEventBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report.event;

public class ReportEventBuilder {
    public ReportEventBuilder() {
    }
    public void fillExtras(org.json.JSONObject a0) {
    }
    public java.lang.Object setSource(java.lang.String a0) {
        return null;
    }
}
