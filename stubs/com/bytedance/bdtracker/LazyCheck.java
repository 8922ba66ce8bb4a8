// Stand-in for the Pangle SDK's com.bytedance.bdtracker.LazyCheck (the SDK is not in this build): only the members its callers use.
package com.bytedance.bdtracker;

public class LazyCheck<T0> {
    public LazyCheck() {
    }
    public java.lang.Boolean compute(java.lang.Object[] a0) {
        return null;
    }
    public java.lang.Object get() {
        return null;
    }
    public java.lang.Boolean get(android.content.Context a0) {
        return null;
    }
}
