package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cxt.swwfksl.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.sdk.core.manager.SdkManager;

/**
 * Express banner job (Pangle): a plain banner request is loaded and rendered at show time (as the adapter's banner
 * branch asks the SDK, its stand-in here); the rendered banner goes on screen in the app's host, where its show is
 * reported; a dislike takes it off the screen and closes the request. A banner whose host has no live activity (the
 * page is gone) is not rendered: the request fails, as it does when the load brings no ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressBannerTest {

    @Test
    public void bannerIsRenderedIntoTheHostAndRemovedOnDislike() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager manager = AdManager.getInstance();
        manager.applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.activityOnCreate(activity);
        SdkManager.getSharedInstance().setCurrentActivity(activity);
        ExpressAdCache cache = new ExpressAdCache();
        AdRequest request = new AdRequest();
        request.id = 15;
        request.setCodeId("banner-slot");

        AdSlot slot = new AdSlot.Builder().setCodeId(request.getCodeId()).setExpressViewAcceptedSize(320, 55.0F).build();
        TTAdSdk.getAdManager().createAdNative(app)
                .loadBannerExpressAd(slot, new ExpressAdRenderListener(cache, request, manager.getParamCallback(request)));

        assertNotNull(activity.findViewById(R.id.oug));
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());

        new DislikeListener(cache, request).onSelected(0, "", false);
        assertNull(activity.findViewById(R.id.oug));
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }

    @Test
    public void bannerWithoutALiveHostActivityFails() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getSharedInstance().setCurrentActivity(activity);
        AdRequest request = new AdRequest();
        request.id = 18;
        request.setCodeId("banner-slot");
        ActivityHost gone = new ActivityHost() {
            public Activity getActivity() { return null; }
            public void showView(View view, String tag) {
                activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-2, -2));
            }
        };

        AdSlot slot = new AdSlot.Builder().setCodeId(request.getCodeId()).setExpressViewAcceptedSize(320, 55.0F).build();
        TTAdSdk.getAdManager().createAdNative(app)
                .loadBannerExpressAd(slot, new ExpressAdRenderListener(new ExpressAdCache(), request, gone));

        assertEquals(AdRequest.STATUS_FAILED, request.getStatus());
        assertNull(activity.findViewById(R.id.oug));
    }

    @Test
    public void bannerLoadWithNoAdsFails() {
        AdRequest request = new AdRequest();
        request.id = 19;
        new ExpressAdRenderListener(new ExpressAdCache(), request, null).onNativeExpressAdLoad(Collections.emptyList());
        assertEquals(AdRequest.STATUS_FAILED, request.getStatus());
    }
}
