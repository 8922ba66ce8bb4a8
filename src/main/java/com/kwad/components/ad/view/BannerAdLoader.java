/*
 * Loads banner ads for a scene and hands one to the caller's listener on the UI thread.
 * loadBannerAd checks that the SDK is ready, prepares the scene and asks KsAdLoadManager for ads.
 * The success callback filters the returned templates and wraps the result in a ServiceConfig used
 * as the KsBannerAd. It then delivers that ad at once or after a video preload attempt. Request
 * errors and an empty list after filtering both go through the callback's onError, which posts to
 * the UI thread. The static currentScene holds the scene of the latest load call.
 */
package com.kwad.components.ad.view;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.view.precache.PreloadCallback;
import com.kwad.components.core.animation.SceneStrategyManager;
import com.kwad.components.core.request.AdLoadCallback;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.model.AdLoadParams;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.SdkState;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.page.SceneReporter;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TraceUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public final class BannerAdLoader {
    /**
     * Overwritten by each loadBannerAd call that passes the readiness check, so with overlapping
     * loads it holds only the latest scene.
     */
    public static KsScene currentScene;

    /**
     * Used by the nested callbacks to hand the ad to the listener through notifyBannerAdLoad.
     */
    public static void dispatchBannerAd(AdTemplate adTemplate, KsLoadManager.BannerAdListener bannerAdListener, KsBannerAd ksBannerAd) {
        notifyBannerAdLoad(bannerAdListener, ksBannerAd);
    }

    /**
     * Raw-typed wrapper over filterValidTemplates that the load callback calls.
     */
    public static List filterTemplates(SceneImpl sceneImpl, List list) {
        return filterValidTemplates(sceneImpl, list);
    }

    /**
     * Keeps non-null templates whose material type is 1 or that AdInfoHelper marks as image ads,
     * in input order. An empty input returns a new empty list. Example: [null, a type-1 template,
     * a template of another type that is not an image ad] yields a one-element list.
     */
    @NonNull
    private static List<AdTemplate> filterValidTemplates(SceneImpl sceneImpl, List<AdTemplate> list) {
        ArrayList<AdTemplate> arrayList = new ArrayList<>();
        if (list.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate : list) {
            if (adTemplate != null) {
                // Templates without a scene get the caller's scene written into them, so this
                // changes the input objects and not only the returned list.
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = sceneImpl;
                }
                AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
                if (1 == AdInfoHelper.getMaterialType(adInfo)) {
                    arrayList.add(adTemplate);
                } else if (AdInfoHelper.isImageFeature(adInfo)) {
                    arrayList.add(adTemplate);
                }
            }
        }
        return arrayList;
    }

    public static void loadBannerAd(KsScene ksScene, @NonNull KsLoadManager.BannerAdListener bannerAdListener) {
        // When the SDK is not ready, the listener gets NO_AD_DATA on the UI thread and no request
        // is made.
        if (!SdkState.getInstance().isReady()) {
            Logger2.e(StringDecoder.decryptString(new byte[]{}, 40), StringDecoder.decryptString(new byte[]{}, 209));
            IoUtils.runOnUiThread(new Task() {
                /* class com.kwad.components.ad.view.BannerAdLoader.AnonymousClass1 */

                @Override // com.kwad.sdk.utils.Task
                public final void doTask() {
                    int i = ErrorCode.NO_AD_DATA.errorCode;
                    bannerAdListener.onError(i, ErrorCode.NO_AD_DATA.msg + Base64Decryptor.decodeString(new byte[]{}, 12));
                }
            });
            return;
        }
        // The requested ad count comes from SdkConfigs and replaces whatever the caller set on the
        // scene.
        ksScene.setAdNum(SdkConfigs.getBannerAdNum());
        currentScene = ksScene;
        // The callbacks capture the converted SceneImpl and use it for reporting and for
        // filtering, which fills in missing template scenes.
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneReporter.reportSceneImpression(covert);
        boolean strategyEnabled = SceneStrategyManager.getInstance().isEnabled(covert, Base64Decryptor.decodeString(new byte[]{}, 101));
        covert.setAdStyle(5);
        KsAdLoadManager.getInstance().loadAd(new AdLoadParams.Builder().setImpInfo(new ImpInfo(covert)).setStrategyEnabled(strategyEnabled).setStartListener(new RequestStartListener() {
            /* class com.kwad.components.ad.view.BannerAdLoader.AnonymousClass2 */

            @Override // com.kwad.components.core.request.RequestStartListener
            @WorkerThread
            public final void onStartRequest() {
            }
        }).setCallback(new AdLoadCallback() {
            /* class com.kwad.components.ad.view.BannerAdLoader.AnonymousClass3 */

            @Override // com.kwad.components.core.request.AdLoadCallback
            public final void onSuccess(@NonNull AdResultData adResultData, boolean z) {
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                final List filterTemplates = BannerAdLoader.filterTemplates(covert, adTemplateList);
                // An empty filtered list is routed through onError. The response's testErrorMsg is
                // used when it is non-empty; otherwise the standard NO_AD_DATA message is used.
                if (filterTemplates.isEmpty()) {
                    onError(ErrorCode.NO_AD_DATA.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCode.NO_AD_DATA.msg : adResultData.testErrorMsg);
                    TraceUtils.trace(StringDecoder.decryptString(new byte[]{}, 33), StringDecoder.decryptString(new byte[]{}, 25));
                    return;
                }
                final AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, SdkConfigs.getVideoPreCacheValue());
                // Only the first filtered template is passed along, but the size of the whole
                // filtered list is still reported.
                final AdTemplate adTemplate = (AdTemplate) filterTemplates.get(0);
                new ServiceConfig(adResultData);
                SceneReporter.reportSceneCount(covert, filterTemplates.size());
                // The listener receives the ServiceConfig built from the full result as the
                // KsBannerAd. Its own template decides the image-or-video branch below.
                ServiceConfig serviceConfig2 = new ServiceConfig(adResultData);
                final KsBannerAd ksBannerAd = serviceConfig2;
                SdkConfigs.getBannerConfigFlag();
                AdTemplate adTemplate3 = serviceConfig2.getAdTemplate();
                if (AdInfoHelper.isImageFeature(AdInfoHelper2.getAdInfo(adTemplate3))) {
                    BannerAdLoader.dispatchBannerAd(adTemplate, bannerAdListener, serviceConfig2);
                } else {
                    // Video ads wait for a preload attempt. Both onSuccess and onFailure deliver
                    // the same ad, so a failed preload only delays delivery.
                    com.kwad.components.ad.view.precache.VideoPreloader.preload(adTemplate3, obtainVideoPreCacheConfig, new PreloadCallback() {
                        /* class com.kwad.components.ad.view.BannerAdLoader.AnonymousClass3.AnonymousClass1 */

                        @Override // com.kwad.components.ad.view.precache.PreloadCallback
                        public final void onSuccess() {
                            Logger2.d(StringDecoder.decryptString(new byte[]{}, 135), StringDecoder.decryptString(new byte[]{}, 139));
                            BannerAdLoader.dispatchBannerAd(adTemplate, bannerAdListener, ksBannerAd);
                        }

                        @Override // com.kwad.components.ad.view.precache.PreloadCallback
                        public final void onFailure() {
                            BannerAdLoader.dispatchBannerAd(adTemplate, bannerAdListener, ksBannerAd);
                        }
                    });
                }
                Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 182), StringDecoder.decryptString(new byte[]{}, 174));
            }

            @Override // com.kwad.components.core.request.AdLoadCallback
            public final void onError(final int i, final String str) {
                if (i != ErrorCode.NO_AD_DATA.errorCode) {
                    ErrorCode errorCode = ErrorCode.REQUEST_FAILED;
                }
                // Errors reach the listener on the UI thread with the original code and message,
                // after being logged as a formatted string.
                IoUtils.runOnUiThread(new Task() {
                    /* class com.kwad.components.ad.view.BannerAdLoader.AnonymousClass3.AnonymousClass2 */

                    @Override // com.kwad.sdk.utils.Task
                    public final void doTask() {
                        Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 205), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 137)).append(String.format(Base64Decryptor.decodeString(new byte[]{}, 40), Integer.valueOf(i), str)).toString());
                        bannerAdListener.onError(i, str);
                    }
                });
            }
        }).build());
    }

    private static void notifyBannerAdLoad(final KsLoadManager.BannerAdListener bannerAdListener, final KsBannerAd ksBannerAd) {
        // Posts delivery to the UI thread, where it traces the load and then calls onBannerAdLoad.
        IoUtils.postOnUiThread(new Task() {
            /* class com.kwad.components.ad.view.BannerAdLoader.AnonymousClass4 */

            @Override // com.kwad.sdk.utils.Task
            public final void doTask() {
                TraceUtils.trace(StringDecoder.decryptString(new byte[]{}, 131), Base64Decryptor.decodeString(new byte[]{}, 120));
                bannerAdListener.onBannerAdLoad(ksBannerAd);
            }
        });
    }
}
