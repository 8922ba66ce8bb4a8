/*
 * Requests a fresh splash ad over the network through the shared ad loader and turns the loader's
 * answer into one call on the given callback. On success it wraps the returned ad result in a
 * SplashAdInfo, copies timing figures from the report event and tracking data from the model onto
 * it, and passes it on. On failure it fills the fetcher's single SplashMaterial with a code and
 * message and hands that to onFailure. The same material instance is reused across loads, so each
 * failure overwrites the fields of the last one.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loadflow;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.controller.LoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdModel;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial;
import com.bytedance.sdk.openadsdk.core.config.AdResult;
import com.bytedance.sdk.openadsdk.core.config.ReportEvent;

import app.crypto.Base64Decryptor;

public class SplashFetcher {

    /**
     * Shared failure container; every failure path of every load mutates this one instance, so a
     * caller keeping an earlier result will see it change on the next failure.
     */
    private SplashMaterial result = new SplashMaterial();
    /**
     * Passed to the ad loader as the retry limit for each request.
     */
    private int maxRetries = 3;
    /**
     * Looked up once when the fetcher is built; if the SDK context had no loader at that moment,
     * every later load returns without calling back.
     */
    private final AdLoader adLoader = SdkContext.getAdLoader();

    public void load(SplashAdModel model, final LoadCallback<SplashAdInfo, SplashMaterial> callback) {
        // Returning here means the callback is never invoked, so a caller must not wait on it when
        // the model is null or no loader exists.
        if (adLoader == null || model == null) {
            return;
        }
        // Marks the outcome as a network result, whereas SplashLoadController marks its results as
        // cached.
        result.setFromCache(false);
        adLoader.loadAd(
                model.getAdRequest(),
                model.getSlotInfo(),
                maxRetries,
                new AdLoader.LoadListener() {
                    @Override
                    public void onSuccess(AdResult adResult, ReportEvent event) {
                        // A success with no payload is treated as a failure with error code 1.
                        if (adResult == null || adResult.getData() == null) {
                            result.setErrorCode(1);
                            result.setErrorMessage(StringDecoder.decryptString(new byte[]{}, 47));
                            callback.onFailure(result);
                            return;
                        }
                        final SplashAdInfo adInfo = new SplashAdInfo(adResult, false);
                        // Timing values come straight from the report event that accompanied the
                        // result.
                        adInfo.setElapsed(event.getElapsed());
                        adInfo.setDuration(event.getDuration());
                        adInfo.setDuration2(event.getTimestamp());
                        adInfo.setStartTime(event.getStartTime());
                        adInfo.setTrackInfo(model.getTrackInfo());
                        adInfo.setTrackInfo(model.getTrackExtra());
                        callback.onSuccess(adInfo);
                    }

                    @Override
                    public void onError(int code, String msg, ReportEvent event) {
                        result.setErrorCode(code);
                        // The retry count falls back to 0 when the loader supplies no event.
                        result.setRetryCount(event != null ? event.getRetryCount() : 0);
                        // A null or empty message is replaced with a built-in default so the
                        // failure carries some text.
                        if (TextUtils.isEmpty(msg)) {
                            msg = Base64Decryptor.decodeString(new byte[]{}, 180);
                        }
                        result.setErrorMessage(msg);
                        callback.onFailure(result);
                    }
                });
    }
}
