// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.EventDao (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event;

public interface EventDao {
    void delete(com.bytedance.sdk.component.event.CacheRecord a0);
    void insert(com.bytedance.sdk.component.event.CacheRecord a0);
    java.util.List<com.bytedance.sdk.component.event.CacheRecord> loadAll();
    default java.util.List<com.bytedance.sdk.component.event.CacheRecord> queryAll() {
        return loadAll();
    }
    void update(com.bytedance.sdk.component.event.CacheRecord a0);
}
