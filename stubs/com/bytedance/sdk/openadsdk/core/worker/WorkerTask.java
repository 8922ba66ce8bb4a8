// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.worker.WorkerTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.worker;

public class WorkerTask {
    public WorkerTask() {
    }
    public WorkerTask(java.lang.String a0) {
    }
    public com.bytedance.sdk.openadsdk.core.worker.WorkerTask setPriority(int a0) {
        return null;
    }
    public void execute(java.lang.Object a0) {
    }
}
