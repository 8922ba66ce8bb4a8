// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.CacheCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request;

public interface CacheCallback {
    default void execute(java.lang.Object a0) {
    }
    java.util.HashMap<java.lang.String, java.util.HashMap<java.lang.String, byte[]>> getCache();
    default java.lang.Object getCurrentIndex() {
        return null;
    }
    java.util.concurrent.atomic.AtomicInteger getLoadCount();
    default java.lang.Object getPendingCount() {
        return null;
    }
    default java.util.HashMap<java.lang.String,java.util.HashMap<java.lang.String,byte[]>> getResourceMap() {
        return null;
    }
    void runOnExecutor(java.lang.Runnable a0);
}
