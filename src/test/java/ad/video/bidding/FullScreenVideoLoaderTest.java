package ad.video.bidding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.control.AdManager;
import ad.control.AdRequest;

/**
 * Baidu full-screen video, as BaiduAdapter's load and open branches hand it over (loadFullScreenAd, then show of the
 * ad kept under the request's key): the ad comes back loaded; shown from the application (the SDK's own page) it plays
 * through, stays on screen until closed, and the request ends closed. A plain request made while the video is on
 * screen (its listener's onAdShow) waits and loads once it is closed; a bidding one is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullScreenVideoLoaderTest {

    @Test
    public void videoLoadsShowsAndClosesAndARequestMadeMeanwhileLoadsAfterIt() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        FullScreenVideoLoader loader = new FullScreenVideoLoader();
        AdRequest shown = new AdRequest();
        shown.id = 11;
        shown.setCodeId("video-slot");
        loader.loadFullScreenAd(shown);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, shown.getStatus());

        loader.currentAd = shown;
        loader.adsMap.get(11).show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_SHOWN, shown.getStatus());
        AdRequest waiting = new AdRequest();
        waiting.id = 12;
        waiting.setCodeId("video-slot");
        loader.loadFullScreenAd(waiting);
        AdRequest bidding = new AdRequest();
        bidding.id = 13;
        bidding.bidding = true;
        bidding.setCodeId("video-slot");
        loader.loadFullScreenAd(bidding);
        assertEquals(null, loader.adsMap.get(12));
        assertEquals(null, loader.adsMap.get(13));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(AdRequest.STATUS_CLOSED, shown.getStatus());
        assertEquals(AdRequest.STATUS_LOADED, waiting.getStatus());
        assertEquals(0, loader.needLoadAds.size());
    }
}
