/*
 * Dispatches numbered calls to reflected methods on one target object. registerMethod stores a
 * Method for each int type in a SparseArray, and setTarget sets the receiver; both must happen
 * before call can return a value. call looks up the method for the type and invokes it with the
 * given arguments. It logs and returns null when no method or target is set, or when the
 * invocation throws.
 */
package com.bytedance.sdk.openadsdk.report;

import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import java.lang.reflect.Method;

import app.crypto.Base64Decryptor;

public abstract class MethodBridge implements CallTarget {

    /**
     * Registering the same type again replaces the earlier method, because SparseArray.put
     * overwrites.
     */
    private SparseArray<Method> methods = new SparseArray<>();
    private Object target;

    @Override
    public <T> T call(int type, Object... args) {
        Method method = methods.get(type);
        if (method == null || target == null) {
            Logger2.log(getTag(), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 118)).append(type).append(StringDecoder.decryptString(new byte[]{}, 11)).toString());
            return null;
        }

        T ret = null;
        try {
            // a Class target means the registered method is static
            if (target instanceof Class) {
                ret = (T) method.invoke(null, args);
            } else {
                ret = (T) method.invoke(target, args);
            }
        } catch (Throwable ignored) {
            Logger2.log(getTag(), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 17)).append(type).append(StringDecoder.decryptString(new byte[]{}, 191)).append(ignored.getMessage()).toString());
        }

        return ret;
    }

    @Override
    public void registerMethod(int type, Method method) {
        methods.put(type, method);
    }

    @Override
    public void setTarget(Object object) {
        this.target = object;
    }


    abstract public String getTag();
}
