// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache2.StorageProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache2;

public class StorageProvider {
    public StorageProvider() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
