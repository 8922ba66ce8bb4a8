// Stand-in for the Pangle SDK's com.bytedance.pangle.reflect.cache.ReflectFinder (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.reflect.cache;

public class ReflectFinder {
    public ReflectFinder() {
    }
    public static java.lang.reflect.Constructor findConstructor(java.lang.Class a0, java.lang.Class a1) {
        return null;
    }
    public static java.lang.reflect.Field findField(java.lang.Class a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.reflect.Method findMethod(java.lang.Class a0, java.lang.String a1, java.lang.Class a2) {
        return null;
    }
}
