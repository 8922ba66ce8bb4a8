// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.TaskExecutor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.thread;

public class TaskExecutor {
    public static final int CPU_COUNT = 1;
    public static int maxCorePoolSize;
    public TaskExecutor() {
    }
    public static void execute(java.lang.Object a0, int a1) {
    }
    public static java.lang.Object executeTask(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object executeWithPriority(java.lang.Object a0, int a1) {
        return null;
    }
    public static java.util.concurrent.ExecutorService getExecutor() {
        return null;
    }
    public static java.util.concurrent.ExecutorService getExecutorService() {
        return null;
    }
    public static java.lang.Object getTaskCount() {
        return null;
    }
    public static boolean isDynamicCoreSizeEnabled() {
        return false;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static void setEnabled(boolean a0) {
    }
    public static java.lang.Object submit(java.lang.Object a0, int a1) {
        return null;
    }
    public static void execute(java.lang.Object a0) {
    }
    public static java.lang.Object submit(java.lang.Object a0) {
        return null;
    }
}
