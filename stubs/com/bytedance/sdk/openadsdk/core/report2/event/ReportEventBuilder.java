// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.report2.event.ReportEventBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report2.event;

public class ReportEventBuilder {
    public ReportEventBuilder() {
    }
    public com.bytedance.sdk.openadsdk.core.report2.event.ReportEventBuilder setSource(java.lang.Object a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.report2.event.ReportEventBuilder setTag(java.lang.String a0) {
        return this;
    }
    public void report(com.bytedance.sdk.openadsdk.event.callback.JsonCallback a0) {
    }
}
