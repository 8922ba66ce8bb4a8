// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache2.CacheFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache2;

public class CacheFactory {
    public CacheFactory() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
