/*
 * Reacts to a rendered express ad's interaction and render callbacks and decides the slot's next
 * step. It holds the loader, the NativeAd and the Baidu response, and BiddingListener,
 * DislikeListener and ShowListener reach the slot and context through it. On render success it
 * stores the rendered size in the ad params, swaps in the rendered view and attaches the show and
 * dislike listeners. It then either waits for a bidding result or marks the ad ready.
 */
package ad.video.bidding;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;

import ads.nativead.view.NativeAd;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class ExpressInteractionListener implements ExpressResponse.ExpressInteractionListener {
    public final ExpressAdLoader loader;
    public final NativeAd nativeAd;
    public final ExpressResponse response;

    public ExpressInteractionListener(ExpressAdLoader loader, NativeAd nativeAd, ExpressResponse response) {
        this.loader = loader;
        this.nativeAd = nativeAd;
        this.response = response;
    }

    @Override
    public void onAdClick() {
        loader.slot.recordClick();
        AppLog2.logDebug2(loader.context.tag, Base64Decryptor.decodeString(new byte[]{}, 209));
    }

    @Override
    public void onAdExposed() {
        AppLog2.logDebug2(loader.context.tag, Base64Decryptor.decodeString(new byte[]{}, 118));
    }

    @Override
    public void onAdRenderSuccess(View view, float width, float height) {
        AppLog2.logDebug2(loader.context.tag, Base64Decryptor.decodeString(new byte[]{}, 242) + width + Base64Decryptor.decodeString(new byte[]{}, 75) + height);
        // Width and height go into the ad's params map as strings, for example 720.0 and 405.0.
        HashMap<String, String> map = nativeAd.getParams();
        map.put(StringDecoder.decryptString(new byte[]{}, 168), String.valueOf(width));
        map.put(StringDecoder.decryptString(new byte[]{}, 67), String.valueOf(height));
        nativeAd.setMediaView(view);
        nativeAd.setRegisterViewListener(new ShowListener(this));
        response.setAdDislikeListener(new DislikeListener(this));
        // For bidding slots the ad is not ready yet: the slot gets the ECPM as a bid, and
        // BiddingListener calls onAdReady later if the bid wins.
        if (loader.slot.isBidding()) {
            loader.slot.setBiddingListener(new BiddingListener(this));
            if (TextUtils.isEmpty(response.getECPMLevel())) {
                // A missing ECPM level leaves no usable bid, so the load is failed with an empty
                // code and message.
                loader.slot.onLoadFailed("", "");
            } else {
                loader.slot.reportEcpm(Integer.valueOf(response.getECPMLevel()));
            }
        } else {
            loader.slot.onAdReady(nativeAd);
        }
    }

    @Override
    public void onAdUnionClick() {
        AppLog2.logDebug2(loader.context.tag, Base64Decryptor.decodeString(new byte[]{}, 166));
    }

    @Override
    public void onAdRenderFail(View view, String msg, int code) {
        AppLog2.logDebug2(loader.context.tag, Base64Decryptor.decodeString(new byte[]{}, 94) + msg + code);
        // Render failure goes to a separate slot callback from load failure.
        loader.slot.onRenderFail(String.valueOf(code), msg);
    }


}
