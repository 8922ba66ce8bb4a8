package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cxt.swwfksl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.ads.nativead.NativeAdInfo;

/**
 * GDT banner job: a plain request is ready at once; showing it in the app's host puts the banner frame on screen and
 * loads the SDK's banner (its stand-in here), which is exposed once on screen and clicked; closing it takes the frame
 * off the screen. A bidding request whose banner comes back without a price fails, as the other formats' bids do.
 * Past 500 kept ad records, an exposure drops the oldest third of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtBannerAdTest {

    private final AdManager manager = AdManager.getInstance();
    private Activity activity;

    @Before
    public void startTheAdLayer() {
        manager.applicationOnCreate(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.activityOnCreate(activity);
    }

    @Test
    public void bannerIsShownExposedClickedAndRemoved() {
        BannerAdManager banners = new BannerAdManager();
        AdRequest request = new AdRequest();
        request.id = 31;
        request.setCodeId("banner-slot");

        banners.requestBanner(request);
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());

        ActivityHost host = manager.getParamCallback(request);
        banners.showBanner(request, host);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = activity.findViewById(R.id.oug);
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());

        View ad = ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
        assertTrue(ad.performClick());
        assertEquals(AdRequest.STATUS_CLICKED, request.getStatus());

        banners.destroyBanner(request);
        assertNull(activity.findViewById(R.id.oug));
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }

    @Test
    public void biddingBannerWithoutAPriceFails() {
        AdRequest request = new AdRequest();
        request.id = 32;
        request.bidding = true;
        request.setCodeId("banner-slot");

        new BannerAdManager().requestBanner(request);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_FAILED, request.getStatus());
    }

    @Test
    public void anExposurePastFiveHundredRecordsDropsTheOldestThird() {
        List<NativeAdInfo> kept = new ArrayList<>();
        for (int i = 0; i < 501; i++) {
            NativeAdInfo info = new NativeAdInfo();
            info.adType = 99;
            kept.add(info);
        }
        AdStatReporter.getRecords().clear();
        AdStatReporter.getRecords().addAll(kept);
        BannerAdManager banners = new BannerAdManager();
        AdRequest request = new AdRequest();
        request.id = 33;
        request.setCodeId("banner-slot");

        banners.requestBanner(request);
        banners.showBanner(request, manager.getParamCallback(request));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());

        assertEquals(334, AdStatReporter.getRecords().size());
        assertTrue(AdStatReporter.getRecords().get(0) == kept.get(167));
        banners.destroyBanner(request);
        AdStatReporter.getRecords().clear();
    }
}
