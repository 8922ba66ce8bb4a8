// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bz.vf.s.vf.s (the SDK is not in this build): a load listener
// bridged to the plugin side through a function over a value set; only the members its callers use.
package com.bytedance.sdk.openadsdk.bz.vf.s.vf;

import android.util.SparseArray;

import java.util.function.Function;
import java.util.List;

public class s {
    protected final Function<SparseArray<Object>, Object> function;

    public s(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    public void vf(int errorCode, String errorMessage) {
    }

    public void vf(List<com.bytedance.sdk.openadsdk.kk.m.s.v> items) {
    }
}
