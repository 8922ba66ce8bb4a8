// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.WeakHandler: a Handler that hands its messages to a weakly held
// owner; only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<IHandler> handlerRef;
    private final WeakReference<Callback> callbackRef;

    public WeakHandler() {
        this.handlerRef = null;
        this.callbackRef = null;
    }
    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        this.handlerRef = new WeakReference<>(handler);
        this.callbackRef = null;
    }
    public WeakHandler(Looper looper, Callback callback) {
        super(looper);
        this.handlerRef = null;
        this.callbackRef = new WeakReference<>(callback);
    }
    @Override
    public void handleMessage(Message msg) {
        IHandler handler = handlerRef != null ? handlerRef.get() : null;
        if (handler != null) {
            handler.handleMsg(msg);
        }
        Callback callback = callbackRef != null ? callbackRef.get() : null;
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
    public interface Callback {
        void handleMessage(Message msg);
    }
    public interface IHandler {
        void handleMsg(Message msg);
    }
}
