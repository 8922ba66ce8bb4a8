package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.control.AdRequest;

/**
 * NativeAdCache.removeAdSlot (Pangle native ads): removing a slot empties its ad layout, takes it off the screen and
 * out of the cache, and turns the cache off; the layouts of other slots stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdCacheTest {

    @Test
    public void removingASlotClearsOnlyThatSlotAndDisablesTheCache() {
        Application app = RuntimeEnvironment.getApplication();
        NativeAdCache cache = new NativeAdCache();
        FrameLayout screen = new FrameLayout(app);
        FrameLayout layout = new FrameLayout(app);
        layout.addView(new View(app));
        screen.addView(layout);
        FrameLayout other = new FrameLayout(app);
        AdRequest request = new AdRequest();
        request.id = 3;
        cache.layouts.put(3, layout);
        cache.layouts.put(4, other);

        cache.removeAdSlot(request);

        assertEquals(0, layout.getChildCount());
        assertNull(layout.getParent());
        assertNull(cache.layouts.get(3));
        assertNotNull(cache.layouts.get(4));
        assertFalse(cache.enabled);
    }
}
