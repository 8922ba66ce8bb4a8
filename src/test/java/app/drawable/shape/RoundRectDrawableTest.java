/*
 * A RoundRectDrawable is made with a null first argument and opaque white, given left and right
 * padding only, and then read back through getPadding.
 */
package app.drawable.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** RoundRectDrawable: a padding set on some sides only is the padding it reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoundRectDrawableTest {

    @Test
    public void horizontalPaddingOnlyIsReported() {
        RoundRectDrawable drawable = new RoundRectDrawable(null, 0xFFFFFFFF);
        drawable.setPadding(12, 0, 12, 0);
        Rect padding = new Rect();
        // A true result means the drawable has padding, even though its top and bottom are zero.
        assertTrue(drawable.getPadding(padding));
        // Rect equality compares all four sides, so zeros leaking into left or right, or padding
        // leaking into top or bottom, would fail.
        assertEquals(new Rect(12, 0, 12, 0), padding);
    }
}
