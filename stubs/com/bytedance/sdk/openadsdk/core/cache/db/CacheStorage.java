// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.db;

public class CacheStorage {
    public CacheStorage() {
    }
    public CacheStorage(int a0) {
    }
    public void clear() {
    }
    public void clearKey(java.lang.String a0) {
    }
    public void disable(java.lang.String a0) {
    }
    public com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheResult get(java.lang.String a0, boolean a1, long a2) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheResult query(java.lang.String a0, java.util.List<java.lang.String> a1) {
        return null;
    }
    public void release() {
    }
    public void remove(java.lang.String a0) {
    }
    public void removeByTag(java.lang.String a0, java.lang.String a1) {
    }
    public void setEnabledByTag(java.lang.String a0, java.lang.String a1, boolean a2) {
    }
    public static class CacheQuery {
        public CacheQuery() {
        }
    }
    public static class CacheResult {
        public CacheResult() {
        }
    }
}
