/*
 * Receives the full-screen video ad's interaction events and records each one on the ad request it
 * was built for. A show marks the request shown and sends a show event. A bar click shows a short
 * toast and marks the request clicked. A close marks it closed, drops it from the loader's ad
 * cache by its key and destroys it. Video completion and skipping are only logged.
 */
package ad.express.loader;

import android.widget.Toast;

import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cynoria.headline.HeadlineAdAdapter;

//--------------------------------------------------------------
// 全屏视频广告交互监听器
//--------------------------------------------------------------
public class FullScreenVideoCallback implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final AdRequest adSlot;
    public final FullScreenVideoLoader registry;

    public FullScreenVideoCallback(FullScreenVideoLoader loader, AdRequest adSlot) {
        this.registry = loader;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdShow() {
        adSlot.markShown();
        Inspent.tjShowEvent(adSlot);
    }

    @Override
    public void onAdVideoBarClick() {
        Toast.makeText(AdManager.getInstance().getApplication(), StringDecoder.decryptString(new byte[] {}, 135), Toast.LENGTH_SHORT).show();
        adSlot.markClicked();
    }

    @Override
    public void onAdClose() {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 104));

        adSlot.markClosed();


        // Removing the entry by the request's key means the loader's cache no longer holds this
        // request by the time it is destroyed below.
        registry.adCache.remove(adSlot.getKey());

        adSlot.destroy();
    }

    @Override
    public void onVideoComplete() {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 238));
    }

    @Override
    public void onSkippedVideo() {
        AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 92));
    }
}
