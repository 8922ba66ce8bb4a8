// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.PluginValueParser (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public class PluginValueParser {
    public PluginValueParser() {
    }
    private android.util.SparseArray<java.lang.Object> values;
    public PluginValueParser(android.util.SparseArray a0) {
        values = a0;
    }
    public int getCount() {
        return 0;
    }
    public java.lang.String getKey() {
        return null;
    }
    public com.bykv.vk.openvk.api.proto.PluginValueSet getValueSet() {
        return null;
    }
    public com.bykv.vk.openvk.api.proto.PluginValueSet getValues() {
        return new app.values.plugin.group.core.impl.GroupList.ArrayValueSet(values);
    }
    public boolean isEnable() {
        return false;
    }
    public boolean isSuccess() {
        return false;
    }
    public boolean isValid() {
        return false;
    }
}
