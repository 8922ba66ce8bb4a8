// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.cache.db.CacheDbProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache.db;

public class CacheDbProvider {
    public CacheDbProvider() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
