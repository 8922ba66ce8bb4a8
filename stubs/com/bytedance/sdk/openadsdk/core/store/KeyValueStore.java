// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.store.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.store;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public static com.bytedance.sdk.openadsdk.core.store.KeyValueStore getInstance() {
        return null;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}
