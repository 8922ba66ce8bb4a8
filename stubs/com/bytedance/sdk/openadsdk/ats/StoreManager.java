// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ats.StoreManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class StoreManager {
    public StoreManager() {
    }
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore getStore(java.lang.String a0) {
        return null;
    }
}
