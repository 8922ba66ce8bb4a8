/*
 * Reports an ad interaction for a splash-flow ad and starts the matching preload request.
 * reportEvent first notifies the configured action handler on a background thread. It then builds
 * request parameters and a large reserved-parameter map and passes both to
 * ConfigCache.sendPreloadRequest. canShowVideo decides whether video may be shown by combining the
 * template type, the network download switch, the attached video controller's state and a search
 * of the ad view tree for a video view. reportEvent sets the enabled and videoController fields
 * just before it calls canShowVideo, and templateType is cached on first use.
 */
package com.bytedance.sdk.openadsdk.core.s.vf.vf;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.store.memory.ExtraInfoStore;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.openadsdk.core.AdDataUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.download.control.DownloadController;
import com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder;
import com.bytedance.sdk.openadsdk.core.cache3.ConfigCache;
import com.bytedance.sdk.openadsdk.core.launch.WebPageLauncher;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class AdEventReporter extends BaseAdReporter {

    /**
     * Read from the extras store in reportEvent; when true, isValidType returns false, which turns
     * video display off.
     */
    private boolean enabled;
    /**
     * Taken from the ad model's attachment in reportEvent; while it is null, isVideoPlaying and
     * isVideoReady both report false.
     */
    private NativeVideoController videoController;
    /**
     * Zero means not yet resolved; isValidType fills it from AdUtils.getTemplateType and keeps it,
     * so a lookup that yields zero is repeated on the next call.
     */
    private int templateType;

    private boolean isEnabled() {
        return enabled;
    }


    /**
     * All three checks must pass: an accepted template, a video view somewhere under adView, and
     * the provider not marked as skipped. isValidType runs first, so it also caches templateType.
     */
    private boolean canShowVideo() {
        if (!isValidType()) return false;
        if (!hasVideoView(adView)) return false;
        return !configProvider.isSkipped();
    }

    private boolean isNativeVideoAd() {
        // True only for a splash-flow ad whose height ratio is exactly 1; a null model gives
        // false.
        return adModel != null && adModel.getHeightRatio() == 1 && AdModel.isSplashFlow(adModel);
    }

    /**
     * 检测 adView 或其子孙中是否包含指定控件
     */
    private boolean hasVideoView(View root) {
        if (root == null) return false;

        // A match is a NativeVideoTsView or a view carrying one of six fixed ids; the search is
        // depth-first and returns at the first match.
        if (root instanceof NativeVideoTsView) return true;
        if (root.getId() == 2114387961 || root.getId() == 2114387670 || root.getId() == 2114387957 || root.getId() == 2114387770 || root.getId() == 2114387692) {
            return true;
        } else if (root.getId() == 2114387632) {
            return true;
        }

        // A plain view with no match ends the branch here; a group is searched child by child in
        // index order.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasVideoView(group.getChildAt(i))) return true;
            }
        }

        return false;
    }

    private boolean isValidType() {
        // A null model, a set enabled flag or a non-splash flow is rejected before the template is
        // looked at.
        if (adModel == null) return false;
        if (isEnabled()) return false;
        if (!AdModel.isSplashFlow(adModel)) return false;
        if (templateType == 0) this.templateType = AdUtils.getTemplateType(adModel);

        isVideoPlaying();
        isDownloadAllowed();
        isVideoReady();

        // Template 5 is rejected when it is a native video ad, download is allowed, and the video
        // is neither playing nor ready. For example, a template-5 splash ad with height ratio 1,
        // on Wi-Fi under switch value 1 and with no video controller, fails here.
        if (templateType == 5 && isNativeVideoAd() && isDownloadAllowed() && !isVideoPlaying() && !isVideoReady())
            return false;
        // Otherwise only templates 1, 2 and 5 are accepted.
        return templateType == 1 || templateType == 2 || templateType == 5;
    }

    /**
     * Lets the anonymous Runnable in reportEvent read adView from the enclosing instance.
     */
    public static View getAdView(AdEventReporter reporter) {
        return reporter.adView;
    }

    public boolean isVideoPlaying() {
        if (videoController == null) return false;
        return videoController.isPlaying();
    }

    public boolean isDownloadAllowed() {
        if (adModel == null) {
            return true;
        }
        // The network switch for the ad's type picks the rule: 1 needs Wi-Fi, 2 accepts 4G, Wi-Fi
        // or 5G, 3 always refuses, 5 needs Wi-Fi or 5G, and 4 or any other value allows.
        int adType = AdUtils.getAdType(adModel);
        int switchVal = SdkContext.getSettings().getNetworkSwitch(adType);

        switch (switchVal) {
            case 1:
                return DeviceIdUtils.isWifi(host);
            case 2:
                return DeviceIdUtils.is4g(host) || DeviceIdUtils.isWifi(host) || DeviceIdUtils.is5g(host);
            case 3:
                return false;
            case 5: {
                boolean cacheDownloadVf = DeviceIdUtils.isWifi(host) || DeviceIdUtils.is5g(host);
                return cacheDownloadVf;
            }
            case 4:
            default:
                return true;
        }
    }

    public boolean isVideoReady() {
        if (videoController == null) return false;
        return videoController.isReady();
    }

    /**
     * Steps run in a fixed order: click type and prepareReport, then the queued handler callback,
     * then parameter building and the preload request, and finishReport last. Every path returns
     * 0; the early return for a missing traffic id skips the preload request and finishReport.
     */
    @Override
    public int reportEvent(Map<String, Object> customParams, AdComponentHolder shieldData) {
        // 提前获取clickType
        setClickType(adModel.getClickType());

        prepareReport();

        // The handler is fetched here on the calling thread; its onAction runs later on
        // AsyncExecutor and is skipped when no handler is configured.
        BaseAdReporter.ActionHandler handler = configProvider.getActionHandler();
        AsyncExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onAction(getAdView(AdEventReporter.this), configProvider.getEventType());
                }
            }
        });

        Map<String, Object> extraParams = configProvider.getExtraParams();

        // The request id serves as the traffic id, with a fixed fallback when it is empty; if both
        // are empty the report stops before any parameter is added.
        String trafficType = reportInfo.getRequestId();
        if (TextUtils.isEmpty(trafficType)) {
            trafficType = StringDecoder.decryptString(new byte[]{}, 243);
        }

        if (TextUtils.isEmpty(trafficType)) {
            return 0;
        }
        extraParams.put(Base64Decryptor.decodeString(new byte[]{}, 55), 1);
        extraParams.put(Base64Decryptor.decodeString(new byte[]{}, 62), trafficType);

        AdUtils.markClick();

        // Carries the model, shield data, view, placement, flags and download data along with the
        // preload request, and is also given to the web-page launcher.
        Map<String, Object> reservedParams = new HashMap<>();
        reservedParams.put(Base64Decryptor.decodeString(new byte[]{}, 162), adModel);
        reservedParams.put(Base64Decryptor.decodeString(new byte[]{}, 176), shieldData);
        reservedParams.put(Base64Decryptor.decodeString(new byte[]{}, 71), reportInfo.getTemplateName());
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 226), host);
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 96), configProvider.getPlacement());
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 173), configProvider.getSlotId());
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 232), adView);
        // Forced true when adView is a Button, or a TextView whose text contains either of two
        // fixed strings; otherwise the value falls back to reportInfo.isInteractive().
        boolean buttonType = false;
        if (adView instanceof TextView) {
            CharSequence text = ((TextView) adView).getText();
            if (text != null) {
                if (text.toString().contains(Base64Decryptor.decodeString(new byte[]{}, 144)) || text.toString().contains(StringDecoder.decryptString(new byte[]{}, 4))) {
                    buttonType = true;
                }
            }
            if (adView instanceof Button) {
                buttonType = true;
            }
        }
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 127), (buttonType) ? true : reportInfo.isInteractive());
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 157), customParams);

        // Added only when a download controller exists; its extra parameters are merged last, so
        // they can replace keys set above.
        DownloadController downloadController = configProvider.getDownloadController();
        if (downloadController != null) {
            reservedParams.put(Base64Decryptor.decodeString(new byte[]{}, 154), downloadController);
            reservedParams.put(Base64Decryptor.decodeString(new byte[]{}, 111), downloadController.getModel());
            reservedParams.putAll(downloadController.getExtraParams());
        }

        // Extras are keyed by the model's hash code followed by its flag text. One entry is
        // removed to set enabled, and a missing or non-Boolean value leaves enabled unchanged.
        // Both this field and videoController must be set before canShowVideo runs below, because
        // it reads them.
        Map<String, Object> extraInfo = ExtraInfoStore.getInstance().getExtras(adModel.hashCode() + adModel.getAdFlagText());
        videoController = AdDataUtils.castAs(adModel.getAttachment(), NativeVideoController.class);
        Object tmp = extraInfo.remove(StringDecoder.decryptString(new byte[]{}, 140));
        if (tmp instanceof Boolean) {
            this.enabled = (Boolean) tmp;
        }
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 251), canShowVideo());
        // Merged after the video flag, so an extras key equal to an earlier one replaces that
        // value; the entry removed above is not merged.
        reservedParams.putAll(extraInfo);
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 19), false);
        reservedParams.put(Base64Decryptor.decodeString(new byte[]{}, 143), configProvider.isSkipped());
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 116), configProvider.getCreativeType());

        WebPageLauncher urlOpener = new WebPageLauncher(adModel, host, configProvider.getPlacement(), configProvider.getSlotId());
        // The launcher is forced to a web page when video cannot be shown but the provider has
        // video enabled.
        urlOpener.setForceWeb((!canShowVideo() && configProvider.isVideoEnabled()));
        urlOpener.setExtras(configProvider.getExtras());
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 191), false);
        urlOpener.setExtras(reservedParams);
        // The activity class is resolved only after the reserved map has been given to the
        // launcher.
        reservedParams.put(StringDecoder.decryptString(new byte[]{}, 207), AdUtils.getActivityType(urlOpener.resolveActivityClass()));
        reservedParams.put(Base64Decryptor.decodeString(new byte[]{}, 81), reportInfo.isInteractive());

        Map<String, Object> cacheResult = new HashMap<>();
        // cacheResult is a fresh empty map and is not read after this call.
        ConfigCache.sendPreloadRequest(adModel, extraParams, trafficType, reservedParams, configProvider.getPlacement(), cacheResult);

        finishReport();

        return 0;
    }


}
