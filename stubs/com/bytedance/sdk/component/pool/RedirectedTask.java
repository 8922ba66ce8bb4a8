// Stand-in for the Pangle SDK's com.bytedance.sdk.component.pool.RedirectedTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.pool;

public class RedirectedTask {
    public RedirectedTask() {
    }
    public RedirectedTask(java.lang.Runnable a0) {
    }
}
