// Stand-in for the Pangle SDK's com.bytedance.pangle.util.Pair2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class Pair2<T0, T1> {
    public java.lang.Object first;
    public java.lang.Object second;
    public Pair2() {
    }
}
