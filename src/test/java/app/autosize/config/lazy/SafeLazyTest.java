package app.autosize.config.lazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * SafeLazy.getOrCreate: a second caller that found no value while the first was still creating one gets the
 * first caller's value once it holds the lock, and nothing is created twice.
 */
public class SafeLazyTest {

    @Test
    public void callerWaitingOnTheLockGetsTheValueAlreadyCreated() throws Exception {
        AtomicInteger created = new AtomicInteger();
        AtomicReference<Object> secondResult = new AtomicReference<>();
        Thread[] second = new Thread[1];
        SafeLazy<Object> lazy = new SafeLazy<Object>() {
            @Override
            public Object create() {
                if (created.incrementAndGet() == 1) {
                    second[0] = new Thread(() -> secondResult.set(getOrCreate()));
                    second[0].start();
                    // the second caller has found no value and now waits for the lock held here
                    long deadline = System.currentTimeMillis() + 10_000;
                    while (second[0].getState() != Thread.State.BLOCKED && System.currentTimeMillis() < deadline) {
                        Thread.yield();
                    }
                }
                return new Object();
            }
        };

        Object first = lazy.getOrCreate();
        second[0].join(10_000);

        assertEquals(1, created.get());
        assertSame(first, secondResult.get());
    }
}
