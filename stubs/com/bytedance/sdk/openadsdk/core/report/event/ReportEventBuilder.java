// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.report.event.ReportEventBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report.event;

public class ReportEventBuilder {
    public ReportEventBuilder() {
    }
    public void fillExtras(org.json.JSONObject a0) {
    }
    public com.bytedance.sdk.openadsdk.core.report.event.ReportEventBuilder setSource(java.lang.String a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.report.event.ReportEventBuilder setTag(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.report.event.ReportEventBuilder setType(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.report.event.ReportEventBuilder setDetail(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.report.event.ReportEventBuilder setContext(java.lang.String a0) {
        return this;
    }
    public void report(java.lang.Object a0) {
    }
}
