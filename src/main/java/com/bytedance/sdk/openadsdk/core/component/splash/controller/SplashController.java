/*
 * Loads a splash ad through one of five flows picked by the type passed to load, and relays ad
 * info and material to one caller-supplied LoadCallback. The flows combine a SplashFetcher and a
 * SplashLoadController built with the preloader strategy. Each flow runs one of them alone, runs
 * them one after the other, or runs both at once. The adInfo and material fields carry results
 * between callbacks, so whichever result arrives second can copy material meta and state into the
 * ad info. The volatile flags coordinate the concurrent flows, and stop() sends late fetched ad
 * info to the preloader instead of the caller.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.controller;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdModel;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial;
import com.bytedance.sdk.openadsdk.core.component.splash.loadflow.SplashFetcher;
import com.bytedance.sdk.openadsdk.core.component.splash.loadflow.SplashLoadController;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashPreloader;
import com.bytedance.sdk.openadsdk.core.config.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.log.LogInitializer;
import com.bytedance.sdk.openadsdk.ad.model.request.AdRequest;

import app.crypto.Base64Decryptor;

/**
 * 开屏广告加载控制器，主要功能：
 * 1. 通过不同的策略加载开屏广告数据
 * 2. 把开屏广告数据和素材回调给上层
 * 3. 通过不同的策略加载开屏广告素材
 */
public class SplashController {

    private SplashAdModel adModel;
    private SplashMaterial material;
    /**
     * Holds the latest results of the two loaders in types 2 and 3, so one loader's callback can
     * merge the other's output.
     */
    private SplashAdInfo adInfo;
    /**
     * May be null, and each use below checks for that, except when it is handed to the
     * SplashLoadController constructor.
     */
    private SplashPreloader strategy;
    private LoadCallback<SplashAdInfo, SplashMaterial> callback;

    /**
     * In type 3 this is set by the first ad info delivered to the caller; later ad info is dropped
     * or passed to the preloader.
     */
    public volatile boolean hasLoaded;
    /**
     * Set only by stop() and read only by the fetcher's ad-info callbacks in types 1 and 3.
     */
    public volatile boolean stopped;
    /**
     * In type 3 the fetcher sets materialReceived and the load controller sets materialReady. Each
     * side forwards only if the other flag is already set. For example, if the fetcher reports
     * first, nothing is forwarded. When the controller reports next, it sees materialReceived and
     * forwards its own material.
     */
    public volatile boolean materialReceived;
    public volatile boolean materialReady;

    /**
     * If model or callback is null the fields stay null, and every later load returns at once; a
     * null strategy is allowed.
     */
    public SplashController(SplashAdModel model, LoadCallback<SplashAdInfo, SplashMaterial> callback,
            SplashPreloader strategy) {
        if (model == null || callback == null) {
            return;
        }
        this.adModel = model;
        this.callback = callback;
        this.strategy = strategy;
    }

    /**
     * Static and independent of any controller state. It is true only when both arguments are
     * non-null, the request has a non-empty bid adm, and eventType is zero or below; for example,
     * eventType 1 gives false even with an adm present.
     */
    public static boolean isAdValid(AdRequest adRequest, AdSessionInfo adSessionInfo) {
        return adRequest != null && adSessionInfo != null && !TextUtils.isEmpty(adRequest.getBidAdm())
                && adSessionInfo.eventType <= 0;
    }

    /**
     * Types 0 to 4 select a flow; any other value is only logged.
     */
    public void load(final int type) {
        if (adModel == null || callback == null) {
            return;
        }
        // Logged before dispatch, so unknown types are recorded too.
        LogInitializer.logEvent(Base64Decryptor.decrypt(new byte[]{}, 106),
                Base64Decryptor.decrypt(new byte[]{}, 102).concat(String.valueOf(type)));
        switch (type) {
            case 0:
                // The caller's callback is passed straight through, so the fetcher alone drives
                // both events.
                new SplashFetcher().load(adModel, callback);
                break;
            case 1:
                // Type 1 chains the loaders: the controller's ad info goes to the caller, and its
                // material starts a fetcher load on the updated model.
                new SplashLoadController(strategy).load(adModel, new LoadCallback<SplashAdInfo, SplashMaterial>() {

                    @Override
                    public void onAdInfo(SplashAdInfo adInfo) {
                        callback.onAdInfo(adInfo);
                        if (SplashPreloader.isEnabled(type) && strategy != null && adModel != null) {
                            strategy.preload(adModel.getAdSlot(), adModel.getRequestParams());
                        }
                    }

                    @Override
                    public void onMaterial(SplashMaterial splashMaterial) {
                        if (splashMaterial != null && adModel != null) {
                            // Copied into the model before the fetcher starts, so the fetcher is
                            // given a model that already holds this material.
                            adModel.setMaterialMeta(splashMaterial.getMaterialMeta());
                            adModel.setMaterialState(splashMaterial.getMaterialState());
                        }
                        new SplashFetcher().load(adModel, new LoadCallback<SplashAdInfo, SplashMaterial>() {

                            @Override
                            public void onAdInfo(SplashAdInfo adInfo) {
                                // After stop(), the fetched ad info goes to the preloader's
                                // loadSplash with mode 1 and never reaches the caller.
                                if (stopped) {
                                    if (strategy != null && adModel != null) {
                                        strategy.loadSplash(adInfo, adModel.getAdSlot(), true, 1);
                                    }
                                    return;
                                }
                                callback.onAdInfo(adInfo);
                            }

                            @Override
                            public void onMaterial(SplashMaterial splashMaterial) {
                                callback.onMaterial(splashMaterial);
                                if (SplashPreloader.isEnabled(type) && strategy != null && adModel != null) {
                                    strategy.preload(adModel.getAdSlot(), adModel.getRequestParams());
                                }
                            }
                        });
                    }
                });
                break;
            case 2:
                // Type 2 starts both loaders at once with no guard, so the caller may receive
                // onAdInfo and onMaterial from each of them.
                new SplashFetcher().load(adModel, new LoadCallback<SplashAdInfo, SplashMaterial>() {

                    @Override
                    public void onAdInfo(SplashAdInfo adInfo) {
                        // Stored so material that the controller delivers later can be attached;
                        // if that material arrived first, it is attached here.
                        SplashController.this.adInfo = adInfo;
                        if (material != null && adInfo != null) {
                            adInfo.setMaterialMeta(material.getMaterialMeta());
                            adInfo.setMaterialState(material.getMaterialState());
                        }
                        LogInitializer.logEvent(StringDecoder.decode(new byte[]{}, 160),
                                new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 15))
                                        .append(adInfo.getAdId()).toString());
                        callback.onAdInfo(adInfo);
                    }

                    @Override
                    public void onMaterial(SplashMaterial splashMaterial) {
                        LogInitializer.logEvent(StringDecoder.decode(new byte[]{}, 146),
                                Base64Decryptor.decrypt(new byte[]{}, 204));
                        callback.onMaterial(splashMaterial);
                    }
                });

                new SplashLoadController(strategy).load(adModel, new LoadCallback<SplashAdInfo, SplashMaterial>() {

                    @Override
                    public void onAdInfo(SplashAdInfo adInfo) {
                        LogInitializer.logEvent(StringDecoder.decode(new byte[]{}, 77),
                                new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 103))
                                        .append(adInfo.getAdId()).toString());
                        callback.onAdInfo(adInfo);
                    }

                    @Override
                    public void onMaterial(SplashMaterial splashMaterial) {
                        // Kept for fetched ad info that arrives later, which takes meta and state
                        // from it.
                        material = splashMaterial;
                        LogInitializer.logEvent(StringDecoder.decode(new byte[]{}, 50),
                                StringDecoder.decode(new byte[]{}, 174));
                        if (adInfo != null && splashMaterial != null) {
                            adInfo.setMaterialMeta(splashMaterial.getMaterialMeta());
                            adInfo.setMaterialState(splashMaterial.getMaterialState());
                        }
                        callback.onMaterial(splashMaterial);
                    }
                });
                break;
            case 3:
                // Both loaders race: the first ad info wins, the material is delivered once both have reported.
                new SplashFetcher().load(adModel, new LoadCallback<SplashAdInfo, SplashMaterial>() {

                    @Override
                    public void onAdInfo(SplashAdInfo adInfo) {
                        // Stored even when it is not delivered, so the controller's later material
                        // is still merged into it.
                        SplashController.this.adInfo = adInfo;
                        if (!hasLoaded && !stopped) {
                            if (material != null && adInfo != null) {
                                adInfo.setMaterialMeta(material.getMaterialMeta());
                                adInfo.setMaterialState(material.getMaterialState());
                            }
                            hasLoaded = true;
                            callback.onAdInfo(adInfo);
                            return;
                        }
                        // Reached when ad info was already delivered or stop() was called; it is
                        // handed to the preloader with mode 3 instead.
                        if (strategy != null && adModel != null) {
                            strategy.loadSplash(adInfo, adModel.getAdSlot(), true, 3);
                        }
                    }

                    @Override
                    public void onMaterial(SplashMaterial splashMaterial) {
                        materialReceived = true;
                        if (materialReady) {
                            callback.onMaterial(splashMaterial);
                        }
                        // Preloading runs on every fetcher material report, whether or not that
                        // material was forwarded.
                        if (SplashPreloader.isEnabled(type) && strategy != null && adModel != null) {
                            strategy.preload(adModel.getAdSlot(), adModel.getRequestParams());
                        }
                    }
                });
                new SplashLoadController(strategy).load(adModel, new LoadCallback<SplashAdInfo, SplashMaterial>() {

                    @Override
                    public void onAdInfo(SplashAdInfo adInfo) {
                        // Only hasLoaded is checked here, so after stop() the controller can still
                        // deliver the first ad info.
                        if (hasLoaded) {
                            return;
                        }
                        hasLoaded = true;
                        callback.onAdInfo(adInfo);
                    }

                    @Override
                    public void onMaterial(SplashMaterial splashMaterial) {
                        // Also read by the fetcher's ad-info callback, if that callback runs after
                        // this one.
                        material = splashMaterial;
                        if (adInfo != null && splashMaterial != null) {
                            adInfo.setMaterialMeta(splashMaterial.getMaterialMeta());
                            adInfo.setMaterialState(splashMaterial.getMaterialState());
                        }
                        materialReady = true;
                        if (materialReceived) {
                            callback.onMaterial(splashMaterial);
                        }
                    }
                });
                break;
            case 4:
                // Type 4 uses only the load controller and forwards both events unchanged, with no
                // preloading here.
                new SplashLoadController(strategy).load(adModel, new LoadCallback<SplashAdInfo, SplashMaterial>() {

                    @Override
                    public void onAdInfo(SplashAdInfo adInfo) {
                        callback.onAdInfo(adInfo);
                    }

                    @Override
                    public void onMaterial(SplashMaterial splashMaterial) {
                        callback.onMaterial(splashMaterial);
                    }
                });
                break;
            // Unknown types start no loader.
            default: break;
        }
    }

    /**
     * Cancels no running load; it only changes how the type 1 and type 3 fetcher ad-info callbacks
     * route later results.
     */
    public void stop() {
        stopped = true;
    }
}
