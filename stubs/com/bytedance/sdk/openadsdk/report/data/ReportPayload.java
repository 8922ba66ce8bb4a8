// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.ReportPayload (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public class ReportPayload<T0> {
    public ReportPayload() {
    }
}
