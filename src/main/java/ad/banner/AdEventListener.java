/*
 * Reacts to the ad SDK's callbacks for one bound native ad: exposure, status changes, errors and
 * clicks. An instance is created in RegisterAdCallback.registerAd and reaches the request,
 * manager, SDK data and wrapper ad through that callback's fields. On exposure it sets the video
 * mute state and records the exposure. When ServiceLocator.loader is present, it then asks the
 * loader whether to show and may attach the first registered view. On a click it adds a parameter
 * to the wrapper ad's request and reports it.
 */
package ad.banner;

import android.text.TextUtils;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.registry.service.ServiceLocator;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class AdEventListener extends NativeADEventListenerWithClickInfo {

    public final RegisterAdCallback registerCallback;
    /**
     * This is the same list object that registerAd passed to renderNativeAd, which clears and
     * refills it. At callback time it therefore holds the children registered as click targets,
     * and only element 0 is ever read.
     */
    public final List views;

    public AdEventListener(RegisterAdCallback registerCallback, List views) {
        this.registerCallback = registerCallback;
        this.views = views;
    }

    @Override
    public void onADExposed() {
        String msg;
        String tag;
        // A render type equal to this fixed value plays with sound, and every other type is muted.
        // getRenderType must return non-null here, or equals throws.
        if (registerCallback.listener.request.getRenderType().equals(Base64Decryptor.decodeString(new byte[]{}, 130))) {
            registerCallback.data.setVideoMute(false);
            msg = Base64Decryptor.decodeString(new byte[]{}, 5) + registerCallback.listener.request.getRequestId() +
                    StringDecoder.decryptString(new byte[]{}, 186) + registerCallback.data.getDesc();
            tag = StringDecoder.decryptString(new byte[]{}, 65);
        } else {
            registerCallback.data.setVideoMute(true);
            msg = StringDecoder.decryptString(new byte[]{}, 216) + registerCallback.listener.request.getRequestId() +
                    StringDecoder.decryptString(new byte[]{}, 125) + registerCallback.data.getDesc();
            tag = StringDecoder.decryptString(new byte[]{}, 177);
        }
        AppLog2.logDebugTraced(tag, msg);

        // The exposure is recorded on the request before the shown flag is decided below.
        registerCallback.listener.request.onExposed();
        AdStatReporter.uploadRecords(registerCallback.listener.request);

        String apkInfoUrl = registerCallback.data.getApkInfoUrl();
        if (ServiceLocator.loader != null) {
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 88),
                    StringBuilderHelper.buildValueLog(new byte[]{}, 63, new StringBuilder(), apkInfoUrl));
            // An empty or null apk info URL counts as a non-app ad. isAdAvailable is evaluated
            // twice, once for the log and once for tryShow, each time with the query value
            // extracted from that URL.
            boolean isAppAd = !TextUtils.isEmpty(apkInfoUrl);
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 101),
                    isAppAd + Base64Decryptor.decodeString(new byte[]{}, 43) +
                            registerCallback.listener.manager.isAdAvailable(AdStatReporter.extractQueryValue(apkInfoUrl)));

            // Only a true result sets the shown flag. A false result leaves the flag unchanged,
            // whereas a missing loader explicitly sets it to false.
            if (ServiceLocator.loader.tryShow(String.valueOf(registerCallback.listener.request.getSlotId()),
                    registerCallback.listener.request.getPlacementId(), false, isAppAd,
                    registerCallback.listener.manager.isAdAvailable(AdStatReporter.extractQueryValue(apkInfoUrl)))) {
                // With an empty view list the show is still marked as done, just without attaching
                // a view.
                if (views.size() != 0) {
                    ServiceLocator.loader.attachView((View) views.get(0), registerCallback.listener.request.getRequestId(),
                            String.valueOf(registerCallback.listener.request.getSlotId()), registerCallback.listener.request.getPlacementId());
                }
                registerCallback.listener.request.setShown(true);
            }
        } else {
            registerCallback.listener.request.setShown(false);
        }
    }

    @Override
    public void onADStatusChanged() {
        // Delegates to handleAppStatus, which turns the data's app status into download start,
        // progress or finish calls on the wrapper ad.
        NativeAdManager.handleAdStatusFor(registerCallback.listener.manager, registerCallback.data, registerCallback.nativeAd);
    }

    @Override
    public void onADError(AdError adError) {
        // Errors are only logged, and the request is not told about them.
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 46), Base64Decryptor.decodeString(new byte[]{}, 118) + adError.getErrorMsg());
    }

    @Override
    public void onADClicked(View view) {
        // The first registered view is tagged before anything else, even when the click is then
        // dropped below.
        if (views.size() != 0 && (View) views.get(0) != null) {
            ((View) views.get(0)).setTag(StringDecoder.decryptString(new byte[]{}, 150));
        }
        // This checks the wrapper ad's own request, not listener.request. Without that request the
        // click is logged but never reported.
        if (registerCallback.nativeAd.getAdRequest() == null) {
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 1),
                    StringBuilderHelper.buildTextLog(new byte[]{}, 51, new StringBuilder().append(NativeAdManager.getLogTag(registerCallback.listener.manager))));
            return;
        }
        String msg;
        String tag;
        // The parameter added depends on whether the SDK data is an app ad, and report() follows
        // in either case.
        if (registerCallback.nativeAd.getAdRequest().isAppAd()) {
            registerCallback.nativeAd.getAdRequest().putParam(Base64Decryptor.decodeString(new byte[]{}, 8), Base64Decryptor.decodeString(new byte[]{}, 72));
            msg = StringBuilderHelper.buildTextLog(new byte[]{}, 137,
                    new StringBuilder().append(NativeAdManager.getLogTag(registerCallback.listener.manager)));
            tag = StringDecoder.decryptString(new byte[]{}, 99);
        } else {
            registerCallback.nativeAd.getAdRequest().putParam(StringDecoder.decryptString(new byte[]{}, 177), Base64Decryptor.decodeString(new byte[]{}, 31));
            msg = StringBuilderHelper.buildStatusLog(new byte[]{}, 114,
                    new StringBuilder().append(NativeAdManager.getLogTag(registerCallback.listener.manager)));
            tag = Base64Decryptor.decodeString(new byte[]{}, 232);
        }
        AppLog2.logDebug2(tag, msg);
        registerCallback.nativeAd.getAdRequest().report();
    }
}
