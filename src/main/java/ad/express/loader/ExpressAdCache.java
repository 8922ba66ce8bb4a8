/*
 * Holds native express ad views and their ads in two sparse arrays keyed by a request's ad key,
 * and tears both down for a request. A static helper scales a size by the current activity's
 * display density.
 */
package ad.express.loader;

import android.util.SparseArray;
import android.view.View;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.event.toast.ViewUtils;
import ad.control.AdRequest;
import app.sdk.core.manager.SdkManager;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cynoria.headline.HeadlineAdAdapter;

public class ExpressAdCache extends SplashStub {

    public SparseArray<View> expressViews = new SparseArray<>();
    public SparseArray<TTNativeExpressAd> expressAds = new SparseArray<>();
    public String adCodeId;
    public int adIndex;

    /**
     * Divides by the display density and adds 0.5 before truncating, which rounds to the nearest
     * integer for non-negative input; 300 at density 3.0 gives 100.
     */
    public static int dpToPx(float dpValue) {
        float scale = SdkManager.getSharedInstance().getCurrentActivity().getResources()
                .getDisplayMetrics().density;
        return (int) (dpValue / scale + 0.5f);
    }

    /**
     * 销毁广告
     */
    public void destroyAd(AdRequest request) {
        // Detaches the cached view before its reference is dropped; the view and ad entries for
        // the key are then removed and the request released, so the key is free for a new ad.
        ViewUtils.removeView(expressViews.get(request.getAdKey()));
        expressViews.remove(request.getAdKey());
        expressAds.remove(request.getAdKey());
        request.release();
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 230));
    }

}
