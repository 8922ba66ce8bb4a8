/*
 * Ensures four callbacks reach the inherited implementation on the main looper's thread: the
 * no-argument s(), the error callback, and the single-item s and vf taking a d. Each checks
 * whether the current looper is the main one. If so it calls the inherited method directly; if not
 * it posts a Runnable through bz_2.x(), so the caller returns before the callback runs. Posted
 * calls reach the inherited methods in the order bz_2.x() runs them, not necessarily alongside
 * direct calls made meanwhile on the main thread. The constructor stamps the creation time.
 */
package com.bytedance.sdk.openadsdk.core.vf;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.bz_2;
import com.bytedance.sdk.openadsdk.kk.m.s.d;
import com.app.crypto.strings.StringDecryptor;

import java.util.function.Function;

// Hands callbacks to the superclass on the main thread.
public class v extends com.bytedance.sdk.openadsdk.bz.vf.s.vf.uv implements s {

    // creation time, returned by vf()
    private long vf;

    public v(Function<SparseArray<Object>, Object> sparseArrayObjectFunction) {
        super(sparseArrayObjectFunction);
        // Milliseconds since the epoch, taken after the superclass constructor returns.
        this.vf = System.currentTimeMillis();
    }


    @Override
    public void s() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.s();
        } else {
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    v.super.s();
                }
            });
        }
    }

    @Override
    public void vf(int errorCode, String errorMessage) {
        if (errorMessage == null) {
            // A null message is replaced with a string from the decryptor before dispatch.
            errorMessage = StringDecryptor.decryptString(new byte[]{}, 158);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.vf(errorCode, errorMessage);
        } else {
            // Copied because errorMessage may be reassigned above and the anonymous Runnable needs
            // an effectively final value.
            String message = errorMessage;
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    v.super.vf(errorCode, message);
                }
            });
        }
    }

    @Override
    public void s(d item) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.s(item);
        } else {
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    // v.super reaches the inherited s(d); a bare super inside the Runnable would
                    // not.
                    v.super.s(item);
                }
            });
        }
    }

    @Override
    public void vf(d item) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.vf(item);
        } else {
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    v.super.vf(item);
                }
            });
        }
    }

    @Override
    public long vf() {
        // Returns the constructor's timestamp, which never changes after construction.
        return this.vf;
    }
}
