/*
 * Receives the ad SDK's load callback for express ads that are rendered at once into a host
 * activity. Errors and empty results go to the request's show-load error path. Otherwise the first
 * ad may have one extra field copied into the request, and a tracking event is sent. Before
 * rendering, the code checks in turn for a live host activity, that AdManager is not disabled and
 * that the request has not reached STATE_DONE. Only then does it attach an interaction listener
 * and a dislike callback that share this cache and request, and call render.
 */
package ad.express.loader;

import android.text.TextUtils;

import app.bitmap.AppLog2;
import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import ad.crypto.append.text.DecodeAppender;
import app.crypto.Base64Decryptor;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cynoria.headline.HeadlineAdAdapter;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;

public class ExpressAdRenderListener
        implements com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener {
    
    public final ExpressAdCache cache;
    public final AdRequest adSlot;
    public final ActivityHost activityHost;
    
    public ExpressAdRenderListener(
            ExpressAdCache cache, AdRequest adSlot, ActivityHost activityHost) {
        this.cache = cache;
        this.adSlot = adSlot;
        this.activityHost = activityHost;
    }
    
    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        // The decoded prefix with the error code, a separator and the SDK message are joined into
        // one debug line.
        DecodeAppender.appendDecoded(new byte[]{}, 196, builder, code);
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, builder
                .append(Base64Decryptor.decodeString(new byte[]{}, 51))
                .append(message)
                .toString());
        // Errors here use the show-load path, while the cache-only listener uses the cache-load
        // path.
        adSlot.onShowLoadError(String.valueOf(code), message);
    }
    
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // onLoaded is reported before the empty check, so an empty list still marks the load as
        // finished.
        adSlot.onLoaded();
        if (ads.isEmpty()) {
            adSlot.onShowLoadError("", "");
            return;
        }
        TTNativeExpressAd ttNativeExpressAd = ads.get(0);
        if (ttNativeExpressAd != null && ttNativeExpressAd.getMediaExtraInfo() != null) {
            String flagValue = (String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 199));
            // A null or empty flag leaves the request's extras unchanged.
            if (!TextUtils.isEmpty(flagValue)) {
                String extraValue = (String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 200));
                adSlot.putExtra(Base64Decryptor.decodeString(new byte[]{}, 14), extraValue);
            }
        }
        String eventValue;
        // A bidding request reports the ad's own extra-info value, and other requests report their
        // preset price.
        if (adSlot.isBidding()) {
            eventValue = "" + ttNativeExpressAd.getMediaExtraInfo()
                    .get(Base64Decryptor.decodeString(new byte[]{}, 240));
        } else {
            eventValue = "" + adSlot.getPrice();
        }
        Inspent.tjEvent(adSlot, eventValue);
        // Rendering needs a live host activity
        if (activityHost == null || activityHost.getActivity() == null) {
            // This covers both a missing host and a host whose activity is gone, and it ends with
            // a show-load error.
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 15));
            adSlot.onShowLoadError("", StringDecoder.decryptString(new byte[]{}, 112));
            return;
        }
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 99));
        if (AdManager.getInstance().isDisabled()) {
            adSlot.onShowLoadError("", StringDecoder.decryptString(new byte[]{}, 38));
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 75));
            return;
        }
        // A request that is already done returns without any callback, so a late load is neither
        // rendered nor reported.
        if (adSlot.getState() == AdRequest.STATE_DONE) {
            return;
        }
        ExpressAdListener listener = new ExpressAdListener(cache, adSlot, activityHost);
        // Both listeners are attached before render() is called, and the dislike callback is bound
        // to the activity checked above.
        ttNativeExpressAd.setExpressInteractionListener(listener);
        ttNativeExpressAd.setDislikeCallback(activityHost.getActivity(), new DislikeListener(cache, adSlot));
        ttNativeExpressAd.render();
    }
}
