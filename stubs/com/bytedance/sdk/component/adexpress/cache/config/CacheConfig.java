// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.cache.config.CacheConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache.config;

public class CacheConfig {
    public CacheConfig() {
    }
    public int getMaxCachedSize() {
        return 0;
    }
    public int getMaxIdleSize() {
        return 0;
    }
}
