/*
 * Provides one process-wide Handler for posting work, backed either by a Looper supplied through
 * the engine options or by a HandlerThread that the holder starts and restarts itself. The
 * singleton is built from the config passed to the first getInstance call, and later configs have
 * no effect. getHandler then lazily creates the Handler under the class lock, so concurrent
 * callers share a single instance.
 */
package com.bytedance.sdk.component.looper2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.sdk.component.engine.config.EngineConfig;

import app.crypto.Base64Decryptor;

public class HandlerHolder {

    private volatile HandlerThread thread = null;
    private volatile Handler handler = null;
    /**
     * Set only in the constructor; when non-null, getHandler binds to it and never creates a
     * thread.
     */
    private Looper looper = null;
    private static volatile HandlerHolder instance;
    private static int timeoutMs = 3000;

    /**
     * When the config, its options or the options' looper is null, a thread is started at once so
     * getHandler can wrap its looper.
     */
    private HandlerHolder(EngineConfig config) {
        if (config == null || config.getOptions() == null || config.getOptions().getLooper() == null) {
            thread = new HandlerThread(Base64Decryptor.decrypt(new byte[]{},200), 10);
            thread.start();
        } else {
            looper = config.getOptions().getLooper();
        }
    }

    /**
     * Double-checked locking on the volatile instance field; the config argument is read only by
     * the call that creates the instance.
     */
    public static HandlerHolder getInstance(EngineConfig config) {
        if (instance == null) {
            synchronized (HandlerHolder.class) {
                if (instance == null) {
                    instance = new HandlerHolder(config);
                }
            }
        }
        return instance;
    }

    /**
     * Falls back to 3000 when the stored value is zero or negative, and stores it back; for
     * example, -5 becomes 3000.
     */
    public int getTimeoutMs() {
        if (timeoutMs <= 0) {
            timeoutMs = 3000;
        }
        return timeoutMs;
    }

    /**
     * Returns a handler on the configured looper, or on an own handler thread
     * that is restarted when it is no longer alive.
     */
    public Handler getHandler() {
        if (looper != null) {
            if (handler == null) {
                synchronized (HandlerHolder.class) {
                    if (handler == null) {
                        handler = new Handler(looper);
                    }
                }
            }
        } else {
            // A thread that has quit or died is replaced, and the handler is rebuilt on the new
            // thread's looper so posts reach a running queue.
            if (thread == null || !thread.isAlive()) {
                synchronized (HandlerHolder.class) {
                    if (thread == null || !thread.isAlive()) {
                        thread = new HandlerThread(Base64Decryptor.decrypt(new byte[]{},1), -1);
                        thread.start();
                        handler = new Handler(thread.getLooper());
                    }
                }
            } else {
                // Covers the thread started by the constructor, for which no handler exists yet.
                if (handler == null) {
                    synchronized (HandlerHolder.class) {
                        if (handler == null) {
                            handler = new Handler(thread.getLooper());
                        }
                    }
                }
            }
        }
        return handler;
    }
}
