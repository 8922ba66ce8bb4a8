/*
 * Delivers error and list callbacks to the inherited implementation on the main looper's thread.
 * The delivery is immediate when already on that thread, and posted as a Runnable through bz_2.x()
 * otherwise. The object reports its construction time through vf().
 */
package com.bytedance.sdk.openadsdk.core.vf;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.bz_2;

import java.util.List;
import java.util.function.Function;

import app.crypto.Base64Decryptor;

// Hands callbacks to the superclass on the main thread.
public class qv extends com.bytedance.sdk.openadsdk.bz.vf.s.vf.s implements s {

    // creation time, returned by vf()
    private long vf;

    public qv(Function<SparseArray<Object>, Object> sparseArrayObjectFunction) {
        super(sparseArrayObjectFunction);
        // Stamped once, after super() returns, and never changed afterwards.
        this.vf = System.currentTimeMillis();
    }


    @Override
    public void vf(int errorCode, String errorMessage) {
        if (errorMessage == null) {
            // A null message is replaced by a string from the decryptor before the thread check.
            errorMessage = Base64Decryptor.decodeString(new byte[]{}, 98);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.vf(errorCode, errorMessage);
        } else {
            String message = errorMessage;
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    qv.super.vf(errorCode, message);
                }
            });
        }
    }

    @Override
    public void vf(List<com.bytedance.sdk.openadsdk.kk.m.s.v> items) {
        // The posted Runnable holds the same list reference the caller passed; this code makes no
        // copy of it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.vf(items);
        } else {
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    // qv.super reaches the inherited method from inside the anonymous class.
                    qv.super.vf(items);
                }
            });
        }
    }

    @Override
    public long vf() {
        return this.vf;
    }
}
