/*
 * Handles the result of a feed-ad request for a splash slot and turns it into either a dismissal
 * or an image download. Only the first ad in the returned list is used. Its first image URL is
 * fetched through the shared image loader. The AdImageLoadListener created there finishes the flow
 * by binding the ad view or dismissing.
 */
package ad.express.loader;

import android.app.Activity;

import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.image.ImageLoader;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cynoria.headline.HeadlineAdAdapter;

import java.util.List;

public class FeedAdLoadListener2 implements TTAdNative.FeedAdListener {
    public final NativeSplashAd callback;
    public final String slotId;
    public final Activity activity;

    public FeedAdLoadListener2(NativeSplashAd nativeSplashAd, String slot_Id, Activity activity) {
        this.callback = nativeSplashAd;
        this.slotId = slot_Id;
        this.activity = activity;
    }

    @Override
    public void onError(int onvErr, String errMsg) {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 152) + errMsg);
        callback.dismiss(false);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // The LOADED event is reported for the slot on every callback, before the list is checked,
        // so an empty result still counts as loaded.
        AdRequest.reportEvent(StringDecoder.decryptString(new byte[] {}, 121), AdRequest.AdEventType.LOADED, slotId);
        if (ads.isEmpty() || ads.get(0) == null) {
            AppLog2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 227));
            this.callback.dismiss(false);
        } else {
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 192));
            TTNativeAd ad = ads.get(0);
            // Only an ad whose image list has at least one entry, and whose first image has a URL,
            // goes on to loading. Other ads end here with no further call on the callback.
            if (ad.getImageList() != null && ad.getImageList().size() > 0) {
                TTImage image = ad.getImageList().get(0);
                if (image.getImageUrl() != null) {
                    AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 230));
                    ImageLoader.getImageLoader().loadImage(activity, image.getImageUrl(), new AdImageLoadListener(callback, activity, ad));

                    // This check runs right after the load is started, and NOT_READY is reported
                    // when the splash has no adModel at that point.
                    if (this.callback.adModel == null) {
                        AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[] {}, 171), AdRequest.AdEventType.NOT_READY, slotId);
                    }
                }
            }
        }
    }
}
