/*
 * Checks that AdConfigManager.applyConfig replaces a max count that has already been read and held
 * in memory.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;

/** A settings object applied after the max count was read replaces the value in memory. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AdConfigManagerTest {

    @Test
    public void applyConfigUpdatesMaxCountAlreadyRead() throws Exception {
        // The no-arg constructor is reached through reflection because it is not public. This
        // gives the test its own manager rather than any shared one.
        Constructor<AdConfigManager> ctor = AdConfigManager.class.getDeclaredConstructor();
        ctor.setAccessible(true);
        AdConfigManager manager = ctor.newInstance();
        manager.setUseRemote(true);
        // Reading the count first gives the default of 1 and stores it in memory before the
        // update.
        assertEquals(1, manager.getMaxCount());
        JSONObject settings = new JSONObject().put("", 5);
        // The settings object is nested inside the applied object, and it carries the count 5 that
        // the next read must return.
        manager.applyConfig(new JSONObject().put("", settings));
        assertEquals(5, manager.getMaxCount());
    }
}
