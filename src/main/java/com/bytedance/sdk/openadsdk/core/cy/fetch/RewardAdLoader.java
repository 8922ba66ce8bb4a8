/*
 * Loads rewarded ads, caches them and prepares them for playback. loadRewardAd asks the shared ad
 * loader for ads. Its success path, like fetchRewardAds, takes the first ad and first tries
 * applyCachedReward against the cached reward ad for the slot. If the ad has valid video and
 * isRewardEligible is false, the extra ads are folded into the first one. fetchRewardAds then
 * either reports the ad as cached or builds a RewardCallback, whose onClose reports an event and
 * calls dispatchAdShow. dispatchAdShow renders templates, warms landing images and preloads video,
 * and then calls onComplete. The only instance state is the listener field, which is null-checked
 * before every use.
 */
package com.bytedance.sdk.openadsdk.core.cy.fetch;

import android.os.Bundle;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.component.video.api.callback.VideoPreloadListener;
import com.bykv.vk.openvk.component.video.api.model.VideoRequest;
import com.bytedance.sdk.component.utils.SdkLogger;
import com.bytedance.sdk.openadsdk.api.ad.model.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.ErrorCodes;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.config.AdConfigChecker;
import com.bytedance.sdk.openadsdk.core.config.AdExtInfo;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdResult;
import com.bytedance.sdk.openadsdk.core.config.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdStrategyConfig;
import com.bytedance.sdk.openadsdk.core.config.PlayConfig;
import com.bytedance.sdk.openadsdk.core.config.PreloadConfig;
import com.bytedance.sdk.openadsdk.core.config.ReportEvent;
import com.bytedance.sdk.openadsdk.core.config.AdInfo2;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdInfo;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.event.provider.LoadTypeConverter;
import com.bytedance.sdk.openadsdk.core.image.ImageRequest;
import com.bytedance.sdk.openadsdk.core.load.CacheValidator;
import com.bytedance.sdk.openadsdk.core.cache.db.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.load.callback.RewardCallback;
import com.bytedance.sdk.openadsdk.core.load.callback.RewardListener;
import com.bytedance.sdk.openadsdk.core.load.callback.RewardStateListener;
import com.bytedance.sdk.openadsdk.core.nativeexpress.TemplateCallback;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.report.event.EventBuilder;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateData;
import com.bytedance.sdk.openadsdk.core.util.AdTypeChecker;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;
import com.bytedance.sdk.openadsdk.core.video.preload.VideoLoader;
import com.bytedance.sdk.openadsdk.metrics.ImageLoader;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.utils.DirectIpProbe;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every branch that consults isAdEnabled takes its enabled side here, because that method returns
 * true: scene 7, the enabled label and the enabled reward flag. A subclass that overrides it to
 * return false switches these to scene 8 and the other label.
 */
public class RewardAdLoader implements RewardLoadStrategy {

    /**
     * May be null, so each path checks it before calling getCallback.
     */
    public RewardListener listener;

    public RewardAdLoader(RewardListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the status event only after CacheValidator accepts the request; a rejected request
     * returns false and reports nothing.
     */
    @Override
    public boolean preloadReward(AdRequest request, AdModel adModel) {
        if (!CacheValidator.validate(request, adModel, isAdEnabled())) {
            return false;
        }
        reportAdStatus(request, adModel, isAdEnabled());
        return true;
    }

    @Override
    public RewardCallback createRewardCallback(AdModel adModel, AdRequest adRequest, RewardStateListener stateListener, Bundle loadParams) {
        // The three load parameters are read once and captured by the returned callback, so later
        // changes to the Bundle have no effect on it.
        RewardAdInfo adInfo = new RewardAdInfo(SdkContext.getContext(), adModel, adRequest);
        boolean isCacheLoaded = loadParams.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 168), false);
        boolean skipUnlock = loadParams.getBoolean(StringDecoder.decryptString(new byte[]{}, 34), false);
        // Bundle.getLong yields 0 when the key is absent, and onComplete treats 0 as having no
        // start time.
        long playStartTime = loadParams.getLong(StringDecoder.decryptString(new byte[]{}, 40));
        adInfo.setCacheEnabled(isCacheLoaded);
        // 101 marks a cache-loaded reward and 102 a fresh one.
        adInfo.setRewardType(isCacheLoaded ? 101 : 102);

        // The model's start time is in seconds and becomes milliseconds below; for example
        // 1,700,000 becomes 1,700,000,000. A zero or negative start time falls back to now plus
        // 10,500,000 ms, which is 175 minutes.
        if (adModel.getStartTime() <= 0L) {
            adInfo.setExpireTimeMillis(System.currentTimeMillis() + 10500000L);
        } else {
            adInfo.setExpireTimeMillis(adModel.getStartTime() * 1000L);
        }

        // The preload request is marked only for cache-loaded ads that are not live-preload, not
        // interactive and have no preload URL, so all four tests must hold.
        if (!LiveMetricsUtils.isPreloadEnabled(adModel) && !AdTypeChecker.isInteractiveType(adModel) && !PreloadConfig.hasUrl(adModel) && isCacheLoaded) {
            adInfo.markPreloadRequested();
        }
        return new RewardCallback() {
            // compareAndSet swaps the flag atomically, so when onReward fires from several threads
            // exactly one call gets through.
            private final AtomicBoolean called = new AtomicBoolean(false);
            @Override
            public void onReward() {
                // Only the first call is forwarded
                if (called.compareAndSet(false, true)) {
                    // The outcome depends only on isCacheLoaded, captured when the callback was
                    // built: cache-loaded ads report success and others report failure.
                    if (isCacheLoaded) {
                        if (listener != null) {
                            listener.getCallback().onRewardSuccess(adRequest, adModel);
                            return;
                        }
                    } else {
                        if (listener != null) {
                            listener.getCallback().onRewardFail(adRequest, adModel);
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                // Skips the play-time report when no start time was supplied, because a zero start
                // would make the duration meaningless.
                if (playStartTime != 0) {
                    AdReporter.reportPlayTime(adModel, AdUtils.getSdkTypeName(adRequest.getSdkType()), playStartTime);
                }
                // The close state is set before the state listener receives adInfo, so it sees the
                // updated value.
                adInfo.setCloseState(1);
                if (stateListener != null) {
                    stateListener.onComplete(adInfo);
                }
            }

            @Override
            public void onClose() {
                // Runs in this order: listener callback, state listener, event report, then
                // dispatchAdShow. On the live-preload and interactive paths, dispatchAdShow can
                // call this same callback's onComplete synchronously.
                if (listener != null) {
                    listener.getCallback().onRewardComplete(adRequest, adModel, adInfo, isCacheLoaded);
                }

                if (stateListener != null) {
                    stateListener.onClose(adInfo);
                }
                JSONObject extra = new JSONObject();
                try {
                    extra.put(StringDecoder.decryptString(new byte[]{}, 5), skipUnlock);
                    extra.put(Base64Decryptor.decodeString(new byte[]{}, 89), isCacheLoaded);
                    extra.put(Base64Decryptor.decodeString(new byte[]{}, 130), !TextUtils.isEmpty(adRequest.getAdUrl()));
                    extra.put(StringDecoder.decryptString(new byte[]{}, 147), RewardUtils.toRewardFlag(isAdEnabled()));
                    extra.put(Base64Decryptor.decodeString(new byte[]{}, 13), adModel.getAdKey());
                    extra.put(Base64Decryptor.decodeString(new byte[]{}, 193), adModel.isClickableAd());
                    // Elapsed time in milliseconds since play start. With a start of 0 this is
                    // simply the current epoch time.
                    extra.put(StringDecoder.decryptString(new byte[]{}, 194), System.currentTimeMillis() - playStartTime);

                } catch (JSONException ignored) {
                }

                // Sent even if some put calls failed; the event then carries only the keys added
                // before the exception.
                AdEventReporter.getInstance().reportAdWithExtra(adModel, StringDecoder.decryptString(new byte[]{}, 13), extra);
                // Passing this callback lets the video-preload result funnel back into its
                // onComplete.
                dispatchAdShow(this, adModel, adRequest);
            }
        };
    }

    @Override
    public void reportError(AdRequest adRequest, int code, String message, ReportEvent event) {
        // A null request is dropped silently; otherwise the report is keyed by the request's slot
        // id.
        if (adRequest != null) {
            reportError(adRequest.getSlotId(), code, message, event);
        }
    }

    @Override
    public RewardCallback fetchRewardAds(AdResult adResult, ReportEvent reportEvent, AdSessionInfo sessionInfo, AdRequest adRequest, RewardStateListener stateListener) {
        // A null or empty ad list goes to both the state listener and the error report with code
        // -3, and no callback is created.
        if (adResult.getAdList() == null || adResult.getAdList().isEmpty()) {
            if (stateListener != null) {
                stateListener.onError(-3, ErrorCodes.getMessage(-3));
            }
            reportError(adRequest.getSlotId(), -3, ErrorCodes.getMessage(-3), reportEvent);
            return null;
        }

        // With no session info or no extras, both flags are false and the play start time is 0.
        Bundle params = sessionInfo == null ? null : sessionInfo.extras;
        final boolean isCacheMode = params != null && params.getBoolean(StringDecoder.decryptString(new byte[]{}, 193), false);
        final boolean isPreload = params != null && params.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 214), false);
        final long playStartTime = params == null ? 0 : params.getLong(StringDecoder.decryptString(new byte[]{}, 4), 0);

        adResult.getAdList().size();
        AdModel adModel = adResult.getAdList().get(0);
        // When applyCachedReward returns true, the ad was handled by the cache logic (expired or
        // rejected), so the method returns null without any error report.
        if (applyCachedReward(adRequest.getSlotId(), adModel)) {
            return null;
        }
        // Only an ad with valid video that is not reward-eligible continues; every other ad ends
        // in error -4 below.
        if (adModel.isVideoValid() && !isRewardEligible(adResult, adRequest)) {
            // Trimming runs before either branch, so both the cached report and the callback see
            // the first ad carrying the trailing ads.
            trimExtraAds(adResult);
            // In cache mode the ad is only announced as cached and reported, and no callback is
            // returned.
            if (isCacheMode) {
                if (listener != null) {
                    listener.getCallback().onAdCached(adRequest, adModel);
                }
                JSONObject extra = new JSONObject();
                try {
                    extra.put(StringDecoder.decryptString(new byte[]{}, 138), RewardUtils.toRewardFlag(isAdEnabled()));
                    extra.put(Base64Decryptor.decodeString(new byte[]{}, 9), adModel.getAdKey());
                    extra.put(StringDecoder.decryptString(new byte[]{}, 56), adModel.isClickableAd());
                } catch (Exception ignored) {
                }
                AdEventReporter.getInstance().reportAdWithExtra(adModel, StringDecoder.decryptString(new byte[]{}, 90), extra);
                return null;
            } else {
                // Hands the play start time and the preload flag to createRewardCallback in a
                // fresh Bundle rather than reusing the session extras.
                Bundle newParams = new Bundle();
                newParams.putLong(Base64Decryptor.decodeString(new byte[]{}, 107), playStartTime);
                newParams.putBoolean(StringDecoder.decryptString(new byte[]{}, 25), isPreload);
                newParams.putBoolean(StringDecoder.decryptString(new byte[]{}, 25), false);
                return createRewardCallback(adModel, adRequest, stateListener, newParams);
            }
        }

        if (stateListener != null) {
            stateListener.onError(-4, ErrorCodes.getMessage(-4));
        }
        reportError(adRequest.getSlotId(), -4, ErrorCodes.getMessage(-4), reportEvent);
        return null;
    }

    /**
     * Also used by dispatchAdShow before any preload, so landing images and templates are
     * requested each time an ad is shown.
     */
    public void prepareAdAssets(AdModel adModel, AdRequest adRequest) {
        adRequest.getSlotId();
        reportVideoCache(adRequest.getSlotId(), adModel);
        // Renders only template ads that are not yet rendered, and only when AdConfig yields
        // template info; a null result skips rendering.
        if (TemplateUtils.isTemplateAd(adModel) && !TemplateUtils.isTemplateRendered(adModel)) {
            AdInfo2 tResult = AdConfig.getAdInfo(adModel);
            if (tResult != null) {
                TemplateUtils.renderTemplate(tResult.getTemplateId(), tResult.getTemplateData(), (TemplateCallback) null);
            }
        }
        // Every tracking item from both lists is rendered by URL and name with no callback, so
        // render results are not observed here.
        if (isAdEnabled()) {
            for (TrackingInfo item : AdSettings.getItemList(adModel)) {
                TemplateData data = new TemplateData();
                data.setName(item.getName());
                data.setUrl(item.getUrl());
                data.setLabel(item.getName());
                TemplateUtils.renderTemplate(item.getUrl(), item.getName(), (TemplateCallback) null);
            }

            for (TrackingInfo item : AdExtInfo.getItems(adModel)) {
                TemplateData data = new TemplateData();
                data.setName(item.getName());
                data.setUrl(item.getUrl());
                data.setLabel(item.getName());
                TemplateUtils.renderTemplate(item.getUrl(), item.getName(), (TemplateCallback) null);
            }
        }
    }

    /**
     * Completion differs by branch. Live-preload ads complete right after the preload call.
     * Interactive ads complete immediately, preloading video first only when the config is valid
     * and the ad is direct. All other ads complete only through the preload listener.
     */
    public void dispatchAdShow(RewardCallback callback, AdModel adModel, AdRequest adRequest) {
        prepareAdAssets(adModel, adRequest);
        if (LiveMetricsUtils.isPreloadEnabled(adModel)) {
            LiveMetricsUtils.preloadVideo(adModel);
            callback.onComplete();
            return;
        }
        if (AdTypeChecker.isInteractiveType(adModel)) {
            if (AdConfigChecker.hasValidConfig(adModel) && DirectIpProbe.isDirectAd(adModel)) {
                preloadVideo(adRequest, adModel, callback);
            }
            callback.onComplete();
            return;
        }
        preloadVideo(adRequest, adModel, callback);
    }

    /**
     * Returns without calling onComplete when the ad has no video info, so on the default branch
     * the callback then never completes.
     */
    private void preloadVideo(AdRequest adRequest, AdModel adModel, RewardCallback callback) {
        if (VideoMeta.getOrCreateVideoInfo(adModel) == null) {
            return;
        }
        // Request type 1 carries both the model and the request as extras for the video loader.
        VideoRequest request = VideoMeta.createRequest(1, adModel);
        request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 73), adModel);
        request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 38), adRequest);
        VideoLoader.loadOrPost(request, new VideoPreloadListener() {
            @Override
            public void onPreloadSuccess(VideoRequest videoRequest, int code) {
                SdkLogger.logDebug(Base64Decryptor.decodeString(new byte[]{}, 178), StringDecoder.decryptString(new byte[]{}, 187));
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onPreloadFail(VideoRequest videoRequest, int errorCode, String errorMessage) {
                SdkLogger.logDebug(Base64Decryptor.decodeString(new byte[]{}, 34), StringDecoder.decryptString(new byte[]{}, 255));

                // After a failed preload, the callback still completes if VideoMeta says the video
                // is playable; otherwise it logs and stops without completing.
                if (!VideoMeta.isVideoPlayable(adModel)) {
                    SdkLogger.logDebug(Base64Decryptor.decodeString(new byte[]{}, 20), Base64Decryptor.decodeString(new byte[]{}, 146));
                    return;
                }
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Warms the landing-page image only when the landing info has a non-empty URL. It builds a
     * type-8 request tagged with the slot id, and any Throwable is swallowed so asset preparation
     * carries on.
     */
    private void reportVideoCache(String slotId, AdModel adModel) {
        try {
            AdLandingInfo landingInfo = adModel.getLandingInfo();
            if (landingInfo != null && !TextUtils.isEmpty(landingInfo.getUrl())) {
                ImageRequest request = new ImageRequest(true);
                request.setTag(slotId);
                request.setType(8);
                request.setUniqueKey(adModel.getUniqueKey());
                request.setLandingUrl(adModel.getLandingPageUrl());
                request.setDescription(AdUtils.getDescription(adModel));
                ImageLoader.forLandingInfo(landingInfo).load(request);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * A list of zero or one ad is left untouched.
     */
    private void trimExtraAds(AdResult result) {
        if (result.getAdList().size() <= 1) {
            return;
        }
        // All ads after the first are serialized onto the first one
        List<AdModel> toTrim = result.getAdList().subList(1, result.getAdList().size());
        JSONArray netAds = new JSONArray();
        for (AdModel ad : toTrim) {
            PlayConfig playConfig = ad.getPlayConfig();
            if (playConfig != null) {
                // Each trailing ad's play config is switched to auto-play before it is serialized,
                // so the JSON records that setting.
                playConfig.setAutoPlay(true);
            }
            netAds.put(ad.toJson());
        }
        if (netAds.length() > 0) {
            // For example, three ads leave the first holding a JSON array with the other two.
            result.getAdList().get(0).setTrimmedAds(netAds.toString());
        }
    }

    /**
     * Returns false for a null result or a null list; callers check beforehand that the list is
     * not empty.
     */
    public boolean isRewardEligible(AdResult adResult, AdRequest adRequest) {
        if (adResult == null) {
            return false;
        }
        List<AdModel> adList = adResult.getAdList();
        if (adList == null) {
            return false;
        }
        AdModel adModel = adList.get(0);
        // Eligible only when the strategy config allows loading the slot and the model maps to a
        // non-zero slot id.
        if (AdStrategyConfig.shouldLoadSlot(isAdEnabled(), adModel, false) && AdStrategyConfig.getSlotId(adModel) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void loadRewardAd(AdRequest adRequest) {
        // A disabled slot returns at once without any report.
        if (!SdkContext.getSettings().isSlotEnabled(adRequest.getSlotId())) {
            return;
        }
        AdSessionInfo sessionInfo = new AdSessionInfo();
        // count becomes 2 for preferred slots or any positive bid price; otherwise the session
        // keeps its default count.
        sessionInfo.sequenceId = 2;
        if (SdkContext.getSettings().isPreferredSlot(adRequest.getSlotId()) || adRequest.getBidPrice() > 0.0F) {
            sessionInfo.count = 2;
        }
        int slotScene = isAdEnabled() ? 7 : 8;
        SdkContext.getAdLoader().load(adRequest, sessionInfo, slotScene, new AdLoader.LoadListener() {
            @Override
            public void onError(int code, String message, ReportEvent event) {
                // Writes the code and message into the event and reports it directly, without the
                // extra JSON that the private reportError adds.
                event.setCode(code);
                event.setSource(message);
                ReportEvent.report(event);
            }

            @Override
            public void onSuccess(AdResult adResult, ReportEvent event) {
                if (adResult.getAdList() == null || adResult.getAdList().isEmpty()) {
                    reportError(adRequest.getSlotId(), -3, ErrorCodes.getMessage(-3), event);
                    return;
                }
                AdModel adModel = adResult.getAdList().get(0);
                if (applyCachedReward(adRequest.getSlotId(), adModel)) {
                    return;
                }

                // Mirrors fetchRewardAds without creating a callback: a qualifying ad is trimmed,
                // announced as cached and reported, and any other ad ends in error -4.
                if (adModel.isVideoValid() && !isRewardEligible(adResult, adRequest)) {
                    trimExtraAds(adResult);
                    if (listener != null) {
                        listener.getCallback().onAdCached(adRequest, adModel);
                    }
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put(StringDecoder.decryptString(new byte[]{}, 164), RewardUtils.toRewardFlag(isAdEnabled()));
                        extra.put(StringDecoder.decryptString(new byte[]{}, 165), adModel.getAdKey());
                        extra.put(StringDecoder.decryptString(new byte[]{}, 47), adModel.isClickableAd());
                    } catch (Exception ignored) {
                    }
                    AdEventReporter.getInstance().reportAdWithExtra(adModel, Base64Decryptor.decodeString(new byte[]{}, 18), extra);
                } else {
                    reportError(adRequest.getSlotId(), -4, ErrorCodes.getMessage(-4), event);
                }
            }
        });
    }

    /**
     * A null model sends nothing; isEnabled only chooses which label the event carries.
     */
    public void reportAdStatus(AdRequest adRequest, AdModel adModel, boolean isEnabled) {
        if (adModel == null) {
            return;
        }
        new EventBuilder()
                .setUniqueKey(adModel.getUniqueKey())
                .setLabel(isEnabled ? Base64Decryptor.decodeString(new byte[]{}, 194) : StringDecoder.decryptString(new byte[]{}, 116))
                .setLandingUrl(adModel.getLandingPageUrl())
                .setTag(StringDecoder.decryptString(new byte[]{}, 28))
                .report(new JsonCallback() {
                    @Override
                    public void call(JSONObject json) throws JSONException {
                        // Builds a nested JSON object. A load type of 1 or 3 is stored under its
                        // own key, any other type stores -1, and a null slot type adds no entry.
                        // The constant 2 is always added, and the whole object is stored in the
                        // event as a string.
                        JSONObject jsonCreateNoSupport = new JSONObject();
                        if (adRequest.getSlotType() != null) {
                            switch (LoadTypeConverter.toLoadTypeInt(adRequest.getSlotType())) {
                                case 1:
                                    jsonCreateNoSupport.put(StringDecoder.decryptString(new byte[]{}, 157), 1);
                                    break;
                                default:
                                    jsonCreateNoSupport.put(Base64Decryptor.decodeString(new byte[]{}, 13), -1);
                                    break;
                                case 3:
                                    jsonCreateNoSupport.put(StringDecoder.decryptString(new byte[]{}, 17), 3);
                                    break;
                            }
                        }
                        jsonCreateNoSupport.put(StringDecoder.decryptString(new byte[]{}, 99), 2);
                        json.put(Base64Decryptor.decodeString(new byte[]{}, 198), jsonCreateNoSupport.toString());
                    }
                });
    }


    /**
     * Sets the code and source before building the extra JSON. If a put throws, the extra stays
     * partly filled and the event is still reported.
     */
    private void reportError(String slotId, int code, String message, ReportEvent event) {
        event.setCode(code);
        event.setSource(message);
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decryptString(new byte[]{}, 171), RewardUtils.toRewardFlag(isAdEnabled()));
            extra.put(StringDecoder.decryptString(new byte[]{}, 227), AdSdkManager.getInstance().getSdkVersion());
            extra.put(StringDecoder.decryptString(new byte[]{}, 102), slotId);
        } catch (Exception e) {
        }

        event.setExtra(extra);
        ReportEvent.report(event);
    }

    /**
     * A true result tells callers to stop handling the ad. False means they continue with the new
     * ad, including when the slot is disabled, the model is null or nothing is cached.
     */
    private boolean applyCachedReward(String slotId, AdModel adModel) {
        if (!SdkContext.getSettings().isSlotEnabled(slotId)) {
            return false;
        }
        if (adModel == null) {
            return false;
        }
        int cacheScene = isAdEnabled() ? 7 : 8;
        AdModel cached = RewardCacheManager.getInstance().loadAd(isAdEnabled(), slotId);
        if (cached == null) {
            return false;
        }
        // The expiry test adds the placement id value to the last click time as a lifetime in
        // milliseconds. For example, a last click at 1,000,000 and a value of 600,000 expire once
        // now passes 1,600,000, which removes the slot from scene 7's cache and returns true.
        long placementId = cached.getAdPlacementId();
        // Expired cache entries are dropped
        if (cached.getLastClickTime() + placementId < System.currentTimeMillis()) {
            AdCacheManager.forType(cacheScene).remove(slotId);
            return true;
        }
        String newBanner = adModel.getBannerUrl();
        // A changed banner URL stops processing only when the validator also returns something
        // other than 200; a banner that matches the cached one always continues to the merge.
        if (!(TextUtils.equals(cached.getBannerUrl(), newBanner)) && AdValidator.validate(adModel, (!isAdEnabled() ? 8 : 7)) != 200) {
            return true;
        }
        // Merge the new ad's fields into the cached ad's original JSON
        String coverUrl = adModel.getVideoCoverUrl();
        try {
            // The video cover URL is parsed as a JSON object. Each of its keys overwrites the same
            // key in the cached ad's parsed JSON, and the result is serialized back as the cached
            // ad's original JSON.
            JSONObject coverJson = new JSONObject(coverUrl);
            Iterator<String> keys = coverJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                coverJson.get(key);
                cached.getParsedOriginalJson().put(key, coverJson.get(key));
            }
            cached.setOriginalJson(cached.getParsedOriginalJson().toString());
        } catch (Exception e) {
            // A parse failure is only logged; the cached JSON keeps whatever keys were merged
            // before the exception.
            SdkLogger.logError(e);
        }

        return false;
    }

    /**
     * Returns true in this class, which picks scene 7 and the enabled reward flag everywhere it is
     * called.
     */
    public boolean isAdEnabled() {
        return true;
    }
}
