package ad.video.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.AdData;

/**
 * Baidu express feed, as BaiduAdapter's load branch asks for it (loadExpressAd with an ExpressAdLoader): once the
 * SDK has rendered the ad, the request is ready and holds the app's native ad whose media view is the SDK's rendered
 * view (read through AdManager.getAdData); a click on that view reaches the request. A bidding ad without a price fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressAdLoaderTest {

    @Test
    public void expressFeedAdIsReadyWithTheRenderedViewAndReportsAClick() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdContext context = new AdContext();
        AdRequest request = new AdRequest();
        request.id = 5;
        request.setCodeId("express-slot");

        new BaiduNativeManager(AdManager.getInstance().getApplication(), request.getPosId())
                .loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new ExpressAdLoader(context, request));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        AdData ad = AdManager.getInstance().getAdData(request);
        assertNotNull(ad);
        assertSame(context.responses.get(request.getRequestId()).getExpressAdView(), ad.getMediaView());

        ad.getMediaView().performClick();
        assertEquals(AdRequest.STATUS_CLICKED, request.getStatus());
    }

    @Test
    public void biddingExpressAdWithoutAPriceFails() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdRequest request = new AdRequest();
        request.id = 6;
        request.bidding = true;
        request.setCodeId("express-slot");

        new BaiduNativeManager(AdManager.getInstance().getApplication(), request.getPosId())
                .loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new ExpressAdLoader(new AdContext(), request));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_FAILED, request.getStatus());
    }
}
