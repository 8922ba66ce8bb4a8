// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.report2.event.ReportEventBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report2.event;

public class ReportEventBuilder {
    public ReportEventBuilder() {
    }
    public java.lang.Object setSource(java.lang.Object a0) {
        return null;
    }
}
