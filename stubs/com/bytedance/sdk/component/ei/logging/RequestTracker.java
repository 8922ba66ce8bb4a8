// Stand-in for the Pangle SDK's com.bytedance.sdk.component.ei.logging.RequestTracker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.ei.logging;

public class RequestTracker {
    public RequestTracker() {
    }
    public static void increment(java.util.concurrent.atomic.AtomicLong a0, int a1, com.bytedance.sdk.component.eventlog.api.RequestConfig a2) {
    }
    public static void recordRequest(java.util.concurrent.atomic.AtomicLong a0, int a1, com.bytedance.sdk.component.eventlog.api.RequestConfig a2) {
    }
    public static void trackCount(java.lang.Object a0, int a1, com.bytedance.sdk.component.eventlog.api.RequestConfig a2) {
    }
    public static void recordEvent(java.lang.Object a0, int a1, com.bytedance.sdk.component.eventlog.api.RequestConfig a2) {
    }
    public static void track(java.util.concurrent.atomic.AtomicLong a0, int a1, com.bytedance.sdk.component.eventlog.api.RequestConfig a2) {
    }
    public static void record(java.util.concurrent.atomic.AtomicLong a0, int a1, com.bytedance.sdk.component.eventlog.api.RequestConfig a2) {
    }
}
