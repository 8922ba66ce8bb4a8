package com.kwad.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Report strategy config: the report interval is 5000 ms unless a positive one is set; a parsed config always has a
 * rule list; a rule without a mode uses mode 1, and a missing rule object leaves the rule untouched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StrategyConfigTest {

    @Test
    public void intervalDefaultsTo5000AndRulesAreNeverNull() {
        StrategyConfig config = new StrategyConfig();
        config.parseJson(new JSONObject());
        assertEquals(5000L, config.getIntervalTime());
        assertTrue(config.rules.isEmpty());
        config.intervalTime = 0;
        assertEquals(5000L, config.getIntervalTime());
        config.intervalTime = 1200;
        assertEquals(1200L, config.getIntervalTime());
    }

    @Test
    public void ruleWithoutAModeUsesModeOne() {
        StrategyRule rule = new StrategyRule();
        rule.parseJson(null);
        assertNull("nothing parsed", rule.deviceFilter);
        rule.parseJson(new JSONObject());
        assertEquals(1, rule.mode);
    }
}
