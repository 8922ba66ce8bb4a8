/*
 * Handles the SDK's answer to a native express ad load for one request. A load error, an empty
 * list, or a null first ad is passed to the request as an error. On success, the first ad is
 * stored in the loader's map under the request key and wrapped in a new NativeAd. It is then given
 * an ExpressInteractionListener and rendered, so readiness is signalled later from the render
 * callback rather than here.
 */
package ad.express.loader;

import android.text.TextUtils;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.text.TextJoiner;
import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cynoria.headline.HeadlineAdAdapter;

import java.util.List;

public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final NativeExpressAdLoader loader;
    public final AdRequest request;

    public ExpressLoadListener(NativeExpressAdLoader loader, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        TextJoiner.appendDecoded(new byte[]{}, 147, builder, code);
        AppLog2.logDebug(HeadlineAdAdapter.TAG, builder.append(Base64Decryptor.decodeString(new byte[]{}, 5)).append(message).toString());

        request.notifyError(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // Only the first ad is used, since the loader's slot asks for a single ad.
        if (list.size() > 0 && list.get(0) != null) {
            TTNativeExpressAd expressAd = list.get(0);
            request.onLoadSuccess();

            if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 150)))) {
                request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 130), (String) expressAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 248)));
            }

            // For bidding requests the event value comes from the ad's media extra info, otherwise
            // from the request. Concatenating with "" turns a null into the text "null" rather
            // than failing.
            Inspent.tjEvent(request, request.isBidding() ? expressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 243)) + "" : request.getEventValue() + "");
            // The ad is stored before rendering, so the close and bidding-loss callbacks can find
            // it by the request key.
            loader.ads.put(request.getRequestKey(), expressAd);
            NativeAd nativeAd = new NativeAd(AdManager.getInstance().getApplication(), request);
            nativeAd.setRenderType(Base64Decryptor.decodeString(new byte[]{}, 163));
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 87));

            // The listener is attached before render() so that the render callbacks reach it.
            expressAd.setExpressInteractionListener(new ExpressInteractionListener(this, nativeAd, expressAd));
            expressAd.render();
        } else {
            request.notifyError("", Base64Decryptor.decodeString(new byte[]{}, 0));
        }
    }
}
