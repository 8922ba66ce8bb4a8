// Stand-in for the Pangle SDK's com.bytedance.sdk.component.executor.SafeExecutorBase (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.executor;

public class SafeExecutorBase {
    public static java.util.concurrent.RejectedExecutionHandler defaultHandler;
    public static java.util.concurrent.RejectedExecutionHandler handler;
    public SafeExecutorBase() {
    }
    public void allowCoreThreadTimeOut(boolean a0) {
    }
    public boolean allowsCoreThreadTimeOut() {
        return false;
    }
    public void execute(java.lang.Runnable a0) {
    }
    public void finalize() {
    }
    public java.lang.Object getKeepAliveTime(java.util.concurrent.TimeUnit a0) {
        return null;
    }
    public java.lang.Object getQueue() {
        return null;
    }
    public void setKeepAliveTime(long a0, java.util.concurrent.TimeUnit a1) {
    }
    public void setThreadFactory(java.util.concurrent.ThreadFactory a0) {
    }
    public void shutdown() {
    }
    public java.util.List<java.lang.Runnable> shutdownNow() {
        return null;
    }
    public java.util.concurrent.Future submit(java.lang.Object a0) {
        return null;
    }
    public java.util.concurrent.Future submit(java.lang.Runnable a0) {
        return null;
    }
    public java.util.concurrent.Future submit(java.lang.Runnable a0, java.lang.Object a1) {
        return null;
    }
}
