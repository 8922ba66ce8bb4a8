/*
 * Drives PluginTask's retry bookkeeping through an anonymous subclass whose createPlugin returns
 * null, since no plugin is built in this test.
 */
package com.kwad.library.solder.lib.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kwad.library.solder.lib.model.PluginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** PluginTask.retry: each retry resets the state and counts; retries are allowed up to the max, and a max of 0 or less is ignored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginTaskTest {

    @Test
    public void retriesUpToTheMaxAndIgnoresANonPositiveMax() {
        PluginInfo info = new PluginInfo();
        info.pluginName = "tk";
        info.version = "1.0";
        PluginTask<Plugin2> task = new PluginTask<Plugin2>(info) {
            @Override
            public Plugin2 createPlugin(String requestId) {
                return null;
            }
        };
        task.setMaxRetry(2);
        // Calling setMaxRetry(0) after setMaxRetry(2) leaves the maximum at 2, because a value of
        // 0 or less is dropped.
        task.setMaxRetry(0);
        // State 6 is set first so that the reset to -1 after a retry can be seen.
        task.setState(6);

        assertTrue(task.retry());
        assertEquals(-1, task.getState());
        assertTrue(task.retry());
        // The third call is refused once two retries are used, yet it still raises the retry count
        // to 3.
        assertFalse(task.retry());
        assertEquals(3, task.getRetryCount());
    }
}
