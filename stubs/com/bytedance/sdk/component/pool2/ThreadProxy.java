// Stand-in for the Pangle SDK's com.bytedance.sdk.component.pool2.ThreadProxy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.pool2;

public class ThreadProxy {
    public ThreadProxy() {
    }
    public ThreadProxy(java.lang.Thread a0) {
    }
    public ThreadProxy(java.lang.Object a0) {
    }
    public void interrupt() {
    }
    public boolean isInterrupted() {
        return false;
    }
    public void start() {
    }
}
