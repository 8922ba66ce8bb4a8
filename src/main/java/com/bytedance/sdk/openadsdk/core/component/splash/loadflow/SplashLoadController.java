/*
 * Drives the cached splash path: it ends a request with code 1 when SplashController.isAdValid
 * returns true for the request and slot, and otherwise asks the SplashPreloader for a cached
 * splash ad for the code id. A cached ad that has a model is run through an AdLoadTask, whose
 * listener either succeeds at once, fails with code 22, or, when cache checking is enabled in
 * settings, verifies the landing page through the ad loader. load must run first because it stores
 * the request and code id that the later steps read. All failures reuse one SplashMaterial marked
 * as coming from cache.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loadflow;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.controller.LoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.controller.SplashController;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdModel;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashPreloader;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.cy.rule.AdLoadTask;
import com.bytedance.sdk.openadsdk.core.check.rule.LoadListener;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.log.LogInitializer;
import com.bytedance.sdk.openadsdk.ad.model.request.AdRequest;

import app.crypto.Base64Decryptor;

/**
 * 开屏广告加载流程总控
 */
public class SplashLoadController {
    // 结果容器
    private SplashMaterial result = new SplashMaterial();
    private String codeId;
    private SplashPreloader provider;
    /**
     * Check task built with 4; it is given the start and end time of each cached lookup just
     * before load is called on it.
     */
    private AdLoadTask cache = new AdLoadTask(4);
    /**
     * Read from settings once in the constructor; it decides whether onNeedCheck runs the landing
     * check or succeeds directly.
     */
    private boolean cacheEnabled;
    /**
     * Request of the latest load, kept so checkLimit can include it in its report.
     */
    private AdRequest adSource;

    public SplashLoadController(SplashPreloader provider) {
        this.provider = provider;
        // The preloader's show is called as soon as the controller is constructed, before any
        // load.
        provider.show();
        cacheEnabled = SdkContext.getSettings().isCacheCheckEnabled();
    }

    public void load(SplashAdModel splashAdModel, final LoadCallback<SplashAdInfo, SplashMaterial> callback) {
        if (splashAdModel == null || callback == null) {
            return;
        }
        // Every failure reported by this controller is flagged as a cache result.
        result.setFromCache(true);
        adSource = splashAdModel.getAdRequest();
        codeId = splashAdModel.getCodeId();
        // When isAdValid returns true for this request and slot, the load ends with code 1 and no
        // cache lookup happens.
        if (SplashController.isAdValid(adSource, splashAdModel.getSlotInfo())) {
            result.setErrorCode(1);
            result.setErrorMessage(Base64Decryptor.decodeString(new byte[]{}, 46));
            callback.onFailure(result);
            return;
        }
        fetchSplash(codeId, callback);
    }

    private void fetchSplash(String codeId, final LoadCallback<SplashAdInfo, SplashMaterial> callback) {
        // This start time feeds both the logged duration and the check task's time window.
        final long startTime = System.currentTimeMillis();
        provider.showCachedSplash(result, codeId, new SplashPreloader.LoadCallback() {
            @Override
            public void onLoaded(final SplashAdInfo adInfo) {
                // Logs the milliseconds since the lookup began; a lookup started at 1000 and
                // answered at 1250 logs 250.
                LogInitializer.logEvent(
                        Base64Decryptor.decodeString(new byte[]{}, 59), StringDecoder.decryptString(new byte[]{}, 99) + (System.currentTimeMillis() - startTime)
                );
                if (callback == null) {
                    return;
                }
                // Missing ad info and ad info without a model both fail with code 1, but with
                // different messages so the two cases can be told apart.
                if (adInfo == null || adInfo.getAdModel() == null) {
                    if (adInfo == null) {
                        result.setErrorCode(1);
                        result.setErrorMessage(Base64Decryptor.decodeString(new byte[]{}, 141));
                        callback.onFailure(result);
                        return;
                    }

                    if (adInfo.getAdModel() == null) {
                        result.setErrorCode(1);
                        result.setErrorMessage(StringDecoder.decryptString(new byte[]{}, 210));
                        callback.onFailure(result);
                        return;
                    }

                }
                AdModel adModel = adInfo.getAdModel();
                cache.setStartTime(startTime);
                cache.setEndTime(System.currentTimeMillis());
                // The task's listener can answer in three ways: a plain pass, a request for a
                // further check, or a direct success or failure result.
                cache.load(adModel, new LoadListener() {
                    @Override
                    public void onPass() {
                        callback.onSuccess(adInfo);
                    }

                    @Override
                    public void onNeedCheck() {
                        // Static accessors reach the outer controller's state from inside the
                        // anonymous listener.
                        if (isCacheEnabled(SplashLoadController.this)) {
                            checkLimitFor(SplashLoadController.this, adInfo, callback);
                        } else {
                            callback.onSuccess(adInfo);
                        }
                    }

                    @Override
                    public void onResult(boolean success, long landingMode) {
                        if (success) {
                            callback.onSuccess(adInfo);
                        } else {
                            // A failed direct result uses code 22, the same code as a failed
                            // landing check.
                            result.setErrorCode(22);
                            result.setErrorMessage(StringDecoder.decryptString(new byte[]{}, 31));
                            callback.onFailure(result);
                        }
                    }
                });
            }

            @Override
            public void onFailed() {
                // The preloader was given this same result object, so the failure passes on
                // whatever code and message it or an earlier load left there.
                LogInitializer.logEvent(StringDecoder.decryptString(new byte[]{}, 178), Base64Decryptor.decodeString(new byte[]{}, 127));

                if (callback == null) {
                    return;
                }
                callback.onFailure(result);
            }
        });
    }

    /**
     * 校验通过则回调成功，否则以错误码 22 回调失败
     */
    private void checkLimit(SplashAdInfo adInfo, final LoadCallback<SplashAdInfo, SplashMaterial> callback) {
        if (callback == null) {
            return;
        }
        // Measures how long the landing verification takes on this side, reported next to the
        // loader's own duration.
        final long startTime = System.currentTimeMillis();
        AdModel adModel = adInfo.getAdModel();
        SdkContext.getAdLoader().verifyLanding(adModel.getUniqueKey(), adModel.getLandingPageUrl(), new AdLoader.ResultCallback() {
            @Override
            public void onResult(boolean success, long landingMode, long duration) {
                // Each verification outcome is reported before the callback, with the stored
                // request, the landing mode, both durations and the constant 4.
                AdEventReporter.reportSdkResult(adSource, success, landingMode, duration, System.currentTimeMillis() - startTime, 4);
                if (success) {
                    callback.onSuccess(adInfo);
                } else {
                    result.setErrorCode(22);
                    result.setErrorMessage(StringDecoder.decryptString(new byte[]{}, 252));
                    // Only this failure path records the landing mode on the result.
                    result.setLandingMode(landingMode);
                    callback.onFailure(result);
                }
            }
        });
    }

    /**
     * These static helpers take the controller explicitly so the anonymous callbacks can read or
     * act on its private state.
     */
    public static boolean isCacheEnabled(SplashLoadController config) {
        return config.cacheEnabled;
    }

    public static AdRequest getSource(SplashLoadController s) {
        return s.adSource;
    }

    public static AdLoadTask getCache(SplashLoadController s) {
        return s.cache;
    }


    public static SplashMaterial getResult(SplashLoadController s) {
        return s.result;
    }

    public static void checkLimitFor(SplashLoadController s, SplashAdInfo adInfo, LoadCallback<SplashAdInfo, SplashMaterial> callback) {
        s.checkLimit(adInfo, callback);
    }
}
