/*
 * Forwards the no-argument s(), the error callback, and the single-item s and vf taking an fc to
 * the inherited implementation on the main looper's thread. A caller already on that thread gets
 * the inherited call inline. Any other caller posts a Runnable through bz_2.x() and returns at
 * once, so posted callbacks run later, in the order the target processes them. The only added
 * state is the creation time set in the constructor and read by vf().
 */
package com.bytedance.sdk.openadsdk.core.vf;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.bz_2;
import com.bytedance.sdk.openadsdk.kk.m.s.fc;

import java.util.function.Function;

import app.crypto.Base64Decryptor;

// Hands callbacks to the superclass on the main thread.
public class x extends com.bytedance.sdk.openadsdk.bz.vf.s.vf.qv implements s {

    // creation time, returned by vf()
    private long vf;

    public x(Function<SparseArray<Object>, Object> sparseArrayObjectFunction) {
        super(sparseArrayObjectFunction);
        // Taken once, after super() has run, as milliseconds since the epoch.
        this.vf = System.currentTimeMillis();
    }


    @Override
    public void s() {
        // Same thread check as the other callbacks: an inline call on the main looper, otherwise a
        // deferred post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.s();
        } else {
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    x.super.s();
                }
            });
        }
    }

    @Override
    public void vf(int errorCode, String errorMessage) {
        if (errorMessage == null) {
            // Null messages are replaced by a decryptor-supplied string so both paths pass the
            // same value.
            errorMessage = Base64Decryptor.decodeString(new byte[]{}, 130);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.vf(errorCode, errorMessage);
        } else {
            // Needed because errorMessage was possibly reassigned and cannot be captured by the
            // anonymous class.
            String message = errorMessage;
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    x.super.vf(errorCode, message);
                }
            });
        }
    }

    @Override
    public void s(fc item) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.s(item);
        } else {
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    // The qualified x.super selects the inherited s(fc) from inside the Runnable.
                    x.super.s(item);
                }
            });
        }
    }

    @Override
    public void vf(fc item) {
        // The posted Runnable keeps the caller's fc reference until it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.vf(item);
        } else {
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    x.super.vf(item);
                }
            });
        }
    }

    @Override
    public long vf() {
        return this.vf;
    }
}
