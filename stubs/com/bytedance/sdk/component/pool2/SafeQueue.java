// Stand-in for the Pangle SDK's com.bytedance.sdk.component.pool2.SafeQueue (the SDK is not in this build): a BlockingQueue that hands every call to the queue it wraps.
package com.bytedance.sdk.component.pool2;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class SafeQueue extends AbstractQueue<Runnable> implements BlockingQueue<Runnable> {
    private final BlockingQueue<Runnable> queue;

    public SafeQueue(BlockingQueue<Runnable> queue) {
        this.queue = queue;
    }

    public String getName() {
        return queue.getClass().getName();
    }

    public BlockingQueue<Runnable> getQueue() {
        return queue;
    }

    @Override
    public Iterator<Runnable> iterator() {
        return queue.iterator();
    }

    @Override
    public int size() {
        return queue.size();
    }

    @Override
    public boolean offer(Runnable runnable) {
        return queue.offer(runnable);
    }

    @Override
    public Runnable poll() {
        return queue.poll();
    }

    @Override
    public Runnable peek() {
        return queue.peek();
    }

    @Override
    public boolean remove(Object o) {
        return queue.remove(o);
    }

    @Override
    public void put(Runnable runnable) throws InterruptedException {
        queue.put(runnable);
    }

    @Override
    public boolean offer(Runnable runnable, long timeout, TimeUnit unit) throws InterruptedException {
        return queue.offer(runnable, timeout, unit);
    }

    @Override
    public Runnable take() throws InterruptedException {
        return queue.take();
    }

    @Override
    public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
        return queue.poll(timeout, unit);
    }

    @Override
    public int remainingCapacity() {
        return queue.remainingCapacity();
    }

    @Override
    public int drainTo(Collection<? super Runnable> c) {
        return queue.drainTo(c);
    }

    @Override
    public int drainTo(Collection<? super Runnable> c, int maxElements) {
        return queue.drainTo(c, maxElements);
    }
}
