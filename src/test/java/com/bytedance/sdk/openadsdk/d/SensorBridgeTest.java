package com.bytedance.sdk.openadsdk.d;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sensor bridge answers a method it has no handler for with a single -1 code. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SensorBridgeTest {

    @Test
    public void unknownMethodAnswersMinusOne() throws Exception {
        x bridge = new x(new ei());

        JSONObject result = bridge.vf("no.such.method", new JSONObject());

        assertEquals(1, result.length());
        assertEquals(-1, result.getInt(result.keys().next()));
    }
}
