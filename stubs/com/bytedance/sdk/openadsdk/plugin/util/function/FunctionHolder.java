// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.plugin.util.function.FunctionHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin.util.function;

public class FunctionHolder extends com.bytedance.sdk.openadsdk.bridge.compat.callback.ResultCallback {
    private java.lang.Object function;
    public FunctionHolder() {
    }
    public FunctionHolder(java.lang.Object a0) {
        this.function = a0;
    }
    public java.lang.Object showDownloadDialog(com.bytedance.sdk.openadsdk.bridge.compat.callback.ResultCallback a0) {
        return null;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void onResult() {
        if (function instanceof java.util.function.Function) {
            ((java.util.function.Function<Object, Object>) function).apply(new android.util.SparseArray<Object>());
        }
    }
}
