/*
 * Handles the outcome of a bidding round for a loaded reward video ad. A win forwards to the
 * request's loaded notification. A loss reports a price to the ad through TTRewardVideoAd.loss,
 * then drops the ad from the loader's per-key map.
 */
package ad.express.loader;

import app.ad.boxutil.PageRules;
import app.crypto.Base64Decryptor;
import ad.control.AdRequest;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class BiddingCallback implements AdRequest.AdCallback {
    public final RewardVideoAdListener listener;

    public BiddingCallback(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Only notifies the request; the ad stays in adsById so it can still be shown.
     */
    @Override
    public void onWin() {
        listener.request.notifyLoaded();
    }

    /**
     * The cached ad is looked up three times by the same request key; the null check keeps loss
     * from running when no ad was stored for this key.
     */
    @Override
    public void onFail() {
        if (listener.loader.adsById.get(listener.request.getAdKey()) != null) {
            ((TTRewardVideoAd) listener.loader.adsById.get(listener.request.getAdKey())).loss((double) PageRules.randomizeUp((Integer) listener.loader.adsById.get(listener.request.getAdKey()).getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 176))), StringDecoder.decryptString(new byte[]{}, 87), null);
        }
        // Runs whether or not loss was reported, so after a failed bid the key never maps to an
        // ad.
        listener.loader.adsById.remove(listener.request.getAdKey());
    }
}
