package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.sdk.core.manager.SdkManager;

/**
 * Feed job (Pangle): the app's feed loader asks the SDK (its stand-in here) for one feed ad; the app's feed listener
 * keeps the ad under the request's key, builds the app's native ad from it (title, image) and hands it to the request,
 * which is marked loaded. A failed or empty load fails the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedAdLoaderTest {

    @Test
    public void feedAdIsKeptAndHandedToTheRequestAsANativeAd() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().applicationOnCreate(app);
        SdkManager.getSharedInstance().applicationOnCreate(app);
        FeedAdLoader loader = new FeedAdLoader();
        AdRequest request = new AdRequest();
        request.id = 12;
        request.setCodeId("feed-slot");

        loader.loadAd(request);

        assertNotNull(loader.feedAds.get(request.getRequestId()));
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        assertTrue(request.nativeAd instanceof NativeAd);
        NativeAd nativeAd = (NativeAd) request.nativeAd;
        assertEquals("feed-slot", nativeAd.getTitle());
        assertEquals(1, nativeAd.getImageUrls().size());
    }

    @Test
    public void failedOrEmptyLoadFailsTheRequest() {
        FeedAdLoader loader = new FeedAdLoader();
        AdRequest failed = new AdRequest();
        AdRequest empty = new AdRequest();

        new FeedListener(loader, failed).onError(40000, "no fill");
        new FeedListener(loader, empty).onFeedAdLoad(new java.util.ArrayList<>());

        assertEquals(AdRequest.STATUS_FAILED, failed.getStatus());
        assertEquals(AdRequest.STATUS_FAILED, empty.getStatus());
        assertEquals(0, loader.feedAds.size());
    }
}
