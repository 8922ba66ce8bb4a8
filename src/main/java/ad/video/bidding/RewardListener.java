/*
 * Handles the rewarded-video callbacks for one AdRequest by turning them into notifications on
 * that slot. It shares the rewarded flag, the ad map and the waiting queue with its
 * RewardAdManager. On load, a bidding slot reports its ECPM and a non-bidding slot wins at its
 * floor price. Showing the ad resets the rewarded flag and verification sets it; on close the flag
 * chooses between exposed and close failure, and then the next queued request is started.
 */
package ad.video.bidding;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ixdedor.ui.BaiduAdapter;

import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class RewardListener implements RewardVideoAd.RewardVideoAdListener {
    public final RewardAdManager manager;
    public final AdRequest slot;

    @Override
    public void onAdShow() {
        AppLog2.logDebug2(BaiduAdapter.TAG,
                Base64Decryptor.decodeString(new byte[]{}, 197));
        slot.notifyShow();
        // Reset on each show, so a reward from an earlier ad does not count for this one.
        manager.rewarded = false;
        Inspent.tjShowEvent(slot);
    }

    @Override
    public void onAdClick() {
        AppLog2.logDebug2(BaiduAdapter.TAG,
                Base64Decryptor.decodeString(new byte[]{}, 150));
        slot.notifyClick();
    }

    public RewardListener(RewardAdManager manager, AdRequest adRequest) {
        this.manager = manager;
        this.slot = adRequest;
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        AppLog2.logDebug2(BaiduAdapter.TAG,
                Base64Decryptor.decodeString(new byte[]{}, 33) + rewardVerify);
        // A false verification leaves the flag as it is, so the close reports failure unless an
        // earlier verification for this show succeeded.
        if (rewardVerify) {
            manager.rewarded = true;
            slot.notifyRewardVerify();
        }
    }

    @Override
    public void onAdClose(float f) {
        AppLog2.logDebug2(BaiduAdapter.TAG,
                StringDecoder.decryptString(new byte[]{}, 253));
        if (manager.rewarded) {
            slot.notifyExposed();
        } else {
            slot.onCloseFail("",
                    StringDecoder.decryptString(new byte[]{}, 210));
        }
        slot.notifyClosed();
        // requestAd runs before remove(0): if the status check still sees 5, that non-bidding
        // request is appended again before the head of the queue is removed.
        if (manager.waitingSlots.size() > 0) {
            manager.requestAd(manager.waitingSlots.get(0));
            manager.waitingSlots.remove(0);
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        AppLog2.logDebug2(BaiduAdapter.TAG,
                Base64Decryptor.decodeString(new byte[]{}, 82));
    }

    @Override
    public void onAdFailed(String message) {
        AppLog2.logDebug2(BaiduAdapter.TAG,
                StringDecoder.decryptString(new byte[]{}, 107) + message);
        // Later lookups by this id, such as an ECPM read, then find nothing.
        manager.rewardAds.remove(slot.getId());
        slot.onLoadFail("", message);
    }

    @Override
    public void playCompletion() {
        AppLog2.logDebug2(BaiduAdapter.TAG,
                Base64Decryptor.decodeString(new byte[]{}, 51));
    }

    @Override
    public void onAdSkip(float f) {

    }

    @Override
    public void onAdLoaded() {
        AppLog2.logDebug2(BaiduAdapter.TAG,
                StringDecoder.decryptString(new byte[]{}, 142));
        slot.markLoaded();
        // A bidding slot registers its win and lose callbacks and then reports a price. A
        // non-bidding slot reports its floor price and wins at once.
        if (slot.isBidding()) {
            RewardVideoAd rewardVideoAd = manager.rewardAds.get(slot.getId());
            String message = "";
            slot.setCallback(new AdRequest.AdCallback() {
                @Override
                public void onWin() {
                    slot.notifyWin();
                }

                @Override
                public void onFail() {
                    // A lost bid passes the manager's ad map, together with this slot, to
                    // reportBiddingFail.
                    manager.reportBiddingFail(manager.rewardAds, slot);
                }
            });
            // message is assigned inside the condition only when the ad exists. A missing ad or an
            // empty ECPM level fails the load.
            if (null == rewardVideoAd || TextUtils.isEmpty(message = rewardVideoAd.getECPMLevel())) {
                slot.onLoadFail("",
                        StringDecoder.decryptString(new byte[]{}, 158));
            } else {
                // For example, a level of "350" gives ecpm 350, which is both reported and stored.
                // A value that is not an integer, such as "12.5", makes parseInt throw.
                int ecpm = Integer.parseInt(message);
                Inspent.tjEvent(slot, ecpm + "");
                slot.setEcpm(ecpm);
            }
        } else {
            Inspent.tjEvent(slot, slot.getEcpmFloor() + "");
            slot.notifyWin();
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        AppLog2.logDebug2(BaiduAdapter.TAG,
                Base64Decryptor.decodeString(new byte[]{}, 199));
    }
}
