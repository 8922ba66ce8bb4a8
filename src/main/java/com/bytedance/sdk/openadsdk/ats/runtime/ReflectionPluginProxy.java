/*
 * Serves KeyValueService reads through reflection on a class loaded by a decoded name. The
 * constructor loads that class with this class's own loader and resolves the string getter at
 * once; loaded records whether both steps worked. The int, long and boolean getters look up their
 * methods through findMethod on first use and cache them in fields. Every call goes through
 * invokeTargetMethod, which returns null for a missing method or any invocation failure, so the
 * typed getters fall back to 0, 0L or false. putString does nothing.
 */
package com.bytedance.sdk.openadsdk.ats.runtime;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.keyvalue.KeyValueService;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.lang.reflect.Method;

import app.crypto.Base64Decryptor;

public class ReflectionPluginProxy implements KeyValueService {

    private Class targetClass;
    private boolean loaded;

    private Method stringMethod;
    private Method intMethod;
    private Method longMethod;
    private Method booleanMethod;

    /**
     * Any failure, whether the class or the method is missing, clears targetClass and leaves
     * loaded false; getString then returns null because stringMethod is null.
     */
    public ReflectionPluginProxy() {
        try {
            ClassLoader loader = getClass().getClassLoader();
            targetClass = loader.loadClass(Base64Decryptor.decodeString((new byte[]{}), 49));
            stringMethod = targetClass.getDeclaredMethod(Base64Decryptor.decodeString((new byte[]{}), 146), String.class);
            stringMethod.setAccessible(true);
            loaded = true;

        } catch (Exception e) {
            targetClass = null;
            loaded = false;
        }

    }

    /**
     * When targetClass is null the lookup throws, is caught and gives null; the caller's field
     * then stays null, so the lookup is tried again on the next call.
     */
    private Method findMethod(String name, Class<?>... paramClasses) {
        try {
            Method m = targetClass.getDeclaredMethod(name, paramClasses);
            m.setAccessible(true);
            return m;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    @ATSMethod(1)
    public String getString(String name) {
        return invokeTargetMethod(stringMethod, name);
    }


    @Override
    @ATSMethod(4)
    public boolean getBoolean(String name) {
        if (booleanMethod == null) {
            booleanMethod = findMethod(Base64Decryptor.decodeString((new byte[]{}), 144), String.class, boolean.class);
        }
        // The extra argument fills the boolean parameter of the (String, boolean) signature looked
        // up above; the long and int getters pass 0L and 0 the same way.
        Boolean result = invokeTargetMethod(booleanMethod, name, false);
        // The null check keeps unboxing from throwing when the call failed or the method was not
        // found.
        return result != null ? result : false;
    }

    @Override
    @ATSMethod(3)
    public long getLong(String name) {
        if (longMethod == null) {
            longMethod = findMethod(StringDecoder.decode(
                    new byte[]{},
                    222),
                    String.class,
                    long.class
            );
        }
        Long result = invokeTargetMethod(longMethod, name, 0L);
        return result != null ? result : 0L;
    }


    // Calls the given method on the loaded class; the methods are looked up as static ones
    private <T> T invokeTargetMethod(Method m, Object... args) {
        if (m != null) {
            try {
                // Method.invoke ignores the receiver for static methods, so passing the Class
                // object only works because the methods are static.
                T result = (T) m.invoke(targetClass, args);
                return result;
            } catch (Exception e) {
                Logger2.logFailure(Base64Decryptor.decodeString((new byte[]{}), 94),
                        Base64Decryptor.decodeString((new byte[]{}), 213),
                        e
                );
                return null;
            }
        }
        return null;
    }

    @Override
    @ATSMethod(5)
    public void putString(String name, String value) {

    }

    @Override
    @ATSMethod(2)
    public int getInt(String name) {
        if (intMethod == null) {
            intMethod = findMethod(Base64Decryptor.decodeString((new byte[]{}), 247), String.class, int.class);
        }
        Integer result = invokeTargetMethod(intMethod, name, 0);
        return result != null ? result : 0;
    }


    /**
     * Reports only the constructor's outcome; it says nothing about whether the lazily found
     * methods exist.
     */
    public boolean isLoaded() {
        return loaded;
    }
}
