// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache.db.CacheQuery (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.db;

public class CacheQuery {
    public CacheQuery() {
    }
}
