/*
 * Turns splash ad callbacks from the SDK into a debug log line and an AdRequest event tagged with
 * the stored app id. It shares one AdContainerView with the caller: onAdPresent makes its express
 * layout visible, and dismissal, failure and landing-page close clear it. Load, click, show and
 * close events each map to one AdEventType, while the two cache callbacks do nothing.
 */
package ad.video.bidding;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.ixdedor.ui.BaiduAdapter;

import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class SplashAdListener implements SplashInteractionListener {
    /**
     * Shown in onAdPresent and cleared in onAdDismissed, onAdFailed and onLpClosed, so the same
     * view must stay valid for the ad's lifetime.
     */
    public final AdContainerView splashView;
    /**
     * Attached to every event reported by this listener.
     */
    public final String appId;

    public SplashAdListener(AdContainerView splashView, String str) {
        this.splashView = splashView;
        this.appId = str;
    }

    @Override
    public void onADLoaded() {
        AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 251));
        AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 213), AdRequest.AdEventType.LOADED, this.appId);
    }

    @Override
    public void onAdDismissed() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 229));
        AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 65), AdRequest.AdEventType.CLOSE, this.appId);
        this.splashView.clearContainer();
    }

    @Override
    public void onAdClick() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 1));
        AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 208), AdRequest.AdEventType.CLICK, this.appId);
    }

    @Override
    public void onAdPresent() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 51));
        AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 152), AdRequest.AdEventType.SHOW, this.appId);
        // Visibility 0 is View.VISIBLE; the layout is only revealed here, not on load.
        this.splashView.expressLayout.setVisibility(0);
    }

    @Override
    public void onAdFailed(String str) {
        // The failure text only goes to the log; the reported FAIL event carries just the type and
        // app id.
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 217) + str);
        AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 98), AdRequest.AdEventType.FAIL, this.appId);
        this.splashView.clearContainer();
    }

    @Override
    public void onAdExposed() {
        AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 151));
        // Also reports SHOW, so an ad that is both presented and exposed produces two SHOW events.
        AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 101), AdRequest.AdEventType.SHOW, this.appId);
    }

    /**
     * Neither cache callback logs or reports anything.
     */
    @Override
    public void onAdCacheSuccess() {
    }

    @Override
    public void onAdCacheFailed() {
    }

    @Override
    public void onAdSkip() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 117));
        // Reports CLOSE but leaves the container alone; only dismissal, failure or landing-page
        // close clear it.
        AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 189), AdRequest.AdEventType.CLOSE, this.appId);
    }

    @Override
    public void onLpClosed() {
        AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 112));
        AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 112), AdRequest.AdEventType.CLOSE, this.appId);
        this.splashView.clearContainer();
    }
}
