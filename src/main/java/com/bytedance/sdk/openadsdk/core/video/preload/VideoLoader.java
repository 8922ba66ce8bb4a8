/*
 * Starts video preloads for ad videos and reports how each one went. loadOrPost skips models that
 * ask for no data, then calls loadVideo on a background executor or inline. For interaction types
 * 7 and 8 with the plugin switch on, loadVideo first asks a plugin for ad info and writes the
 * outcome into the model's extra JSON through putPluginInfo. Every route then reaches
 * startPreload. startPreload picks one of two shared preloaders by player type and wraps the
 * caller's callback so that finish, cached and failure results also send report events.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoUrlModel;
import com.bykv.vk.openvk.component.video.api.preload.VideoPreloader;
import com.bykv.vk.openvk.component.video.api.preload.callback.PreloadCallback;
import com.bykv.vk.openvk.component.video.impl.cache.preload.DefaultVideoPreloader;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.preload.PreloadManager;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.bridge.PluginValueParser;
import com.bytedance.sdk.openadsdk.core.AdSessionCounter;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.plugin.AdInfoCollector;
import com.bytedance.sdk.openadsdk.core.plugin.AdPluginService;
import com.bytedance.sdk.openadsdk.core.plugin.EventArgs;
import com.bytedance.sdk.openadsdk.core.plugin.PluginDispatcher;
import com.bytedance.sdk.openadsdk.core.plugin.PluginGate;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;
import com.bytedance.sdk.openadsdk.report.data.PlaybackEvent;
import com.bytedance.sdk.openadsdk.report.data.AdReportEvent;
import com.bytedance.sdk.openadsdk.report.data.ResultStats;
import com.bytedance.sdk.openadsdk.report.data.TimedReport;
import com.bytedance.sdk.openadsdk.report.data.VideoDurationEvent;
import com.bytedance.sdk.openadsdk.report.stats.VideoStatsReporter;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class VideoLoader {

    // Preloader used for player type 1
    private static volatile VideoPreloader preloadManager;

    // Preloader used for every other player type
    private static volatile VideoPreloader defaultPreloader;

    /**
     * Chooses between the plugin route and a direct preload. The plugin route needs three things:
     * the interaction type is 7 or 8, the plugin switch is on, and plugin 10003 is registered. If
     * the plugin service cannot be loaded or is unavailable, result code -8 is recorded before
     * preloading directly. Any exception is only logged, so the caller's callback may never be
     * called in that case.
     */
    private static void loadVideo(final VideoUrlModel model, final PreloadCallback callback, final AdModel adContext) {
        try {
            final long startTime = System.currentTimeMillis();
            int interactionType = adContext != null ? AdUtils.getInteractionType(adContext) : 0;
            boolean isPluginSwitchOn = PluginGate.isPluginSwitchOn();
            if (isPluginInteractionType(interactionType) && isPluginSwitchOn) {
                if (SdkContext.getPluginById(10003) == null) {
                    fallbackToPreload(model, callback, adContext, startTime, isPluginSwitchOn);
                    return;
                }
                AdPluginService adPluginService = AutoService.load(AdPluginService.class);
                if (adPluginService != null && adPluginService.isAvailable()) {
                    final JSONObject requestInfo = new AdInfoCollector().getRequestInfo(model);
                    // Returns right after the request because the preload happens later. The
                    // dispatcher reports the plugin's event name along with the request info, then
                    // passes control to onPluginResult, which always ends by preloading.
                    adPluginService.requestPlugin(Base64Decryptor.decodeString(new byte[]{}, 252), requestInfo, new PluginDispatcher() {
                        @Override
                        public PluginValueSet handleArrayEvent(int code, EventArgs eventArgs) {
                            AdEventReporter.getInstance();
                            AdEventReporter.getInstance().reportWithJson(eventArgs == null ? null : eventArgs.getEventName(), requestInfo);
                            return VideoLoader.onPluginResult(code, eventArgs, model, callback, startTime, adContext);
                        }
                    });
                    return;
                }
                putPluginInfo(model, -1000, -8, Base64Decryptor.decodeString(new byte[]{}, 195), null, System.currentTimeMillis() - startTime);
                startPreload(model, callback, adContext);
                return;
            }
            fallbackToPreload(model, callback, adContext, startTime, isPluginSwitchOn);
        } catch (Exception e) {
            Logger2.e(StringDecoder.decryptString(new byte[]{}, 186) + e.getMessage());
        }
    }

    private static void startPreload(final VideoUrlModel model, final PreloadCallback callback, final AdModel adContext) {
        // Fixes connect, read and write timeouts at 6000 on every model before it is handed to a
        // preloader.
        model.setConnectTimeout(6000);
        model.setReadTimeout(6000);
        model.setWriteTimeout(6000);
        if (adContext != null) {
            // When this check is true, the method returns without preloading and without calling
            // the callback.
            if (LiveMetricsUtils.isPreloadEnabled(adContext)) {
                return;
            }
            // A model whose status code is 400 is treated as already cached: only the cached event
            // is sent and no preload runs.
            if (model.getStatusCode() == 400) {
                sendCachedEvent(model, adContext);
                return;
            }
            reportPreloadStart(model, adContext);
        }
        // The elapsed-realtime clock measures the durations reported by the wrapped callback, so
        // changes to wall-clock time do not affect them.
        final long startTime = SystemClock.elapsedRealtime();
        PreloadCallback wrappedCallback = new PreloadCallback() {
            @Override
            public void onPreloadFinish(VideoUrlModel loadedModel, int code) {
                PreloadCallback delegate = callback;
                if (delegate != null) {
                    delegate.onPreloadFinish(loadedModel, code);
                }
                if (adContext != null) {
                    VideoLoader.reportSuccess(model, adContext, SystemClock.elapsedRealtime() - startTime);
                }
                Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 17), new Object[0]);
            }

            @Override
            public void onPreloadCached(VideoUrlModel loadedModel, int code) {
                PreloadCallback delegate = callback;
                if (delegate != null) {
                    delegate.onPreloadFinish(loadedModel, code);
                }
                AdModel material = adContext;
                if (material != null) {
                    VideoLoader.reportCached(model, material);
                }
                Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 203), new Object[0]);
            }

            @Override
            public void onPreloadFailed(VideoUrlModel loadedModel, int code, String message) {
                PreloadCallback delegate = callback;
                if (delegate != null) {
                    delegate.onPreloadFailed(loadedModel, code, message);
                }
                if (adContext != null) {
                    VideoLoader.reportFailure(model, adContext, SystemClock.elapsedRealtime() - startTime, code, message);
                }
                Logger2.d(StringDecoder.decryptString(new byte[]{}, 190), new Object[0]);
            }
        };
        try {
            model.getPlayerType();
            // Exceptions thrown synchronously here reach the caller as onPreloadFailed with code
            // -1, and a failure event is sent when ad data is present.
            getPreloader(model).preload(SdkContext.getContext(), model, wrappedCallback);
        } catch (Exception e) {
            if (callback != null) {
                Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 123), new Object[0]);
                callback.onPreloadFailed(model, -1, e.getMessage());
            }
            if (adContext != null) {
                sendFailureEvent(model, adContext, SystemClock.elapsedRealtime() - startTime, -1, e.getMessage());
            }
            Logger2.logException(e);
        }
    }

    /**
     * Creates each preloader lazily with double-checked locking on volatile fields. At most one
     * instance of each kind exists, and all preloads share it. Player type 1 gets PreloadManager;
     * every other type gets DefaultVideoPreloader.
     */
    private static VideoPreloader getPreloader(VideoUrlModel model) {
        if (model.getPlayerType() == 1) {
            if (preloadManager == null) {
                synchronized (VideoLoader.class) {
                    if (preloadManager == null) {
                        preloadManager = new PreloadManager();
                    }
                }
            }
            return preloadManager;
        }
        if (defaultPreloader == null) {
            synchronized (VideoLoader.class) {
                if (defaultPreloader == null) {
                    defaultPreloader = new DefaultVideoPreloader();
                }
            }
        }
        return defaultPreloader;
    }

    public static PluginValueSet onPluginResult(int code, EventArgs eventArgs, VideoUrlModel model, PreloadCallback callback, long startTime, AdModel adContext) {
        return handlePluginResult(code, eventArgs, model, callback, startTime, adContext);
    }

    public static void requestLoadVideo(VideoUrlModel model, PreloadCallback callback, AdModel adContext) {
        loadVideo(model, callback, adContext);
    }

    public static void reportCached(VideoUrlModel model, AdModel adContext) {
        sendCachedEvent(model, adContext);
    }

    public static void reportFailure(VideoUrlModel model, AdModel adContext, long duration, int code, String message) {
        sendFailureEvent(model, adContext, duration, code, message);
    }

    /**
     * Entry point for preloading. A null model, or a model with preload size 0 or less that is not
     * a full preload, is not loaded. Instead the callback receives finish code -100. The ad data
     * is read from the model's tag once and reused for the rest of the call.
     */
    public static void loadOrPost(final VideoUrlModel model, final PreloadCallback callback) {
        if (model == null) {
            notifySkipped(null, callback, null);
            return;
        }
        model.getPreloadSize();
        model.isFullPreload();
        final AdModel material = getMaterial(model);
        if (model.getPreloadSize() <= 0 && !model.isFullPreload()) {
            notifySkipped(model, callback, material);
            return;
        }
        // When async is enabled, the load runs on the executor and this method returns before any
        // callback fires. Otherwise the plugin request and the preload setup run on the calling
        // thread.
        if (AsyncExecutor.isAsyncEnabled()) {
            AsyncExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 50)) {
                @Override
                public void run() {
                    VideoLoader.requestLoadVideo(model, callback, material);
                }
            });
            return;
        }
        loadVideo(model, callback, material);
    }

    // Records why the plugin path was not taken, then preloads directly
    private static void fallbackToPreload(VideoUrlModel model, PreloadCallback callback, AdModel adContext, long startTime, boolean isPluginSwitchOn) {
        // Records -6 when the switch was on but the plugin route was not taken, and -9 when the
        // switch was off, so reports can tell the two cases apart.
        putPluginInfo(model, -1000, isPluginSwitchOn ? -6 : -9, Base64Decryptor.decodeString(new byte[]{}, 84), null, System.currentTimeMillis() - startTime);
        startPreload(model, callback, adContext);
    }

    /**
     * Finishes a skipped request with code -100. A zero-duration success is reported only for
     * interaction types 3, 4, 7 or 8. For example, type 5 gets the callback but no report.
     */
    private static void notifySkipped(VideoUrlModel model, PreloadCallback callback, AdModel adContext) {
        if (callback != null) {
            callback.onPreloadFinish(model, -100);
        }
        if (adContext != null && (isPluginInteractionType(AdUtils.getInteractionType(adContext)) || isReportInteractionType(AdUtils.getInteractionType(adContext)))) {
            reportSuccess(model, adContext, 0L);
        }
    }

    /**
     * Each missing piece of the plugin result records its own code before preloading directly: -2
     * for no event args, -3 for no parser, -4 for no value set. The method always returns null.
     */
    private static PluginValueSet handlePluginResult(int code, EventArgs eventArgs, VideoUrlModel model, PreloadCallback callback, long startTime, AdModel adContext) {
        try {
            if (eventArgs == null) {
                putPluginInfo(model, -1000, -2, StringDecoder.decryptString(new byte[]{}, 80), null, System.currentTimeMillis() - startTime);
                startPreload(model, callback, adContext);
                return null;
            }
            PluginValueParser parser = eventArgs.getParser();
            if (parser == null) {
                putPluginInfo(model, -1000, -3, Base64Decryptor.decodeString(new byte[]{}, 213), null, System.currentTimeMillis() - startTime);
                startPreload(model, callback, adContext);
                return null;
            }
            PluginValueSet valueSet = parser.getValueSet();
            if (valueSet == null) {
                putPluginInfo(model, -1000, -4, Base64Decryptor.decodeString(new byte[]{}, 95), null, System.currentTimeMillis() - startTime);
                startPreload(model, callback, adContext);
                return null;
            }
            JSONObject resultJson = valueSet.objectValue(2, JSONObject.class);
            valueSet.stringValue(5);
            // Stays -1000 unless the plugin reports success with a result object. This value in
            // the extras therefore marks that no status came from the plugin.
            int statusCode = -1000;
            JSONObject extraJson = valueSet.objectValue(3, JSONObject.class);
            JSONObject errorJson = valueSet.objectValue(4, JSONObject.class);
            String message;
            int optInt;
            // On success, the status defaults to -1 and the result code to 200 when their keys are
            // absent, and the result is cached against the model. Otherwise the result code is -5.
            if (parser.isSuccess() && resultJson != null) {
                statusCode = resultJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 42), -1);
                optInt = resultJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 67), 200);
                message = Base64Decryptor.decodeString(new byte[]{}, 79);
                AdInfoCollector.cacheAdInfo(model, resultJson, statusCode, optInt);
            } else {
                optInt = -5;
                message = null;
            }
            // On failure with an error object present, the error JSON text is stored as the
            // message. Otherwise the stored message is null on failure, or the success message on
            // success.
            putPluginInfo(model, statusCode, optInt, !parser.isSuccess() && errorJson != null ? errorJson.toString() : message, extraJson, System.currentTimeMillis() - startTime);
            startPreload(model, callback, adContext);
        } catch (Exception e) {
            // An exception here is swallowed before startPreload runs, so neither a preload nor
            // any callback follows.
            e.getMessage();
        }
        return null;
    }

    /**
     * Writes six fields into the model's own extra JSON object, which later travels with the
     * model. A failed put is ignored, and the remaining puts are skipped.
     */
    private static void putPluginInfo(VideoUrlModel model, int statusCode, int resultCode, String message, JSONObject extraJson, long duration) {
        JSONObject extra = model.getExtraJson();
        try {
            extra.put(StringDecoder.decryptString(new byte[]{}, 108), statusCode);
            extra.put(StringDecoder.decryptString(new byte[]{}, 87), resultCode);
            extra.put(Base64Decryptor.decodeString(new byte[]{}, 180), message);
            extra.put(Base64Decryptor.decodeString(new byte[]{}, 18), AdSessionCounter.getSessionId());
            extra.put(Base64Decryptor.decodeString(new byte[]{}, 50), extraJson);
            extra.put(Base64Decryptor.decodeString(new byte[]{}, 112), duration);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Sends a timed event that carries the URL and the preload size.
     */
    private static void sendCachedEvent(VideoUrlModel model, AdModel adContext) {
        if (!isReportEnabled(model)) {
            return;
        }
        String adTag = AdUtils.getTypeNameOf(adContext);
        JSONObject reportJson = VideoStatsReporter.buildReportJson(model, null, -1, model.getPlayerType(), adContext, -1L);
        TimedReport timedReport = new TimedReport(model.getUrl(), model.getPreloadSize());
        timedReport.setVideoInfo(model);
        VideoStatsReporter.sendTimedEvent(new AdReportEvent<TimedReport>(adContext, adTag, reportJson, timedReport));
    }

    /**
     * Reads the ad data attached to a model under a fixed tag key. It returns null for a null
     * model, a missing tag, or a tag of any other type.
     */
    public static AdModel getMaterial(VideoModel model) {
        if (model == null) {
            return null;
        }
        Object tag = model.getTag(Base64Decryptor.decodeString(new byte[]{}, 118));
        return tag instanceof AdModel ? (AdModel) tag : null;
    }

    /**
     * Packs the preload size into play start and the elapsed time into play end. Play duration is
     * 1 when the cache flag is 1 and 0 for any other flag value.
     */
    public static void reportSuccess(VideoUrlModel model, AdModel adContext, long duration) {
        if (!isReportEnabled(model)) {
            return;
        }
        String adTag = AdUtils.getTypeNameOf(adContext);
        JSONObject reportJson = VideoStatsReporter.buildReportJson(model, null, -1, model.getPlayerType(), adContext, -1L);
        PlaybackEvent playbackEvent = new PlaybackEvent();
        playbackEvent.setAdId(model.getUrl());
        playbackEvent.setPlayStart(model.getPreloadSize());
        playbackEvent.setPlayEnd(duration);
        playbackEvent.setVideoInfo(model);
        if (model.getCacheFlag() == 1) {
            playbackEvent.setPlayDuration(1L);
        } else {
            playbackEvent.setPlayDuration(0L);
        }
        VideoStatsReporter.sendPlayReportEvent(new AdReportEvent<PlaybackEvent>(adContext, adTag, reportJson, playbackEvent));
    }

    private static void reportPreloadStart(VideoUrlModel model, AdModel adContext) {
        if (!isReportEnabled(model)) {
            return;
        }
        // Uses the file size for a full preload and the requested size otherwise. For example, a
        // full preload of a 5000000-byte file reports 5000000 whatever preload size was set.
        long size = model.isFullPreload() ? model.getFileSize() : model.getPreloadSize();
        String adTag = AdUtils.getTypeNameOf(adContext);
        JSONObject reportJson = VideoStatsReporter.buildReportJson(model, null, -1, model.getPlayerType(), adContext, -1L);
        VideoDurationEvent durationEvent = new VideoDurationEvent(model.getUrl(), size);
        durationEvent.setVideoInfo(model);
        VideoStatsReporter.sendDurationEvent(new AdReportEvent<VideoDurationEvent>(adContext, adTag, reportJson, durationEvent));
    }

    /**
     * Maps the failure onto the result-stats fields: preload size goes into send time, elapsed
     * time into delay, and the error code into retry count. An empty or null message is stored as
     * an empty reason.
     */
    private static void sendFailureEvent(VideoUrlModel model, AdModel adContext, long duration, int code, String message) {
        if (!isReportEnabled(model)) {
            return;
        }
        String adTag = AdUtils.getTypeNameOf(adContext);
        JSONObject reportJson = VideoStatsReporter.buildReportJson(model, null, -1, model.getPlayerType(), adContext, -1L);
        ResultStats resultStats = new ResultStats();
        resultStats.setUrl(model.getUrl());
        resultStats.setSendTime((long) model.getPreloadSize());
        resultStats.setDelayMs(duration);
        resultStats.setRetryCount(code);
        resultStats.setReason(TextUtils.isEmpty(message) ? "" : message);
        resultStats.setMessage("");
        resultStats.setVideoInfo(model);
        VideoStatsReporter.sendResultEvent(new AdReportEvent<ResultStats>(adContext, adTag, reportJson, resultStats));
    }

    /**
     * Returns true for every model, so each report method that checks this always sends.
     */
    private static boolean isReportEnabled(VideoUrlModel model) {
        return true;
    }

    private static boolean isPluginInteractionType(int interactionType) {
        return interactionType == 8 || interactionType == 7;
    }

    private static boolean isReportInteractionType(int interactionType) {
        return interactionType == 3 || interactionType == 4;
    }
}
