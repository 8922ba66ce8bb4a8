// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.PriorityFutureTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.thread;

public class PriorityFutureTask<T0> {
    public PriorityFutureTask() {
    }
    public java.lang.Object getPriority() {
        return null;
    }
    public void run() {
    }
}
