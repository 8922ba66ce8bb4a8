package com.kwad.components.core.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * DailyShowLimit.canShow: the first show is always allowed; later ones need the interval (hours) to have passed
 * since the last show and the count not to exceed the maximum; an allowed show is recorded, a refused one is not.
 * (The day comparison uses a hidden date pattern, so every date counts as the same day here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyShowLimitTest {

    private static final long HOUR = 60L * 60 * 1000;

    private static DailyShowLimit shownAgo(long millisAgo, int count) {
        DailyShowLimit limit = new DailyShowLimit();
        limit.lastShowTime = System.currentTimeMillis() - millisAgo;
        limit.showCount = count;
        return limit;
    }

    @Test
    public void firstShowIsAllowedAndRecorded() {
        DailyShowLimit limit = new DailyShowLimit();
        long before = System.currentTimeMillis();
        assertTrue(limit.canShow(24, 0));
        assertEquals(1, limit.showCount);
        assertTrue(limit.lastShowTime >= before);
    }

    @Test
    public void laterShowWaitsForTheIntervalInHours() {
        DailyShowLimit recent = shownAgo(HOUR / 2, 1);
        long last = recent.lastShowTime;
        assertFalse(recent.canShow(1, 5));
        assertEquals("a refused show is not recorded", 1, recent.showCount);
        assertEquals(last, recent.lastShowTime);

        DailyShowLimit older = shownAgo(2 * HOUR, 5);
        assertTrue("a count at the maximum still shows", older.canShow(1, 5));
        assertEquals(6, older.showCount);
        assertTrue(older.lastShowTime > last);
    }

    @Test
    public void showsStopOnceTheCountExceedsTheMaximum() {
        assertFalse(shownAgo(2 * HOUR, 6).canShow(1, 5));
    }
}
