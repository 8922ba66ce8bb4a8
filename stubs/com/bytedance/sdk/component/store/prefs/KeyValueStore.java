// Stand-in for the Pangle SDK's com.bytedance.sdk.component.store.prefs.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.store.prefs;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public int getInt(java.lang.String a0, int a1) {
        return 0;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public void putInt(java.lang.String a0, int a1) {
    }
    public void putString(java.lang.String a0, java.lang.String a1) {
    }
}
