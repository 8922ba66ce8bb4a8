/*
 * Holds process-wide thread pool settings in one singleton and lazily builds three shared
 * executors from them: a cached pool, a pool fed by a PriorityBlockingQueue, and a one-thread
 * scheduler. Each executor getter uses double-checked locking on the instance with volatile
 * fields, so only the first caller pays for the lock and the build. The size and keep-alive
 * setters push new values into the live pools, building them if needed. The replace setters swap
 * in a new executor and retire the old one through ThreadPoolUtils.executeShutdown or a delayed
 * shutdown. setShutdown also switches off TaskExecutor.
 */
package com.bytedance.sdk.component.thread;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.executor.SafeExecutorBase;
import com.bytedance.sdk.component.pool.CachedPoolExecutor;
import com.bytedance.sdk.component.pool.DynamicPoolExecutor;
import com.bytedance.sdk.component.thread.pool2.Monitor;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

public class ThreadPoolConfig {

    public static final int CPU_COUNT = TaskExecutor.CPU_COUNT;
    public static final ThreadPoolConfig INSTANCE = new ThreadPoolConfig();
    public volatile boolean enabled = Boolean.TRUE.booleanValue();
    private int corePoolSize;
    private int maxPoolSize;
    private long keepAliveMs = 5000L;
    private long priorityKeepAliveMs = 20000L;
    private volatile boolean keepAliveEnabled = Boolean.TRUE.booleanValue();
    private boolean fallbackEnabled = Boolean.TRUE.booleanValue();
    private volatile ThreadPoolExecutor cachedExecutor;
    private final java.util.concurrent.atomic.AtomicLong executeCount = new java.util.concurrent.atomic.AtomicLong();
    private volatile ThreadPoolExecutor priorityExecutor;
    private volatile ScheduledExecutorService scheduledExecutor;
    private long queueWaitMs = 100L;
    private long taskTimeoutMs = 50L;
    private long scheduleDelayMs = 1000L;
    private long delayMs = 3000L;
    private boolean monitoring = Boolean.FALSE.booleanValue();
    private int flags;
    private volatile boolean cleanupEnabled = Boolean.TRUE.booleanValue();
    private volatile boolean shutdown;
    private volatile boolean idle;
    private boolean checkEnabled = Boolean.TRUE.booleanValue();
    private boolean trimEnabled = Boolean.TRUE.booleanValue();
    private volatile boolean reuseEnabled = Boolean.TRUE.booleanValue();
    private com.bytedance.sdk.component.thread.pool2.StatsCollector statsCollector;
    private Monitor monitor;
    private volatile boolean useCached ;
    private volatile boolean coreTimeout = Boolean.TRUE.booleanValue();
    private boolean debug;

    {
        // Core size is the CPU count capped at 4: 8 CPUs give 4, 2 CPUs give 2. The lazy getters
        // read these values when they build a pool.
        corePoolSize = Math.min(CPU_COUNT, 4);
        maxPoolSize = 50;
    }

    private ThreadPoolConfig() {
    }

    /**
     * Lets the scheduler's anonymous ThreadFactory read the debug flag of its enclosing instance.
     */
    public static boolean debugOf(ThreadPoolConfig threadPoolConfig) {
        return threadPoolConfig.debug;
    }

    public ThreadPoolExecutor getCachedExecutor() {
        ThreadPoolExecutor executor;
        // The volatile field is read once into a local, so the fast path takes no lock. The second
        // check under the lock stops two threads that both saw null from each building a pool.
        if ((executor = this.cachedExecutor) == null) {
            synchronized (this) {
                if ((executor = this.cachedExecutor) == null) {
                    this.cachedExecutor = executor = new CachedPoolExecutor(corePoolSize, maxPoolSize,
                            keepAliveMs, TimeUnit.MILLISECONDS,
                            new NamedThreadFactory(10, StringDecoder.decryptString(new byte[]{}, 89)) {
                                @Override
                                public Thread createThread(ThreadGroup group, Runnable runnable, String name) {
                                    return new Thread(group, runnable, name);
                                }
                            });
                    // allowCoreThreadTimeOut throws when the keep-alive is not positive. The catch
                    // keeps the new pool usable in that case, with core threads simply staying
                    // alive.
                    if (coreTimeout) {
                        try {
                            this.cachedExecutor.allowCoreThreadTimeOut(true);
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        }

        return executor;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isIdle() {
        return this.idle;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    public boolean isShutdown() {
        return shutdown;
    }

    public long getTaskTimeoutMs() {
        return taskTimeoutMs;
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        ScheduledExecutorService executor;
        if ((executor = this.scheduledExecutor) == null) {
            synchronized (this) {
                if ((executor = this.scheduledExecutor) == null) {
                    // One core thread. SafeExecutorBase.handler receives any task the scheduler
                    // rejects.
                    this.scheduledExecutor = executor = new ScheduledThreadPoolExecutor(1,
                            new ThreadFactory() {
                                @Override
                                public Thread newThread(Runnable r) {
                                    // The name is chosen from the debug flag as it stands when
                                    // each thread is created, not when the scheduler was built.
                                    Thread t = new Thread(r, ThreadPoolConfig.debugOf(ThreadPoolConfig.this) ? StringDecoder.decryptString(new byte[]{}, 6) : Base64Decryptor.decodeString(new byte[]{}, 44));
                                    return t;
                                }
                            }, SafeExecutorBase.handler);
                }
            }
        }

        return executor;
    }

    public ThreadPoolExecutor getExecutor() {
        // useCached decides which shared pool later callers get. Both pools may exist at the same
        // time.
        return useCached ? getCachedExecutor() : getPriorityExecutor();
    }

    public boolean isReuseEnabled() {
        // Both this flag and TaskExecutor's global switch must be on.
        return reuseEnabled && TaskExecutor.isEnabled();
    }

    public long getQueueWaitMs() {
        return queueWaitMs;
    }

    public boolean hasFlag(int flag) {
        // True only when every bit of flag is set in flags. With flags 0b110, flag 0b010 gives
        // true and 0b011 gives false. A flag of 0 always gives true.
        return (this.flags & flag) == flag;
    }

    public boolean isMonitoring() {
        return monitoring;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public com.bytedance.sdk.component.thread.pool2.StatsCollector getStatsCollector() {
        if (statsCollector == null) {
            statsCollector = new com.bytedance.sdk.component.thread.pool2.StatsCollector();
        }
        return statsCollector;
    }

    public ThreadPoolExecutor getPriorityExecutor() {
        ThreadPoolExecutor executor;
        if ((executor = this.priorityExecutor) == null) {
            synchronized (this) {
                if ((executor = this.priorityExecutor) == null) {
                    // Uses priorityKeepAliveMs (20 s by default) instead of keepAliveMs. Unlike
                    // the cached pool, it does not switch on core-thread time-out here.
                    this.priorityExecutor = executor = new DynamicPoolExecutor(corePoolSize, maxPoolSize,
                            priorityKeepAliveMs, TimeUnit.MILLISECONDS,
                            new PriorityBlockingQueue<Runnable>(),
                            new NamedThreadFactory(10, StringDecoder.decryptString(new byte[]{}, 105)) {
                                @Override
                                public Thread createThread(ThreadGroup group, Runnable runnable, String name) {
                                    return new Thread(group, runnable, name);
                                }
                            });
                }
            }
        }
        return executor;
    }

    public boolean isDebug() {
        return debug;
    }

    public long getScheduleDelayMs() {
        return scheduleDelayMs;
    }

    public void setUseCached(boolean cached) {
        this.useCached = cached;
    }

    public void setCoreTimeout(boolean allowTimeout) {
        // Once shut down, the core time-out setting no longer changes. setShutdown calls this with
        // false before it sets the flag, so that call still goes through.
        if (shutdown) return;

        if (this.cachedExecutor != null) {
            // Only a pool that already exists is changed. Otherwise getCachedExecutor reads the
            // stored flag when it builds the pool.
            this.cachedExecutor.allowCoreThreadTimeOut(allowTimeout);
        }
        this.coreTimeout = allowTimeout;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isCheckEnabled() {
        return checkEnabled;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setKeepAliveEnabled(boolean keepAliveEnabled) {
        this.keepAliveEnabled = keepAliveEnabled;
    }

    /**
     * The field is updated before the getters run, so a pool created inside this call is already
     * built with the new size. Both pools are then resized.
     */
    public void setCorePoolSize2(int corePoolSize) {
        this.corePoolSize = corePoolSize;
        getPriorityExecutor().setCorePoolSize(corePoolSize);
        getCachedExecutor().setCorePoolSize(corePoolSize);
    }

    /**
     * Same order as setCorePoolSize2. setMaximumPoolSize throws IllegalArgumentException if the
     * value is not positive or is below that pool's core size.
     */
    public void setMaxPoolSize(int maxPoolSize) {
        this.maxPoolSize = maxPoolSize;
        getPriorityExecutor().setMaximumPoolSize(maxPoolSize);
        getCachedExecutor().setMaximumPoolSize(maxPoolSize);
    }

    public void setCheckEnabled(boolean checkEnabled) {
        this.checkEnabled = checkEnabled;
    }

    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    public void setPriorityExecutor(ThreadPoolExecutor executor) {
        if (executor == null) return;
        ThreadPoolExecutor oldExecutor = this.priorityExecutor;
        this.priorityExecutor = executor;
        // There is nothing to retire when no pool existed before or the same pool is passed again.
        if (oldExecutor == null || oldExecutor == executor) return;

        // Expects the old pool to be a DynamicPoolExecutor, the type getPriorityExecutor builds.
        DynamicPoolExecutor dynamicPoolExecutor = (DynamicPoolExecutor) oldExecutor;
        dynamicPoolExecutor.cancelScheduled();
        // The new pool runs the drain job, so the old pool's queued tasks finish on one of the new
        // pool's threads before the old pool shuts down.
        ThreadPoolUtils.executeShutdown(executor, oldExecutor);
    }

    public void setShutdown(boolean shutdown) {
        if (shutdown) {
            // Core time-out is switched off before the flag is set, because setCoreTimeout ignores
            // every call once shutdown is true.
            setCoreTimeout(Boolean.FALSE.booleanValue());
            TaskExecutor.setEnabled(Boolean.FALSE.booleanValue());
        }
        this.shutdown = shutdown;
    }

    public void setFallbackEnabled(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
    }

    public void setMonitor(Monitor monitor) {
        this.monitor = monitor;
    }

    public void setScheduleDelayMs(long scheduleDelayMs) {
        this.scheduleDelayMs = scheduleDelayMs;
    }

    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
    }

    public void setCachedExecutor(ThreadPoolExecutor executor) {
        if (executor == null) return;
        ThreadPoolExecutor oldExecutor = this.cachedExecutor;
        this.cachedExecutor = executor;
        if (oldExecutor == null || oldExecutor == executor) return;
        ThreadPoolUtils.executeShutdown(executor, oldExecutor);
    }

    public void setMonitoring(boolean monitoring) {
        this.monitoring = monitoring;
    }

    public void setTaskTimeoutMs(long taskTimeoutMs) {
        this.taskTimeoutMs = taskTimeoutMs;
    }

    public void setScheduledExecutor(ScheduledExecutorService executor) {
        if (executor == null) return;
        final ScheduledExecutorService previous = this.scheduledExecutor;
        this.scheduledExecutor = executor;
        if (previous == null || previous == executor) return;
        // The old scheduler is shut down 5 s later by the new one, which gives tasks already
        // handed to it time to run. A failed shutdown is logged, not thrown.
        this.scheduledExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    previous.shutdown();
                } catch (Exception e) {
                    Logger2.error(StringDecoder.decryptString(new byte[]{}, 83), e);
                }
            }
        }, 5000L, TimeUnit.MILLISECONDS);
    }

    public void setKeepAliveMs(long millis) {
        this.keepAliveMs = millis;
        // Builds the cached pool if needed; the priority pool keeps its own keep-alive. A value of
        // 0 throws IllegalArgumentException while core threads may time out, which is the default
        // here.
        ThreadPoolExecutor executor = getCachedExecutor();
        executor.setKeepAliveTime(millis, TimeUnit.MILLISECONDS);
    }

    public void recordExecute() {
        // Atomic, so concurrent callers each add exactly one.
        executeCount.incrementAndGet();
    }
}
