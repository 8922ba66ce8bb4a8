/*
 * Resolves fields, methods and constructors by calling Class's own lookup methods through
 * reflection rather than directly. The static initializer fetches those lookup Method objects
 * once. Each find method uses them when present, makes a found field or method accessible, and
 * logs any failure as a warning. It then falls back to ReflectCache's cached search.
 */
package com.bytedance.pangle.reflect;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.reflect.cache.ReflectCache;
import guard.strings.cipher.core.impl.StringCipher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.strings.codec.runtime.StringDecoder;

/**
 * Looks up members by invoking {@link Class}'s own lookup methods reflectively,
 * falling back to {@link ReflectCache} when that fails.
 */
public class SafeReflect {
    /**
     * Lookup methods of Class, resolved once by the static initializer; one left null sends every
     * call of the matching find method straight to ReflectCache.
     */
    private static Method getFieldMethod;
    private static Method getMethodMethod;
    private static Method getConstructorMethod;
    private static Method getPublicFieldMethod;

    static {
        // All lookups share one try, so the first failure leaves it and every later field still
        // null; the error is reported and class loading still succeeds.
        try {
            getFieldMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[0], 145), String.class);
            getMethodMethod = Class.class.getDeclaredMethod(StringCipher.decode(new byte[0], 92), String.class, Class[].class);
            getConstructorMethod = Class.class.getDeclaredMethod(StringCipher.decode(new byte[0], 43), Class[].class);
            getPublicFieldMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[0], 174), String.class);
        } catch (Throwable e) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[0], 207), StringCipher.decode(new byte[0], 184), e);
        }
    }


    public static Field findField(Class<?> clazz, String name) {
        Field field = null;
        if (getFieldMethod != null) {
            try {
                // Runs the lookup with clazz as receiver; an exception here, including one
                // wrapping a missing member, is caught below and leaves field null.
                field = (Field) getFieldMethod.invoke(clazz, name);
                if (field != null) {
                    field.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringCipher.decode(new byte[0], 139), new StringBuilder(StringCipher.decode(new byte[0], 255)).append(String.format(StringDecoder.decode(new byte[0], 181), clazz.getName(), name)).toString(), e);
            }
        }
        // Null means the reflective route was unavailable, threw, or returned null; ReflectCache
        // then searches on its own.
        return (field != null) ? field : ReflectCache.findField(clazz, name);
    }



    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        Method method = null;
        if (getMethodMethod != null) {
            try {
                method = (Method) getMethodMethod.invoke(clazz, name, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringCipher.decode(new byte[0], 222), new StringBuilder(StringDecoder.decode(new byte[0], 194)).append(String.format(StringDecoder.decode(new byte[0], 26), clazz.getName(), name)).toString(), e);
            }
        }
        return (method != null) ? method : ReflectCache.findMethod(clazz, name, parameterTypes);
    }


    public static Constructor findConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        Constructor constructor = null;
        if (getConstructorMethod != null) {
            try {
                // The cast to Object makes invoke receive the Class array as its single argument;
                // without it varargs would spread the array into separate arguments and no longer
                // match the one-parameter lookup.
                constructor = (Constructor) getConstructorMethod.invoke(clazz, (Object) parameterTypes);
            } catch (Throwable e) {
                ZeusLogger.w(StringDecoder.decode(new byte[0], 139), new StringBuilder(StringCipher.decode(new byte[0], 205)).append(
                        String.format(StringCipher.decode(new byte[0], 231),
                                clazz.getName(), (parameterTypes != null) ? parameterTypes.length : 0)).toString(),
                        e);
            }
        }
        // Same fallback as findField, keyed only by the parameter types.
        return (constructor != null) ? constructor : ReflectCache.findConstructor(clazz, parameterTypes);
    }
}
