/*
 * Handles the user's answer in a Bytedance open-ad SDK dislike dialog for one AdRequest. Showing
 * the dialog only logs the current activity. Choosing a reason may first report the request as
 * closed, then logs its placement id, passes that id to AdManager.decodeString and releases the
 * request. Cancelling leaves the request untouched.
 */
package ad.express.loader;

import app.crypto.Base64Decryptor;
import app.bitmap.AppLog2;
import app.sdk.core.manager.SdkManager;
import ad.control.AdManager;
import ad.control.AdRequest;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.cynoria.headline.HeadlineAdAdapter;

public class DislikeListener2 implements TTAdDislike.DislikeInteractionCallback
{
    public final AdRequest adItem;

    /**
     * The request must be non-null, because onSelected calls it without a null check.
     */
    public DislikeListener2(AdRequest adItem)
    {
        this.adItem = adItem;
    }

    @Override
    public void onShow()
    {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG,  Base64Decryptor.decodeString(new byte[]{}, 198) + SdkManager.getSharedInstance().getCurrentActivity());
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onSelected(int i, String s, boolean b)
    //----------------------------------------------------------------------------------------------
    {
        // The close is reported only when the ad type equals this one value; other types go
        // straight to logging and release. A null ad type would throw here.
        if (adItem.getAdType().equals(Base64Decryptor.decodeString(new byte[]{}, 95)))
        {
            adItem.notifyClosed();
        }
        String message = StringDecoder.decryptString(new byte[]{}, 148) + adItem.getPlacementId();
        AppLog2.logDebug2 (Base64Decryptor.decodeString(new byte[]{}, 165), message);
        AdManager.getInstance().decodeString(adItem.getPlacementId());
        // Release comes last because the lines above still read the placement id from the request.
        adItem.release();
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onCancel()
    //----------------------------------------------------------------------------------------------
    {
    }
}

//--------------------------------------------------------------------------------------------------
