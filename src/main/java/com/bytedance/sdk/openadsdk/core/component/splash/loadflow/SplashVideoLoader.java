/*
 * Prepares the video material for a splash ad and reports it through a SplashCallback. It checks
 * the video model, its URL and its video id, using a hash of the URL when the id is empty, then
 * builds a VideoRequest and succeeds at once when the ad's cache proxy already holds that video.
 * Otherwise it may require Wi-Fi according to settings, succeeds without preloading for models
 * whose getIsSplash is 3, and else starts the video engine and preloads through VideoLoader,
 * calling back on preload success or failure. Failures share one SplashMaterial marked as video
 * with code 2.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loadflow;

import android.os.SystemClock;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.component.video.api.callback.VideoPreloadListener;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoRequest;
import com.bykv.vk.openvk.component.video.engine.VideoEngine;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.controller.SplashCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.loader.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterialInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.log.LogInitializer;
import com.bytedance.sdk.openadsdk.core.video.preload.VideoLoader;
import com.bytedance.sdk.openadsdk.utils.VideoCacheManager;

import app.crypto.Base64Decryptor;

public class SplashVideoLoader implements SplashLoader {
    /**
     * Shared failure container reused across loads; each failure overwrites its code and message.
     */
    private SplashMaterial result = new SplashMaterial();

    @Override
    public void load(SplashLoadParams params, SplashCallback<SplashMaterialInfo, SplashMaterial> callback) {
        loadVideo(params, callback);
    }

    private void loadVideo(SplashLoadParams params, SplashCallback<SplashMaterialInfo, SplashMaterial> callback) {
        if (params == null || callback == null) {
            return;
        }
        result.setSlotConfig(params.getSlotConfig());
        result.setAdModel(params.getAdModel());

        int splashNetTimeout = params.getNetTimeout();
        VideoModel videoModel = params.getVideoModel();
        // Set before any check so every failure from this loader is flagged as video.
        result.setVideo(true);
        if (videoModel == null) {
            result.setErrorCode(2);
            result.setErrorMessage(Base64Decryptor.decodeString(new byte[]{}, 2));
            callback.onFailure(result);
            return;
        }

        String videoUrl = videoModel.getUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            result.setErrorCode(2);
            result.setErrorMessage(Base64Decryptor.decodeString(new byte[]{}, 26));
            callback.onFailure(result);
            return;
        }

        String videoId = videoModel.getVideoId();
        if (TextUtils.isEmpty(videoId)) {
            // An empty video id falls back to a hash of the URL, so two ads with the same URL
            // share one id.
            videoId = HashUtil.hash(videoUrl);
        }
        // Checked again because the hash of the URL may itself be empty.
        if (TextUtils.isEmpty(videoId)) {
            result.setErrorCode(2);
            result.setErrorMessage(StringDecoder.decryptString(new byte[]{}, 92));
            callback.onFailure(result);
            return;
        }
        LogInitializer.logEvent(Base64Decryptor.decodeString(new byte[]{}, 190), StringDecoder.decryptString(new byte[]{}, 246));

        AdModel adModel = params.getAdModel();
        // A null model ends the load with no callback at all, unlike the earlier checks, which
        // report code 2.
        if (adModel == null) {
            return;
        }

        final boolean enableNdkmarktwo = params.isNdkMarkTwo();
        VideoRequest videoRequest = null;

        // Preload type is forced to 1; a preload size of 0 is treated as unset and replaced with
        // 307200, while any nonzero size is kept.
        videoModel.setPreloadType(1);
        if (videoModel.getPreloadSize() == 0) {
            videoModel.setPreloadSize(307200);
        }
        // The flag picks the request type passed to createRequest: 2 when set, 3 otherwise.
        if (enableNdkmarktwo) {
            videoRequest = VideoMeta.createRequest(2, adModel);
        } else {
            videoRequest = VideoMeta.createRequest(3, adModel);
        }
        // The ad model is attached to the request as an extra under a fixed key.
        videoRequest.putExtra(StringDecoder.decryptString(new byte[]{}, 37), adModel);
        // Monotonic clock start used only for the timing of the cache-hit report.
        long videoCachedLoadStart = SystemClock.elapsedRealtime();
        // On a cache hit, success is sent first, then the request is marked with cache state 1 and
        // the hit is reported with the time it took.
        if (VideoCacheManager.getProxy(adModel.getCacheTag()).isCached(videoRequest)) {
            SplashMaterialInfo materialInfo = new SplashMaterialInfo(params.getAdModel(), params.getSlotConfig());
            materialInfo.setVideo(true);
            materialInfo.setCached(true);
            materialInfo.setTrackInfo(params.getTrackInfo());
            materialInfo.setTrackExtra(params.getTrackExtra());
            callback.onSuccess(materialInfo);
            videoRequest.setCacheState(1);
            VideoLoader.reportSuccess(videoRequest, adModel, SystemClock.elapsedRealtime() - videoCachedLoadStart);
            return;
        }
        // Wi-Fi is required only when settings ask for it for this timeout value; otherwise the
        // check passes without looking at the network.
        boolean showWifi = true;
        if (SdkContext.getSettings().isWifiRequired(String.valueOf(splashNetTimeout))) {
            showWifi = DeviceIdUtils.isWifi(SdkContext.getContext());
        }
        if (!showWifi) {
            result.setErrorCode(2);
            result.setErrorMessage(StringDecoder.decryptString(new byte[]{}, 170));
            callback.onFailure(result);
            return;
        }

        // Models with getIsSplash 3 succeed without any preload, carrying the video path taken
        // from VideoMeta.
        if (params.getAdModel() != null && params.getAdModel().getIsSplash() == 3) {
            SplashMaterialInfo materialInfo = new SplashMaterialInfo(params.getAdModel(), params.getSlotConfig());
            materialInfo.setVideo(true);
            materialInfo.setCached(false);
            materialInfo.setTrackInfo(params.getTrackInfo());
            materialInfo.setTrackExtra(params.getTrackExtra());
            materialInfo.setVideoPath(VideoMeta.getVideoPath(params.getAdModel()));
            callback.onSuccess(materialInfo);
            return;
        }
        // The engine is initialized only on this network-preload path; the cache-hit and
        // early-success paths skip it.
        VideoEngine.init();
        playVideo(videoRequest, params, params.getAdModel(), callback);
    }

    private void playVideo(
            final VideoRequest videoRequest,
            final SplashLoadParams params,
            final AdModel mAdModel,
            final SplashCallback<SplashMaterialInfo, SplashMaterial> callback
    ) {
        // Returns without any callback when an argument is null or no video info can be obtained
        // for the model.
        if (mAdModel == null || callback == null || params == null || videoRequest == null) {
            return;
        }
        if (VideoMeta.getOrCreateVideoInfo(mAdModel) == null) {
            return;
        }
        VideoLoader.loadOrPost(videoRequest, new VideoPreloadListener() {
            @Override
            public void onPreloadSuccess(VideoRequest video, int curPercent) {
                if (callback != null) {
                    SplashMaterialInfo materialInfo = new SplashMaterialInfo(params.getAdModel(), params.getSlotConfig());
                    materialInfo.setVideo(true);
                    materialInfo.setCached(false);
                    // Request info is explicitly cleared for a freshly preloaded video.
                    materialInfo.setRequestInfo((AdRequestInfo) null);
                    materialInfo.setTrackInfo(params.getTrackInfo());
                    materialInfo.setTrackExtra(params.getTrackExtra());
                    callback.onSuccess(materialInfo);
                }
            }

            @Override
            public void onPreloadFailed(VideoRequest video, int curPercent, String errorMsg) {
                if (callback != null) {
                    // Any preload failure is reported as code 2 with a fixed message, whatever
                    // percentage and message the preloader passed.
                    result.setErrorCode(2);
                    result.setErrorMessage(Base64Decryptor.decodeString(new byte[]{}, 75));
                    callback.onFailure(result);
                }
            }
        });
    }
}
