/*
 * Checks how ImageLoader.onImageResponse sorts results by their data. Byte arrays and bitmaps go
 * to onSuccess with non-null template info, and anything else goes to onError with code 0. One
 * callback counts both outcomes across three calls in a row, so each assert checks the running
 * totals.
 */
package com.bytedance.sdk.openadsdk.core.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.ImageResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ImageLoader: a loaded image whose data is bytes or a bitmap reaches the callback's onSuccess with its template info; data that is
 * neither bytes nor a bitmap reaches onError with code 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {

    @Test
    public void bytesSucceedAndUnknownDataFailsWithCodeZero() {
        // Single-element arrays let the anonymous callback update counters that the test method
        // can read.
        final int[] successes = {0};
        final int[] errors = {0};
        final int[] lastCode = {-1};
        ImageLoader.ImageCallback callback = new ImageLoader.ImageCallback() {
            @Override
            public void onSuccess(ImageResult result, DynamicTemplateInfo info) {
                // This assert runs inside the callback, so a success delivered without template
                // info fails the test right there.
                assertNotNull(info);
                successes[0]++;
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                errors[0]++;
                lastCode[0] = code;
            }
        };
        ImageLoader loader = new ImageLoader();

        loader.onImageResponse(resultWith(new byte[]{1, 2, 3}), callback);
        assertEquals(1, successes[0]);
        assertEquals(0, errors[0]);

        // A 1x1 bitmap is enough to take the bitmap branch; the success count rises from 1 to 2.
        loader.onImageResponse(resultWith(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), callback);
        assertEquals(2, successes[0]);
        assertEquals(0, errors[0]);
        // A String is neither bytes nor a bitmap, so the error count goes to 1 while the success
        // count stays at 2.
        loader.onImageResponse(resultWith("not an image"), callback);
        assertEquals(2, successes[0]);
        assertEquals(1, errors[0]);
        assertEquals(0, lastCode[0]);
    }

    /**
     * Wraps any object as the data of an ImageResult; only getData is overridden.
     */
    private static ImageResult<Object> resultWith(final Object data) {
        return new ImageResult<Object>() {
            @Override
            public Object getData() {
                return data;
            }
        };
    }
}
