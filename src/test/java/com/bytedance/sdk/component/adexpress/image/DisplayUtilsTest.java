package com.bytedance.sdk.component.adexpress.image;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * DisplayUtils: pixels turn into dp at the screen's density, rounded half up; dp into pixels adds half a pixel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "hdpi")
public class DisplayUtilsTest {

    @Test
    public void pxToDpRoundsHalfUpAtTheScreenDensity() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(21, DisplayUtils.pxToDp(context, 31f));
        assertEquals(20, DisplayUtils.pxToDp(context, 30.7f));
        assertEquals(15.5f, DisplayUtils.dpToPxRounded(context, 10f), 0.001f);
    }
}
