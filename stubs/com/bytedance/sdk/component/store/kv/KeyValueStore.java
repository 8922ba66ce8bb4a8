// Stand-in for the Pangle SDK's com.bytedance.sdk.component.store.kv.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.store.kv;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public void clear() {
    }
    public boolean contains(java.lang.String a0) {
        return false;
    }
    public java.util.Map getAll() {
        return null;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public java.lang.Object loadAllAsync(java.lang.Object a0) {
        return null;
    }
    public void put(java.lang.String a0, java.lang.String a1) {
    }
    public void remove(java.lang.String a0) {
    }
    public static class Callback2<T0> {
        public Callback2() {
        }
        public void onResult(T0 a0) {
        }
    }
}
