/*
 * Looks up fields by class name and field name through three Class methods fetched reflectively
 * once, when the class loads. findField and getFieldValue work only when all three lookups
 * succeeded, and otherwise return null or the caller's default.
 */
package com.bytedance.sdk.openadsdk.core.util;

import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionHelper {
    private static Method classFinder;
    private static Method methodFinder;
    private static Method fieldFinder;

    static {
        // Only these two exceptions are caught; a failed lookup leaves its Method null.
        try {
            classFinder = Class.class.getDeclaredMethod(StringDecoder.decryptString(new byte[]{}, 14), String.class);
            methodFinder = Class.class.getDeclaredMethod(StringDecoder.decryptString(new byte[]{}, 117), String.class, Class[].class);
            fieldFinder = Class.class.getDeclaredMethod(StringDecoder.decryptString(new byte[]{}, 142), String.class);
        } catch (NoSuchMethodException ex) {
        } catch (NullPointerException ex) {
        }
    }

    /**
     * Returns the field's value read from o, or defaultValue when the field cannot be found or
     * read.
     */
    public static Object getFieldValue(Object o, String fqn, String field, Object defaultValue) {
        try {
            Field f = findField(fqn, field);
            if (f == null) {
                return defaultValue;
            }

            f.setAccessible(true);
            return f.get(o);
        } catch (IllegalAccessException ex) {
        }
        return defaultValue;
    }

    public static Field findField(String fqn, String field) {
        if (!isReady()) {
            return null;
        }
        try {
            // The first method is invoked with a null receiver, as a static call taking the class
            // name, and the second on the resulting Class with the field name.
            Class<?> clz = (Class<?>) classFinder.invoke(null, new Object[] { fqn });
            Field f = (Field) fieldFinder.invoke(clz, new Object[] { field });
            try {
                // A failed setAccessible is ignored and the field is still returned; getFieldValue
                // calls it again.
                f.setAccessible(true);
            } catch (Throwable ignore) {
            }
            return f;
        } catch (Throwable ignored) {
        }
        return null;
    }

    private static boolean isReady() {
        return classFinder != null && methodFinder != null && fieldFinder != null;
    }
}
