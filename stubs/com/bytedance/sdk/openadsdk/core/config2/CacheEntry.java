// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config2.CacheEntry (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config2;

public class CacheEntry {
    public boolean autoPlay;
    public boolean cacheData;
    public int cacheType;
    public java.lang.Object entryType;
    public long expireMs;
    public boolean extra;
    public int idValue;
    public boolean ignoreState;
    public int keyValue;
    public int maxCount;
    public java.lang.Object minCount;
    public int networkMode;
    public boolean preferred;
    public int refreshSec;
    public int retryCount;
    public java.lang.Object rewardEnabled;
    public boolean skipAllowed;
    public int sortOrder;
    public int styleType;
    public java.lang.Object switchOn;
    public int timeoutSec;
    public java.lang.Object videoEnabled;
    public CacheEntry() {
    }
    public static com.bytedance.sdk.openadsdk.core.config2.CacheEntry create() {
        return null;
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
}
