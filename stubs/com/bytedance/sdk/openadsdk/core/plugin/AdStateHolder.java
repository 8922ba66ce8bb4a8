// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.AdStateHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public class AdStateHolder {
    private android.util.SparseArray<java.lang.Object> values;
    private int type;
    public AdStateHolder() {
    }
    public AdStateHolder(android.util.SparseArray<java.lang.Object> values, int type) {
        this.values = values;
        this.type = type;
    }
    public com.bytedance.sdk.openadsdk.core.plugin.ResultWrapper getResult() {
        return null;
    }
    public boolean isReady() {
        return false;
    }
}
