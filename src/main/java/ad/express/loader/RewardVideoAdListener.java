/*
 * Receives load results for one AdRequest from the SDK and moves that request through its states.
 * A load error is reported, a loaded ad is stored in the loader's adsById under the request's ad
 * key, and the cached callback either finishes a plain load or joins a bid. For bidding, the
 * stored ad later meets a BiddingCallback that reports wins and losses.
 */
package ad.express.loader;

import android.text.TextUtils;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import ad.control.AdRequest;
import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cynoria.headline.HeadlineAdAdapter;

public class RewardVideoAdListener implements TTAdNative.RewardVideoAdListener {
    public final AdRequest request;
    public final RewardVideoAdLoader loader;

    public RewardVideoAdListener(RewardVideoAdLoader loader, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    /**
     * The numeric SDK code is passed to the request as a string, together with the SDK message.
     */
    @Override
    public void onError(int code, String msg) {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 70) + msg);
        request.reportError(String.valueOf(code), msg);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 198) + request.getAdKey());
        if (ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 47)))) {
            request.putExtra(StringDecoder.decryptString(new byte[]{}, 124), (String) ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 245)));
        }
        request.markLoaded();
        Inspent.tjEvent(request, (request.isBidding() && ad.getMediaExtraInfo() != null ? ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 176)) : request.getFallbackValue()) + "");

        // The ad is stored before the listener is attached, so BiddingCallback can find it by key
        // once the ad is cached.
        loader.adsById.put(request.getAdKey(), ad);
        ad.setRewardPlayAgainInteractionListener(new RewardInteractionListener(RewardVideoAdListener.this));

    }

    @Override
    public void onRewardVideoCached() {


    }

    /**
     * For bidding requests the BiddingCallback is registered before price validation. If the media
     * info or the checked entry is missing, an error is reported and no price is set. Non-bidding
     * requests are marked loaded here rather than at onRewardVideoAdLoad.
     */
    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 149));
        if (request.isBidding()) {
            request.addBiddingCallback(new BiddingCallback(RewardVideoAdListener.this));
            if (ttRewardVideoAd.getMediaExtraInfo() == null || ttRewardVideoAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 198)) == null) {
                request.reportError("", StringDecoder.decryptString(new byte[]{}, 126));
                return;
            }
            // The price entry is cast straight to Integer, so a value of another type throws
            // ClassCastException.
            request.setPrice((Integer) ttRewardVideoAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 191)));
        } else {
            request.notifyLoaded();
        }

    }
}
