// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.cache.CacheRoot (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache;

public class CacheRoot {
    public CacheRoot() {
    }
    public static java.io.File getBaseDir() {
        return null;
    }
}
