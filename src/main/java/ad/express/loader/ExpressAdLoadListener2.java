/*
 * Receives the ad SDK's load callback for express ads that are cached for later use instead of
 * being rendered right away. An error or an empty result is passed to the request's cache-load
 * error path. Otherwise the first ad is used: a tracking event is sent, one extra field may be
 * copied into the request, and a bid callback is installed whose loss path removes the request's
 * cache entry. Last, the ad's price is stored on the request and a second event is sent.
 */
package ad.express.loader;

import android.text.TextUtils;

import app.bitmap.AppLog2;
import app.ad.boxutil.PageRules;
import ad.control.AdRequest;
import ad.crypto.append.text.DecodeAppender;
import app.crypto.Base64Decryptor;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cynoria.headline.HeadlineAdAdapter;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;

public class ExpressAdLoadListener2
        implements com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener {
    
    public final ExpressAdCache cache;
    public final AdRequest adSlot;
    
    public ExpressAdLoadListener2(ExpressAdCache cache, AdRequest adSlot) {
        this.cache = cache;
        this.adSlot = adSlot;
    }
    
    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        // The builder gets a decoded prefix with the numeric code, then a decoded separator and
        // the SDK message, giving one debug line.
        DecodeAppender.appendDecoded(new byte[]{}, 147, builder, code);
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, builder
                .append(Base64Decryptor.decodeString(new byte[]{}, 14))
                .append(message)
                .toString());
        adSlot.onCacheLoadError(String.valueOf(code), message);
    }
    
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // onLoaded runs before the size check, so the request is told the load finished even when
        // an error follows.
        adSlot.onLoaded();
        int size = ads.size();
        if (size == 0) {
            adSlot.onCacheLoadError("", Base64Decryptor.decodeString(new byte[]{}, 64));
            return;
        }
        // Only the first ad is used; any others in the list are ignored.
        TTNativeExpressAd ttNativeExpressAd = ads.get(0);
        String eventValue;
        // A bidding request reports the ad's own value from its extra info, and others report the
        // request's preset price; string concatenation turns a missing entry into "null".
        if (adSlot.isBidding()) {
            eventValue = "" + ttNativeExpressAd.getMediaExtraInfo()
                    .get(Base64Decryptor.decodeString(new byte[]{}, 254));
        } else {
            eventValue = "" + adSlot.getPrice();
        }
        Inspent.tjEvent(adSlot, eventValue);
        if (ttNativeExpressAd != null && ttNativeExpressAd.getMediaExtraInfo() != null) {
            String flagValue = (String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 236));
            // The extra value is copied only when the flag entry is a non-empty string.
            if (!TextUtils.isEmpty(flagValue)) {
                String extraValue = (String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 4));
                adSlot.putExtra(StringDecoder.decryptString(new byte[]{}, 79), extraValue);
            }
        }
        TTNativeExpressAd firstAd = ads.get(0);
        // On a lost bid report the price and drop the cached ad
        adSlot.setBidCallback(new AdRequest.AdCallback() {
            @Override
            public void onFail() {
                AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 41));
                // The loss price is the ad's extra-info value passed through
                // PageRules.randomizeUp; the Integer is unboxed, so the entry must be present.
                // Removing the cache entry keeps a lost ad from being served.
                firstAd.loss((double) PageRules.randomizeUp((Integer) firstAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 80))), StringDecoder.decryptString(new byte[]{}, 192), null);
                cache.expressAds.remove(adSlot.getCacheKey());
            }
            
            @Override
            public void onWin() {
                AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 160));
                adSlot.onBidWin();
            }
        });
        // Without a price entry the request fails here, although the bid callback above is already
        // installed.
        if (firstAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 117)) == null) {
            adSlot.onCacheLoadError("", Base64Decryptor.decodeString(new byte[]{}, 237));
            return;
        }
        adSlot.setPrice((Integer) firstAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 253)));
        // For a bidding request this second event uses the price just stored, after the first
        // event used the ad's own value.
        Inspent.tjEvent(adSlot, "" + adSlot.getPrice());
    }
}
