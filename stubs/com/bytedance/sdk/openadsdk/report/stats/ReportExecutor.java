// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.stats.ReportExecutor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.stats;

public class ReportExecutor {
    public ReportExecutor() {
    }
    public static com.bytedance.sdk.openadsdk.report.stats.ReportExecutor getInstance() {
        return null;
    }
    public void execute(java.lang.Object a0) {
    }
    public void executeDelayed(java.lang.Object a0, int a1) {
    }
}
