// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.store.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.store;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public java.lang.Object getInstance() {
        return null;
    }
}
