package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.image.BitmapLoader;
import app.sdk.core.manager.SdkManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Feed job (Pangle): the app's feed loader asks the SDK (its stand-in here) for one feed ad; the app's feed listener
 * keeps the ad under the request's key, builds the app's native ad from it (title, image) and hands it to the request,
 * which is marked loaded. A failed or empty load fails the request. The adapter's native splash loads a feed ad through
 * FeedAdLoadListener, which keeps the ad and its picture once the picture is in, under the key its open reads (the
 * request's id).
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

    @Test
    public void nativeSplashFeedAdIsKeptUnderTheRequestIdTheOpenReads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().applicationOnCreate(app);
        // the stand-in's ad names one picture (at ""): have it in the picture loader's disk cache
        File file = new File(app.getCacheDir(), "feed-picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapLoader.getFilePathCache(BitmapLoader.getDefault()).put("", file.getPath());
        NativeAdCache cache = new NativeAdCache();
        AdRequest request = new AdRequest();
        request.id = 21;
        request.setCodeId("native-splash-slot");

        AdSlot slot = new AdSlot.Builder().setCodeId(request.getCodeId()).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
        try {
            TTAdSdk.getAdManager().createAdNative(app).loadFeedAd(slot, new FeedAdLoadListener(cache, request));
            for (int i = 0; i < 50 && request.getStatus() != AdRequest.STATUS_LOADED; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            BitmapLoader.getFilePathCache(BitmapLoader.getDefault()).remove("");
        }

        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        assertNotNull(cache.nativeAds.get(request.getRequestId()));
        assertNotNull(cache.bitmaps.get(request.getRequestId()));
    }
}
