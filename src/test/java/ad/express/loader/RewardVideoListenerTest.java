package ad.express.loader;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.control.AdRequest;

/**
 * RewardVideoListener (Pangle reward video): closing the video reports a close only when the video was watched to the
 * end and the reward was not refused; a video closed early, or one whose reward check failed, reports an error. A closed
 * video leaves the loader, which kept it under the request's id when it loaded. A bidding video without its extra
 * info (where its price is) fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoListenerTest {

    private final RewardVideoAdLoader loader = new RewardVideoAdLoader();
    private final AdRequest request = new AdRequest();
    private final RewardVideoListener listener = new RewardVideoListener(loader, request, new TTRewardVideoAd());

    @Test
    public void watchedToTheEndClosesClearsTheFlagAndLeavesTheLoader() {
        request.id = 9;
        new RewardVideoAdListener(loader, request).onRewardVideoAdLoad(listener.rewardAd);
        assertEquals(1, loader.adsById.size());
        listener.onVideoComplete();
        listener.onAdClose();
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
        assertEquals(false, loader.loadingFlag);
        assertEquals(0, loader.adsById.size());
    }

    @Test
    public void closedEarlyReportsAnError() {
        listener.onAdClose();
        assertEquals(AdRequest.STATUS_FAILED, request.getStatus());
    }

    @Test
    public void refusedRewardReportsAnErrorEvenAfterTheEnd() {
        listener.onVideoComplete();
        listener.onRewardVerify(false, 0, "", 1, "");
        listener.onAdClose();
        assertEquals(AdRequest.STATUS_FAILED, request.getStatus());
    }

    @Test
    public void biddingVideoWithoutExtraInfoFails() {
        request.bidding = true;
        TTRewardVideoAd ad = new TTRewardVideoAd() {
            @Override
            public java.util.Map<String, Object> getMediaExtraInfo() { return null; }
        };
        RewardVideoAdListener adListener = new RewardVideoAdListener(loader, request);
        adListener.onRewardVideoAdLoad(ad);
        adListener.onRewardVideoCached(ad);
        assertEquals(AdRequest.STATUS_FAILED, request.getStatus());
    }
}
