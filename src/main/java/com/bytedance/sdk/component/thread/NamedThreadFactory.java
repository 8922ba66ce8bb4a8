/*
 * Creates pool threads that share one thread group per factory and are named from a fixed prefix,
 * the given name and a running counter. newThread takes whatever createThread returns, which
 * subclasses may override to pick another Thread type. It then clears the daemon flag and sets a
 * priority clamped to the platform range.
 */
package com.bytedance.sdk.component.thread;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.executor.ManagedThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final ThreadGroup group;
    /**
     * Starts at 1, so the first thread gets suffix 1. getAndIncrement keeps the numbers distinct
     * across concurrent calls.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;
    private int priority;

    public Thread createThread(ThreadGroup group, Runnable runnable, String name) {
        return new ManagedThread(group, runnable, name);
    }

    public NamedThreadFactory(String name) {
        this(5, name);
    }

    public NamedThreadFactory(int priority, String name) {
        this.priority = priority;
        this.group = new ThreadGroup(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 231)).append(name).toString());
        this.namePrefix = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 42)).append(ThreadPoolConfig.INSTANCE.isDebug() ? StringDecoder.decryptString(new byte[]{}, 28) : "").append(name).toString();
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = createThread(this.group, r, namePrefix + StringDecoder.decryptString(new byte[]{}, 75) + threadNumber.getAndIncrement());
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        // Clamps into Thread.MIN_PRIORITY..MAX_PRIORITY (1..10). For example, a factory built with
        // 12 gives its threads priority 10.
        if (priority > Thread.MAX_PRIORITY) {
            priority = Thread.MAX_PRIORITY;
        } else if (priority < Thread.MIN_PRIORITY) {
            priority = Thread.MIN_PRIORITY;
        }
        thread.setPriority(priority);

        return thread;
    }
}
