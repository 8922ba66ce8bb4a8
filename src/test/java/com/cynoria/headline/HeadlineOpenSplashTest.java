package com.cynoria.headline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.cxt.swwfksl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ad.control.AdManager;
import ad.express.loader.SplashAdHandler;
import ad.express.loader.SplashHolder;
import app.sdk.core.manager.SdkManager;

/**
 * Open splash job (Pangle): the adapter's openSplash puts the splash page in the app's host and asks the SDK (its
 * stand-in here) for a splash; the rendered splash view goes into the page's container, and its show reaches the
 * listener the app sets right after adding the view; when the splash closes after its countdown, the page is taken down.
 * A splash that fails to load takes the page down too. The self-rendered (native) style's page comes down at once when
 * no slot is named, else when its 5 s countdown ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadlineOpenSplashTest {

    private Activity activity;

    @Before
    public void setUp() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().activityOnCreate(activity);
        SdkManager.getSharedInstance().setCurrentActivity(activity);
    }

    @Test
    public void openedSplashIsShownInTheHostThenTakenDownWhenItCloses() {
        new HeadlineAdAdapter().openSplash("splash-slot", "app-id", "", "");
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.findViewById(R.id.m3u));
        assertTrue(SplashHolder.instance.shown);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(activity.findViewById(R.id.m3u));
        assertFalse(SplashHolder.instance.shown);
    }

    @Test
    public void splashThatFailsToLoadTakesThePageDown() {
        new HeadlineAdAdapter().openSplash("splash-slot", "app-id", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.m3u));

        new SplashAdHandler(SplashHolder.instance).onSplashLoadFail(new CSJAdError(40000, "no fill"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.m3u));
        assertFalse(SplashHolder.instance.shown);
    }

    @Test
    public void nativeStyleSplashPageComesDownWithoutASlotOrAfterItsCountdown() {
        new HeadlineAdAdapter().openSplash("", "app-id", "", "native");
        assertNull(activity.findViewById(R.id.tt_native_splash_bg));

        new HeadlineAdAdapter().openSplash("splash-slot", "app-id", "", "native");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNotNull(activity.findViewById(R.id.tt_native_splash_bg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(activity.findViewById(R.id.tt_native_splash_bg));
    }
}
