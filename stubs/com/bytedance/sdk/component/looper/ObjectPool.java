// Stand-in for the Pangle SDK's com.bytedance.sdk.component.looper.ObjectPool (the SDK is not in this build): a small pool holding at most `size` released objects; only the members its callers use.
package com.bytedance.sdk.component.looper;

import java.util.ArrayDeque;

public class ObjectPool<T> {
    private final int size;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    private ObjectPool(int size) {
        this.size = size;
    }
    public static <T> ObjectPool<T> create(int size) {
        return new ObjectPool<>(size);
    }
    public synchronized T acquire() {
        return items.poll();
    }
    public synchronized boolean release(T item) {
        if (item == null || items.size() >= size || items.contains(item)) {
            return false;
        }
        items.push(item);
        return true;
    }
}
