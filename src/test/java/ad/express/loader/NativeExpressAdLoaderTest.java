package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.crypto.Base64Decryptor;

/**
 * Native express job (Pangle): the app's express loader asks the SDK (its stand-in here) for an express ad of the
 * width the request names, keeps it under the request's key and renders it; the render comes back to the app's
 * interaction listener, which hands the request a loaded native ad whose media view is the rendered express view,
 * and the show is reported to the request once that view is on screen; a click on it is reported to the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeExpressAdLoaderTest {

    @Test
    public void renderedExpressViewIsHandedToTheRequestAndItsShowReported() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        NativeExpressAdLoader loader = new NativeExpressAdLoader();
        AdRequest request = new AdRequest();
        request.id = 13;
        request.setCodeId("express-slot");
        // the express width the loader reads from the request (its key is a hidden string); 0 means the screen's width
        request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 140), "0");

        loader.loadAd(request);

        TTNativeExpressAd ad = loader.ads.get(request.getRequestId());
        assertNotNull(ad);
        assertTrue(request.nativeAd instanceof NativeAd);
        View mediaView = ((NativeAd) request.nativeAd).getMediaView();
        assertSame(ad.getExpressAdView(), mediaView);
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.addContentView(mediaView, new android.view.ViewGroup.LayoutParams(-1, -2));
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());

        mediaView.performClick();
        assertEquals(AdRequest.STATUS_CLICKED, request.getStatus());
    }
}
