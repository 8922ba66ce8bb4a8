// Stand-in for the Pangle SDK's com.bytedance.android.metrics.LiveMetricsBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.android.metrics;

public class LiveMetricsBuilder {
    public LiveMetricsBuilder() {
    }
    public java.lang.Object roomId(long a0) {
        return null;
    }
}
