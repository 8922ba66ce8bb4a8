// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.schedule.ScheduledTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.schedule;

public class ScheduledTask {
    public ScheduledTask() {
    }
    public ScheduledTask(java.lang.String a0) {
    }
    public com.bytedance.sdk.openadsdk.core.schedule.ScheduledTask setLevel(int a0) {
        return null;
    }
    public java.lang.Object onRejected(java.lang.Object a0) {
        return null;
    }
}
