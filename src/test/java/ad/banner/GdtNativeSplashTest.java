package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.cxt.swwfksl.R;
import com.open.CountDownView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.tortarel.rew.GdtAdAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
 * the page down. Without a tap the page comes down by itself: at once when no ad comes, else when its countdown ends.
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

    @Test
    public void theAdsPictureIsShownOverThePagesBackground() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().activityOnCreate(activity);
        final List<NativeUnifiedADData> loaded = new ArrayList<>();
        new NativeUnifiedAD(activity, "splash-slot", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                loaded.addAll(ads);
            }

            @Override
            public void onNoAD(AdError error) {
            }
        }).loadData(1);
        shadowOf(Looper.getMainLooper()).idle();

        new GdtAdAdapter().openSplash("splash-slot", "gdt-app", "", "self-rendered");
        // the ad's picture has come: the page puts it in and hides its background
        SplashAdManager.onImageLoaded(SplashAdManager.getInstance(), loaded.get(0),
                Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tt_native_splash_bg).getVisibility());
        ImageView picture = activity.findViewById(R.id.fgl);
        assertNotNull(picture.getDrawable());
        assertTrue(picture.isShown());
        assertTrue(activity.findViewById(R.id.xwl).isShown());
    }

    @Test
    public void withoutATapThePageComesDownWhenNoAdComesOrItsCountdownEnds() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().activityOnCreate(activity);
        GdtAdAdapter adapter = new GdtAdAdapter();

        adapter.openSplash("", "gdt-app", "", "self-rendered");
        assertTrue(activity.findViewById(R.id.xwl) instanceof CountDownView);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.xwl));
        assertFalse(SplashAdManager.getInstance().isLoading);

        adapter.openSplash("splash-slot", "gdt-app", "", "self-rendered");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(activity.findViewById(R.id.xwl) instanceof CountDownView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(activity.findViewById(R.id.xwl));
        assertFalse(SplashAdManager.getInstance().isLoading);
    }
}
