/*
 * Handles the dislike window of a rendered express ad. Opening and closing the window are only
 * logged. Choosing a dislike reason notifies the slot when its type matches a specific value,
 * removes the ad from the AdManager by id and then finishes the dislike on the slot.
 */
package ad.video.bidding;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.strings.codec.runtime.StringDecoder;

import ad.control.AdManager;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class DislikeListener implements ExpressResponse.ExpressDislikeListener {
    public final ExpressInteractionListener listener;

    public DislikeListener(ExpressInteractionListener nativeListener) {
        this.listener = nativeListener;
    }


    @Override
    public void onDislikeWindowShow() {
        AppLog2.logDebug2(listener.loader.context.tag, Base64Decryptor.decodeString(new byte[]{}, 60));
    }

    @Override
    public void onDislikeItemClick(String s) {
        AppLog2.logDebug2(listener.loader.context.tag, Base64Decryptor.decodeString(new byte[]{}, 30) + s);
        // Only slots of one particular type get the onDislike call; all others go straight to
        // removal.
        if (listener.loader.slot.getType().equals(StringDecoder.decryptString(new byte[]{}, 50))) {
            listener.loader.slot.onDislike();
        }
        // Removal comes before finishDislike, so the ad is no longer held by the manager when the
        // slot completes the dislike.
        AdManager.getInstance().removeAd(listener.loader.slot.getAdId());
        listener.loader.slot.finishDislike();
    }

    @Override
    public void onDislikeWindowClose() {
        AppLog2.logDebug2(listener.loader.context.tag, Base64Decryptor.decodeString(new byte[]{}, 236));
    }
}
