// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.tracking.ReportInfo2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking;

public class ReportInfo2 {
    public ReportInfo2() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
