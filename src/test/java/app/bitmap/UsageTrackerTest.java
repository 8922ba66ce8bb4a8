/*
 * Each case plants install and launch times straight into a fresh UsageTracker through reflection,
 * so both ends of the interval are fixed by the test rather than by real install state. The
 * install-day cases derive their boundaries from the current clock, while the same-day case builds
 * local Calendar instants and compares pairs of them.
 */
package app.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Test;

/**
 * UsageTracker: days since install are counted in GMT+8 calendar days (a minute across midnight there is a day),
 * elapsed days in whole 24 h; same-day checks use the local calendar (day of year and year).
 */
public class UsageTrackerTest {

    private static final long HOUR = 60L * 60 * 1000;
    private static final long DAY = 24 * HOUR;

    /**
     * Writes the two private long fields by name. getDeclaredField throws NoSuchFieldException if
     * either field is renamed, which fails every test that builds a tracker here. The ternary
     * picks which argument goes into each field.
     */
    private static UsageTracker installedAt(long installTime, long launchTime) throws Exception {
        UsageTracker tracker = new UsageTracker();
        for (String name : new String[]{"installTime", "launchTime"}) {
            Field field = UsageTracker.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setLong(tracker, name.equals("installTime") ? installTime : launchTime);
        }
        return tracker;
    }

    @Test
    public void daysSinceInstallCountGmtPlus8Midnights() throws Exception {
        long now = System.currentTimeMillis();
        // Adding 8 h moves into GMT+8, integer division by DAY floors to that day's start, and
        // subtracting 8 h maps back to epoch millis. For example, at 20:00 UTC the shifted time is
        // 04:00 on the next day, which floors to 00:00 of that day; taking off 8 h gives 16:00
        // UTC, which is midnight in GMT+8.
        long midnightGmt8 = (now + 8 * HOUR) / DAY * DAY - 8 * HOUR; // start of today in GMT+8
        assertEquals(0, installedAt(midnightGmt8, now).getDaysSinceInstall());
        // One millisecond before that midnight falls on the previous GMT+8 day, so the count is 1
        // even when the real gap is tiny.
        assertEquals("just before that midnight", 1, installedAt(midnightGmt8 - 1, now).getDaysSinceInstall());
        // Subtracting whole days lowers the floored UTC day index by exactly 5, so the expected
        // value here is 5.
        assertEquals("GMT+0 days", (now / DAY) - ((now - 5 * DAY) / DAY),
                installedAt(now - 5 * DAY, now).getDaysSinceInstallWithOffset(0));
        // An install time later than the launch time gives 0, not a negative count.
        assertEquals("install in the future", 0, installedAt(now + DAY, now).getDaysSinceInstall());
    }

    @Test
    public void elapsedDaysAndAgeCountWhole24Hours() throws Exception {
        long now = System.currentTimeMillis();
        // Two days minus a minute is 47 h 59 min, and flooring to whole 24 h periods gives 1.
        assertEquals(1, installedAt(now - 2 * DAY + 60_000, now).getElapsedDays());
        // One millisecond short of 24 h is not yet a day, while exactly 24 h on the next line is.
        assertFalse(installedAt(now - DAY + 1, now).isAtLeastOneDayOld());
        assertTrue(installedAt(now - DAY, now).isAtLeastOneDayOld());
    }

    @Test
    public void sameDayMeansSameLocalCalendarDay() {
        UsageTracker tracker = new UsageTracker();
        Calendar morning = Calendar.getInstance();
        // 00:05 is early enough that setting the hour to 23 below stays on the same calendar date.
        morning.set(2025, Calendar.MARCH, 3, 0, 5, 0);
        Calendar evening = (Calendar) morning.clone();
        evening.set(Calendar.HOUR_OF_DAY, 23);
        Calendar nextDay = (Calendar) morning.clone();
        nextDay.add(Calendar.DAY_OF_YEAR, 1);
        Calendar nextYear = (Calendar) morning.clone();
        // Setting the year and then the same day-of-year index leaves only the year different, so
        // a check that compared day of year alone would wrongly report the same day.
        nextYear.set(Calendar.YEAR, 2026);
        nextYear.set(Calendar.DAY_OF_YEAR, morning.get(Calendar.DAY_OF_YEAR));
        assertTrue(tracker.isSameDay(morning.getTimeInMillis(), evening.getTimeInMillis()));
        assertFalse(tracker.isSameDay(evening.getTimeInMillis(), nextDay.getTimeInMillis()));
        assertFalse("same day of another year", tracker.isSameDay(morning.getTimeInMillis(), nextYear.getTimeInMillis()));
    }
}
