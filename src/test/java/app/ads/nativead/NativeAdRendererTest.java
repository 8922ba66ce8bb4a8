/*
 * Builds a native ad and a proxied SDK ad whose extra info holds a video-info map with only an
 * image URL, runs the renderer's extra-info step on them, and checks the media view it attaches:
 * its image widget has type 0 and the URL from that map.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.lannelin.UrlImageView;
import com.cxt.swwfksl.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import ads.nativead.view.NativeAd;
import app.sdk.core.manager.SdkManager;

/**
 * NativeAdRenderer.renderExtraInfo: video info whose type is missing or not a number still builds the media view,
 * with the default image type. (Hidden keys all read as "", so the URL entry stands in for the type entry.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NativeAdRendererTest {

    @Test
    public void videoInfoWithoutNumericTypeStillBuildsMediaView() {
        Application app = ApplicationProvider.getApplicationContext();
        // The shared SdkManager is given the application before any ad object is made.
        SdkManager.getSharedInstance().applicationOnCreate(app);
        Map<String, Object> videoInfo = new HashMap<>();
        videoInfo.put("", "https://example.com/a.png");
        Map<String, Object> extra = new HashMap<>();
        extra.put("", videoInfo);
        // A dynamic proxy implements the SDK interface: getExtraInfo answers with the extra map
        // and any other method answers null, so the extra map is the only data the renderer gets
        // from it.
        NativeUnifiedADData data = (NativeUnifiedADData) Proxy.newProxyInstance(
                NativeUnifiedADData.class.getClassLoader(), new Class<?>[]{NativeUnifiedADData.class},
                (proxy, method, args) -> method.getName().equals("getExtraInfo") ? extra : null);
        NativeAd ad = new NativeAd(app, null);
        // The ad also holds a different image URL, so the check for a.png shows the media view
        // took its URL from the video info and not from the ad's own images.
        ad.addImage("https://example.com/b.png");

        NativeAdRenderer.renderExtraInfo(ad, data);

        assertNotNull(ad.getMediaView());
        UrlImageView image = ad.getMediaView().findViewById(R.id.gdt_widget_iv);
        assertEquals(0, image.imageType);
        assertEquals("https://example.com/a.png", image.imageUrl);
    }
}
