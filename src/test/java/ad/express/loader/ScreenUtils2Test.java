package ad.express.loader;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Screen height for the Pangle draw feed: with no current activity there is no window to measure, so no height is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenUtils2Test {

    @Test
    public void screenHeightWithoutAnActivityIsZero() {
        assertEquals(0.0F, ScreenUtils2.getScreenHeight(null), 0.0F);
    }
}
