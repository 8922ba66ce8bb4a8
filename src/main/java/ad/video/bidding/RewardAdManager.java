/*
 * Loads rewarded video ads through the Baidu RewardVideoAd API, one per request id, and gives each
 * ad a RewardListener that reports back into this manager's shared fields. A non-bidding request
 * that arrives while the current slot has status 5 is queued instead of loaded.
 */
package ad.video.bidding;

import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.ixdedor.ui.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;

public class RewardAdManager extends AdRequestHelper {
    public AdRequest currentSlot;
    /**
     * Ads keyed by request id, so listener callbacks can find the ad for their slot and remove it
     * when loading fails.
     */
    public SparseArray<RewardVideoAd> rewardAds = new SparseArray<>();
    /**
     * First-in, first-out queue of deferred non-bidding requests; RewardListener.onAdClose
     * requests the first one.
     */
    public List<AdRequest> waitingSlots = new ArrayList<>();
    /**
     * Set when a reward is verified and cleared when an ad shows; read on close to pick between
     * exposed and close-fail.
     */
    public boolean rewarded = false;

    public void requestAd(final AdRequest adRequest) {
        AppLog2.logDebug2(BaiduAdapter.TAG,
                StringDecoder.decryptString(new byte[]{}, 82) + adRequest.getId());
        // A bidding request that arrives in this state is dropped rather than queued.
        if (currentSlot != null && currentSlot.getStatus() == 5) {
            if (!adRequest.isBidding()) {
                waitingSlots.add(adRequest);
            }
            return;
        }
        RewardVideoAd rewardVideoAd = new RewardVideoAd(AdManager.getInstance().getContext(), adRequest.getCodeId(), new RewardListener(this, adRequest), false);
        // The ad is stored before load() so that onAdLoaded can look it up by id.
        rewardAds.put(adRequest.getId(), rewardVideoAd);
        rewardVideoAd.load();
    }
}
