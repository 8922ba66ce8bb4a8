/*
 * Turns the outcome of a feed ad request into success or failure on an AdRequest. From a loaded
 * list, only the first ad is used: its first image is downloaded through ImageLoader. Only when
 * the bitmap arrives is the request marked loaded, with the ad and bitmap stored in the shared
 * NativeAdCache under the request's slot id. An SDK error, an empty list, a missing image URL or a
 * failed download each end in notifyFailed instead.
 */
package ad.express.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cynoria.headline.HeadlineAdAdapter;

import java.util.List;

import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.image.ImageLoader;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {

    /**
     * Shared with other code. It is written here only after a successful image download.
     */
    public final NativeAdCache cache;
    public final AdRequest listener;

    public FeedAdLoadListener(NativeAdCache cache, AdRequest listener) {
        this.cache = cache;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 70) + message);
        // The numeric SDK error code is passed on as a string, alongside the SDK's message.
        listener.notifyFailed(String.valueOf(code), message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ad) {
        // Runs before the list is checked, so an empty result still begins the load and is then
        // reported as failed.
        listener.beginLoad();
        // Only the first element matters; any further ads in the list are ignored.
        if (ad.isEmpty() || ad.get(0) == null) {
            AppLog2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 204));
            listener.notifyFailed("", Base64Decryptor.decodeString(new byte[]{}, 78));
            return;
        }

        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 169));
        TTNativeAd nativeAd = ad.get(0);
        // Needs a non-null image list with a first entry that has a URL; any other case fails the
        // request below.
        if (nativeAd.getImageList() != null && nativeAd.getImageList().size() > 0 &&
                nativeAd.getImageList().get(0).getImageUrl() != null) {
            ImageLoader.getImageLoader().loadImage(
                    AdManager.getInstance().getApplication(),
                    nativeAd.getImageList().get(0).getImageUrl(),
                    new ImageLoader.LoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            // The extra is set only when the media extra info holds a non-empty
                            // string for this key.
                            if (nativeAd != null && nativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 250)))) {
                                listener.setExtra(Base64Decryptor.decodeString(new byte[]{}, 69), (String) nativeAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 226)));
                            }
                            // With tracking enabled, the id comes from the ad's media extra info;
                            // otherwise it is the request's own tracking id. Appending "" turns a
                            // missing value into the text "null".
                            Inspent.tjEvent(listener, listener.isTrackingEnabled() ? nativeAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 0)) + "" : listener.getTrackingId() + "");
                            listener.markLoaded();
                            // Ad and bitmap share the slot id as key, so a later load for the same
                            // slot replaces both.
                            cache.nativeAds.put(listener.getSlotId(), nativeAd);
                            cache.bitmaps.put(listener.getSlotId(), bitmap);
                        }

                        @Override
                        public void onLoadFail(String url, String error) {
                            // A download failure fails the whole request, even though the ad
                            // itself loaded, and nothing is cached.
                            AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 216));
                            listener.notifyFailed("", Base64Decryptor.decodeString(new byte[]{}, 33));
                        }
                    });
        } else {
            listener.notifyFailed("", StringDecoder.decryptString(new byte[]{}, 208));
        }
    }
}
