/*
 * Memoizes fields, methods and constructors found by ReflectFinder in static maps, keyed by
 * strings built from the class name, the member name and the parameter type names. Each find
 * method checks its map under a lock on that map and re-enables access on a hit. On a miss it asks
 * ReflectFinder and stores the result only when it is non-null. Exceptions from ReflectFinder are
 * logged and turned into null, so callers such as SafeReflect see null rather than a throw.
 */
package com.bytedance.pangle.reflect.cache;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FieldUtils;
import guard.strings.cipher.core.impl.StringCipher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.text.StringAppender;
import com.strings.codec.runtime.StringDecoder;

/**
 * Caches members found through {@link ReflectFinder}.
 */
public class ReflectCache {
    /**
     * Each map is guarded by synchronizing on itself; the lock covers only the single get or put,
     * not the ReflectFinder search between them.
     */
    private static Map<String, Field> fieldCache = new HashMap<>();
    private static Map<String, Method> methodCache = new HashMap<>();
    private static Map<String, Constructor> constructorCache = new HashMap<>();
    private static Map<String, Class> classCache = new HashMap<>();

    static {
        // An exception from the write is reported rather than thrown, so ReflectCache still
        // initializes and its maps stay usable.
        try {
            // Clears a static field of ReflectFinder.
            FieldUtils.writeField(ReflectFinder.class, StringDecoder.decode(new byte[0], 31), null);
            ZeusLogger.w(StringDecoder.decode(new byte[0], 51), StringDecoder.decode(new byte[0], 183));
        } catch (Exception e) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[0], 142), StringDecoder.decode(new byte[0], 151), e);
        }
    }

    private static String fieldKey(Class<?> clazz, String name) {
        StringBuilder sb = new StringBuilder().append(clazz.getName());
        // The key is the class name, a separator added by the appender call, then the field name,
        // so same-named fields of different classes get different keys.
        return StringAppender.appendAndBuild(new byte[]{-3}, 207, sb, name);
    }

    public static Field findField(Class<?> clazz, String name) {
        Field cache;
        String key = fieldKey(clazz, name);
        synchronized (fieldCache) {
            cache = fieldCache.get(key);
        }
        // A cached member's accessible flag may have been cleared since it was stored, so it is
        // set again before returning.
        if (cache != null) {
            if (!cache.isAccessible()) {
                cache.setAccessible(true);
            }
            return cache;
        }
        // Two threads that miss at once may both search; the later put replaces the earlier entry
        // under the same key.
        try {
            Field field = ReflectFinder.findField(clazz, name);
            // Null results are not stored, so a member that is absent is searched for again on
            // every call.
            if (field != null) {
                synchronized (fieldCache) {
                    fieldCache.put(key, field);
                }
            }
            return field;
        } catch (Throwable e) {
            ZeusLogger.w(StringCipher.decode(new byte[0], 56), new StringBuilder(StringDecoder.decode(new byte[0], 233)).append(String.format(StringDecoder.decode(new byte[0], 148), clazz.getName(), name)).toString(), e);
            return null;
        }
    }

    private static String methodKey(Class<?> clazz, String name, Class<?>... parameterTypes) {
        StringBuilder sb = new StringBuilder();
        sb.append(clazz.getName());
        StringAppender.appendDecoded(new byte[0], 220, sb, name);
        // Empty and null parameterTypes both end the key with java.lang.Void's name, so a
        // no-argument lookup gets one key either way. A null element throws NullPointerException
        // here, outside the caller's try.
        if (parameterTypes != null && parameterTypes.length > 0) {
            for (Class<?> pCls : parameterTypes) {
                sb.append(pCls.getName());
                sb.append(StringCipher.decode(new byte[0], 215));
            }
        } else {
            sb.append(Void.class.getName());
        }
        return sb.toString();
    }

    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        Method cache;
        String key = methodKey(clazz, name, parameterTypes);
        synchronized (methodCache) {
            cache = methodCache.get(key);
        }
        if (cache != null) {
            if (!cache.isAccessible()) {
                cache.setAccessible(true);
            }
            return cache;
        }
        try {
            Method method = ReflectFinder.findMethod(clazz, name, parameterTypes);
            if (method != null) {
                synchronized (methodCache) {
                    methodCache.put(key, method);
                }
            }
            return method;
        } catch (Throwable e) {
            ZeusLogger.w(StringDecoder.decode(new byte[0], 94), new StringBuilder(StringDecoder.decode(new byte[0], 40)).append(String.format(StringCipher.decode(new byte[0], 57), clazz.getName(), name)).toString(), e);
            return null;
        }
    }


    public static Constructor findConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        Constructor cache;
        // Constructors reuse methodKey with one fixed member name; they live in their own map, so
        // their keys never meet method keys.
        String key = methodKey(clazz, StringCipher.decode(new byte[0], 139), parameterTypes);
        synchronized (constructorCache) {
            cache = constructorCache.get(key);
        }
        if (cache != null) {
            if (!cache.isAccessible()) {
                cache.setAccessible(true);
            }
            return cache;
        }
        try {
            Constructor constructor = ReflectFinder.findConstructor(clazz, parameterTypes);
            if (constructor != null) {
                synchronized (constructorCache) {
                    constructorCache.put(key, constructor);
                }
            }
            return constructor;
        } catch (Throwable e) {
            // The message carries only the class name, because there is no member name to report.
            ZeusLogger.w(StringCipher.decode(new byte[0], 251), new StringBuilder(StringDecoder.decode(new byte[0], 90)).append(String.format(StringDecoder.decode(new byte[0], 7), clazz.getName())).toString(), e);
            return null;
        }
    }
}
