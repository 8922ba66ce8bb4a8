// Stand-in for the Pangle SDK's com.bytedance.pangle.util.MethodUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class MethodUtils {
    public MethodUtils() {
    }
    public static java.lang.Object invokeStaticMethod(java.lang.Class a0, java.lang.String a1) {
        return null;
    }
}
