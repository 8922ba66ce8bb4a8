// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ReflectUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ReflectUtils {
    public ReflectUtils() {
    }
    public static java.lang.reflect.Method findMethod(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.reflect.Method findMethod(java.lang.String a0, java.lang.String a1, java.lang.Class<android.content.Context> a2, java.lang.Class<java.lang.String> a3) {
        return null;
    }
}
