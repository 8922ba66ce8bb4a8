/*
 * Calls MaterialLoader.decodeDrawable with three inputs: null, a zero-length array and real PNG
 * bytes, passing 0 as the second argument each time.
 */
package com.bytedance.sdk.openadsdk.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

/** Material bytes that are missing or empty give a transparent placeholder instead of an image; a picture's bytes give the picture. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MaterialLoaderTest {

    @Test
    public void onlyMissingOrEmptyBytesGiveTransparentPlaceholder() {
        // Null and a zero-length array must both take the placeholder branch, so one loop checks
        // the two cases with the same asserts.
        for (byte[] data : new byte[][]{null, new byte[0]}) {
            Drawable drawable = MaterialLoader.decodeDrawable(data, 0);
            assertTrue(drawable instanceof ColorDrawable);
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) drawable).getColor());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Compressing a 2×2 ARGB_8888 bitmap to PNG gives real image bytes, so decodeDrawable
        // takes its decode path rather than the placeholder path.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Drawable picture = MaterialLoader.decodeDrawable(png.toByteArray(), 0);
        assertTrue("a picture's bytes give the picture", picture instanceof BitmapDrawable);
        // Checking the bitmap, not just the drawable's type, shows that the bytes were decoded
        // into an image.
        assertNotNull(((BitmapDrawable) picture).getBitmap());
    }
}
