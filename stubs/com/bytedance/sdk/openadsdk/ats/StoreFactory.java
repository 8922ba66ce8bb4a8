// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ats.StoreFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class StoreFactory {
    public StoreFactory() {
    }
    public static java.io.File getStoreFile(java.lang.String a0) {
        return null;
    }
    public static com.bytedance.sdk.component.store.kv.KeyValueStore openStore(java.lang.String a0) {
        return null;
    }
}
