/*
 * Static helpers for counting threads and retiring thread pools. executeShutdown hands a job to
 * another executor that calls awaitAndShutdown. That method lets the old pool's threads time out,
 * runs its queued tasks on the calling thread, and checks every second until no task is active,
 * then shuts the pool down. getRootThreadGroup reads a static ThreadGroup field by reflection, and
 * getThreadCount returns 0 when that lookup fails.
 */
package com.bytedance.sdk.component.thread;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

public final class ThreadPoolUtils {

    public static ThreadGroup getRootThreadGroup() {
        try {
            ThreadGroup root;
            Class<?> clazz = ThreadGroup.class;
            Field field = clazz.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 231));

            field.setAccessible(true);
            // The field is static, so Field.get ignores the object passed to it.
            root = (ThreadGroup) field.get(clazz);

            return root;
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    public static void shutdownExecutor(ThreadPoolExecutor executor) {
        awaitAndShutdown(executor);
    }

    private static void logError(Throwable e) {
        String message = String.valueOf(e.getMessage());
    }

    public static int getThreadCount() {
        final int defaultCount = 0;
        ThreadGroup currentGroup = getRootThreadGroup();
        if (currentGroup == null)
            return defaultCount;

        int noThreads = currentGroup.activeCount();
        // Sized 1.5 times the estimate so threads started meanwhile still fit. If enumerate fails,
        // the activeCount estimate is returned.
        Thread[] lstThreads = new Thread[noThreads / 2 + noThreads];
        try {
            noThreads = currentGroup.enumerate(lstThreads);
        } catch (Throwable e) {
        }
        return noThreads;
    }

    // Runs the queued tasks on the calling thread until the pool is idle, then shuts it down.
    private static void awaitAndShutdown(ThreadPoolExecutor executor) {
        try {
            // Every idle worker, core ones included, exits after 1 ms, so the pool shrinks while
            // its queue is drained here.
            executor.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
            executor.allowCoreThreadTimeOut(true);
        } catch (Exception e) {
            logError(e);
        }
        BlockingQueue<Runnable> workQueue = executor.getQueue();
        do {
            try {
                if (workQueue != null && workQueue.size() > 0) {
                    Runnable runnable;
                    do {
                        // Tasks run directly on this thread. An exception from one is caught
                        // below, and the outer loop carries on with the rest.
                        runnable = workQueue.poll(0, TimeUnit.MILLISECONDS);
                        if (runnable != null) {
                            runnable.run();
                        }
                    } while (runnable != null);
                }
                // Stops only when no worker is running a task; otherwise it checks again every
                // second.
                if (executor.getActiveCount() == 0) {
                    break;
                } else {
                    Thread.sleep(1000);
                }
            } catch (Exception e) {
            }
        } while (true);
        executor.shutdown();
    }

    public static void executeShutdown(ExecutorService executorService, final ThreadPoolExecutor executor) {
        if (executor != null) {
            try {
                executor.allowCoreThreadTimeOut(true);
                executor.setKeepAliveTime(2, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                logError(e);
            }
            // The drain runs on a thread of executorService, so this method returns at once.
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    shutdownExecutor(executor);
                }
            });
        }
    }
}
