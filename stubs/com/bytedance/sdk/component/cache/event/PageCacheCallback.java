// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache.event.PageCacheCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache.event;

public interface PageCacheCallback {
    java.lang.String delete(java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> a0);
    default byte getFlushMode() {
        return 0;
    }
    boolean isValid(com.bytedance.sdk.component.eventlog.api.RequestItem a0);
    java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> loadItems(java.lang.String a0, int a1, boolean a2);
    java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> queryAll(int a0, com.bytedance.sdk.component.eventlog.api.RequestItem a1, boolean a2, java.util.List<java.lang.String> a3, java.lang.String a4);
    java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> queryItems(int a0, java.lang.String a1, int a2, boolean a3);
    java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> queryList(int a0, int a1, com.bytedance.sdk.component.eventlog.api.RequestItem a2, boolean a3);
    void report(com.bytedance.sdk.component.eventlog.api.RequestItem a0);
    boolean storeAny(int a0, java.lang.String a1, com.bytedance.sdk.component.eventlog.api.RequestItem a2);
}
