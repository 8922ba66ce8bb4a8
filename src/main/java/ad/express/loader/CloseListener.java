/*
 * When the host closes a feed ad, removes it from the loader's index-keyed cache and destroys the
 * SDK ad object; a null ad is ignored.
 */
package ad.express.loader;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import ad.control.AdRequest;

public class CloseListener implements AdRequest.NativeCloseCallback {

    public final FeedListener listener;
    public final TTFeedAd ad;

    public CloseListener(FeedListener listener, TTFeedAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void nativeClose() {
        if (ad != null) {
            listener.loader.feedAds.remove(listener.request.getAdIndex());
            ad.destroy();
        }
    }
}
