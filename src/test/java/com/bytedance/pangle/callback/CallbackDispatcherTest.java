/*
 * Checks that getInstance keeps an instance made while another caller waits for the class lock, by
 * holding that lock while a second thread calls getInstance.
 */
package com.bytedance.pangle.callback;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * CallbackDispatcher.getInstance: a caller that waited for the lock while another made the instance keeps that one.
 */
public class CallbackDispatcherTest {

    /**
     * The timeout ends the test if the waiting thread never blocks and the loop below would spin
     * forever.
     */
    @Test(timeout = 10000)
    public void instanceMadeWhileAnotherCallerWaitsIsKept() throws Exception {
        Field field = CallbackDispatcher.class.getDeclaredField("instance");
        field.setAccessible(true);
        // Clearing the static field makes this run create the instance, whatever earlier tests
        // did.
        field.set(null, null);
        Thread waiting = new Thread(CallbackDispatcher::getInstance);
        CallbackDispatcher first;
        synchronized (CallbackDispatcher.class) {
            waiting.start();
            while (waiting.getState() != Thread.State.BLOCKED) {
                Thread.sleep(1);
            }
            // The monitor is reentrant, so this call creates the instance while the other thread
            // still waits.
            first = CallbackDispatcher.getInstance();
        }
        waiting.join();
        assertSame(first, CallbackDispatcher.getInstance());
    }
}
