/*
 * Turns reward video playback events into notifications on the request owned by the parent
 * RewardVideoAdListener. Show, bar click, completion and a verified reward are forwarded. Close,
 * video error, skip and reward-arrived events are received but do nothing.
 */
package ad.express.loader;

import android.os.Bundle;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cynoria.headline.HeadlineAdAdapter;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoAdListener listener;

    public RewardInteractionListener(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Logs, then tells the request the ad is on screen.
     */
    @Override
    public void onAdShow() {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 57));
        listener.request.notifyShow();

    }

    /**
     * A tap on the video's bar is reported to the request as a click.
     */
    @Override
    public void onAdVideoBarClick() {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 53));
        listener.request.notifyClick();
    }

    @Override
    public void onAdClose() {


    }

    /**
     * Completion alone grants the reward, with no check on rewardVerify.
     */
    @Override
    public void onVideoComplete() {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 249));
        listener.request.notifyReward(true);
    }

    @Override
    public void onVideoError() {

    }

    /**
     * Only a positive verification notifies; rewardAmount, rewardName and the error fields are
     * ignored. After both completion and verification, notifyReward(true) has been called twice.
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 219));
        if (rewardVerify) {
            listener.request.notifyReward(true);
        }
    }

    @Override
    public void onSkippedVideo() {

    }


    @Override
    public void onRewardArrived(boolean b, int i, Bundle bundle) {


    }


}
