package com.bytedance.sdk.openadsdk.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Material bytes that are missing or empty give a transparent placeholder instead of an image. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MaterialLoaderTest {

    @Test
    public void missingOrEmptyBytesGiveTransparentPlaceholder() {
        for (byte[] data : new byte[][]{null, new byte[0]}) {
            Drawable drawable = MaterialLoader.decodeDrawable(data, 0);
            assertTrue(drawable instanceof ColorDrawable);
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) drawable).getColor());
        }
    }
}
