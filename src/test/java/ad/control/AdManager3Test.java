/*
 * Drives the shared AdManager3 with recording callbacks: each callback appends a label to a list,
 * and the whole list is compared at the end. Both which events arrive and their order are checked.
 * Every call is synchronous, so no looper is idled.
 */
package ad.control;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * AdManager3: a callback registered for a request id receives that request's show/click/fail events; once the
 * request's reward is delivered (finishCallback) the id's callback is dropped and gets nothing more. An ad the ad policy
 * does not name is refused: the load's listener gets an error and is completed, the show's callback gets an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManager3Test {

    @Test
    public void idCallbackGetsEventsAndIsDroppedAfterReward() {
        final List<String> seen = new ArrayList<>();
        AdManager3.AdCallback callback = new AdManager3.AdCallback() {
            public void onFailed(AdRequest r, EventPayload e) { seen.add("failed:" + e.code); }
            public void onShow(AdRequest r) { seen.add("show"); }
            public void onReward(AdRequest r) { seen.add("reward"); }
            public void onClose(AdRequest r) { seen.add("close"); }
            public void onClick(AdRequest r) { seen.add("click"); }
            public void onError(EventPayload e) { seen.add("error"); }
        };
        AdRequest request = new AdRequest();
        // Two ids, and a callback registered for only one of them, show that events are routed by
        // request id.
        request.id = 41;
        AdRequest other = new AdRequest();
        other.id = 42;
        AdManager3 manager = AdManager3.getShared();
        manager.registerCallbackById(request, callback);

        // No callback is registered for id 42, so this records nothing.
        manager.onCallbackShown(other);
        manager.onCallbackShown(request);
        // onCallbackComplete reaches the callback as onClick, which is why "click" follows "show"
        // in the expected list.
        manager.onCallbackComplete(request);
        // The payload's first argument, "7", is what the callback reads as e.code, giving
        // "failed:7".
        manager.dispatchCallback(request, new EventPayload("7", "m", "", ""));
        // finishCallback delivers onReward and then drops the id's callback, so the show that
        // follows records nothing.
        manager.finishCallback(request);
        manager.onCallbackShown(request);

        assertEquals(java.util.Arrays.asList("show", "click", "failed:7", "reward"), seen);
    }

    @Test
    public void adThePolicyDoesNotNameIsRefusedToListenerAndCallback() {
        final List<String> seen = new ArrayList<>();
        // This test sets up no ad policy. "home" is refused, and the listener gets onLoadError and
        // then onComplete, never onResult, onLoaded or onSuccess.
        AdManager3.getShared().loadAdWithListener("home", new AdManager3.AdLoadListener() {
            public void onResult(AdRequest r, EventPayload e) { seen.add("result"); }
            public void onLoaded(AdRequest r) { seen.add("loaded"); }
            public void onSuccess() { seen.add("success"); }
            public void onLoadError(EventPayload e) { seen.add("load-error"); }
            public void onComplete() { seen.add("complete"); }
        });
        // The refused show reaches the callback through onError, not onFailed.
        AdManager3.getShared().handleResult("home", new AdRequest(), null, new AdManager3.AdCallback() {
            public void onFailed(AdRequest r, EventPayload e) { seen.add("failed"); }
            public void onShow(AdRequest r) { seen.add("show"); }
            public void onReward(AdRequest r) { seen.add("reward"); }
            public void onClose(AdRequest r) { seen.add("close"); }
            public void onClick(AdRequest r) { seen.add("click"); }
            public void onError(EventPayload e) { seen.add("error"); }
        });
        // "error" comes after "complete" because the load's listener is fully answered before
        // handleResult is called.
        assertEquals(java.util.Arrays.asList("load-error", "complete", "error"), seen);
    }
}
