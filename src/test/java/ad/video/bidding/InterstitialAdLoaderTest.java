package ad.video.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;

import ad.control.AdManager;
import ad.control.AdRequest;

/**
 * Baidu express interstitial, as BaiduAdapter's load and open branches hand it over (loadAd, then show of the ad kept
 * under the request's id): the ad comes back loaded, shows over the activity (exposed), a click and the close reach
 * the request; a plain request made while the ad is on screen waits and loads once it is closed, a bidding one is
 * dropped. A request with no fill fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdLoaderTest {

    @Test
    public void interstitialLoadsShowsAndLetsTheNextRequestLoadAfterClose() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        InterstitialAdLoader loader = new InterstitialAdLoader();
        AdRequest first = new AdRequest();
        first.id = 1;
        first.setCodeId("plaque-slot");

        loader.loadAd(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, first.getStatus());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loader.currentRequest = first;
        loader.loadedAds.get(first.getRequestId()).show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_SHOWN, first.getStatus());

        AdRequest second = new AdRequest();
        second.id = 2;
        second.setCodeId("plaque-slot");
        loader.loadAd(second);
        assertNull(loader.loadedAds.get(2));
        AdRequest bidding = new AdRequest();
        bidding.id = 3;
        bidding.bidding = true;
        bidding.setCodeId("plaque-slot");
        loader.loadAd(bidding);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(AdRequest.STATUS_CLICKED, first.getStatus());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_CLOSED, first.getStatus());
        assertNotNull(loader.loadedAds.get(2));
        assertEquals(AdRequest.STATUS_LOADED, second.getStatus());
        assertNull(loader.loadedAds.get(3));
        assertEquals(0, loader.pendingRequests.size());
    }

    @Test
    public void interstitialWithNoFillFails() {
        InterstitialAdLoader loader = new InterstitialAdLoader();
        AdRequest request = new AdRequest();
        request.id = 4;
        request.bidding = true;
        loader.new InterstitialAdListener(loader, request).onNoAd(20001, "no fill");
        assertEquals(AdRequest.STATUS_FAILED, request.getStatus());
    }
}
