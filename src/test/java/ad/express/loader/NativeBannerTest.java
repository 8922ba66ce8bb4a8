package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.control.AdManager;
import ad.control.AdRequest;
import app.sdk.core.manager.SdkManager;

/**
 * Native banner job (Pangle): the adapter's native branch asks the SDK (its stand-in here) for a native ad with the
 * app's load listener; the ad comes back, the banner goes on screen in the app's host and the request is shown;
 * removing the request's slot from the cache (NativeAdCache.removeAdSlot) closes the request, empties the banner, takes it
 * off the screen and out of the cache, and turns the cache off; the layouts of other slots stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeBannerTest {

    @Test
    public void nativeBannerIsShownInTheHostAndRemovedWithItsSlot() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager manager = AdManager.getInstance();
        manager.applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.activityOnCreate(activity);
        SdkManager.getSharedInstance().setCurrentActivity(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        NativeAdCache cache = new NativeAdCache();
        AdRequest request = new AdRequest();
        request.id = 16;
        request.setCodeId("native-slot");

        AdSlot slot = new AdSlot.Builder().setCodeId(request.getCodeId()).setAdCount(1).setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690).build();
        TTAdSdk.getAdManager().createAdNative(app)
                .loadNativeAd(slot, new NativeAdLoadListener(cache, request, manager.getParamCallback(request)));

        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());
        assertEquals(before + 1, content.getChildCount());
        View banner = content.getChildAt(before);
        FrameLayout other = new FrameLayout(app);
        cache.layouts.put(17, other);

        cache.removeAdSlot(request);
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        assertNull(banner.getParent());
        assertEquals(0, ((ViewGroup) banner).getChildCount());
        assertNull(cache.layouts.get(16));
        assertSame(other, cache.layouts.get(17));
        assertFalse(cache.enabled);
    }
}
