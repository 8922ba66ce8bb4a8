// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.dj.cache.AdCacheStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dj.cache;

public class AdCacheStore {
    public AdCacheStore() {
    }
    public void processConfig(org.json.JSONObject a0) {
    }
}
