// Stand-in for the Pangle SDK's com.bytedance.bdtracker.LazyCheck (the SDK is not in this build): a value computed once,
// on the first get, from the arguments of that call.
package com.bytedance.bdtracker;

public abstract class LazyCheck<T> {
    private volatile boolean computed;
    private T value;

    public LazyCheck() {
    }

    public abstract T compute(Object[] args);

    public T get(Object... args) {
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    value = compute(args);
                    computed = true;
                }
            }
        }
        return value;
    }
}
