/*
 * Feeds pickWeighted two configs it cannot use, text that is not JSON and an empty JSON object,
 * and checks both halves of the returned pair.
 */
package app.ads.nativead.view.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** WeightedSelector.pickWeighted: a slot config that cannot be read picks no slot, (-1, -1), instead of failing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeightedSelectorTest {

    @Test
    public void unreadableConfigPicksNoSlot() {
        // Each config string is also the assertion message, so a failure names the input that
        // broke.
        for (String config : new String[]{"not json", "{}"}) {
            Pair<Integer, Integer> picked = WeightedSelector.pickWeighted(config);
            assertEquals(config, Integer.valueOf(-1), picked.first);
            assertEquals(config, Integer.valueOf(-1), picked.second);
        }
    }
}
