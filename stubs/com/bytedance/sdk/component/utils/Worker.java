// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.Worker (the SDK is not in this build): a Handler on a worker thread's looper, with an optional listener; only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public class Worker extends Handler {
    protected Listener listener;

    public Worker(Looper looper, Listener listener) {
        super(looper);
        this.listener = listener;
    }
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    public static class Listener {
        public Listener() {
        }
    }
}
