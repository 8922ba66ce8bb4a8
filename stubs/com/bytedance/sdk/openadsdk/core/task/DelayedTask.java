// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.task.DelayedTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.task;

public class DelayedTask {
    public DelayedTask() {
    }
    public DelayedTask(java.lang.String a0) {
    }
    public com.bytedance.sdk.openadsdk.core.task.DelayedTask withPriority(int a0) {
        return null;
    }
    public void submit(java.lang.Object a0) {
    }
}
