// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.prefs.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.storage.prefs;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public boolean getBoolean(java.lang.String a0, boolean a1) {
        return false;
    }
    public int getInt(java.lang.String a0, int a1) {
        return 0;
    }
    public long getLong(java.lang.String a0, long a1) {
        return 0L;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public void putBoolean(java.lang.String a0, boolean a1) {
    }
    public void putInt(java.lang.String a0, int a1) {
    }
    public void putLong(java.lang.String a0, long a1) {
    }
    public void putString(java.lang.String a0, java.lang.String a1) {
    }
    public void remove(java.lang.String a0) {
    }
}
