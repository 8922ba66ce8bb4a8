/*
 * Drives both interstitial agents end to end under Robolectric. Each test loads the request, idles
 * the main looper so posted work runs, then shows the ad through the host, reading the request's
 * status after every step. The shown ad is taken as the newest dialog, and dismissing it must end
 * in the closed status.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.sdk.core.manager.SdkManager;

/**
 * GDT interstitial jobs: the app's half-screen agent (InterstitialAdManager) and its full-screen one
 * (InterstitialAdLoader) load the SDK's interstitial (its stand-in here) for the activity on top, show it over the
 * app's host, and report its exposure, click and close on the request; the full-screen one also hands on the reward.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtInterstitialAdTest {

    private Activity activity;
    private ActivityHost host;
    /**
     * JUnit makes a fresh instance for each test method, so each test gets its own request and no
     * status carries over.
     */
    private final AdRequest request = new AdRequest();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().applicationOnCreate(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // what the app's activity lifecycle callbacks record
        AdManager.getInstance().activityOnCreate(activity);
        SdkManager.getSharedInstance().activityOnCreate(activity);
        request.id = 51;
        request.setCodeId("interstitial-slot");
        // The host is built from the request, so the id and code id are set first.
        host = AdManager.getInstance().getParamCallback(request);
    }

    /**
     * Runs the posted show work, then returns the latest dialog Robolectric recorded; if none was
     * shown it returns null and the caller's next step fails.
     */
    private Dialog shownAd() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void halfScreenAdIsShownClickedAndClosed() {
        InterstitialAdManager agent = new InterstitialAdManager();
        agent.loadAd(request);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());

        agent.showAd(request, host);
        Dialog dialog = shownAd();
        assertTrue(dialog.isShowing());
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());

        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The click on the first child of the dialog's content must move the request to clicked.
        assertEquals(AdRequest.STATUS_CLICKED, request.getStatus());

        dialog.dismiss();
        // Idling lets anything the dismissal posts run before the closed status is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
    }

    @Test
    public void fullScreenAdRewardsAndCloses() {
        InterstitialAdLoader agent = new InterstitialAdLoader();
        agent.loadAd(request);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());

        agent.showAd(request, host);
        Dialog dialog = shownAd();
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());
        // The reward is kept as the string extra "1", not as a number.
        assertEquals("1", request.getExtra("reward"));

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
    }
}
