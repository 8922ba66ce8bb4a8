// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.CacheConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class CacheConfig {
    public CacheConfig() {
    }
    public static void ensureInitialized() {
    }
    public static int getCacheLimit() {
        return 0;
    }
    public static void refresh() {
    }
}
