/*
 * Drives Baidu splash ads through one shared SplashInteractionListener. Load callbacks act on
 * pendingSlot, and display callbacks act on currentSlot. Once loaded, a bidding ad reports its
 * ECPM and a non-bidding one wins at its floor price. Dismiss, skip and landing-page close each
 * notify the current slot as closed and then call releaseAd. releaseAd, on the main thread,
 * destroys the ad and removes the container view.
 */
package ad.video.bidding;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ixdedor.ui.BaiduAdapter;

import java.lang.ref.SoftReference;

import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.bitmap.MainThreadHelper;
import app.crypto.Base64Decryptor;
import app.event.toast.ViewUtils;

public class SplashAdManager extends AdRequestHelper {
    /**
     * Slot currently loading; when it is null, the load callbacks do nothing.
     */
    public AdRequest pendingSlot = null;
    /**
     * Slot being displayed. Most display callbacks check it for null, but onAdPresent uses it
     * directly, so it must be set before the ad presents.
     */
    public AdRequest currentSlot;
    /**
     * SplashAd per request id, read for ECPM on load and removed on load failure.
     */
    public SparseArray<SplashAd> splashAds = new SparseArray<>();
    /**
     * get() on a SoftReference built around null returns null, so container starts out null until
     * something assigns it.
     */
    public ViewGroup container = new SoftReference<ViewGroup>(null).get();
    public SplashInteractionListener listener = new SplashInteractionListener() {

        @Override
        public void onAdCacheSuccess() {
            AppLog2.logDebug2(BaiduAdapter.TAG,
                    Base64Decryptor.decodeString(new byte[]{}, 77));
        }

        @Override
        public void onAdCacheFailed() {
            AppLog2.logDebug2(BaiduAdapter.TAG,
                    Base64Decryptor.decodeString(new byte[]{}, 27));
        }

        @Override
        public void onADLoaded() {
            if (null != pendingSlot) {
                AppLog2.logDebug2(BaiduAdapter.TAG,
                        Base64Decryptor.decodeString(new byte[]{}, 108));
                pendingSlot.markLoaded();
            } else {
                return;
            }
            if (pendingSlot.isBidding()) {
                SplashAd splashAd = splashAds.get(pendingSlot.getId());
                String message = "";
                // These callbacks read the pendingSlot field when they run, not when they are
                // registered, so if the field has changed by then they act on the newer slot.
                pendingSlot.setCallback(new AdRequest.AdCallback() {
                    @Override
                    public void onWin() {
                        pendingSlot.notifyWin();
                    }

                    @Override
                    public void onFail() {
                        reportBiddingFail(splashAds, pendingSlot);
                    }
                });
                // message is assigned only when the ad exists. A missing ad or an empty ECPM level
                // fails the load; a numeric level such as "120" becomes ecpm 120.
                if (null == splashAd || TextUtils.isEmpty(message = splashAd.getECPMLevel())) {
                    pendingSlot.onLoadFail("",
                            StringDecoder.decryptString(new byte[]{}, 87));
                } else {
                    int ecpm = Integer.parseInt(message);
                    Inspent.tjEvent(pendingSlot, ecpm + "");
                    pendingSlot.setEcpm(ecpm);
                }
            } else {
                // A non-bidding slot reports its floor price and wins straight away.
                Inspent.tjEvent(pendingSlot, pendingSlot.getEcpmFloor() + "");
                pendingSlot.notifyWin();
            }
        }

        @Override
        public void onAdPresent() {
            AppLog2.logDebug2(BaiduAdapter.TAG,
                    Base64Decryptor.decodeString(new byte[]{}, 181));
            currentSlot.notifyPresent();
            Inspent.tjShowEvent(currentSlot);
        }

        @Override
        public void onAdDismissed() {
            AppLog2.logDebug2(BaiduAdapter.TAG,
                    Base64Decryptor.decodeString(new byte[]{}, 54));
            if (currentSlot != null) {
                currentSlot.notifyClosed();
            }
            // Skip and landing-page close follow the same path, so if several of these fire, the
            // slot is notified as closed each time.
            releaseAd();
        }

        @Override
        public void onAdFailed(String message) {
            AppLog2.logDebug2(BaiduAdapter.TAG,
                    StringDecoder.decryptString(new byte[]{}, 63) + message);
            if (null != pendingSlot) {
                // The failed ad is removed from the map before the slot reports the failure, with
                // three fixed strings and the SDK message.
                splashAds.remove(pendingSlot.getId());
                pendingSlot.reportFail(
                        StringDecoder.decryptString(new byte[]{}, 38),
                        Base64Decryptor.decodeString(new byte[]{}, 212),
                        StringDecoder.decryptString(new byte[]{}, 216), message);
            }
        }

        @Override
        public void onAdExposed() {
            if (currentSlot != null) {
                currentSlot.notifyExposed();
            }
        }

        @Override
        public void onAdSkip() {
            AppLog2.logDebug2(BaiduAdapter.TAG,
                    Base64Decryptor.decodeString(new byte[]{}, 105));
            if (currentSlot != null) {
                currentSlot.notifyClosed();
            }
            releaseAd();
        }

        @Override
        public void onAdClick() {
            AppLog2.logDebug2(BaiduAdapter.TAG,
                    Base64Decryptor.decodeString(new byte[]{}, 223));
            if (currentSlot != null) {
                currentSlot.notifyClick();
            }
        }

        @Override
        public void onLpClosed() {
            AppLog2.logDebug2(BaiduAdapter.TAG,
                    Base64Decryptor.decodeString(new byte[]{}, 6));
            if (currentSlot != null) {
                currentSlot.notifyClosed();
            }
            releaseAd();
        }

    };
    public SplashAd splashAd;

    public void releaseAd() {
        // Destroying the ad and removing a view touch the UI, so both are posted to the main
        // thread.
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                // Without a container nothing is released: a set splashAd is neither destroyed nor
                // cleared.
                if (null != container) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        // Cleared after destroy, so a second release does not destroy the same ad
                        // again.
                        splashAd = null;
                    }
                    ViewUtils.removeView(container);
                }
            }
        });
    }

}
