/*
 * Loads the image material for a non-video splash ad and reports it through a SplashCallback. When
 * settings give material mode 4 for the ad's network timeout it succeeds at once with info built
 * from the ad model and slot config, fetching nothing. Otherwise it needs an upload target, which
 * it hands to MaterialLoader together with the target size, the video cache directory and a state
 * callback. Before the final success or failure, the state callback can send a partial result, but
 * only for ad models whose alignment is 3 or 4. Failures use code 2 and a shared SplashMaterial
 * that also carries the slot config and ad model.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loadflow;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.component.image.StateCallback;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.controller.SplashCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.loader.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterialInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.image.DynamicTemplateInfo;
import com.bytedance.sdk.openadsdk.core.log.LogInitializer;
import com.bytedance.sdk.openadsdk.core.util.MapValueUtils;
import com.bytedance.sdk.openadsdk.core.util.MaterialLoader;
import com.bytedance.sdk.openadsdk.upload.UploadTarget;
import com.bytedance.sdk.openadsdk.utils.VideoCacheManager;

import app.crypto.Base64Decryptor;

public class SplashNativeLoader implements SplashLoader {
    /**
     * Shared failure container reused across loads; each failure overwrites its code and message.
     */
    private SplashMaterial result = new SplashMaterial();

    @Override
    public void load(SplashLoadParams params, SplashCallback<SplashMaterialInfo, SplashMaterial> callback) {
        loadNative(params, callback);
    }

    private void loadNative(SplashLoadParams params, SplashCallback<SplashMaterialInfo, SplashMaterial> callback) {
        if (params == null || callback == null) {
            return;
        }
        // Slot config and model are copied first so every failure report from this load names the
        // ad it belongs to.
        result.setSlotConfig(params.getSlotConfig());
        result.setAdModel(params.getAdModel());

        int netTimeout = params.getNetTimeout();
        // Mode 4 skips the material download entirely and reports success synchronously.
        if (SdkContext.getSettings().getMaterialMode(netTimeout) == 4) {
            SplashMaterialInfo materialInfo = new SplashMaterialInfo(params.getAdModel(), params.getSlotConfig());
            materialInfo.setVideo(false);
            materialInfo.setTrackInfo(params.getTrackInfo());
            materialInfo.setTrackInfo(params.getTrackExtra());
            callback.onSuccess(materialInfo);
            return;
        }


        UploadTarget uploadTarget = params.getUploadTarget();
        // Without an upload target there is nothing to fetch, so the load fails with code 2 and is
        // marked as not video.
        if (uploadTarget == null) {
            result.setErrorCode(2);
            result.setErrorMessage(Base64Decryptor.decodeString(new byte[]{}, 136));
            result.setVideo(false);
            callback.onFailure(result);

        } else {
            // Logs the ad's flag text before the fetch starts; this line reads the ad model
            // without a null check.
            LogInitializer.logEvent(StringDecoder.decryptString(new byte[]{}, 18), StringDecoder.decryptString(new byte[]{}, 194) + params.getAdModel().getAdFlagText());
            MaterialLoader.loadMaterial(uploadTarget, params.getTargetWidth(), params.getTargetHeight(), new MaterialLoader.LoadCallback() {
                @Override
                public void onFailed() {
                    result.setErrorCode(2);
                    result.setErrorMessage(StringDecoder.decryptString(new byte[]{}, 219));
                    result.setVideo(false);
                    callback.onFailure(result);
                }

                @Override
                public void onSuccess(DynamicTemplateInfo dynamicTemplateInfo, ImageResult imageResult) {
                    SplashMaterialInfo materialInfo = new SplashMaterialInfo(dynamicTemplateInfo, params.getAdModel(), params.getSlotConfig());
                    materialInfo.setVideo(false);
                    materialInfo.setTrackInfo(params.getTrackInfo());
                    materialInfo.setTrackExtra(params.getTrackExtra());
                    // The image result is optional; when it is null the info keeps only the
                    // template, model and tracking data with default cache and timing fields.
                    if (imageResult != null) {
                        materialInfo.setValueMap(imageResult.getValueMap());
                        materialInfo.setFromCache(imageResult.isFromCache());
                        // This second call takes its value from the image's value map and replaces
                        // the flag just set from isFromCache.
                        materialInfo.setFromCache(MapValueUtils.resolveMapValue(imageResult.getValueMap()));
                        // Network, decode and total times are copied only when the image result
                        // carries timing data.
                        if (imageResult.getTiming() != null) {
                            materialInfo.setNetworkTime(imageResult.getTiming().getNetworkTime());
                            materialInfo.setDecodeTime(imageResult.getTiming().getDecodeTime());
                            materialInfo.setTotalTime(imageResult.getTiming().getTotalTime());
                        }
                    }
                    callback.onSuccess(materialInfo);
                }
            }, VideoCacheManager.getVideoDir(), 4, new StateCallback() {
                @ATSMethod(1)
                @Override
                public void onStateChanged(int i, Object o) {
                    // State 3 yields a partial result only when checkSupported passes; it is
                    // flagged partial and not from cache and goes to onPartial, so a final
                    // onSuccess or onFailure can still follow.
                    if (i == 3 && checkSupported(params)) {
                        SplashMaterialInfo materialInfo = new SplashMaterialInfo(params.getAdModel(), params.getSlotConfig());
                        materialInfo.setVideo(false);
                        materialInfo.setTrackInfo(params.getTrackInfo());
                        materialInfo.setTrackInfo(params.getTrackExtra());
                        materialInfo.setPartial(true);
                        materialInfo.setFromCache(false);
                        callback.onPartial(materialInfo);
                    }
                }
            }, true);
        }
    }

    /**
     * True only when params and its ad model exist and the alignment is 3 or 4; for example an
     * alignment of 1 means no partial callback is sent.
     */
    private boolean checkSupported(SplashLoadParams params) {
        if (params == null) {
            return false;
        }
        AdModel adModel = params.getAdModel();
        if (adModel == null) {
            return false;
        }
        int ratio = adModel.getAdAlignment();
        return ratio == 3 || ratio == 4;
    }
}
