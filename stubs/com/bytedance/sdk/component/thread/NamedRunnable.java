// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.NamedRunnable (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.thread;

public class NamedRunnable implements java.lang.Runnable {
    public NamedRunnable() {
    }
    public NamedRunnable(java.lang.String a0) {
    }
    public NamedRunnable(java.lang.String a0, int a1) {
    }
    public java.lang.String getName() {
        return null;
    }
    public int getPriority() {
        return 0;
    }
    public void run() {
    }
}
