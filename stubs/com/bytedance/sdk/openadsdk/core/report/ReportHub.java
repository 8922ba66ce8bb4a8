// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.report.ReportHub (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class ReportHub {
    public ReportHub() {
    }
    public java.lang.Object getComponent(java.lang.Class<com.bytedance.sdk.openadsdk.core.s.vf.vf.BaseAdReporter> a0) {
        return null;
    }
}
