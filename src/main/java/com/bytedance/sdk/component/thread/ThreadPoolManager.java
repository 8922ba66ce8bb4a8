/*
 * Keeps weak references to registered FallbackThreadPool executors and hands callers an idle one.
 * findExecutors keeps only running pools with an empty queue and at least one idle thread,
 * optionally sorted by idle-thread count. After a lookup, scheduleTrim has the shared scheduler
 * from ThreadPoolConfig run trimExecutors 100 ms later, which briefly lets idle threads in every
 * matching pool time out. Registration and lookup synchronise on the instance, and the recycling
 * set stops one pool from being recycled twice at once. Entries whose pool has been collected are
 * skipped rather than removed.
 */
package com.bytedance.sdk.component.thread;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.pool2.ConditionalThreadFactory;
import com.bytedance.sdk.component.utils.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

public class ThreadPoolManager {

    /**
     * Weak entries let a pool referenced only here be garbage collected. Its entry then returns
     * null and lookups skip it.
     */
    private final List<WeakReference<ThreadPoolExecutor>> executors = new ArrayList<>();
    /**
     * Holds the pools currently inside recycleExecutor's 10 ms window. add returning false means a
     * recycle is already in progress.
     */
    private final Set<ThreadPoolExecutor> recycling = Collections.synchronizedSet(new HashSet<ThreadPoolExecutor>());
    public static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    private Observer2 observer;
    private Callback2 callback;

    private ThreadPoolManager() {
        // getScheduler builds ThreadPoolConfig's shared scheduled executor if it does not exist
        // yet.
        getScheduler().schedule(new Runnable() {
            @Override
            public void run() {
            }
        }, 1, TimeUnit.MINUTES);
    }

    private void trimExecutors() {
        // Considers every idle pool regardless of tag, without sorting.
        List<ThreadPoolExecutor> freeList = findExecutors(null, Boolean.FALSE.booleanValue(), Boolean.FALSE.booleanValue());
        if (freeList == null || freeList.size() == 0)
            return;


        if (callback != null) {
            ThreadPoolUtils.getThreadCount();
        }
        Map<String, Integer> multimap = new HashMap<>();
        // Every pool in the list is recycled. The map key joins the factory's name, a fixed string
        // and the pool's hash code, with the pool size as the value.
        for (ThreadPoolExecutor executor : freeList) {
            if (executor != null) {
                ThreadFactory threadFactory = executor.getThreadFactory();
                if (threadFactory instanceof NamedThreadFactory) {
                    NamedThreadFactory namedThreadFactory = ((NamedThreadFactory) threadFactory);
                    multimap.put(namedThreadFactory.namePrefix + Base64Decryptor.decodeString(new byte[]{}, 227) + executor.hashCode(), executor.getPoolSize());
                } else if (threadFactory instanceof ConditionalThreadFactory) {
                    ConditionalThreadFactory namedThreadFactory = ((ConditionalThreadFactory) threadFactory);
                    multimap.put(namedThreadFactory.getDelegateName() + StringDecoder.decryptString(new byte[]{}, 29) + executor.hashCode(), executor.getPoolSize());
                } else {
                    multimap.put(threadFactory.getClass().getName() + Base64Decryptor.decodeString(new byte[]{}, 18) + executor.hashCode(), executor.getPoolSize());
                }
                recycleExecutor(executor);
            }
        }
        if (callback != null) {
            ThreadPoolUtils.getThreadCount();
        }
    }

    private ScheduledExecutorService getScheduler() {
        return ThreadPoolConfig.INSTANCE.getScheduledExecutor();
    }

    public static void triggerTrim(ThreadPoolManager threadPoolManager) {
        threadPoolManager.trimExecutors();
    }

    public synchronized void unregister(com.bytedance.sdk.component.executor.FallbackThreadPool pool) {
        Iterator<WeakReference<ThreadPoolExecutor>> it = executors.iterator();
        while (it.hasNext()) {
            WeakReference<ThreadPoolExecutor> reference = it.next();
            ThreadPoolExecutor mExecutor = reference.get();
            if (mExecutor == pool) {
                it.remove();
            }
        }
    }

    public synchronized void register(com.bytedance.sdk.component.executor.FallbackThreadPool pool) {
        // Removing first keeps at most one entry per pool even if register is called twice. The
        // lock is re-entrant, so the synchronized unregister can run here.
        unregister(pool);
        executors.add(new WeakReference<>(pool));
    }

    public String describeQueue(BlockingQueue queue) {
        // A SafeQueue wrapper reports its own name; any other queue reports its class name.
        return queue instanceof com.bytedance.sdk.component.pool2.SafeQueue ? ((com.bytedance.sdk.component.pool2.SafeQueue) queue).getName() : queue.getClass().getName();
    }

    public ThreadPoolExecutor obtainExecutor(String name, String tag) {
        // A non-null tag excludes pools backed by a priority queue. The sorted list puts the pool
        // with the most idle threads first, and that pool is returned, or null when none
        // qualifies. A trim is scheduled either way.
        List<ThreadPoolExecutor> result = findExecutors(tag, Boolean.FALSE.booleanValue(), Boolean.TRUE.booleanValue());
        reportBlockedThreads(result, name);
        ThreadPoolExecutor executor = result.size() > 0 ? result.get(0) : null;
        scheduleTrim();
        return executor;
    }

    private synchronized List<ThreadPoolExecutor> findExecutors(String tag, boolean firstOnly, boolean sorted) {
        List<ThreadPoolExecutor> result = new ArrayList<>();
        for (WeakReference<ThreadPoolExecutor> reference : executors) {
            if (reference == null) continue;
            ThreadPoolExecutor executor = reference.get();
            if (executor == null) continue;
            BlockingQueue<Runnable> workQueue = executor.getQueue();
            // Looks through a SafeQueue wrapper to the queue inside, so a wrapped
            // PriorityBlockingQueue still counts as priority.
            boolean priority = workQueue instanceof com.bytedance.sdk.component.pool2.SafeQueue ?
                    PriorityBlockingQueue.class.isInstance(((com.bytedance.sdk.component.pool2.SafeQueue) workQueue).getQueue()) : PriorityBlockingQueue.class.isInstance(workQueue);
            // A pool qualifies only if it is running, has nothing queued and has fewer active
            // threads than live ones. Pool size 4 with 3 active qualifies; 4 with 4 does not.
            if (
                    !executor.isShutdown() &&
                            !executor.isTerminated() &&
                            !executor.isTerminating() &&
                            executor.getQueue().isEmpty() &&
                            !(tag != null && priority) &&
                            executor.getActiveCount() < executor.getPoolSize()
            ) {
                result.add(executor);
                if (firstOnly) {
                    break;
                }
            }
        }
        // Sorting applies only when the whole list was collected.
        if (sorted && !firstOnly) {
            try {
                Collections.sort(result, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareExecutors((ThreadPoolExecutor) o1, (ThreadPoolExecutor) o2);
                    }

                    public int compareExecutors(ThreadPoolExecutor executor1, ThreadPoolExecutor executor2) {
                        // Compares idle-thread counts, so a pool with 3 idle sorts before one with
                        // 1. Equal counts keep list order because Collections.sort is stable.
                        int size1 = executor1.getPoolSize() - executor1.getActiveCount();
                        int size2 = executor2.getPoolSize() - executor2.getActiveCount();
                        if (size2 > size1) {
                            return 1;
                        } else {
                            return size1 > size2 ? -1 : 0;
                        }
                    }
                });
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        result.size();
        executors.size();
        return result;
    }

    public void scheduleTrim() {
        // Trims only while fallback is enabled. Each call schedules its own run, so every lookup
        // leads to a separate trim 100 ms later.
        if (ThreadPoolConfig.INSTANCE.isFallbackEnabled()) {
            getScheduler().schedule(new Runnable() {
                @Override
                public void run() {
                    ThreadPoolManager.triggerTrim(ThreadPoolManager.this);
                }
            }, 100, TimeUnit.MILLISECONDS);
        }
    }

    // Lets idle core threads time out right away, then restores the previous settings.
    private void recycleExecutor(final ThreadPoolExecutor executor) {
        // A pool already being recycled is left alone, so the values saved below are the real
        // settings and not the temporary 1 ns ones.
        if (!recycling.add(executor)) {
            return;
        }
        // Saved in nanoseconds so the exact value can be restored.
        final long keepAlive = executor.getKeepAliveTime(TimeUnit.NANOSECONDS);
        final boolean allowsTimeout = executor.allowsCoreThreadTimeOut();
        executor.setKeepAliveTime(1, TimeUnit.NANOSECONDS);
        // Time-out is toggled off and on even when it was already allowed, because
        // ThreadPoolExecutor wakes idle workers only when the setting changes. The woken workers
        // then see the 1 ns keep-alive and exit.
        if (allowsTimeout) {
            executor.allowCoreThreadTimeOut(false);
        }
        executor.allowCoreThreadTimeOut(true);
        getScheduler().schedule(new Runnable() {
            @Override
            public void run() {
                // A saved keep-alive of 0 is restored as 60 ns. Core time-out is still on at this
                // point, and setting 0 would throw IllegalArgumentException.
                executor.setKeepAliveTime(keepAlive == 0 ? 60 : keepAlive, TimeUnit.NANOSECONDS);
                executor.allowCoreThreadTimeOut(allowsTimeout);
                // Removed last, so a new recycle of this pool can start only after its settings
                // are restored.
                recycling.remove(executor);
            }
        }, 10, TimeUnit.MILLISECONDS);
    }

    private void reportBlockedThreads(List<ThreadPoolExecutor> executors, String name) {
        // Returns early when there is nothing to report or no observer is set.
        if (executors == null || executors.size() == 0 || observer == null) {
            return;
        }

        Map<String, Integer> freeCountTyped = new HashMap<>();
        for (ThreadPoolExecutor executor : executors) {
            if (executor != null) {
                ThreadFactory threadFactory = executor.getThreadFactory();
                if (threadFactory instanceof NamedThreadFactory) {
                    NamedThreadFactory namedThreadFactory = ((NamedThreadFactory) threadFactory);
                    freeCountTyped.put(namedThreadFactory.namePrefix + StringDecoder.decryptString(new byte[]{}, 192) + executor.hashCode(), executor.getPoolSize());
                } else if (threadFactory instanceof ConditionalThreadFactory) {
                    ConditionalThreadFactory namedThreadFactory = ((ConditionalThreadFactory) threadFactory);
                    freeCountTyped.put(namedThreadFactory.getDelegateName() + Base64Decryptor.decodeString(new byte[]{}, 234) + executor.hashCode(), executor.getPoolSize());
                } else {
                    freeCountTyped.put(threadFactory.getClass().getName() + Base64Decryptor.decodeString(new byte[]{}, 160) + executor.hashCode(), executor.getPoolSize());
                }
            }
        }

        Map<String, Integer> blockedThreadsTyped = new HashMap<>();
        ThreadGroup currentGroup = ThreadPoolUtils.getRootThreadGroup();
        int noThreads = currentGroup.activeCount();
        // The array is 1.5 times activeCount because the count is an estimate and threads may
        // start between the two calls; 10 active gives room for 15. enumerate returns how many
        // slots it actually filled.
        Thread lstThreads[] = new Thread[noThreads / 2 + noThreads];
        noThreads = currentGroup.enumerate(lstThreads);

        for (int i = 0; i < noThreads; i++) {
            Thread thread = lstThreads[i];
            Thread.State state = thread.getState();
            // Counts threads that are blocked or waiting. Each is keyed by its name with the
            // matches of a fixed regular expression removed, so differently named threads can
            // share one count.
            if (state == Thread.State.BLOCKED || state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING) {
                String pureName = thread.getName().replaceAll(StringDecoder.decryptString(new byte[]{}, 93), "");
                Integer count = blockedThreadsTyped.get(pureName);
                blockedThreadsTyped.put(pureName, count == null ? 1 : count + 1);
            }
        }
    }

    public interface Observer2 {
    }

    public interface Callback2 {
    }

    public void releaseExecutor(String name) {
        // Unlike obtainExecutor there is no tag filter. The pool with the most idle threads is
        // recycled at once, then a trim follows.
        List<ThreadPoolExecutor> result = findExecutors(null, false, true);
        if (result == null || result.size() == 0) {
            return;
        }
        reportBlockedThreads(result, name);
        result.size();
        ThreadPoolExecutor proper = result.get(0);
        if (proper != null) {
            recycleExecutor(proper);
        }
        scheduleTrim();
    }
}
