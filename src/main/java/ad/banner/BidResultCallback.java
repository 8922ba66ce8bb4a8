/*
 * Completes a bidding request after the auction. A win hands the prepared NativeAd to the request,
 * while a loss sends the SDK a loss notification and drops the cached ad data.
 */
package ad.banner;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.ad.boxutil.PageRules;
import app.crypto.Base64Decryptor;
import ads.nativead.view.NativeAd;

public class BidResultCallback implements AdRequest.AdCallback {

    public final AdLoadListener listener;

    public final NativeAd nativeAd;

    public final NativeUnifiedADData adData;

    public BidResultCallback(AdLoadListener listener, NativeAd nativeAd, NativeUnifiedADData adData) {
        this.listener = listener;
        this.nativeAd = nativeAd;
        this.adData = adData;
    }

    @Override
    public void onFail() {
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 139), Base64Decryptor.decodeString(new byte[]{}, 39));
        // The reported price is PageRules.randomizeUp applied to this ad's own eCPM, with reason
        // code 1.
        adData.sendLossNotification(PageRules.randomizeUp(adData.getECPM()), 1, StringDecoder.decryptString(new byte[]{}, 160));
        // Removing the entry by request id keeps releaseAd from sending a second loss notice for
        // the same ad.
        NativeAdManager.getAdCache(listener.manager).remove(listener.request.getRequestId());
    }

    @Override
    public void onWin() {
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 34), Base64Decryptor.decodeString(new byte[]{}, 114));
        // This is the same hand-off that the non-bidding path makes immediately in onADLoaded.
        listener.request.setNativeAd(nativeAd);
    }
}
