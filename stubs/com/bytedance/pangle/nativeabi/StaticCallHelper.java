// Stand-in for the Pangle SDK's com.bytedance.pangle.nativeabi.StaticCallHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.nativeabi;

public class StaticCallHelper {
    public StaticCallHelper() {
    }
    public static java.lang.Object getTargetClass() {
        return null;
    }
}
