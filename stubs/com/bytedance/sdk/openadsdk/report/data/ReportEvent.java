// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.ReportEvent (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public interface ReportEvent {
    default void fillJson(org.json.JSONObject a0) {
    }
    default void setDuration(long a0) {
    }
    default java.lang.Object setLevel(java.lang.Object a0) {
        return null;
    }
    default java.lang.Object setProgress(java.lang.Object a0) {
        return null;
    }
    default void toJson(org.json.JSONObject a0) {
    }
    default void setCachedSize(long a0) {
    }
}
