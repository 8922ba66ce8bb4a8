// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.preferences.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.storage.preferences;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public int getInt(java.lang.String a0, int a1) {
        return 0;
    }
    public java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    public void putInt(java.lang.String a0, int a1) {
    }
    public void putStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) {
    }
}
