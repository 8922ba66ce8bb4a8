/*
 * Creates one shared background HandlerThread on first use and a Handler bound to its looper, so
 * callers can post work off the main thread. Both getters go through the same synchronized
 * double-checked block, and threadHandler is only assigned there, after the thread has started.
 */
package com.bytedance.vf.s.cache;

import android.os.Handler;
import android.os.HandlerThread;

import com.strings.codec.runtime.StringDecoder;

/**
 * Lazily started background thread and a handler bound to its looper.
 */
public class BackgroundHandler {

    private static volatile Handler threadHandler;

    private static volatile Handler looperHandler;

    private static volatile HandlerThread handlerThread;

    public static Handler getThreadHandler() {
        if (threadHandler == null) {
            // Starting the thread is the only place threadHandler is assigned, so this call fills
            // it before the return.
            getHandlerThread();
        }
        return threadHandler;
    }

    public static HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            synchronized (BackgroundHandler.class) {
                if (handlerThread == null) {
                    handlerThread = new HandlerThread(StringDecoder.decryptString(new byte[]{}, 232));
                    handlerThread.start();
                    threadHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return handlerThread;
    }
}
