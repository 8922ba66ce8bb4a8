package ad.video.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.control.AdRequest;

/**
 * Baidu reward video: while the current reward ad is on screen (status 5), a new plain request waits for it to
 * close and a bidding one is dropped; neither makes an SDK ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardAdManagerTest {

    @Test
    public void requestsWhileAnAdIsShownWaitUnlessBidding() {
        RewardAdManager manager = new RewardAdManager();
        AdRequest shown = new AdRequest();
        shown.setStatus(AdRequest.STATUS_SHOWN);
        manager.currentSlot = shown;

        AdRequest plain = new AdRequest();
        plain.id = 7;
        manager.requestAd(plain);
        AdRequest bidding = new AdRequest();
        bidding.id = 8;
        bidding.bidding = true;
        manager.requestAd(bidding);

        assertEquals(1, manager.waitingSlots.size());
        assertSame(plain, manager.waitingSlots.get(0));
        assertNull(manager.rewardAds.get(7));
        assertNull(manager.rewardAds.get(8));
    }
}
