// Stand-in for the Pangle SDK's com.bytedance.android.metrics.LiveMetrics (the SDK is not in this build): only the members its callers use.
package com.bytedance.android.metrics;

public class LiveMetrics {
    public LiveMetrics() {
    }
}
