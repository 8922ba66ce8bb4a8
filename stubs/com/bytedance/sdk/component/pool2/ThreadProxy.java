// Stand-in for the Pangle SDK's com.bytedance.sdk.component.pool2.ThreadProxy (the SDK is not in this build): a plain Thread that runs the wrapped thread's work under its name.
package com.bytedance.sdk.component.pool2;

public class ThreadProxy extends Thread {
    public ThreadProxy(Thread thread) {
        super(thread, thread.getName());
    }
}
