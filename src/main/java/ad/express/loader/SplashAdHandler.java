/*
 * Receives the splash ad SDK's load and render callbacks for one SplashHolder, logging each step
 * and reporting load-fail, render-success, show and click events against the holder's slot id.
 * Both failure callbacks, and the ad's close, call holder.reset to clear the holder's root view
 * and shown flag. Only a render success with a non-null splashRoot puts the ad view into
 * holder.container and attaches the interaction listener. The holder's slotId, splashRoot and
 * container must therefore be set before the SDK calls back.
 */
package ad.express.loader;

import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.cynoria.headline.HeadlineAdAdapter;

import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class SplashAdHandler implements TTAdNative.CSJSplashAdListener {

    /**
     * Shared state that every callback reads and that failures and close reset; the handler never
     * replaces it.
     */
    public final SplashHolder holder;

    public SplashAdHandler(SplashHolder h) {
        holder = h;
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 64) + csjAdError.getCode() + Base64Decryptor.decodeString(new byte[]{}, 10) + csjAdError.getMsg());

        AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 205), AdRequest.AdEventType.LOAD_FAIL, holder.slotId);
        // Resetting here detaches any splashRoot, so a failed load leaves no stale root on screen.
        holder.reset();
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 166) + csjAdError.getMsg() + Base64Decryptor.decodeString(new byte[]{}, 156) + csjAdError.getCode());

        // A render failure is reported with the same LOAD_FAIL type as a load failure.
        AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 64), AdRequest.AdEventType.LOAD_FAIL, holder.slotId);
        holder.reset();
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        // Nothing is attached yet; the view is only added once rendering succeeds.
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 41));

    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 204) + csjSplashAd.getInteractionType());
        AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 34), AdRequest.AdEventType.RENDER_SUCCESS, holder.slotId);

        // When there is no splashRoot, the ad is rendered but never added to the container, and no
        // listener is set, so show, click and close go unhandled.
        if (holder.splashRoot == null) {
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 138) + false + (holder.splashRoot == null));
            return;
        }

        //获取SplashView
        View view = csjSplashAd.getSplashView();
        //把SplashView 添加到ViewGroup中
        holder.container.removeAllViews();//存放广告的窗口
        // Together with the removeAllViews call just above, this leaves the container holding only
        // this ad's view.
        holder.container.addView(view);
        //设置splashView的交互监听器
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 141));
                //开屏广告视图展示
                holder.shown = true;
                AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 113), AdRequest.AdEventType.SHOW, holder.slotId);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 158));
                AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 106), AdRequest.AdEventType.CLICK, holder.slotId);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 200));
                // Closing resets the holder, which detaches splashRoot from its parent and sets
                // shown back to false.
                holder.reset();
            }

        });
    }

}
