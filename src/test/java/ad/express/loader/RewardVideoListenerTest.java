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
 * end and the reward was not refused; a video closed early, or one whose reward check failed, reports an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoListenerTest {

    private final RewardVideoAdLoader loader = new RewardVideoAdLoader();
    private final AdRequest request = new AdRequest();
    private final RewardVideoListener listener = new RewardVideoListener(loader, request, new TTRewardVideoAd());

    @Test
    public void watchedToTheEndClosesAndClearsTheFlag() {
        listener.onVideoComplete();
        listener.onAdClose();
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
        assertEquals(false, loader.loadingFlag);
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
}
