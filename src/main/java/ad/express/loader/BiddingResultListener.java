/*
 * Reports the outcome of a bidding round to the express ad that rendered for a request. A win
 * passes the ad a price taken from its media extra info and then marks the wrapped native ad as
 * ready. A loss reports the price to the ad stored under the request's key and drops that entry
 * from the loader's map.
 */
package ad.express.loader;

import ad.control.AdRequest;
import app.ad.boxutil.PageRules;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cynoria.headline.HeadlineAdAdapter;

public class BiddingResultListener implements AdRequest.AdCallback {
    public final ExpressInteractionListener parent;

    public BiddingResultListener(ExpressInteractionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onWin() {
        AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 47));
        // The price is cast to Integer, so a value of another type throws ClassCastException here,
        // before notifyAdReady can run.
        parent.expressAd.win((double) PageRules.randomizeDown((Integer) parent.expressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 223))));
        parent.listener.request.notifyAdReady(parent.nativeAd);
    }

    @Override
    public void onFail() {
        AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 190));
        // If a close has already removed the ad, no loss is reported, but the removal below still
        // runs.
        if (parent.listener.loader.ads.get(parent.listener.request.getRequestKey()) != null) {
            ((TTNativeExpressAd) parent.listener.loader.ads.get(parent.listener.request.getRequestKey())).loss(
                    (double) PageRules.randomizeUp((Integer) parent.listener.loader.ads.get(parent.listener.request.getRequestKey()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 86))), StringDecoder.decryptString(new byte[]{}, 16), null);
        }
        parent.listener.loader.ads.remove(parent.listener.request.getRequestKey());
    }
}
