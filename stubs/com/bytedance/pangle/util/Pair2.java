// Stand-in for the Pangle SDK's com.bytedance.pangle.util.Pair2 (the SDK is not in this build): a plain pair; only the members its callers use.
package com.bytedance.pangle.util;

public class Pair2<F, S> {
    public final F first;
    public final S second;
    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
