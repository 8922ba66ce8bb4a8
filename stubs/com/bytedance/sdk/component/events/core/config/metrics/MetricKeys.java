// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.core.config.metrics.MetricKeys (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.core.config.metrics;

public class MetricKeys {
    public MetricKeys() {
    }
    public static java.lang.Object emptyRecords() {
        return null;
    }
    public static java.lang.Object unknownError() {
        return null;
    }
}
