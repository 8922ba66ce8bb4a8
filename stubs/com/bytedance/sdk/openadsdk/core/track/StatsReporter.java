// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.track.StatsReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.track;

public class StatsReporter {
    public StatsReporter() {
    }
    public static com.bytedance.sdk.openadsdk.core.track.StatsReporter getInstance() {
        return null;
    }
    public void report(org.json.JSONObject a0) {
    }
}
