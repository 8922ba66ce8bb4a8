/*
 * A real activity window is set up under Robolectric, a display cutout is injected into its insets
 * state, and the reported SDK level is forced to 28 for the duration of the call so that
 * CutoutUtil takes its API 28 path.
 */
package app.device.notch;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.InsetsState;
import android.view.ViewRootImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** CutoutUtil: on API 28 a window's display cutout is read through the platform API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CutoutUtilTest {

    @Test
    public void api28WindowWithACutoutHasANotch() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        // Starts from a copy of the controller's current insets state, so only the cutout changes.
        InsetsState state = new InsetsState(root.getInsetsController().getState(), true);
        // The cutout is 80 px tall at the top, with a bounding rect from x 40 to 60.
        state.setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(40, 0, 60, 80), null, null));
        root.getInsetsController().onStateChanged(state);
        // Clearing the cached insets makes the view root compute them again with the new cutout
        // instead of returning the ones cached before it was set.
        ReflectionHelpers.setField(root, "mLastWindowInsets", null);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by every test in the JVM, so the finally block restores
        // it even when the assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertTrue(CutoutUtil.hasNotch(activity));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
