/*
 * Releases a request's express ad when its native view is closed. The ad is removed from the
 * loader's map before it is destroyed, so a later bidding loss finds no entry to report on.
 */
package ad.express.loader;

import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import com.cynoria.headline.HeadlineAdAdapter;

public class NativeCloseListener implements AdRequest.NativeCloseCallback {
	public final ExpressInteractionListener parent;

	public NativeCloseListener(ExpressInteractionListener parent) {
		this.parent = parent;
	}

	@Override
	public void nativeClose() {
    if (parent.expressAd != null) {
      parent.listener.loader.ads.remove(parent.listener.request.getRequestKey());
      parent.expressAd.destroy();
      AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 37));
    }
	}

}
