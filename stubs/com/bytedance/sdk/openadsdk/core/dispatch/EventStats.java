// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.dispatch.EventStats (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dispatch;

public class EventStats {
    public EventStats() {
    }
    public static org.json.JSONObject getStats(java.lang.String a0) {
        return null;
    }
    public static void recordStats(java.lang.String a0, int a1, int a2) {
    }
}
