/*
 * Drives RewardVideoManager through its request queue. Each test builds AdRequests that share one
 * code id, enqueues them, and idles Robolectric's main looper so the posted loads and SDK
 * callbacks run before the status checks. A request enqueued behind another keeps STATUS_NONE
 * until the one ahead is closed, fails to load, or fails as a bid, and only then is it loaded.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ad.control.AdManager;
import ad.control.AdRequest;

/**
 * GDT reward video job: the app's agent (RewardVideoManager) loads the SDK's reward video (its stand-in here); a
 * second request for the same slot waits while the first ad is held. Shown in the app's host, the video is exposed
 * and rewards the request, closing it reports a close, and the waiting request is then loaded. A load that fails
 * also hands the turn to the waiting request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtRewardVideoTest {

    @Test
    public void rewardIsDeliveredAndTheWaitingRequestLoadsAfterClose() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only this test registers an activity as the host, because only it shows an ad; the
        // dialog that the show opens there is the one dismissed below.
        AdManager.getInstance().activityOnCreate(activity);
        RewardVideoManager agent = new RewardVideoManager();
        AdRequest first = new AdRequest();
        first.id = 61;
        first.setCodeId("reward-slot");
        AdRequest second = new AdRequest();
        second.id = 62;
        second.setCodeId("reward-slot");

        // The load finishes on the main looper, not inside enqueueRequest, so the status is read
        // only after idling.
        agent.enqueueRequest(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, first.getStatus());
        agent.enqueueRequest(second);
        shadowOf(Looper.getMainLooper()).idle();
        // The first ad is loaded but not yet shown or closed, so the queue holds the second
        // request untouched.
        assertEquals(AdRequest.STATUS_NONE, second.getStatus());

        // getParamCallback(first) hands showAd whatever host the manager keeps for that request.
        agent.showAd(first, AdManager.getInstance().getParamCallback(first));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_SHOWN, first.getStatus());
        assertEquals("1", first.getExtra("reward"));

        // Dismissing the latest dialog ends the video. In the same idle the first request turns
        // CLOSED and the queue loads the second one.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_CLOSED, first.getStatus());
        assertEquals(AdRequest.STATUS_LOADED, second.getStatus());
    }

    @Test
    public void aFailedLoadHandsTheTurnToTheWaitingRequest() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        RewardVideoManager agent = new RewardVideoManager();
        AdRequest first = new AdRequest();
        first.id = 63;
        // An empty code id makes the load fail, which drives the failure path.
        first.setCodeId("");
        AdRequest second = new AdRequest();
        second.id = 64;
        second.setCodeId("");

        agent.enqueueRequest(first);
        agent.enqueueRequest(second);
        // Both requests are queued before any idle, so the second already waits behind the first
        // before the first load has resolved.
        assertEquals(AdRequest.STATUS_NONE, second.getStatus());

        // A single idle is enough for both to fail: the first failure passes the turn, and the
        // second request's load on the same empty slot fails too, leaving no pending requests.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_FAILED, first.getStatus());
        assertEquals(AdRequest.STATUS_FAILED, second.getStatus());
        assertEquals(0, RewardVideoManager.getPendingRequests(agent).size());
    }

    @Test
    public void aBidAdWithoutAPriceHandsTheTurnToTheWaitingRequest() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        RewardVideoManager agent = new RewardVideoManager();
        AdRequest first = new AdRequest();
        first.id = 65;
        first.setCodeId("reward-bid");
        // Only the first request bids. It ends FAILED because no price comes back, while the
        // second, not bidding, loads on the same slot.
        first.bidding = true;
        AdRequest second = new AdRequest();
        second.id = 66;
        second.setCodeId("reward-bid");

        agent.enqueueRequest(first);
        agent.enqueueRequest(second);
        assertEquals(AdRequest.STATUS_NONE, second.getStatus());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_FAILED, first.getStatus());
        assertEquals(AdRequest.STATUS_LOADED, second.getStatus());
    }
}
