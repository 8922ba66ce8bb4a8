// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.PlayReport (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public class PlayReport implements com.bytedance.sdk.openadsdk.report.data.ReportEvent {
    public PlayReport() {
    }
}
