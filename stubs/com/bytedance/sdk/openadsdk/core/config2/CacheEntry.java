// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config2.CacheEntry (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config2;

public class CacheEntry {
    public boolean autoPlay;
    public org.json.JSONObject cacheData;
    public int cacheType;
    public java.lang.String entryType;
    public long expireMs;
    public org.json.JSONObject extra;
    public int idValue;
    public int ignoreState;
    public int keyValue;
    public int maxCount;
    public int minCount;
    public int networkMode;
    public boolean preferred;
    public int refreshSec;
    public int retryCount;
    public int rewardEnabled;
    public boolean skipAllowed;
    public int sortOrder;
    public int styleType;
    public int switchOn;
    public int timeoutSec;
    public int videoEnabled;
    public CacheEntry() {
    }
    public static com.bytedance.sdk.openadsdk.core.config2.CacheEntry create() {
        return new CacheEntry();
    }
    public java.lang.Object getCategory() {
        return null;
    }
    public int getFullScreen() {
        return 0;
    }
    public java.lang.Object put(com.bytedance.sdk.openadsdk.core.config2.CacheEntry a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setKey(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setNetworkType(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setApiLevel(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setAdGroupType(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setNextPlacement(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setErrorCode(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setCacheFlag(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setFetchFailCount(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setPlacementType(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setFetchLimit(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setTimeoutMs(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setMaxRetries(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setDualLoadTimeout(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setLoadDelay(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setLoadTimeout(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setShowFailCount(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setDualLoad(boolean a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setPrimaryStrategy(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setInterval(long a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setCheckNetwork(boolean a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setRequireBoth(boolean a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setDualStrategy(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry setPoolEnabled(int a0) {
        return this;
    }
}
