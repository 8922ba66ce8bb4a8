// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.cache.AdCache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.cache;

public class AdCache {
    public java.util.Set<java.lang.String> exposedKeys = new java.util.HashSet<>();
    public AdCache() {
    }
}
