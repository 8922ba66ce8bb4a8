// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache.event.CacheKeyRegistry (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache.event;

public class CacheKeyRegistry {
    public CacheKeyRegistry() {
    }
    public static com.bytedance.sdk.component.events.model.CacheKeyProvider getProvider() {
        return null;
    }
}
