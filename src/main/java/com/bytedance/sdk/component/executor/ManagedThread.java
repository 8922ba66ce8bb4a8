/*
 * A Thread that can run through a ThreadPoolConfig ThreadProxy. When flag 1 is set at start time,
 * start creates a proxy and starts it instead of the thread itself, and from then on interrupt and
 * isInterrupted go to that proxy. If starting fails with OutOfMemoryError, an executor is released
 * through ThreadPoolManager and a plain Thread.start is retried after the configured queue wait.
 */
package com.bytedance.sdk.component.executor;

import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.thread.ThreadPoolManager;
import com.bytedance.sdk.component.pool2.ThreadProxy;

import java.util.concurrent.TimeUnit;

import guard.strings.cipher.core.impl.StringCipher;

public class ManagedThread extends Thread {
    /**
     * Stays null until start runs with the proxy flag on. Once set it is kept, so interrupt state
     * is read from it from then on.
     */
    private ThreadProxy proxy;

    public ManagedThread() {
    }

    public ManagedThread(Runnable runnable) {
        super(runnable);
    }

    public ManagedThread(String str) {
        super(str);
    }

    public ManagedThread(ThreadGroup threadGroup, Runnable runnable) {
        super(threadGroup, runnable);
    }

    public ManagedThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
    }

    public ManagedThread(Runnable runnable, String str) {
        super(runnable, str);
    }

    public ManagedThread(ThreadGroup threadGroup, Runnable runnable, String str) {
        super(threadGroup, runnable, str);
    }

    public ManagedThread(ThreadGroup threadGroup, Runnable runnable, String str, long stackSize) {
        super(threadGroup, runnable, str, stackSize);
    }

    @Override
    public void interrupt() {
        ThreadProxy threadProxy = this.proxy;
        if (threadProxy != null) {
            threadProxy.interrupt();
        } else {
            super.interrupt();
        }
    }

    @Override
    public boolean isInterrupted() {
        ThreadProxy threadProxy = this.proxy;
        return threadProxy != null ? threadProxy.isInterrupted() : super.isInterrupted();
    }

    public boolean isProxyEnable() {
        return ThreadPoolConfig.INSTANCE.hasFlag(1);
    }

    @Override
    public synchronized void start() {
        try {
            // The flag is read on each start call, not at construction.
            if (isProxyEnable()) {
                if (this.proxy == null) {
                    this.proxy = new ThreadProxy(this);
                }
                this.proxy.start();
                return;
            }
            super.start();
        } catch (OutOfMemoryError e) {
            // Releases the executor held under a fixed encoded key before the retry is scheduled.
            ThreadPoolManager.INSTANCE.releaseExecutor(StringCipher.decryptString(new byte[]{}, 42));
            ThreadPoolConfig instance = ThreadPoolConfig.INSTANCE;
            // Retry starting the thread later
            instance.getScheduledExecutor().schedule(new Runnable() {
                @Override
                public void run() {
                    // Calls Thread.start directly, which skips both the proxy check and this
                    // OutOfMemoryError handling.
                    ManagedThread.super.start();
                }
            }, instance.getQueueWaitMs(), TimeUnit.MILLISECONDS);
        }
    }
}
