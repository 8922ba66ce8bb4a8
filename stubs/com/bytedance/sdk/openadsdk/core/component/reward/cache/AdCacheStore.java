// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCacheStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public class AdCacheStore {
    public AdCacheStore() {
    }
    public static java.lang.Object getStore(boolean a0, boolean a1) {
        return null;
    }
}
