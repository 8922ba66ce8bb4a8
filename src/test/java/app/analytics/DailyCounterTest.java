package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.network.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The daily limit that Analytics.checkAndIncrementCounter applies to each event (reached past a log line, where the
 * start stops): today's stored count is read back, and an event is sent only while the count is under 10.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyCounterTest {

    @Test
    public void eventsStopAtTheDailyLimit() {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertEquals(0, DailyCounter.INSTANCE.readCount("click"));
        DailyCounter.INSTANCE.saveCount("click", 9);
        assertEquals(9, DailyCounter.INSTANCE.readCount("click"));
        assertTrue(DailyCounter.INSTANCE.isUnderLimit("click"));
        DailyCounter.INSTANCE.saveCount("click", 10);
        assertFalse(DailyCounter.INSTANCE.isUnderLimit("click"));
    }
}
