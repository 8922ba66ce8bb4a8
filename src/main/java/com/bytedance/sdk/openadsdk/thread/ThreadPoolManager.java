/*
 * Holds one shared background Handler thread and a replaceable thread pool. The Handler thread is
 * started in the constructor and serves post; the pool is built lazily by getExecutor or replaced
 * through setExecutor, which hands the old pool to shutdownGracefully so its running work can
 * finish before it is shut down.
 */
package com.bytedance.sdk.openadsdk.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

public final class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;

    private volatile ThreadPoolExecutor executor = null;

    private final Handler handler;

    private ThreadPoolManager() {

        // The thread is started before its looper is read, because getLooper returns null for a
        // thread that has not started.
        final HandlerThread handlerThread = new HandlerThread(StringDecoder.decryptString(new byte[]{}, 213));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            // A SynchronousQueue holds no tasks, so each submission goes to an idle thread or a
            // new one with no upper bound; with core time-out allowed, every thread exits after
            // 1000 ms idle.
            final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 1000L, TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>());
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            executor = threadPoolExecutor;
        }
        return executor;
    }

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        try {
            handler.post(runnable);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    public void setExecutor(ThreadPoolExecutor executor) {
        if (executor != null) {
            if (this.executor != null) {
                ErrorReporter.log(Base64Decryptor.decodeString(new byte[]{}, 185), Base64Decryptor.decodeString(new byte[]{}, 45));
                // The shutdown task is queued on the incoming pool before the field is swapped and
                // occupies one of its threads while it waits.
                shutdownGracefully(executor, this.executor);
            }
            this.executor = executor;
        }
    }

    // Runs on the new pool: waits until the old pool is idle, then shuts it down.
    private void shutdownGracefully(ExecutorService manager, final ThreadPoolExecutor executor) {
        manager.execute(new Runnable() {
            @Override
            public void run() {
                if (executor != null) {
                    try {
                        // A 1 ms keep-alive with core time-out lets idle old threads exit almost
                        // at once; the loop then polls every 100 ms, ignoring interrupts, until
                        // nothing is queued or active, and only then calls shutdown.
                        executor.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
                        executor.allowCoreThreadTimeOut(true);
                        do {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                /* ignore */
                            }
                        } while (executor.getQueue().size() > 0 || executor.getActiveCount() != 0);
                        executor.shutdown();
                    } catch (Throwable ignore) {
                    }
                }
            }
        });
    }

}
