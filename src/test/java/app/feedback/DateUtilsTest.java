/*
 * DateUtils is checked against the current clock. Distances are built with Calendar.add and
 * compared either with fixed counts or with java.time's ChronoUnit; isToday and parseDate are
 * checked alongside.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.Test;

/** DateUtils: calendar-day distances (within a year, across years with leap days, either direction) and parse errors. */
public class DateUtilsTest {

    /**
     * Keeps the current time of day and lets Calendar roll over months and years, so the offset is
     * whole calendar days.
     */
    private static long daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }

    @Test
    public void daysSinceCountsCalendarDaysAcrossYears() {
        assertEquals(0, DateUtils.INSTANCE.daysSince(System.currentTimeMillis()));
        assertEquals(40, DateUtils.INSTANCE.daysSince(daysFromNow(-40)));
        // 1500 days spans several years and at least one leap day.
        assertEquals(1500, DateUtils.INSTANCE.daysSince(daysFromNow(-1500)));
        // a start in a leap year (2024)
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.OCTOBER, 10, 12, 0, 0);
        // ChronoUnit.DAYS.between on LocalDate counts calendar days regardless of time of day, so
        // the noon start does not shift the count.
        long expected = ChronoUnit.DAYS.between(LocalDate.of(2024, 10, 10), LocalDate.now());
        assertEquals(expected, DateUtils.INSTANCE.daysSince(start.getTimeInMillis()));
        // A date 400 days ahead gives 400, not -400, so the distance is absolute.
        assertEquals("a later date counts the same", 400, DateUtils.INSTANCE.daysSince(daysFromNow(400)));
    }

    @Test
    public void isTodayOnlyForTheCurrentCalendarDay() {
        assertTrue(DateUtils.INSTANCE.isToday(System.currentTimeMillis()));
        assertFalse(DateUtils.INSTANCE.isToday(daysFromNow(-1)));
    }

    @Test
    public void parseDateGivesNullForTextThatDoesNotMatch() {
        assertNull(DateUtils.INSTANCE.parseDate("not a date", "yyyy-MM-dd"));
        // The "+0000" zone in the text makes the epoch parse to 0 whatever the default time zone
        // is.
        assertEquals(0L, DateUtils.INSTANCE.parseDate("1970-01-01 00:00:00 +0000", "yyyy-MM-dd HH:mm:ss Z").getTime());
    }
}
