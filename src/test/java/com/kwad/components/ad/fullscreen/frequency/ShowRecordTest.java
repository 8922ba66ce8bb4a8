package com.kwad.components.ad.fullscreen.frequency;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** ShowRecord: the full-screen show limit is reached at count >= limit, never by a count of 0 or less; unset times are no day. */
public class ShowRecordTest {

    private static ShowRecord shown(int count) {
        ShowRecord record = new ShowRecord();
        record.showCount = count;
        return record;
    }

    @Test
    public void limitIsReachedAtTheLimitCountOnly() {
        assertFalse(shown(2).reachedLimit(3));
        assertTrue(shown(3).reachedLimit(3));
        assertFalse("a count of 0 never reaches a limit", shown(0).reachedLimit(0));
    }

    @Test
    public void unsetTimesAreNeverTheSameDay() {
        long now = System.currentTimeMillis();
        assertFalse("no last show yet", new ShowRecord().isSameDay(now));
        assertFalse(new ShowRecord(now, 1).isSameDay(0));
        assertTrue(new ShowRecord(now, 1).isSameDay(now));
    }
}
