package ad.express.loader;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.control.AdRequest;

/** Load listener of a draw-feed express ad: the loaded ad goes to the request, which is told it loaded or failed. */
public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final AdRequest request;

    public ExpressAdLoadListener(AdRequest request) {
        this.request = request;
    }

    @Override
    public void onError(int code, String message) {
        request.notifyError(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
            TTNativeExpressAd ad = ads.get(0);
            request.setNativeAd(ad);
            request.onLoadSuccess();
            ad.render();
        } else {
            request.notifyError("", "");
        }
    }
}
