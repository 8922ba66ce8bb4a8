package ad.video.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.AdData;
import ads.nativead.view.ViewBinder;

/**
 * Baidu native feed, as BaiduAdapter's load branch asks for it (loadFeedAd with a NativeFeedAdHandler): the request
 * comes back loaded and holds the app's native ad made from the SDK's response, which the app reads through
 * AdManager.getAdData; once a template binds its views, the ad on screen is exposed and a click reaches the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeFeedAdHandlerTest {

    @Test
    public void feedAdLoadsIntoTheRequestAndReportsExposureAndClick() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        NativeAdHolder holder = new NativeAdHolder();
        AdRequest request = new AdRequest();
        request.id = 3;
        request.setCodeId("feed-slot");

        new BaiduNativeManager(AdManager.getInstance().getApplication(), request.getPosId())
                .loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new NativeFeedAdHandler(holder, request));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        AdData ad = AdManager.getInstance().getAdData(request);
        assertNotNull(ad);
        assertEquals("feed-slot", ad.getTitle());
        assertEquals("", ad.getDesc());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView button = new TextView(activity);
        root.addView(button);
        activity.setContentView(root);
        ad.bindView(new ViewBinder.Builder(root).build(), Collections.<View>singletonList(button), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());
        assertNull(holder.responses.get(request.getRequestId()));

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_CLICKED, request.getStatus());
    }
}
