/*
 * Resolves, once in the static initializer, a provider class found by name, creating one shared
 * instance and looking up its method that takes a Context. support reports whether all three
 * lookups succeeded, and getOaid invokes that method on the shared instance, turning any failure
 * into a null identifier.
 */
package com.bytedance.dr.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.dr.OaidApi;

import java.lang.reflect.Method;

import app.crypto.Base64Decryptor;

/**
 * Loads an OAID provider class reflectively and calls its lookup method on a new instance.
 */

public final class ReflectOaid implements OaidApi {

    /**
     * Shared by every ReflectOaid object; stays null if the class cannot be loaded or
     * instantiated.
     */
    public static Object serviceInstance;
    public static Class<?> serviceClass;
    public static Method getOaidMethod;

    static {
        String className = Base64Decryptor.decodeString(new byte[]{}, 196);
        try {
            serviceClass = Class.forName(className);
            serviceInstance = serviceClass.newInstance();
            getOaidMethod = serviceClass.getMethod(StringDecoder.decryptString(new byte[]{}, 31), Context.class);
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecoder.decryptString(new byte[]{}, 5), e, new Object[0]);
        }
    }

    public static boolean isAvailable() {
        boolean available = true;
        LoggerImpl.global().debug(LogMessageBuilder.newBuilder(StringDecoder.decryptString(new byte[]{}, 111)).append(serviceClass != null && serviceInstance != null && getOaidMethod != null).toString());
        if (serviceClass == null || serviceInstance == null || getOaidMethod == null) {
            available = false;
        }
        return available;
    }

    @Override
    public String getName() {
        return StringDecoder.decryptString(new byte[]{}, 12);
    }

    @Override
    public OaidResult getOaid(@NonNull Context context) {
        String oaid;
        try {
            OaidResult oaidResult = new OaidResult();
            Method method = getOaidMethod;
            Object instance = serviceInstance;
            if (instance != null && method != null) {
                try {
                    Object result = method.invoke(instance, context);
                    // A non-String result would throw ClassCastException here, which the inner
                    // catch turns into a null oaid.
                    oaid = result != null ? (String) result : null;
                } catch (Throwable e) {
                    oaid = null;
                }
            } else {
                oaid = null;
            }
            oaidResult.oaid = oaid;
            return oaidResult;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, Base64Decryptor.decodeString(new byte[]{}, 218), e, new Object[0]);
            // Null comes back only if building the result itself fails; an unavailable provider
            // gives a result with null oaid.
            return null;
        }
    }

    @Override
    public boolean support(Context context) {
        return isAvailable();
    }
}
