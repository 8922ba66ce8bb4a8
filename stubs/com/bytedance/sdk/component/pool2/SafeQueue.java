// Stand-in for the Pangle SDK's com.bytedance.sdk.component.pool2.SafeQueue (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.pool2;

public class SafeQueue {
    public SafeQueue() {
    }
    public SafeQueue(java.util.concurrent.BlockingQueue a0) {
    }
    public java.lang.Object getName() {
        return null;
    }
    public java.lang.Object getQueue() {
        return null;
    }
}
