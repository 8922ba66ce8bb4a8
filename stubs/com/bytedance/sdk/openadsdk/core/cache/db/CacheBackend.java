// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache.db.CacheBackend (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.db;

public interface CacheBackend {
    int EARLIEST = 2;
    int HIGHEST_PRIORITY = 4;
    int LATEST = 1;
    int NEWEST = 3;
    default void clear(com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheQuery a0) {
    }
    default void delete(java.lang.String a0) {
    }
    default void deleteByKeyAndType(java.lang.String a0, java.lang.String a1) {
    }
    default void deleteByQuery(com.bytedance.sdk.openadsdk.core.cache.db.CacheModel.CacheQuery a0) {
    }
    default void deleteExpired(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.db.CacheModel.CacheQuery a1) {
    }
    default void disable(java.lang.String a0) {
    }
    default com.bytedance.sdk.openadsdk.core.cache.db.CacheModel.CacheResult get(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.db.CacheModel.CacheQuery a1, long a2) {
        return null;
    }
    default com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheResult get(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheQuery a1, long a2) {
        return null;
    }
    default com.bytedance.sdk.openadsdk.core.cache.db.CacheModel.CacheResult getExcluding(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.db.CacheModel.CacheQuery a1, long a2, java.util.List<java.lang.String> a3) {
        return null;
    }
    default com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheResult getExcluding(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheQuery a1, long a2, java.util.List<java.lang.String> a3) {
        return null;
    }
    default void insert(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.db.CacheModel.CacheResult a1, boolean a2, long a3, com.bytedance.sdk.openadsdk.core.cache.db.CacheModel.CacheQuery a4) {
    }
    default void put(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheResult a1, boolean a2, long a3, com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheQuery a4) {
    }
    default void remove(java.lang.String a0) {
    }
    default void removeByTag(java.lang.String a0, java.lang.String a1) {
    }
    default void removeInvalid(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage.CacheQuery a1) {
    }
    default void resetFlag(java.lang.String a0) {
    }
    default void setEnabledByTag(java.lang.String a0, java.lang.String a1, boolean a2) {
    }
    default void updateFlag(java.lang.String a0, java.lang.String a1, boolean a2) {
    }
}
