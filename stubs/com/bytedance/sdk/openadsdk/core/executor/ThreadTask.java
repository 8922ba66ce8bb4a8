// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.executor.ThreadTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.executor;

public class ThreadTask {
    public ThreadTask() {
    }
    public ThreadTask(java.lang.String a0) {
    }
    public com.bytedance.sdk.openadsdk.core.executor.ThreadTask setPriority(int a0) {
        return null;
    }
    public void execute(java.lang.Object a0) {
    }
}
