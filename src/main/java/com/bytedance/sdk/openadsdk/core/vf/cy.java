/*
 * Routes error and list callbacks to the inherited implementation on the main looper's thread. If
 * the caller is already on that thread the inherited method runs at once. Otherwise a Runnable is
 * posted through bz_2.x() and the caller returns before the callback runs. The constructor records
 * the creation time that vf() returns.
 */
package com.bytedance.sdk.openadsdk.core.vf;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.bz_2;
import com.bytedance.sdk.openadsdk.kk.m.s.b;

import java.util.List;
import java.util.function.Function;

import app.crypto.Base64Decryptor;

// Hands callbacks to the superclass on the main thread.
public class cy extends com.bytedance.sdk.openadsdk.bz.vf.s.vf.m implements s {

    // creation time, returned by vf()
    private long vf;

    public cy(Function<SparseArray<Object>, Object> sparseArrayObjectFunction) {
        super(sparseArrayObjectFunction);
        // Read after the superclass constructor finishes, in milliseconds since the epoch.
        this.vf = System.currentTimeMillis();
    }


    @Override
    public void vf(int errorCode, String errorMessage) {
        if (errorMessage == null) {
            // A null message is swapped for a string from the decryptor before either dispatch
            // path runs.
            errorMessage = Base64Decryptor.decodeString(new byte[]{}, 0);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.vf(errorCode, errorMessage);
        } else {
            // errorMessage may have been reassigned above, so it is copied here because the
            // anonymous Runnable can capture only effectively final locals.
            String message = errorMessage;
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    cy.super.vf(errorCode, message);
                }
            });
        }
    }

    @Override
    public void vf(List<b> items) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.vf(items);
        } else {
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    cy.super.vf(items);
                }
            });
        }
    }

    @Override
    public long vf() {
        return this.vf;
    }
}
