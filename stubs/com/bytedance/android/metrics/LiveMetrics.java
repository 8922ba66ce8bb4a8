// Stand-in for the live SDK's com.bytedance.android.metrics.LiveMetrics (the SDK is not in this build): only the members its callers use.
package com.bytedance.android.metrics;

public class LiveMetrics {
    public LiveMetrics() {
    }
    public static org.json.JSONObject filterParam(com.bytedance.android.metrics.LiveMetrics a0, java.util.Map<java.lang.String, java.lang.String> a1) {
        org.json.JSONObject out = new org.json.JSONObject();
        if (a1 != null) {
            for (java.util.Map.Entry<java.lang.String, java.lang.String> e : a1.entrySet()) {
                try {
                    out.put(e.getKey(), e.getValue());
                } catch (org.json.JSONException ignored) {
                }
            }
        }
        return out;
    }
}
