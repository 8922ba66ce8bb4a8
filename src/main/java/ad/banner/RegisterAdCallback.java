/*
 * Binds a loaded ad to the host's views once the host layout calls registerAd. It sends the
 * bidding win notice and installs an AdEventListener that shares the click target list. It then
 * renders into the root view, deferring once via ViewParentRetryTask when the root has no parent
 * yet.
 */
package ad.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.bitmap.AppLog2;

public class RegisterAdCallback implements AdData.ExposureListener {

    public final AdLoadListener listener;
    public final NativeUnifiedADData data;
    public final NativeAd nativeAd;

    public RegisterAdCallback(AdLoadListener listener, NativeUnifiedADData data, NativeAd nativeAd) {
        this.listener = listener;
        this.data = data;
        this.nativeAd = nativeAd;
    }

    @Override
    public void registerAd(ViewBinder binder, final List<View> clickableViews,
                           FrameLayout.LayoutParams layoutParams) {
        View rootView = binder.getRootView();
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 134), StringDecoder.decryptString(new byte[]{}, 140));

        // The win notice is sent at registration, using the ad's own eCPM as the price.
        if (listener.request.isBidding()) {
            data.sendWinNotification(data.getECPM());
        }

        // The listener and renderNativeAd share clickableViews, which renderNativeAd clears and
        // refills.
        data.setNativeAdEventListener(new AdEventListener(this, clickableViews));

        // Not attached yet: try again shortly
        if ((ViewGroup) rootView.getParent() == null) {
            rootView.postDelayed(new ViewParentRetryTask(this, rootView, clickableViews), 200L);
        } else {
            // rootView must be a ViewGroup, because it becomes the placeholder whose children are
            // moved into the SDK container.
            NativeAdManager.renderAdInto(listener.manager, (ViewGroup) rootView, clickableViews, data, listener.request, nativeAd);
        }
    }
}
