// Stand-in for the Pangle SDK's com.bykv.vk.openvk.api.proto.PluginValueSet (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.api.proto;

public class PluginValueSet extends com.bykv.vk.openvk.api.proto.ValueSet {
    public PluginValueSet() {
    }
    public java.lang.Object[] arrayValue(int a0, java.lang.Class a1) {
        return null;
    }
    public boolean booleanValue(int a0) {
        return false;
    }
    public int intValue(int a0) {
        return 0;
    }
    public <T> T objectValue(int a0, java.lang.Class<T> a1) {
        return null;
    }
    public android.util.SparseArray<java.lang.Object> sparseArray() {
        return null;
    }
    public java.lang.String stringValue(int a0) {
        return null;
    }
    public java.lang.String stringValue(int a0, java.lang.Object a1) {
        return null;
    }
}
