// Stand-in for the Pangle SDK's com.bytedance.sdk.component.looper.ObjectPool (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.looper;

public class ObjectPool<T0> {
    public ObjectPool() {
    }
    public com.bytedance.sdk.component.looper.HandlerWorker acquire() {
        return null;
    }
    public static com.bytedance.sdk.component.looper.ObjectPool<com.bytedance.sdk.component.looper.HandlerWorker> create(int a0) {
        return null;
    }
    public boolean release(com.bytedance.sdk.component.looper.HandlerWorker a0) {
        return false;
    }
}
