// Stand-in for the Pangle SDK's com.bytedance.sdk.component.ei.chain.ChainHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.ei.chain;

public interface ChainHandler {
    com.bytedance.sdk.component.ei.chain.CacheResult deleteAll(int a0, java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> a1, int a2);
    default void onResult(int a0, java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> a1, int a2) {
        deleteAll(a0, a1, a2);
    }
    default void put(com.bytedance.sdk.component.eventlog.api.RequestItem a0) {
        report(a0);
    }
    java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> query(int a0, com.bytedance.sdk.component.eventlog.api.RequestItem a1, boolean a2, java.lang.String a3);
    java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> queryAll(int a0, com.bytedance.sdk.component.eventlog.api.RequestItem a1, boolean a2, java.util.List<java.lang.String> a3);
    void report(com.bytedance.sdk.component.eventlog.api.RequestItem a0);
    default boolean store(int a0, java.lang.String a1, com.bytedance.sdk.component.eventlog.api.RequestItem a2) {
        return storeAny(a0, a1, a2);
    }
    boolean storeAny(int a0, java.lang.String a1, com.bytedance.sdk.component.eventlog.api.RequestItem a2);
}
