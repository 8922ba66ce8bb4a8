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
    public java.lang.Object put(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheResult a1, boolean a2, long a3) {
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
    public java.lang.Object save(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheResult a1, boolean a2, long a3) {
        return null;
    }
    public void setEnabledByTag(java.lang.String a0, java.lang.String a1, boolean a2) {
    }
    public static class CacheQuery {
        public CacheQuery() {
        }
        public int maxCount() {
            return 0;
        }
        /** One of CacheBackend.NEWEST / HIGHEST_PRIORITY, or another value for the first usable entry. */
        public int pickMode() {
            return 0;
        }
        public boolean requiresDefaultType() {
            return false;
        }
    }
    public static class CacheResult {
        public java.lang.Object body;
        public java.lang.String cacheId;
        public java.lang.String content;
        public long createTime;
        public long expireTime;
        public java.lang.String tag;
        public CacheResult() {
        }
        public CacheResult(java.lang.String content, long createTime, long expireTime, java.lang.String tag) {
            this.content = content;
            this.createTime = createTime;
            this.expireTime = expireTime;
            this.tag = tag;
        }
    }
    public void remove(java.lang.String a0, java.lang.Object a1) {
    }
    public void remove(java.lang.String a0, java.lang.String a1) {
    }
}
