/*
 * Receives Baidu's native express-ad load results for one request and turns them into the app's
 * own ad objects. Failures are forwarded to the AdRequest slot. On a successful load only the
 * first response is kept: it is stored in the shared AdContext under the request id, reported with
 * its price, wrapped in a NativeAd and rendered. Rendering continues in
 * ExpressInteractionListener, which is attached before render() is called so its callbacks reach
 * this loader's slot and context.
 */
package ad.video.bidding;

import android.text.TextUtils;

import com.ixdedor.ui.BaiduAdapter;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.text.StringAppender;

public class ExpressAdLoader implements BaiduNativeManager.ExpressAdListener {
    public final AdRequest slot;
    public final AdContext context;

    public ExpressAdLoader(AdContext context, AdRequest slot) {
        this.context = context;
        this.slot = slot;
    }

    @Override
    public void onNoAd(int code, String msg, ExpressResponse expressResponse) {
        AppLog2.logDebug2(context.tag, Base64Decryptor.decodeString(new byte[]{}, 223) + msg);
        // The numeric error code is passed as a string, matching onNativeFail, so the slot sees
        // the same failure shape on both paths.
        slot.onLoadFailed(String.valueOf(code), msg);
    }

    @Override
    public void onNativeFail(int reason, String msg, ExpressResponse response) {
        String tag = context.tag;
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 4, builder, msg);
        AppLog2.logWarn(tag, builder.append(StringDecoder.decryptString(new byte[]{}, 90)).append(reason).toString());
        slot.onLoadFailed(String.valueOf(reason), msg);
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onLpClosed() {
        AppLog2.logDebug2(context.tag, StringDecoder.decryptString(new byte[]{}, 57));
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> list) {
        AppLog2.logDebug2(context.tag, Base64Decryptor.decodeString(new byte[]{}, 153) + list.size());
        // An empty list does nothing, so the slot is neither marked loaded nor failed.
        if (list.size() > 0) {
            ExpressResponse expressResponse = list.get(0);
            // Keyed by request id so BiddingListener's failure report can be matched to this slot;
            // a second load with the same id replaces the earlier response.
            context.responses.put(slot.getRequestId(), expressResponse);
            slot.markLoaded();
            // Bidding slots report the network's ECPM level and skip the report with a log line
            // when it is empty. Other slots report their configured ecpm, turned into a string by
            // concatenation.
            if (slot.isBidding()) {
                if (TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                    AppLog2.logDebug(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 13));
                } else {
                    Inspent.tjEvent(slot, expressResponse.getECPMLevel());
                }

            } else {
                Inspent.tjEvent(slot, "" + slot.getEcpm());
            }

            NativeAd ad = new NativeAd(AdManager.getInstance().getApplication(), slot);
            ad.setRenderType(StringDecoder.decryptString(new byte[]{}, 82));
            ad.setMediaView(expressResponse.getExpressAdView());

            //绑定监听
            expressResponse.setInteractionListener(new ExpressInteractionListener(this, ad, expressResponse));

            // The interaction listener must already be set here, because the render success or
            // failure callbacks decide the slot's next step.
            expressResponse.render();
        }

    }

    @Override
    public void onVideoDownloadFailed() {

    }
}
