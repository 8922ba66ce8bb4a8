// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.store.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.store;

/**
 * Holds values only in memory, keyed by file + "/" + key; getString sees a value from put only
 * when given that joined key.
 */
public class KeyValueStore {
    public KeyValueStore() {
    }
    public static com.bytedance.sdk.openadsdk.core.store.KeyValueStore getInstance() {
        return INSTANCE;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        java.lang.String value = entries.get(a0);
        return value != null ? value : a1;
    }
    private static final KeyValueStore INSTANCE = new KeyValueStore();
    private final java.util.Map<java.lang.String, java.lang.String> entries = new java.util.concurrent.ConcurrentHashMap<>();
    public void put(java.lang.String file, java.lang.String key, java.lang.String value) {
        if (value == null) {
            entries.remove(file + "/" + key);
        } else {
            entries.put(file + "/" + key, value);
        }
    }
    public java.lang.String get(java.lang.String file, java.lang.String key) {
        return entries.get(file + "/" + key);
    }
}
