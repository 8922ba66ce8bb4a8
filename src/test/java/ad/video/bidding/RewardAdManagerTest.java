package ad.video.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
 * Baidu reward video, shown from the application as BaiduAdapter's open branch does (the SDK's own page): while it
 * is on screen (its listener's onAdShow sets status 5), a new plain request waits for it to close and a bidding one is
 * dropped; neither makes an SDK ad. Once the shown ad has rewarded and closed, the waiting request is loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardAdManagerTest {

    @Test
    public void aWaitingRequestLoadsOnceTheShownAdClosesABiddingOneIsDropped() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        RewardAdManager manager = new RewardAdManager();
        AdRequest shown = new AdRequest();
        shown.id = 9;
        shown.setCodeId("reward-slot");
        manager.requestAd(shown);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, shown.getStatus());

        manager.currentSlot = shown;
        manager.rewardAds.get(9).show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_SHOWN, shown.getStatus());
        AdRequest waiting = new AdRequest();
        waiting.id = 10;
        waiting.setCodeId("reward-slot");
        manager.requestAd(waiting);
        AdRequest bidding = new AdRequest();
        bidding.id = 11;
        bidding.bidding = true;
        manager.requestAd(bidding);
        assertEquals(1, manager.waitingSlots.size());
        assertNull(manager.rewardAds.get(10));
        assertNull(manager.rewardAds.get(11));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1", shown.getExtra("reward"));
        assertEquals(AdRequest.STATUS_CLOSED, shown.getStatus());
        assertEquals(AdRequest.STATUS_LOADED, waiting.getStatus());
        assertEquals(0, manager.waitingSlots.size());
    }
}
