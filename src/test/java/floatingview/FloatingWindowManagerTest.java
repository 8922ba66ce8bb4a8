package floatingview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * FloatingWindowManager keeps one floating window per tag: adding a tag that is already there keeps the first
 * window and answers true; once dismissed, the tag can be added again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FloatingWindowManagerTest {

    private static FloatingConfig configFor(Application app, String tag) {
        FloatingConfig config = new FloatingConfig();
        config.tag = tag;
        config.anchor = new View(app);
        return config;
    }

    @Test
    public void oneWindowPerTag() {
        Application app = RuntimeEnvironment.getApplication();
        FloatingWindowManager manager = FloatingWindowManager.instance;
        FloatingConfig first = configFor(app, "log-window");

        assertFalse(manager.add(app, first));
        assertTrue(manager.add(app, configFor(app, "log-window")));
        assertSame(first, manager.get("log-window").getConfig());

        manager.dismiss("log-window");
        assertFalse(manager.add(app, configFor(app, "log-window")));
        manager.dismiss("log-window");

        // a window without a tag is kept, found and dismissed under the default tag its view carries
        FloatingConfig untagged = configFor(app, "");
        assertFalse(manager.add(app, untagged));
        assertSame(untagged, manager.get("").getConfig());
        manager.dismiss("");
        assertNull(manager.get(""));
    }
}
