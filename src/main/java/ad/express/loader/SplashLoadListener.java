/*
 * Relays the SDK's splash callbacks for one request back to that request. On render success the ad
 * is stored in the manager under the request id, and a media-info value may be copied onto the
 * request. A non-bidding request is then marked successful at once, while a bidding request
 * submits a price and waits on a SplashShowListener. Load and render failures are reported through
 * onLoadFail.
 */
package ad.express.loader;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.cynoria.headline.HeadlineAdAdapter;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import ad.control.AdRequest;

public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {

    public final SplashAdManager manager;
    public final AdRequest request;

    public SplashLoadListener(SplashAdManager manager, AdRequest request) {
        this.manager = manager;
        this.request = request;
    }

    /**
     * Nothing happens here; the request is only reported once rendering succeeds.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {

    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 229) + error.getCode() + Base64Decryptor.decodeString(new byte[]{}, 131) + error.getMsg());
        request.onLoadFail(String.valueOf(error.getCode()), error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 18) + request.getId());
        // Stored before the request is notified so SplashShowListener.onFail can later find this
        // ad to report a loss.
        manager.splashAds.put(request.getId(), ad);
        if (ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 9)))) {
            request.putExtra(StringDecoder.decryptString(new byte[]{}, 112), (String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 134)));
        }
        request.onLoaded();
        // Bidding requests report a value from the ad's media info and others report their own
        // eCPM; either one is turned into a string by concatenating with "".
        Inspent.tjEvent(request, request.isBidding() ? ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 187)) + "" : request.getEcpm() + "");
        if (!request.isBidding()) {
            request.onLoadSuccess();
            AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 23) + request.getId());
            return;
        }
        request.setBiddingCallback(new SplashShowListener(this));
        if (ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 84)) != null) {
            // The media-info value must be an Integer for this cast; when the checked key is
            // absent the request fails with an empty code instead of bidding.
            request.submitBidPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 7)));
        } else {
            request.onLoadFail("", Base64Decryptor.decodeString(new byte[]{}, 172));
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        request.onLoadFail("", Base64Decryptor.decodeString(new byte[]{}, 181));
    }

}
