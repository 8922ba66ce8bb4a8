// Stand-in for the Pangle SDK's com.bytedance.sdk.component.pool.RedirectedTask (the SDK is not in this build): a PriorityTask that marks a task moved to another pool.
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.component.pool2.PriorityTask;

public class RedirectedTask extends PriorityTask {
    public RedirectedTask(Runnable task) {
        super(task);
    }
}
