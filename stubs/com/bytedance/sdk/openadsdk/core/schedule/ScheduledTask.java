// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.schedule.ScheduledTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.schedule;

public class ScheduledTask {
    public ScheduledTask() {
    }
    private java.lang.String name = "";
    public ScheduledTask(java.lang.String a0) {
        this.name = a0;
    }
    private int level;
    private java.lang.Runnable rejected;
    public com.bytedance.sdk.openadsdk.core.schedule.ScheduledTask setLevel(int a0) {
        this.level = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.schedule.ScheduledTask onRejected(java.lang.Runnable a0) {
        this.rejected = a0;
        return this;
    }
    public void run(java.lang.Runnable a0) {
        new java.lang.Thread(a0, name).start();
    }
}
