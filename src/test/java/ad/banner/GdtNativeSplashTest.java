package ad.banner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.cxt.swwfksl.R;
import com.open.CountDownView;
import com.tortarel.rew.GdtAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.control.AdManager;

/**
 * GDT self-rendered splash job: the adapter's splash branch for a non-preloaded type hands the slot to the app's
 * native splash agent (SplashAdManager), which lays its splash page over the activity in front with a counting skip
 * button (com.open.CountDownView) and asks the SDK (its stand-in here) for a native ad; a tap on the skip button takes
 * the page down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtNativeSplashTest {

    @Test
    public void splashPageIsLaidOverTheAppAndItsSkipButtonTakesItDown() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().activityOnCreate(activity);

        new GdtAdAdapter().openSplash("splash-slot", "gdt-app", "", "self-rendered");

        View skip = activity.findViewById(R.id.xwl);
        assertTrue(skip instanceof CountDownView);
        assertTrue(SplashAdManager.getInstance().isLoading);

        skip.performClick();
        assertNull(activity.findViewById(R.id.xwl));
        assertFalse(SplashAdManager.getInstance().isLoading);

        // the ad answering after the page is down shows nothing
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.xwl));
    }
}
