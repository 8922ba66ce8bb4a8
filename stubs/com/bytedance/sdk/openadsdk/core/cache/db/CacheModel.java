// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache.db.CacheModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.db;

public class CacheModel {
    public CacheModel() {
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
