// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdTrackingSession (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdTrackingSession {
    public AdTrackingSession() {
    }
    public void addDuration(java.lang.String a0, long a1) {
    }
    public void addEvent(java.lang.String a0) {
    }
    public static com.bytedance.sdk.openadsdk.core.AdTrackingSession create(java.lang.String a0) {
        return null;
    }
    public long getDuration() {
        return 0L;
    }
    public org.json.JSONObject getExtras(long a0) {
        return null;
    }
}
