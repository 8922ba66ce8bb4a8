// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.CacheStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class CacheStore {
    public CacheStore() {
    }
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore get() {
        return null;
    }
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore getInstance() {
        return null;
    }
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore getKeyValueStore() {
        return null;
    }
    public static com.bytedance.sdk.component.data.kv.KeyValueStore getStore() {
        return null;
    }
}
