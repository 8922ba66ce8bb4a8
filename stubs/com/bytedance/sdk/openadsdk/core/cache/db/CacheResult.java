// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache.db.CacheResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.db;

public class CacheResult {
    public CacheResult() {
    }
}
