/*
 * A HandlerThread that tells an optional listener once its looper is prepared, so work is posted
 * only after the message loop exists.
 */
package com.bytedance.sdk.component.dispatch.handler;

import android.os.HandlerThread;

import app.crypto.Base64Decryptor;

public class DispatchThread extends HandlerThread {

    private ThreadListener listener;

    public DispatchThread() {
        super(Base64Decryptor.decodeString(new byte[]{}, 187));
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // The field is read once, so a setListener(null) between the check and the call cannot
        // cause a null call.
        ThreadListener listener = this.listener;
        if (listener != null) {
            listener.onLooperReady();
        }
    }

    public void setListener(ThreadListener listener) {
        this.listener = listener;
    }
}
