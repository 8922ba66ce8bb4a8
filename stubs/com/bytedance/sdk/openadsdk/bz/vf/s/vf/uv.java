// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bz.vf.s.vf.uv (the SDK is not in this build): a load listener
// bridged to the plugin side through a function over a value set; only the members its callers use.
package com.bytedance.sdk.openadsdk.bz.vf.s.vf;

import android.util.SparseArray;

import java.util.function.Function;

public class uv {
    protected final Function<SparseArray<Object>, Object> function;

    public uv(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    public void vf(int errorCode, String errorMessage) {
    }

    public void s() {
    }

    public void s(com.bytedance.sdk.openadsdk.kk.m.s.d item) {
    }

    public void vf(com.bytedance.sdk.openadsdk.kk.m.s.d item) {
    }
}
