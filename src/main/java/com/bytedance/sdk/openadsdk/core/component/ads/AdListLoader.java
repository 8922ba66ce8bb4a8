/*
 * Turns ad results from the shared AdLoader into host objects for the caller's callback, for three
 * request kinds: feed, draw video and native. Each request method records a start time and session
 * info, then calls the loader with a type code (6, 5 or 9) and a listener object. The static
 * dispatch methods are the non-private route into the private build methods. Each build method
 * reports -3 for an empty result and wraps every ad whose video is valid. It queues video
 * preloading where config allows, then delivers the hosts or reports -4.
 */
package com.bytedance.sdk.openadsdk.core.component.ads;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.component.video.api.model.VideoRequest;
import com.bytedance.sdk.openadsdk.ad.model.host.AdMaterialHost;
import com.bytedance.sdk.openadsdk.ad.model.host.NativeMaterialHost;
import com.bytedance.sdk.openadsdk.ad.model.request.AdRequest;
import com.bytedance.sdk.openadsdk.bridge.api.load.listener.AdLoadCallback;
import com.bytedance.sdk.openadsdk.bridge.api.load.listener.NativeLoadCallback;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.ErrorCodes;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdResult;
import com.bytedance.sdk.openadsdk.core.config.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.config.ReportEvent;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.mainthread.MainThreadCallback;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.preload.VideoLoader;
import com.bytedance.sdk.openadsdk.utils.AdTypeChecker;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

/**
 * 广告列表加载者
 */
public class AdListLoader {

    /**
     * Taken once from SdkContext in the private constructor; all three request methods send their
     * loads through this one loader.
     */
    private final AdLoader adRequester;

    /**
     * volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see a reference to a half-constructed loader.
     */
    private static volatile AdListLoader instance;

    private AdListLoader() {
        adRequester = SdkContext.getAdLoader();
    }

    /**
     * 供加载回调构建信息流广告列表
     */
    public static void dispatchFeedAds(AdListLoader loader, AdResult adResult, Context context,
                                       AdRequest adRequest, long startTime, AdLoadCallback adListener, ReportEvent event) {
        // Takes the loader as an explicit argument because buildFeedAdList is private; the draw
        // and native dispatchers below follow the same pattern.
        loader.buildFeedAdList(adResult, context, adRequest, startTime, adListener, event);
    }

    /**
     * 供加载回调构建draw视频广告列表
     */
    public static void dispatchDrawAds(AdListLoader loader, AdResult adResult, Context context,
                                       AdRequest adRequest, long startTime, AdLoadCallback adListener, ReportEvent event) {
        loader.buildDrawAdList(adResult, context, adRequest, startTime, adListener, event);
    }

    /**
     * 供加载回调构建native广告列表
     */
    public static void dispatchNativeAds(AdListLoader loader, AdResult adResult, Context context,
                                         AdRequest adRequest, long startTime, NativeLoadCallback adListener, ReportEvent event) {
        loader.buildNativeAdList(adResult, context, adRequest, startTime, adListener, event);
    }

    /**
     * 获取单例
     */
    public static AdListLoader getInstance() {
        // The first check skips locking once the singleton exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AdListLoader.class) {
                if (instance == null) {
                    instance = new AdListLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 请求信息流广告。
     */
    public void requestFeedAds(Context ctx, AdRequest adRequest, AdLoadCallback adListener) {
        // Wall-clock start passed through the listener to buildFeedAdList, where reportPlayTime
        // uses it to time the whole load.
        long startTime = System.currentTimeMillis();
        AdSessionInfo sessionInfo = new AdSessionInfo();
        // Only a MainThreadCallback supplies a session time; any other callback leaves
        // lastUpdateTime at its default.
        if (adListener != null && adListener instanceof MainThreadCallback) {
            sessionInfo.lastUpdateTime = ((MainThreadCallback)adListener).getSessionTime();
        }
        // The same code 6 is given to every DefaultAdMaterialHost built in buildFeedAdList, so the
        // two values must stay in step.
        adRequester.loadAd(adRequest, sessionInfo, 6,
                new FeedAdListener(this, adListener, ctx, adRequest, startTime));
    }

    /**
     * 构建信息流广告列表
     */
    private void buildFeedAdList(AdResult adResult, Context context,
                                 AdRequest adRequest, long startTime, AdLoadCallback adListener, ReportEvent event) {
        // A null or empty list fails with -3: the callback gets onError, the event is tagged and
        // reported, and onLoaded is never called.
        if (adResult.getAds() == null || adResult.getAds().isEmpty()) {
            adListener.onError(-3, ErrorCodes.getMessage(-3));

            event.setCode(-3);
            ReportEvent.report(event);
            return;
        }
        List<AdModel> adData = adResult.getAds();
        List<AdMaterialHost> adHosts = new ArrayList<>(adData.size());
        for (AdModel adModel : adData) {
            // Only video-valid ads become hosts. The preload steps below still run for the other
            // ads, so an ad can be preloaded without being delivered.
            if (adModel.isVideoValid()) {
                AdMaterialHost materialHost = new DefaultAdMaterialHost(context, adModel, 6, adRequest);
                adHosts.add(materialHost);
            }
            // Native-flagged ads that fail the type check skip only the preload; if their video
            // was valid they were already added as hosts above.
            if (AdModel.isNativeFlag(adModel) && !AdTypeChecker.isValid(adModel)) {
                continue;
            }
            String videoUrl = VideoMeta.getVideoPath(adModel);

            // With no video path there is nothing to preload, so the loop moves to the next ad.
            if (TextUtils.isEmpty(videoUrl)) {
                continue;
            }

            // 预加载视频
            int adType = AdUtils.getAdType(adModel);
            // Preloading needs both the per-ad-type switch, looked up by the type as a string, and
            // the global preload switch.
            if (SdkContext.getConfigManager().isVideoTypeEnabled(String.valueOf(adType))&& SdkContext.getConfigManager().isPreloadEnabled()) {
                // Marks the video info with preload state 1 before the preload request is sent.
                if (VideoMeta.getOrCreateVideoInfo(adModel) != null) {
                    VideoMeta.getOrCreateVideoInfo(adModel).setPreloadState(1);
                }
                if (VideoMeta.getOrCreateVideoInfo(adModel) != null) {
                    VideoMeta.getOrCreateVideoInfo(adModel).setPreloadState(1);
                }
                // Preload request of kind 4. The extras carry the ad model and the SDK type,
                // falling back to 0 when adRequest is null.
                final VideoRequest request = VideoMeta.createRequest(4, adModel);
                request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 150), adModel);
                request.putExtra(StringDecoder.decryptString(new byte[]{}, 254), adRequest != null ? adRequest.getSdkType() : 0);
                // Passes a null second argument, so nothing here listens for the preload result.
                VideoLoader.loadOrPost(request,null);
            }
        }

        // Success depends on hosts, not on raw ads. For example, 3 ads with 1 valid video give
        // onLoaded with a one-element list, while 3 ads with none valid give -4.
        if (!adHosts.isEmpty()) {
            // Load time is reported against the first raw ad, which may not be one of the wrapped
            // hosts.
            AdModel adModel = adData.get(0);
            AdReporter.reportPlayTime(adModel, AdUtils.getSdkTypeName(adRequest.getSdkType()),startTime);
            adListener.onLoaded(adHosts);
        } else {
            adListener.onError(-4, ErrorCodes.getMessage(-4));

            event.setCode(-4);
            ReportEvent.report(event);
        }
    }

    /**
     * 请求draw视频广告。
     */
    public void requestDrawAds(Context ctx, AdRequest adRequest, AdLoadCallback adListener) {
        long startTime = System.currentTimeMillis();
        AdSessionInfo sessionInfo = new AdSessionInfo();
        if (adListener != null && adListener instanceof MainThreadCallback) {
            sessionInfo.lastUpdateTime = ((MainThreadCallback)adListener).getSessionTime();
        }
        // Code 5 here matches the value given to each DefaultAdMaterialHost in buildDrawAdList.
        adRequester.loadAd(adRequest, sessionInfo, 5,
                new DrawAdListener(this, adListener, ctx, adRequest, startTime));
    }

    /**
     * 构建draw视频广告
     */
    private void buildDrawAdList(AdResult adResult, Context context,
                                 AdRequest adRequest, long startTime, AdLoadCallback adListener, ReportEvent event) {
        // Same empty-result rule as the feed path: -3 to the callback and to the reported event.
        if (adResult.getAds() == null || adResult.getAds().isEmpty()) {
            adListener.onError(-3, ErrorCodes.getMessage(-3));

            event.setCode(-3);
            ReportEvent.report(event);
            return;
        }
        List<AdModel> adData = adResult.getAds();
        List<AdMaterialHost> adHosts = new ArrayList<>(adData.size());
        for (AdModel adModel : adData) {
            // As in the feed path, only video-valid ads are delivered, but every ad may still
            // reach the preload steps.
            if (adModel.isVideoValid()) {
                AdMaterialHost materialHost = new DefaultAdMaterialHost(context, adModel, 5, adRequest);
                adHosts.add(materialHost);
            }
            if (AdModel.isNativeFlag(adModel) && !AdTypeChecker.isValid(adModel)) {
                continue;
            }
            String videoUrl = VideoMeta.getVideoPath(adModel);

            if (TextUtils.isEmpty(videoUrl)) {
                continue;
            }

            // 预加载视频
            int adType = AdUtils.getAdType(adModel);
            if (SdkContext.getConfigManager().isVideoTypeEnabled(String.valueOf(adType))&& SdkContext.getConfigManager().isPreloadEnabled()) {
                if (VideoMeta.getOrCreateVideoInfo(adModel) != null) {
                    VideoMeta.getOrCreateVideoInfo(adModel).setPreloadState(1);
                }
                // Unlike the feed path, the draw path also sets preload state 1 on the preview
                // info when it exists.
                if (VideoMeta.getPreviewInfo(adModel) != null) {
                    VideoMeta.getPreviewInfo(adModel).setPreloadState(1);
                }
                final VideoRequest request = VideoMeta.createRequest(4, adModel);
                request.putExtra(StringDecoder.decryptString(new byte[]{}, 18), adModel);
                request.putExtra(StringDecoder.decryptString(new byte[]{}, 240), adRequest != null ? adRequest.getSdkType() : 0);
                VideoLoader.loadOrPost(request,null);
            }
        }

        // Delivers only when at least one video-valid host was built; otherwise fails with -4 even
        // if ads came back.
        if (!adHosts.isEmpty()) {
            AdModel adModel = adData.get(0);
            AdReporter.reportPlayTime(adModel, AdUtils.getSdkTypeName(adRequest.getSdkType()), startTime);
            adListener.onLoaded(adHosts);
        } else {
            adListener.onError(-4, ErrorCodes.getMessage(-4));

            event.setCode(-4);
            ReportEvent.report(event);
        }
    }

    /**
     * 请求native广告。
     */
    public void requestNativeAds(Context ctx, AdRequest adRequest, NativeLoadCallback nativeLoadCallback) {
        long startTime = System.currentTimeMillis();
        AdSessionInfo sessionInfo = new AdSessionInfo();
        if (nativeLoadCallback != null && nativeLoadCallback instanceof MainThreadCallback) {
            sessionInfo.lastUpdateTime = ((MainThreadCallback)nativeLoadCallback).getSessionTime();
        }
        // Code 9 matches the value passed to each NativeMaterialHostImpl in buildNativeAdList.
        adRequester.loadAd(adRequest, sessionInfo, 9,
                new NativeAdListener(this, nativeLoadCallback, ctx, adRequest, startTime));
    }

    /**
     * 构建native广告
     */
    private void buildNativeAdList(AdResult adResult, Context context,
                                 AdRequest adRequest, long startTime, NativeLoadCallback adListener, ReportEvent event) {
        if (adResult.getAds() == null || adResult.getAds().isEmpty()) {
            adListener.onError(-3, ErrorCodes.getMessage(-3));

            event.setCode(-3);
            ReportEvent.report(event);
            return;
        }
        List<AdModel> adData = adResult.getAds();
        // Holds NativeMaterialHost rather than AdMaterialHost, matching what
        // NativeLoadCallback.onLoaded receives.
        List<NativeMaterialHost> adHosts = new ArrayList<>(adData.size());
        for (AdModel adModel : adData) {
            if (adModel.isVideoValid()) {
                NativeMaterialHostImpl materialHost = new NativeMaterialHostImpl(context, adModel, 9, adRequest);
                adHosts.add(materialHost);
            }
            // This path has no native-flag or type check, so any ad with a video path is a preload
            // candidate.
            String videoUrl = VideoMeta.getVideoPath(adModel);
            if (TextUtils.isEmpty(videoUrl)) {
                continue;
            }

            // 预加载视频
            int adType = AdUtils.getAdType(adModel);
            if (SdkContext.getConfigManager().isVideoTypeEnabled(String.valueOf(adType))&& SdkContext.getConfigManager().isPreloadEnabled()) {
                if (VideoMeta.getOrCreateVideoInfo(adModel) != null) {
                    VideoMeta.getOrCreateVideoInfo(adModel).setPreloadState(1);
                }
                if (VideoMeta.getPreviewInfo(adModel) != null) {
                    VideoMeta.getPreviewInfo(adModel).setPreloadState(1);
                }
                final VideoRequest request = VideoMeta.createRequest(4, adModel);
                request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 82), adModel);
                request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 90), adRequest != null ? adRequest.getSdkType() : 0);
                VideoLoader.loadOrPost(request,null);
            }
        }

        // Same delivery rule as the other two build methods: at least one host means onLoaded,
        // none means -4.
        if (!adHosts.isEmpty()) {
            AdModel adModel = adData.get(0);
            AdReporter.reportPlayTime(adModel, AdUtils.getSdkTypeName(adRequest.getSdkType()), startTime);
            adListener.onLoaded(adHosts);
        } else {
            adListener.onError(-4, ErrorCodes.getMessage(-4));

            event.setCode(-4);
            ReportEvent.report(event);
        }
    }

}
