/*
 * Receives the bidding result for one full-screen request, registered by FullScreenAdListener
 * after the ad is cached. A win only marks the request ready, so the cached ad stays available. A
 * loss reports the loss to the cached ad and then drops it from the loader's cache, keyed by the
 * request id.
 */
package ad.express.loader;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cynoria.headline.HeadlineAdAdapter;

import ad.control.AdRequest;
import app.ad.boxutil.PageRules;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class BidResultCallback implements AdRequest.AdCallback{

    public final FullScreenAdListener listener;

    public BidResultCallback(FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWin() {
        AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 158));
        // The ad stays in the loader's cache, so the winning request can still use it.
        listener.request.notifyReady();
    }

    @Override
    public void onFail() {
        AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 201));
        // The cache may hold nothing for this id. The loss price passed to the ad is an Integer
        // media-extra value run through PageRules.randomizeUp.
        if (listener.loader.adCache.get(listener.request.getRequestId())!=null){
            ((TTFullScreenVideoAd)listener.loader.adCache.get(listener.request.getRequestId())).loss((double) PageRules.randomizeUp((Integer) listener.loader.adCache.get(listener.request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 95))), Base64Decryptor.decodeString(new byte[]{}, 122),null);
        }
        // Runs even when nothing was cached; SparseArray.remove ignores absent keys.
        listener.loader.adCache.remove(listener.request.getRequestId());
    }
}
