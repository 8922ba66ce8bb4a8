/*
 * Reads integer configuration values, and dispatches void calls, by string key through a function
 * channel that AdSdkManager returns for id 4. Each request is a SparseArray built by
 * RequestBuilder with a type code, an expected return type and the key at index 0. The three
 * readers differ only in their type codes 103, 102 and 101, and each answers one special key
 * locally without the channel. A missing channel or any failure yields 0. Void calls take a
 * reflective path instead when the SDK version code is below 5500.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import app.crypto.Base64Decryptor;

public final class RuntimeConfig {
    private static Map<String, Field> fieldCache = new HashMap<>();

    public static int readIntConfig(String key) {
        if (TextUtils.equals(key, Base64Decryptor.decodeString(new byte[]{}, 122))) {
            // This one key returns the fixed value 7010 without consulting the channel.
            return 7010;
        }
        return invokeIntCall(key, 103);
    }

    public static int readFlagConfig(String key) {
        if (TextUtils.equals(key, StringDecoder.decryptString(new byte[]{}, 158))) {
            return SdkConfig.sdkVersionCode;
        }
        return invokeIntCall(key, 102);
    }

    public static int readStatusConfig(String key) {
        if (TextUtils.equals(key, Base64Decryptor.decodeString(new byte[]{}, 248))) {
            return SdkConfig.sdkVersionCode;
        }
        return invokeIntCall(key, 101);
    }

    public static void dispatchVoidCall(String key) {
        try {
            // Below version code 5500 the call goes through the static host method by reflection;
            // otherwise it is sent on the channel as type 100 with a Void return type, and the
            // result is ignored.
            if (SdkConfig.sdkVersionCode < 5500) {
                invokeHostMethod(key);
                return;
            }
            Function<SparseArray<Object>, Object> channel = AdSdkManager.getInstance().getFunction(4);
            if (channel != null) {
                channel.apply(RequestBuilder.builder()
                        .type(100)
                        .returnType(Void.class)
                        .param(0, key)
                        .build());
            }
        } catch (Throwable throwable) {
            // Any Throwable, including errors from the channel, is logged and swallowed.
            Logger2.logThrowable(throwable);
        }
    }

    /**
     * Returns 0 when the channel is absent, returns null or throws, so a real 0 cannot be told
     * apart from failure; a non-Integer result fails the unboxing cast and also ends in 0.
     */
    private static int invokeIntCall(String key, int type) {
        try {
            Function<SparseArray<Object>, Object> channel = AdSdkManager.getInstance().getFunction(4);
            if (channel != null) {
                Object retVal = channel.apply(RequestBuilder.builder()
                        .type(type)
                        .returnType(Integer.class)
                        .param(0, key)
                        .build());
                if (retVal != null) {
                    return (int) retVal;
                }
            }
        } catch (Throwable throwable) {
            Logger2.logThrowable(Base64Decryptor.decodeString(new byte[]{}, 145), throwable);
        }
        return 0;
    }

    /**
     * Invokes a static method taking one String, hence the null receiver; every failure, including
     * a missing class, is silently ignored.
     */
    private static void invokeHostMethod(String key) {
        try {
            Class<?> clazz = Class.forName(Base64Decryptor.decodeString(new byte[]{}, 172));
            Method m = clazz.getDeclaredMethod(Base64Decryptor.decodeString(new byte[]{}, 106), String.class);
            m.invoke(null, key);
        } catch (Throwable ignored) {
        }
    }
}
