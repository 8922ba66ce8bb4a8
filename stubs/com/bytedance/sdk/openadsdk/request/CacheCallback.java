// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.CacheCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request;

public interface CacheCallback {
    default void execute(java.lang.Runnable task) {
        task.run();
    }
    java.util.HashMap<java.lang.String, java.util.HashMap<java.lang.String, byte[]>> getCache();
    default java.util.concurrent.atomic.AtomicInteger getCurrentIndex() {
        return new java.util.concurrent.atomic.AtomicInteger();
    }
    java.util.concurrent.atomic.AtomicInteger getLoadCount();
    default java.util.concurrent.atomic.AtomicInteger getPendingCount() {
        return new java.util.concurrent.atomic.AtomicInteger();
    }
    default java.util.HashMap<java.lang.String,java.util.HashMap<java.lang.String,byte[]>> getResourceMap() {
        return null;
    }
    void runOnExecutor(java.lang.Runnable a0);
}
