/*
 * Exercises AgreementItem directly. Its listener records labels in order, and requests are fed in
 * by calling onRequestResult by hand rather than through a real ad load. The second test checks
 * what showWithHost leaves in the AdManager singleton and removes id 32 afterwards, so later tests
 * do not see it.
 */
package ad.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * AgreementItem: a load the ad policy accepts makes the item ready, and its result is delivered once (a second result
 * is ignored and keeps the first request); an item whose pay was handled is never shown, an unpaid one is shown
 * through the ad manager with its host, under the id the bound request keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgreementItemTest {

    @Test
    public void loadResultDeliveredOnceAndPaidItemIsNotShown() {
        final List<String> seen = new ArrayList<>();
        AgreementItem item = AgreementItem.create("slot");
        item.setListener(new AgreementItem.Listener() {
            public void onFail(EventPayload payload) { seen.add("fail"); }
            public void onLoaded() { seen.add("loaded"); }
            public void onEvent(EventPayload payload) { seen.add("event"); }
            public void onClick() { seen.add("click"); }
            public void onClose() { seen.add("close"); }
            public void onDismiss() { seen.add("dismiss"); }
            public void onShow() { seen.add("show"); }
            public void onReady() { seen.add("ready"); }
            public void onResult(boolean result) { seen.add("result:" + result); }
        });
        AdRequest first = new AdRequest();
        AdRequest second = new AdRequest();
        // load() followed by the first onRequestResult yields ready, loaded and result:true. The
        // second result adds no label.
        item.load();
        item.onRequestResult(first);
        item.onRequestResult(second);
        assertEquals(java.util.Arrays.asList("ready", "loaded", "result:true"), seen);
        // The ignored second result does not replace the bound request.
        assertSame(first, item.getRequest());

        final boolean[] primary = {false};
        // By the time of the check, the pay listener's onPrimary has run, and showWithHost
        // afterwards leaves the item unrequested.
        item.handlePay(new ActionListener() {
            public void onPrimary() { primary[0] = true; }
        });
        item.showWithHost(new ActivityHost() {
            // A host whose getActivity returns null is enough for both tests; neither needs a real
            // activity.
            public Activity getActivity() { return null; }
            public void showView(View view, String tag) { }
        });
        assertEquals(true, primary[0]);
        assertFalse(item.isRequested());
        item.release();
    }

    @Test
    public void unpaidItemIsShownThroughTheAdManagerWithItsHost() {
        AgreementItem item = AgreementItem.create("slot");
        AdRequest request = new AdRequest();
        request.id = 32;
        // The request is bound without any load, so showWithHost works from this request alone.
        item.onRequestResult(request);
        ActivityHost host = new ActivityHost() {
            public Activity getActivity() { return null; }
            public void showView(View view, String tag) { }
        };
        try {
            item.showWithHost(host);
            // The show registers the request in AdManager under its own id, 32, marks it
            // STATUS_ACTIVE, and keeps this host as its param callback.
            assertEquals(AdRequest.STATUS_ACTIVE, request.getStatus());
            assertSame(request, AdManager.getInstance().getRequestById(32));
            assertSame(host, AdManager.getInstance().getParamCallback(request));
        } finally {
            item.release();
            AdManager.getInstance().removeAd(32);
        }
    }
}
