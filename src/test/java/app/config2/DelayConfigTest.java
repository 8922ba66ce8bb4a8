/*
 * One DelayConfig is taken through unset, whole-number and decimal intervals, so getQueryInterval
 * has to read the stored text afresh on each call.
 */
package app.config2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** DelayConfig.getQueryInterval: the configured interval when it is a number, else 30. */
public class DelayConfigTest {

    @Test
    public void queryIntervalFallsBackTo30() {
        DelayConfig config = new DelayConfig();
        assertEquals(30L, config.getQueryInterval());
        config.setQueryInvTime("45");
        assertEquals(45L, config.getQueryInterval());
        // "4.5" is not a whole number, so the result is 30, not 4.
        config.setQueryInvTime("4.5");
        assertEquals(30L, config.getQueryInterval());
    }
}
