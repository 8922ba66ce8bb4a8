// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.core.task.TaskCounter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.core.task;

public class TaskCounter {
    public TaskCounter() {
    }
    public static long countItems(int a0, android.content.Context a1, com.bytedance.sdk.component.eventlog.api.RequestConfig a2) {
        return 0L;
    }
}
