// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.tracking.ReportInfo2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking;

public class ReportInfo2 {
    public ReportInfo2() {
    }
    public static com.bytedance.sdk.openadsdk.core.tracking.ReportInfo2 getInstance() {
        return null;
    }
    public void reportMixed(java.lang.Boolean a0, java.lang.Boolean a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {
    }
    public void reportMixed(java.lang.Object a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {
    }
}
