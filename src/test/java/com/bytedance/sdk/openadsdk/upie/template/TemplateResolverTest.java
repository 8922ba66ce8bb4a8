package com.bytedance.sdk.openadsdk.upie.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A template with no data to read from, or no template at all, is handed back as it stands. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TemplateResolverTest {

    @Test
    public void withoutDataTheTemplateStands() {
        assertEquals("${ad.title}", TemplateResolver.resolve("${ad.title}", null));
        assertNull(TemplateResolver.resolve(null, new org.json.JSONObject()));
    }
}
