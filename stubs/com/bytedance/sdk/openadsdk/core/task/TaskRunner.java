// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.task.TaskRunner (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.task;

public class TaskRunner {
    public TaskRunner() {
    }
    public TaskRunner(java.lang.String a0) {
    }
    public java.lang.Object execute(java.lang.Object a0) {
        return null;
    }
}
