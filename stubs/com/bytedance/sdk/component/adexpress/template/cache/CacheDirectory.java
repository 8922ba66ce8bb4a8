// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.cache.CacheDirectory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.cache;

public class CacheDirectory {
    public CacheDirectory() {
    }
    public static java.io.File getRoot() {
        return null;
    }
}
