/*
 * Handles the load result of one full-screen video request and connects the loaded ad to the
 * request's bidding flow. Errors are passed straight to the request. On load, an optional
 * media-extra value is copied into the request, the request is marked loaded, and an event is sent
 * with a price. Once the video is cached, the ad is stored in the loader's cache under the request
 * id. A bidding request then gets a BidResultCallback and either a bid price or an error, while a
 * non-bidding request is marked ready at once.
 */
package ad.express.loader;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cynoria.headline.HeadlineAdAdapter;

import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;

public class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener{

    public final FullScreenVideoLoader loader;

    public final AdRequest request;

    public FullScreenAdListener(FullScreenVideoLoader kaiPingJingChaLoader, AdRequest adRequest) {
        this.loader = kaiPingJingChaLoader;
        this.request = adRequest;
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        // The log line holds the error code behind a decoded prefix, then the message. The request
        // receives the code as a string.
        ParamBuilder.appendDecodedInt(new byte[]{}, 180, builder, code);
        AppLog2.logDebug(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decryptString(new byte[]{}, 22)).append(message).toString());
        request.reportError(String.valueOf(code), message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttAd) {
        // Copies the value only when the extra map exists and the entry is a non-empty string; a
        // missing map skips the copy instead of failing.
        if (ttAd.getMediaExtraInfo()!=null&&!TextUtils.isEmpty((String) ttAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 91)))){
            request.putExtra(StringDecoder.decryptString(new byte[]{}, 100), (String) ttAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 194)));
        }
        request.markLoaded();
        // Bidding requests report the price carried in the ad's own media extra; other requests
        // report the request's fixed price.
        if (request.isBidding()) {
            Inspent.tjEvent(request,""+ttAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 201)));
        }else {
            Inspent.tjEvent(request,""+request.getPrice());
        }
    }

    /**
     * The no-argument cache callback is ignored; only the overload that carries the ad does any
     * work.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 21)+(Integer) ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 14)));
        // The ad must be cached before the bid callback is registered, because onFail looks it up
        // by this request id.
        loader.adCache.put(request.getRequestId(), ttFullScreenVideoAd);
        if (request.isBidding()) {
            request.registerBidCallback(new BidResultCallback(this));
            // Without a price entry the ad cannot bid, so an error with an empty code is reported
            // instead of a price.
            if (ttFullScreenVideoAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 94)) == null) {
                request.reportError("", Base64Decryptor.decodeString(new byte[]{}, 73));
            }else {
                request.reportBidPrice((Integer) ttFullScreenVideoAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 36)));
            }
        } else {
            // Non-bidding requests need no price, so they become ready as soon as the video is
            // cached.
            request.notifyReady();
        }
    }
}
