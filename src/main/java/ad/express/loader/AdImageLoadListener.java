/*
 * Receives the outcome of downloading an ad's image and passes it to the owning splash ad. A
 * failure closes the splash with dismiss(false). A success binds the activity, the ad and the
 * loaded bitmap into the ad view. The feed-ad listener creates one instance for each image load.
 */
package ad.express.loader;

import android.app.Activity;
import android.graphics.Bitmap;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.image.ImageLoader;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cynoria.headline.HeadlineAdAdapter;

public class AdImageLoadListener implements ImageLoader.LoadCallback {
    public final NativeSplashAd callback;
    public final Activity activity;
    public final TTNativeAd ad;

    public AdImageLoadListener(NativeSplashAd nativeSplashAd, Activity activity, TTNativeAd ad) {
        this.callback = nativeSplashAd;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onLoadFail(String url, String error) {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 67));
        callback.dismiss(false);
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        callback.bindAdView(activity, ad, bitmap);
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 160));
    }
}
