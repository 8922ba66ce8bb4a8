// Stand-in for the live SDK's com.bytedance.android.metrics.LiveMetricsBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.android.metrics;

public class LiveMetricsBuilder {
    private long roomId;
    private java.lang.String anchorId;
    private java.lang.String requestId;
    private com.bytedance.android.metrics.EnterFromMerge enterFromMerge;
    private com.bytedance.android.metrics.EnterMethod enterMethod;
    private int actionType;
    private long duration;
    public LiveMetricsBuilder() {
    }
    public com.bytedance.android.metrics.LiveMetricsBuilder roomId(long a0) {
        this.roomId = a0;
        return this;
    }
    public com.bytedance.android.metrics.LiveMetricsBuilder anchorId(java.lang.String a0) {
        this.anchorId = a0;
        return this;
    }
    public com.bytedance.android.metrics.LiveMetricsBuilder requestId(java.lang.String a0) {
        this.requestId = a0;
        return this;
    }
    public com.bytedance.android.metrics.LiveMetricsBuilder enterFromMerge(com.bytedance.android.metrics.EnterFromMerge a0) {
        this.enterFromMerge = a0;
        return this;
    }
    public com.bytedance.android.metrics.LiveMetricsBuilder enterMethod(com.bytedance.android.metrics.EnterMethod a0) {
        this.enterMethod = a0;
        return this;
    }
    public com.bytedance.android.metrics.LiveMetricsBuilder actionType(int a0) {
        this.actionType = a0;
        return this;
    }
    public com.bytedance.android.metrics.LiveMetricsBuilder duration(long a0) {
        this.duration = a0;
        return this;
    }
    /**
     * build ignores every value the setters stored and returns a new, empty LiveMetrics on each
     * call.
     */
    public com.bytedance.android.metrics.LiveMetrics build() {
        return new com.bytedance.android.metrics.LiveMetrics();
    }
}
