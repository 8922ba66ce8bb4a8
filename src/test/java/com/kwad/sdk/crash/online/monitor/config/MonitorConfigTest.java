/*
 * Sets MonitorConfig's flags field directly and reads each switch accessor, then fills appList by
 * hand and runs afterParseJson to check that the entries move into appMap keyed by app id.
 */
package com.kwad.sdk.crash.online.monitor.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * MonitorConfig: the switch bits (1 crash, 2 ANR, 4 block; 0 all off) and, after parsing, the per-app entries
 * moved from the list into a map looked up by app id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorConfigTest {

    private static MonitorConfig withFlags(int flags) {
        MonitorConfig config = new MonitorConfig();
        config.flags = flags;
        return config;
    }

    private static CrashMonitorItem app(String appId) {
        CrashMonitorItem item = new CrashMonitorItem();
        item.appId = appId;
        return item;
    }

    @Test
    public void eachMonitorHasItsOwnBit() {
        // 5 is binary 101, that is crash bit 1 plus block bit 4, with the ANR bit 2 clear.
        MonitorConfig crashAndBlock = withFlags(5);
        assertTrue(crashAndBlock.isCrashEnabled());
        assertFalse(crashAndBlock.isAnrEnabled());
        assertTrue(crashAndBlock.isBlockEnabled());
        assertFalse(crashAndBlock.isDisabled());

        // 6 is binary 110, the ANR and block bits, so crash is off.
        MonitorConfig anrAndBlock = withFlags(6);
        assertFalse(anrAndBlock.isCrashEnabled());
        assertTrue(anrAndBlock.isAnrEnabled());
        assertTrue(anrAndBlock.isBlockEnabled());

        MonitorConfig off = withFlags(0);
        assertTrue(off.isDisabled());
        // One OR over the three accessors checks that none of them reports enabled when the flags
        // are 0.
        assertFalse(off.isCrashEnabled() || off.isAnrEnabled() || off.isBlockEnabled());
    }

    @Test
    public void parsedAppEntriesAreLookedUpByAppId() {
        MonitorConfig config = new MonitorConfig();
        CrashMonitorItem first = app("111");
        CrashMonitorItem second = app("222");
        config.appList.add(first);
        config.appList.add(second);
        // An empty JSON object is enough here, because the entries come from the appList filled
        // above rather than from the JSON.
        config.afterParseJson(new JSONObject());
        assertTrue("the list is emptied into the map", config.appList.isEmpty());
        assertEquals(2, config.appMap.size());
        // assertSame shows the map holds the very item objects from the list, found by their appId
        // strings.
        assertSame(first, config.findAppConfig("111"));
        assertSame(second, config.findAppConfig("222"));
    }
}
