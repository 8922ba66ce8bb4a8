/*
 * Settles one bidding round for a loaded feed ad. A win hands the wrapped NativeAd to the request
 * as a success. A loss reports a loss price to the cached ad and removes it from the loader's
 * cache. Both paths reach the cache and the request through the FeedListener that built this
 * callback, keyed by the request's ad index.
 */
package ad.express.loader;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cynoria.headline.HeadlineAdAdapter;
import com.strings.codec.runtime.StringDecoder;

import app.ad.boxutil.PageRules;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class BiddingListener implements AdRequest.AdCallback {

    public final FeedListener listener;
    public final NativeAd nativeAd;

    public BiddingListener(FeedListener listener, NativeAd nativeAd) {
        this.listener = listener;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onWin() {
        AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 4));

        listener.request.notifySuccess(nativeAd);
    }

    @Override
    public void onFail() {
        AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 234));

        // The cache entry may already be gone, for example after the close callback removed it, so
        // a loss is reported only while an ad is still stored under this index. The reported price
        // is PageRules.randomizeUp applied to an Integer read from the ad's media extra info.
        if (listener.loader.feedAds.get(listener.request.getAdIndex()) != null) {
            // 竞价失败汇报
            ((TTFeedAd) listener.loader.feedAds.get(listener.request.getAdIndex())).loss(PageRules.randomizeUp((Integer) listener.loader.feedAds.get(listener.request.getAdIndex()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 226))), StringDecoder.decryptString(new byte[]{}, 47), null);
        }
        // Removal runs whether or not a loss was reported, so a lost bid never leaves an ad under
        // this index.
        listener.loader.feedAds.remove(listener.request.getAdIndex());
    }
}
