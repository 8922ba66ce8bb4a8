// Stand-in for the Pangle SDK's com.bytedance.sdk.component.kv.store.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.kv.store;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public void clear() {
    }
    public void execute() {
    }
}
