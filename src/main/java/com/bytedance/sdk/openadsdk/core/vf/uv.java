/*
 * Moves error and list-of-p callbacks onto the main looper's thread before handing them to the
 * inherited implementation. A main-thread caller runs the callback synchronously. Any other caller
 * posts a Runnable through bz_2.x() and returns before the callback runs. The constructor stores
 * the creation time returned by vf().
 */
package com.bytedance.sdk.openadsdk.core.vf;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.bz_2;
import com.bytedance.sdk.openadsdk.kk.m.s.p;
import com.app.crypto.strings.StringDecryptor;

import java.util.List;
import java.util.function.Function;

// Hands callbacks to the superclass on the main thread.
public class uv extends com.bytedance.sdk.openadsdk.bz.vf.s.vf.cy implements s {

    // creation time, returned by vf()
    private long vf;

    public uv(Function<SparseArray<Object>, Object> sparseArrayObjectFunction) {
        super(sparseArrayObjectFunction);
        // Captured in milliseconds once the superclass has been constructed.
        this.vf = System.currentTimeMillis();
    }


    @Override
    public void vf(int errorCode, String errorMessage) {
        if (errorMessage == null) {
            // Null messages are replaced through the decryptor, so the inherited method gets the
            // substitute on both paths.
            errorMessage = StringDecryptor.decryptString(new byte[]{}, 153);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.vf(errorCode, errorMessage);
        } else {
            // A fresh local is needed since errorMessage was possibly reassigned and anonymous
            // classes capture only effectively final variables.
            String message = errorMessage;
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    uv.super.vf(errorCode, message);
                }
            });
        }
    }

    @Override
    public void vf(List<p> items) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.vf(items);
        } else {
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    // uv.super is the qualified form that targets the inherited method rather than
                    // the Runnable's superclass.
                    uv.super.vf(items);
                }
            });
        }
    }

    @Override
    public long vf() {
        return this.vf;
    }
}
