// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.threads.GlobalThreadPools: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.threads;

/**
 * Each static getter returns null here rather than a shared executor.
 */
public class GlobalThreadPools {
    public GlobalThreadPools() {}
    public static com.kwad.sdk.core.threads.GlobalThreadPools.LoadDispatchExecutor getLoadDispatchExecutor() { return null; }
    public static com.kwad.sdk.core.threads.GlobalThreadPools.Executor getExecutor() { return null; }
    public static com.kwad.sdk.core.threads.GlobalThreadPools.CacheLoadExecutor getCacheLoadExecutor() { return null; }
    public static class LoadDispatchExecutor {
        public LoadDispatchExecutor() {}
        public java.lang.Object submit(com.kwad.sdk.utils.Task p0) { return null; }
    }
    public static class Executor {
        public Executor() {}
        public void execute(java.lang.Runnable p0) {}
        /**
         * Runs the Callable on the calling thread, so the returned Future is already finished.
         */
        public <T> java.util.concurrent.Future<T> submit(java.util.concurrent.Callable<T> p0) { java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(p0); task.run(); return task; }
    }
    public static class CacheLoadExecutor {
        public CacheLoadExecutor() {}
        public java.lang.Object submit(com.kwad.sdk.utils.Task p0) { return null; }
    }
}
