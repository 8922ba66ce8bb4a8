// Stand-in for the Pangle SDK's com.bytedance.sdk.component.looper.HandlerWorker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.looper;

public class HandlerWorker {
    public HandlerWorker() {
    }
    public void post(java.lang.Object a0) {
    }
    public void quit() {
    }
}
