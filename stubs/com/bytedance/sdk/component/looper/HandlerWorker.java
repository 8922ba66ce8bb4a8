// Stand-in for the Pangle SDK's com.bytedance.sdk.component.looper.HandlerWorker (the SDK is not in this build): a Worker that owns its HandlerThread; only the members its callers use.
package com.bytedance.sdk.component.looper;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.Worker;

public class HandlerWorker extends Worker {
    private final HandlerThread thread;

    public HandlerWorker(HandlerThread thread, Worker.Listener listener) {
        super(thread.getLooper(), listener);
        this.thread = thread;
    }
    public void quit() {
        thread.quit();
    }
}
