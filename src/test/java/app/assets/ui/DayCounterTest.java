package app.assets.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * DayCounter: days between two times of one year count either way round; times in different
 * years count as 365; an install time under 1000 ms, or one not before now, gives 0 days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DayCounterTest {

    private static long at(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void daysBetweenWithinAYearAndAcrossYears() {
        long jan3 = at(2024, Calendar.JANUARY, 3);
        long jan10 = at(2024, Calendar.JANUARY, 10);
        assertEquals(7, DayCounter.INSTANCE.daysBetween(jan3, jan10));
        assertEquals(7, DayCounter.INSTANCE.daysBetween(jan10, jan3));
        assertEquals(0, DayCounter.INSTANCE.daysBetween(jan3, jan3 + 3600_000L));
        assertEquals(365, DayCounter.INSTANCE.daysBetween(at(2023, Calendar.DECEMBER, 31), at(2024, Calendar.JANUARY, 1)));
    }

    @Test
    public void elapsedDaysIsZeroForUnsetOrFutureInstallTimes() {
        long now = at(2024, Calendar.MARCH, 1);
        assertEquals(0, DayCounter.INSTANCE.elapsedDays(999L, now));
        assertEquals(0, DayCounter.INSTANCE.elapsedDays(now, now));
    }
}
