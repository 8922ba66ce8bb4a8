/*
 * Real sleeps drive expiry: a 30 ms pause against a 5 ms ttl makes expiry certain, while a 60 s
 * ttl keeps the value fresh for the whole test.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** ExpiringValue: a value lives for its ttl; getValue drops it once expired, takeValue hands it out a last time. */
public class ExpiringValueTest {

    @Test
    public void valueIsKeptWithinItsTtlAndDroppedAfter() throws InterruptedException {
        ExpiringValue<String> fresh = new ExpiringValue<>(60_000);
        fresh.setValue("a");
        assertFalse(fresh.isExpired());
        assertEquals("a", fresh.getValue());

        ExpiringValue<String> old = new ExpiringValue<>(5);
        old.setValue("b");
        Thread.sleep(30);
        assertTrue(old.isExpired());
        assertNull(old.getValue());
        // getValue has already cleared the expired value, so takeValue has nothing left to hand
        // out; the order of these two calls is what is being checked.
        assertNull("getValue cleared it", old.takeValue());
    }

    @Test
    public void takeValueHandsOutAnExpiredValueOnce() throws InterruptedException {
        ExpiringValue<String> value = new ExpiringValue<>(5);
        value.setValue("c");
        Thread.sleep(30);
        // takeValue returns the expired value once and clears it, so the second call gives null.
        assertEquals("c", value.takeValue());
        assertNull(value.takeValue());
    }

    @Test
    public void nonPositiveTtlNeverExpires() throws InterruptedException {
        // A negative ttl, like zero, still keeps the value after 30 ms.
        ExpiringValue<String> negative = new ExpiringValue<>(-10);
        negative.setValue("n");
        Thread.sleep(30);
        assertEquals("n", negative.getValue());
    }
}
