// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.Worker (the SDK is not in this build): a handler on a worker thread's looper that hands its messages to an optional listener; only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.os.Looper;
import android.os.Message;

public class Worker extends MessageHandler {
    protected Listener listener;

    public Worker(Looper looper, Listener listener) {
        super(looper);
        this.listener = listener;
    }
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    @Override
    public void handleMessage(Message msg) {
        Listener l = listener;
        if (l != null) {
            l.handleMessage(msg);
        }
    }
    public interface Listener {
        void handleMessage(Message msg);
    }
}
