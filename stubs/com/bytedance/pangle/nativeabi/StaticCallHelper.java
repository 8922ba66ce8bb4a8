// Stand-in for the Pangle SDK's com.bytedance.pangle.nativeabi.StaticCallHelper (the SDK is not in this build): holds the
// class a static call is made on and the call's result.
package com.bytedance.pangle.nativeabi;

public class StaticCallHelper {
    private static volatile Class<?> targetClass;
    private static volatile Object result;

    public StaticCallHelper() {
    }
    public static Class<?> getTargetClass() {
        return targetClass;
    }
    public static void setResult(Object value) {
        result = value;
    }
}
