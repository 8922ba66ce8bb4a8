// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.ThreadFutureTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.thread;

public class ThreadFutureTask<T0> {
    public ThreadFutureTask() {
    }
    public com.bytedance.sdk.openadsdk.api.device.location.LocationData get(long a0, java.util.concurrent.TimeUnit a1) {
        return null;
    }
    public void run() {
    }
}
