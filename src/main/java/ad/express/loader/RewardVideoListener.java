/*
 * Relays a Bytedance reward video ad's playback events to one AdRequest and to the
 * RewardVideoAdLoader that owns it. The loader's shared loadingFlag records whether the reward
 * counts as earned. onVideoComplete sets it, and onRewardVerify overwrites it with the
 * verification result. onAdClose reads it to report either a close or an error, then removes the
 * ad from the loader's adsById map and releases the request. onSkippedVideo reports an error while
 * the flag is still false. Show and click events are forwarded to the request and to statistics.
 */
package ad.express.loader;

import android.os.Bundle;
import android.widget.Toast;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.settings.io.AdStats;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import ad.control.AdManager;
import ad.control.AdRequest;
import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cynoria.headline.HeadlineAdAdapter;

//--------------------------------------------------------------------------------------------------
public class RewardVideoListener implements TTRewardVideoAd.RewardAdInteractionListener
//--------------------------------------------------------------------------------------------------
{
    /**
     * Shared with the loader: this listener both reads and writes its loadingFlag and removes
     * entries from its adsById map.
     */
    public final RewardVideoAdLoader session;
    public final AdRequest adItem;
    /**
     * Used only to read the interaction type when the video bar is clicked.
     */
    public final TTRewardVideoAd rewardAd;
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    public RewardVideoListener(RewardVideoAdLoader session, AdRequest adItem, TTRewardVideoAd rewardAd)
    //----------------------------------------------------------------------------------------------
    {
        this.session = session;
        this.adItem = adItem;
        this.rewardAd = rewardAd;
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public void onAdShow()
    {
        adItem.notifyShow();
        Inspent.tjShowEvent(adItem);
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 218));
        // Show statistics are keyed by slot id, while onAdClose removes the loader entry by ad id.
        AdStats.recordShow(adItem.getSlotId());
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onAdVideoBarClick()
    //----------------------------------------------------------------------------------------------
    {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 49) + rewardAd.getInteractionType());
        // Only interaction type 3 shows a short toast. The click is forwarded to the request for
        // every type.
        if (rewardAd.getInteractionType() == 3)
        {
            Toast.makeText(AdManager.getInstance().getApplication(), StringDecoder.decryptString(new byte[]{}, 254), Toast.LENGTH_SHORT).show();
        }
        adItem.notifyClick();
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onAdClose()
    //----------------------------------------------------------------------------------------------
    {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 228));
        // Reward earned: report the close; otherwise report a failure
        if (session.loadingFlag)
        {
            // The flag is reset only in this branch; in the else branch it is already false. For
            // example, complete followed by close reports a close and leaves the flag false for
            // the next ad.
            adItem.notifyClosed();
            session.loadingFlag = false;
        }
        else
        {
            adItem.notifyError("", StringDecoder.decryptString(new byte[]{}, 186));
        }
        // Removal and release run in both branches, after the close or error has been reported.
        session.adsById .remove(adItem.getAdId());
        adItem.release();
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onVideoComplete()
    //----------------------------------------------------------------------------------------------
    {
        // Completion alone marks the reward as earned. A later onRewardVerify with false overrides
        // it, so a close after that reports an error.
        session.loadingFlag = true;
        AppLog2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 59));
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onVideoError()
    //----------------------------------------------------------------------------------------------
    {
        // Only logs and leaves the flag unchanged, so a close after an error reports an error
        // unless completion or verification set the flag first.
        AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 106));
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg)
    //----------------------------------------------------------------------------------------------
    {
        String tag = HeadlineAdAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        // The log text is built from the verify flag and the amount through the helper; errorCode
        // and errorMsg are not used.
        StringBuilderHelper.appendBoolean(new byte[]{}, 135, builder, rewardVerify);
        StringBuilderHelper.appendInt(new byte[]{}, 118, builder, rewardAmount);
        AppLog2.logDebug2(tag, builder.append(Base64Decryptor.decodeString(new byte[]{}, 160)).append(rewardName).toString());
        session.loadingFlag = rewardVerify;
        // The request is notified whether rewardVerify is true or false; only the flag carries the
        // result.
        adItem.notifyRewardVerified();
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onSkippedVideo()
    //----------------------------------------------------------------------------------------------
    {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 176));
        // A skip after completion or a positive verification reports nothing here.
        if (!session.loadingFlag)
        {
            adItem.notifyError("", Base64Decryptor.decodeString(new byte[]{}, 234));
            Toast.makeText(AdManager.getInstance().getApplication(), StringDecoder.decryptString(new byte[]{}, 75), Toast.LENGTH_SHORT).show();
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo)
    //----------------------------------------------------------------------------------------------
    {
        String tag = HeadlineAdAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        // Only logs the validity and the reward type; the flag is untouched, so reward state comes
        // only from onVideoComplete and onRewardVerify.
        StringBuilderHelper.appendBooleanValue(new byte[]{}, 31, builder, isRewardValid);
        AppLog2.logDebug2(tag, builder.append(Base64Decryptor.decodeString(new byte[]{}, 81)).append(rewardType).toString());
    }
    //----------------------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------------------------
