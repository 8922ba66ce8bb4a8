// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.ReportBridge (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report;

public class ReportBridge {
    public ReportBridge() {
    }
    public void registerMethod(int a0, java.lang.reflect.Method a1) {
    }
    public java.lang.Object reportError(int a0, java.lang.String a1) {
        return null;
    }
    public void setTarget(java.lang.Object a0) {
    }
}
