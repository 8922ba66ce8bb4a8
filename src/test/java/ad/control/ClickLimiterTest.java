package ad.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ClickLimiter: a trigger probability outside 0..100 is refused; with no click-limit entry for the slot (no config,
 * no matching entry, or an entry without ranges) the plain probability decides: 0 never triggers, 100 always does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickLimiterTest {

    private static void assertPlainProbability(String placement) {
        for (int i = 0; i < 50; i++) {
            assertTrue(ClickLimiter.shouldTriggerByPercent(placement, "banner", 100));
            assertFalse(ClickLimiter.shouldTriggerByPercent(placement, "banner", 0));
            assertTrue(ClickLimiter.shouldTriggerByCount(placement, "banner", 100));
            assertFalse(ClickLimiter.shouldTriggerByCount(placement, "banner", 0));
        }
    }

    @Test
    public void probabilityDecidesWithoutALimitEntryAndOutOfRangeIsRefused() {
        assertPlainProbability("home");
        assertFalse(ClickLimiter.shouldTriggerByPercent("home", "banner", 100.5));
        assertFalse(ClickLimiter.shouldTriggerByPercent("home", "banner", -1));

        ClickLimiter.loadConfig("[{\"placement\":\"home\",\"adType\":\"banner\",\"label\":\"\",\"target\":\"1\"}]");
        ClickLimiter.recordClick("home", "banner");
        assertPlainProbability("home");
        assertPlainProbability("other");
    }
}
