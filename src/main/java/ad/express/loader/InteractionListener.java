/*
 * Receives click and show events for a registered feed ad and passes them to the NativeAd's ad
 * listener and to the request. A click tags the first registered view, sends an event chosen by
 * the listener's isEnabled flag, then calls onAdClicked. A show marks the request shown and
 * reports the impression. When ServiceLocator holds a loader that accepts the page and scene, the
 * show also attaches the first view to it and marks the request intercepted.
 */
package ad.express.loader;

import android.view.View;

import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cynoria.headline.HeadlineAdAdapter;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;

import ad.control.AdRequest;
import app.registry.service.ServiceLocator;
import app.ads.api.AdSettings;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class InteractionListener implements TTNativeAd.AdInteractionListener {

    public final ViewRegistrar registrar;
    public final List views;

    public InteractionListener(ViewRegistrar registrar, List views) {
        this.registrar = registrar;
        this.views = views;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 159) + registrar.listener.request.getScene() + Base64Decryptor.decodeString(new byte[]{}, 178));

        // 标记信息流广告被点击
        if (views.size() != 0 && views.get(0) != null) {
            ((View) views.get(0)).setTag(Base64Decryptor.decodeString(new byte[]{}, 55));
        }

        // 通知上层
        if (registrar.nativeAd.getAdListener() != null) {
            // isEnabled only picks which pair of event strings is sent; onAdClicked fires in both
            // branches.
            if (registrar.nativeAd.getAdListener().isEnabled()) {
                registrar.nativeAd.getAdListener().onEvent(StringDecoder.decryptString(new byte[]{}, 29), Base64Decryptor.decodeString(new byte[]{}, 101));

                AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 108));
            } else {
                registrar.nativeAd.getAdListener().onEvent(Base64Decryptor.decodeString(new byte[]{}, 101), StringDecoder.decryptString(new byte[]{}, 204));

                AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 150));
            }
            registrar.nativeAd.getAdListener().onAdClicked();
        } else {
            // Without an ad listener the click is only logged, although the view tag above is
            // still set.
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 239));
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 8) + registrar.listener.request.getScene() + StringDecoder.decryptString(new byte[]{}, 205));

        // Mirrors onAdClicked, using its own tag value and event strings.
        if (views.size() != 0 && views.get(0) != null) {
            ((View) views.get(0)).setTag(StringDecoder.decryptString(new byte[]{}, 233));
        }

        // 通知上层
        if (registrar.nativeAd.getAdListener() != null) {
            if (registrar.nativeAd.getAdListener().isEnabled()) {
                registrar.nativeAd.getAdListener().onEvent(Base64Decryptor.decodeString(new byte[]{}, 80), StringDecoder.decryptString(new byte[]{}, 31));

                AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 202));
            } else {
                registrar.nativeAd.getAdListener().onEvent(Base64Decryptor.decodeString(new byte[]{}, 234), Base64Decryptor.decodeString(new byte[]{}, 195));

                AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 59));
            }
            registrar.nativeAd.getAdListener().onAdClicked();
        } else {
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 151));
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 123) + registrar.listener.request.getScene() + Base64Decryptor.decodeString(new byte[]{}, 87));

        // markRendered is reached only when the request has a type and its lowercased scene
        // contains a decoded string; getScene must return non-null whenever getType does.
        if (registrar.listener.request.getType() != null && registrar.listener.request.getScene().toLowerCase().contains(Base64Decryptor.decodeString(new byte[]{}, 123))) {
            registrar.listener.request.markRendered();
        }

        // markShown and the impression report run on every show, whichever branch ran above.
        registrar.listener.request.markShown();
        // tj上报广告展示
        Inspent.tjShowEvent(registrar.listener.request);

        if (views != null && views.size() > 0) {
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, views.get(0) + StringDecoder.decryptString(new byte[]{}, 194) + (ServiceLocator.loader != null));
        }

        AdSettings showLoader = ServiceLocator.loader;
        AdRequest request = registrar.listener.request;
        if (showLoader != null) {
            // tryShow is called with three false flags; only a true result attaches the view and
            // sets the intercepted flag.
            if (showLoader.tryShow(request.getPageName(), registrar.listener.request.getScene(), false, false, false)) {
                AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 56));

                // The first view is passed on with the request's ad index, page name and scene.
                if (views.size() > 0) {
                    ServiceLocator.loader.attachView((View) views.get(0), registrar.listener.request.getAdIndex(), registrar.listener.request.getPageName(), registrar.listener.request.getScene());
                }
                registrar.listener.request.setIntercepted(true);
            }
        } else {
            // intercepted is cleared only when no loader exists; a loader that declines leaves the
            // flag as it was.
            request.setIntercepted(false);
        }
    }
}
