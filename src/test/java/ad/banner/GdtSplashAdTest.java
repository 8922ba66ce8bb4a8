package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.cxt.swwfksl.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tortarel.rew.GdtAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ad.control.AdManager;
import ad.control.AdRequest;

/**
 * GDT splash job (preloaded): the app's splash agent (SplashAdHelper) fetches the SDK's splash ad (its stand-in here)
 * and keeps it; shown in the app's host it is exposed, the adapter keeps the back key while it runs, and when the ad
 * dismisses itself after its countdown the splash page is taken down and the request released. A splash that never
 * ends itself is taken down after 6 s.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtSplashAdTest {

    @Test
    public void preloadedSplashIsShownThenDismissedAfterItsCountdown() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().activityOnCreate(activity);
        SplashAdHelper splash = SplashAdHelper.getInstance();
        GdtAdAdapter adapter = new GdtAdAdapter();
        AdRequest request = new AdRequest();
        request.id = 71;
        request.setCodeId("splash-slot");

        splash.loadSplashAd(request);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());

        splash.showPreloaded(request, AdManager.getInstance().getParamCallback(request));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.s96);
        assertEquals(1, container.getChildCount());
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());
        assertTrue(adapter.onBackPressed());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(activity.findViewById(R.id.s96));
        assertFalse(adapter.onBackPressed());
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }

    @Test
    public void aSplashThatNeverEndsItselfIsTakenDownAfterSixSeconds() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().activityOnCreate(activity);
        AdRequest request = new AdRequest();
        request.id = 72;
        // an SDK splash that fails to show (no slot) and so never dismisses itself
        SplashAD silent = new SplashAD(activity, "", new SplashADListener() {
            @Override public void onADDismissed() { }
            @Override public void onNoAD(AdError error) { }
            @Override public void onADPresent() { }
            @Override public void onADClicked() { }
            @Override public void onADTick(long millisUntilFinished) { }
            @Override public void onADExposure() { }
            @Override public void onADLoaded(long expireTimestamp) { }
        }, 0);

        SplashAdHelper.getInstance().showAdInView(AdManager.getInstance().getParamCallback(request), silent, request);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.s96)).getChildCount());
        assertTrue(new GdtAdAdapter().onBackPressed());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.findViewById(R.id.s96));
        assertFalse(new GdtAdAdapter().onBackPressed());
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }
}
