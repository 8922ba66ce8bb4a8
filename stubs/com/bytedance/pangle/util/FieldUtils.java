// Stand-in for the Pangle SDK's com.bytedance.pangle.util.FieldUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class FieldUtils {
    public FieldUtils() {
    }
    public static java.lang.Object readField(android.content.pm.ApplicationInfo a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.Object readField(java.lang.reflect.Field a0, java.lang.Object a1) {
        return null;
    }
    public static void writeField(java.lang.Class<com.bytedance.pangle.reflect.cache.ReflectFinder> a0, java.lang.String a1, java.lang.Object a2) {
    }
}
