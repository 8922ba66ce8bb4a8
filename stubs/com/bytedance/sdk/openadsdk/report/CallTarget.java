// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.CallTarget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report;

public interface CallTarget {
    <T> T call(int a0, java.lang.Object... a1);
    default java.lang.Object processUrl(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    void registerMethod(int a0, java.lang.reflect.Method a1);
    default java.lang.Object reportRequest(org.json.JSONObject a0, int a1) {
        return null;
    }
    default java.lang.Object reportResponse(org.json.JSONObject a0, int a1) {
        return null;
    }
    void setTarget(java.lang.Object a0);
}
