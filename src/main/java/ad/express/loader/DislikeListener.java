/*
 * Handles the dislike dialog callbacks for an express ad: choosing an option destroys the ad
 * through the owning ExpressAdCache and logs the chosen text, cancelling only logs, and showing
 * does nothing.
 */
package ad.express.loader;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.cynoria.headline.HeadlineAdAdapter;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdCache owner;
    public final AdRequest adModel;

    public DislikeListener(ExpressAdCache owner, AdRequest adModel) {
        this.owner = owner;
        this.adModel = adModel;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int i, String pos, boolean z) {
        // The owner cache is given the same AdRequest this listener was built with, so that
        // request is the one destroyed.
        this.owner.destroyAd(this.adModel);
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 37) + pos);
    }

    @Override
    public void onCancel() {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 151));
    }
}
