/*
 * Receives the bidding outcome for a loaded express ad and reports it back to Baidu through the
 * shared interaction listener. On a loss it reports a bidding failure using the context's
 * responses map and the slot. On a win it reports success with an adjusted price and then hands
 * the native ad to the slot as ready.
 */
package ad.video.bidding;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.strings.codec.runtime.StringDecoder;

import ad.control.AdRequest;
import app.ad.boxutil.PageRules;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class BiddingListener implements AdRequest.AdCallback {
    public final ExpressInteractionListener listener;

    public BiddingListener(ExpressInteractionListener nativeListener) {
        this.listener = nativeListener;

    }
    @Override
    public void onFail() {

        AppLog2.logDebugTraced(listener.loader.context.tag, StringDecoder.decryptString(new byte[]{}, 132));
        // The context receives the whole responses map and the slot; ExpressAdLoader.onNativeLoad
        // filled that map under the slot's request id.
        listener.loader.context.reportBiddingFail(listener.loader.context.responses, listener.loader.slot);
    }

    @Override
    public void onWin() {
        AppLog2.logDebugTraced(listener.loader.context.tag, Base64Decryptor.decodeString(new byte[]{}, 123));
        ExpressResponse expressResponse = listener.response;
        // The ECPM level must parse as an integer. ExpressInteractionListener registers this
        // callback only after checking that the level is non-empty, but a non-numeric value would
        // still throw NumberFormatException here.
        int price = PageRules.randomizeDown(Integer.parseInt(expressResponse.getECPMLevel()));
        expressResponse.biddingSuccess(AdRequestHelper.buildParams(StringDecoder.decryptString(new byte[]{}, 2), true, price), null);
        listener.loader.slot.onAdReady(listener.nativeAd);
    }
}
