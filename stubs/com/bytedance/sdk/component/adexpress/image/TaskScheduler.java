// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.TaskScheduler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class TaskScheduler {
    public TaskScheduler() {
    }
    public static java.util.concurrent.ScheduledFuture schedule(java.lang.Object a0, long a1, java.util.concurrent.TimeUnit a2) {
        return null;
    }
    public static java.util.concurrent.ScheduledFuture schedule(java.lang.Object a0, int a1, java.util.concurrent.TimeUnit a2) {
        return null;
    }
}
