// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.ReportCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public interface ReportCallback {
    void onEvent(long a0, boolean a1);
    void onReport(java.lang.String a0, org.json.JSONObject a1);
}
