// Stand-in for the Pangle SDK's com.bytedance.sdk.component.data.kv.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.data.kv;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public long getLong(java.lang.String a0, long a1) {
        return 0L;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public void remove(java.lang.String a0) {
    }
}
