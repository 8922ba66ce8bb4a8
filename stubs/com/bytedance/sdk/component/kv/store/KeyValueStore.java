// Stand-in for the Pangle SDK's com.bytedance.sdk.component.kv.store.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.kv.store;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public void clear() {
    }
    public void execute() {
    }
    public java.lang.String getParam(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public java.lang.Object putParam(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public java.lang.Object putString(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
}
