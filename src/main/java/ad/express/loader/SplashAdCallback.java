/*
 * Forwards splash ad events to the current request of the shared SplashAdManager. A show marks
 * that request shown and sends a show event, a click marks it clicked, and a close marks it closed
 * and asks the manager to dismiss the splash for it. When the manager has no current request,
 * shows and clicks are reported through AdRequest.report with an empty last argument instead. A
 * close without a current request does nothing beyond logging.
 */
package ad.express.loader;

import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.bitmap.MainThreadHelper;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.cynoria.headline.HeadlineAdAdapter;

//--------------------------------------------------------------
// 开屏广告回调
//--------------------------------------------------------------
public class SplashAdCallback implements CSJSplashAd.SplashAdListener {

    public final SplashAdManager holder;


    public SplashAdCallback(SplashAdManager manager) {
        this.holder = manager;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG,
                StringDecoder.decryptString(new byte[] {}, 163));

        // The manager's pendingDestroy flag is set on every show, before the null check, so it is
        // raised even when there is no current request.
        holder.pendingDestroy = true;

        if (holder.currentRequest != null) {
            holder.currentRequest.markShown();
            Inspent.tjShowEvent(holder.currentRequest);

            MainThreadHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    boolean pendingDestroy = holder.pendingDestroy;
                }
            }, 6000L);
        } else {
            AdRequest.report(
                    StringDecoder.decryptString(new byte[] {}, 213),
                    AdRequest.AdEventType.SHOW, "");
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {

        AppLog2.logDebug2(HeadlineAdAdapter.TAG,
                StringDecoder.decryptString(new byte[] {}, 182));
        
        if (holder.currentRequest != null) {
            holder.currentRequest.markClicked();
        } else {
            AdRequest.report(
                    Base64Decryptor.decodeString(new byte[] {}, 255),
                    AdRequest.AdEventType.CLICK,
                    "");
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG,
                StringDecoder.decryptString(new byte[] {}, 242));

        // Without a current request the close is only logged; otherwise the request is marked
        // closed before it is handed to dismissSplash.
        if (holder.currentRequest != null) {
            holder.currentRequest.markClosed();
            holder.dismissSplash(holder.currentRequest);
        }
    }
}
