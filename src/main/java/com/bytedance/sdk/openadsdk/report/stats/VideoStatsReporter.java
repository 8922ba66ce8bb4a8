/*
 * Sends playback telemetry for video ads, keeping one PlaybackSession per VideoController in a
 * shared map. startVideoSession creates and stores the session. The report methods later look it
 * up by the same controller and return silently when none is stored. Each report builds a common
 * JSON block with buildReportJson, merges extra key/value pairs with putAllFromMap, and wraps one
 * stats object in an AdReportEvent. The event then goes through sendReportWithData to AdReporter.
 * Most work runs as tasks on ReportExecutor, and the finish, detail, custom and pause paths remove
 * the session when they are done.
 */
package com.bytedance.sdk.openadsdk.report.stats;

import android.os.SystemClock;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.component.video.api.cache.VideoCacheProxy;
import com.bykv.vk.openvk.component.video.api.controller.VideoController;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoResource;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ad.meta.info.AdMetaInfo;
import com.bytedance.sdk.openadsdk.core.config.AdConfig4;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.plugin.AdInfoCollector;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.report.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.report.data.ActionStats;
import com.bytedance.sdk.openadsdk.report.data.AdReportEvent;
import com.bytedance.sdk.openadsdk.report.data.CustomStats;
import com.bytedance.sdk.openadsdk.report.data.ExtendedStats;
import com.bytedance.sdk.openadsdk.report.data.PlaybackEvent;
import com.bytedance.sdk.openadsdk.report.data.PlaybackSession;
import com.bytedance.sdk.openadsdk.report.data.ProgressEvent;
import com.bytedance.sdk.openadsdk.report.data.ResultStats;
import com.bytedance.sdk.openadsdk.report.data.SpanEvent;
import com.bytedance.sdk.openadsdk.report.data.StateEvent;
import com.bytedance.sdk.openadsdk.report.data.TimedReport;
import com.bytedance.sdk.openadsdk.report.data.VideoDurationEvent;
import com.bytedance.sdk.openadsdk.report.data.VideoStats;
import com.bytedance.sdk.openadsdk.report.data.ViewStats;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;
import com.bytedance.sdk.openadsdk.utils.VideoCacheManager;
import com.bytedance.sdk.openadsdk.utils.VideoUtils;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoStatsReporter {

    /**
     * Sessions are keyed weakly, so a controller that is no longer referenced elsewhere can be
     * collected and its session dropped without an explicit remove. The synchronized wrapper
     * guards each single call only; a get followed by a later remove is not atomic. Code that
     * iterates this map, including through getSessions, has to synchronize on the map itself.
     */
    private static final Map<VideoController, PlaybackSession> sessions = Collections.synchronizedMap(new WeakHashMap<VideoController, PlaybackSession>());

    /**
     * All work runs later on ReportExecutor, so this returns at once. The dataInfo fields are read
     * on the executor thread when the task runs, not at the moment of the call.
     */
    public static void reportVideoPlay(final VideoController key, final PlaybackSession.PlaybackInfo dataInfo) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (key == null || dataInfo == null) {
                    return;
                }

                // A start time of zero or below is logged and dropped, so no view report is
                // produced without a real start time.
                if (dataInfo.getStartTime() <= 0) {
                    Logger2.log(StringDecoder.decryptString(new byte[]{}, 51), StringDecoder.decryptString(new byte[]{}, 131));
                    return;

                }
                // With no session for this controller (never started, or already removed), nothing
                // is reported.
                final PlaybackSession playbackSession = sessions.get(key);
                if (playbackSession == null) return;

                final VideoModel videoInfo = playbackSession.getVideoInfo();
                final AdModel adModel = playbackSession.getAdModel();

                if (videoInfo != null && adModel != null) {
                    long playDuration = dataInfo.getDurationMs();
                    // A duration of zero or below ends the task before any stats object or JSON is
                    // built.
                    if (playDuration <= 0) return;
                    ViewStats videoStats = new ViewStats();
                    videoStats.setLevel(dataInfo.getLevel());
                    videoStats.setDurationMs(playDuration);
                    videoStats.setStartTime(dataInfo.getStartTime());

                    int playStage = playbackSession.getIndex();
                    final long playSession = playbackSession.getStartTime();
                    // Elapsed milliseconds since the session began, using elapsedRealtime so
                    // wall-clock changes do not skew it. For example, a session started at 10000
                    // and now at 12500 gives 2500, which buildReportJson writes as its duration
                    // value.
                    long startTime = SystemClock.elapsedRealtime() - playSession;
                    // The session index goes in as buildReportJson's videoCacheSize argument,
                    // which is written only when it is above zero.
                    JSONObject jsonObject = buildReportJson(videoInfo, playbackSession.getSessionId(), playStage, videoInfo.getPlayStatus(), adModel, startTime);
                    // The video's extra map is merged after the base keys, so an extra entry with
                    // the same name overwrites the value buildReportJson wrote.
                    putAllFromMap(jsonObject, videoInfo.getExtra(Base64Decryptor.decodeString(new byte[]{}, 242)));

                    String tag = AdUtils.getTypeNameOf(adModel);

                    AdReportEvent<ViewStats> event = new AdReportEvent<ViewStats>(adModel, tag, jsonObject, videoStats);
                    // The event flag mirrors whether the playback info reports cached data.
                    event.setFlag(dataInfo.isCached());

                    // reportEvent passes no extra stats, so sendReportWithData replaces them with
                    // an empty JSON object.
                    reportEvent(event, Base64Decryptor.decodeString(new byte[]{}, 84));
                }
            }
        });
    }


    /**
     * Sends an already built result event under a fixed event name on the caller's thread, with no
     * session lookup.
     */
    public static void sendResultEvent(AdReportEvent<ResultStats> event) {
        sendReport(event, Base64Decryptor.decodeString(new byte[]{}, 54));
    }

    /**
     * Same pattern as sendResultEvent, for timed reports.
     */
    public static void sendTimedEvent(AdReportEvent<TimedReport> event) {
        sendReport(event, Base64Decryptor.decodeString(new byte[]{}, 58));
    }

    /**
     * Public access to buildFilePath; videoInfo must be non-null because the path is built from
     * its fields without a check.
     */
    public static String getVideoFilePath(VideoModel videoInfo) {
        return buildFilePath(videoInfo);
    }

    /**
     * Public access to computeDuration; returns 0 for a null model or a model without a matching
     * resource.
     */
    public static long getVideoDuration(VideoModel videoInfo) {
        return computeDuration(videoInfo);
    }

    /**
     * Returns true only when the ad's track JSON is a parseable array whose objects carry all
     * three required tags, compared case-insensitively. Any missing link (invalid event, no ad
     * model, no meta info, empty track string) gives false. For example, an array holding only the
     * first two tags gives false. An element that is not a JSON object makes getJSONObject throw,
     * which is also treated as false.
     */
    private static boolean hasRequiredTracks(AdReportEvent adEvent) {
        if (adEvent == null || (!adEvent.isValid())) {
            return false;
        }
        AdModel mAdModel = adEvent.getAdModel();
        if (mAdModel == null) {
            return false;
        }

        AdMetaInfo mAdMetaInfo = mAdModel.getAdMetaInfo();
        if (mAdMetaInfo == null) {
            return false;
        }

        String trackInfo = mAdMetaInfo.getTrackJson();
        if (TextUtils.isEmpty(trackInfo)) {
            return false;
        }

        boolean hasStartTrack = false, hasClickTrack = false, hasCustomTrack = false;
        try {
            JSONArray adEventArray = new JSONArray(trackInfo);
            int adEventArrayLength = adEventArray.length();

            for (int i = 0; i < adEventArrayLength; i++) {
                JSONObject jsonObject = adEventArray.getJSONObject(i);
                // optString yields an empty string when the tag key is absent, and an empty string
                // matches none of the three tags.
                String trackTag = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 179));

                // The else-if chain lets each array element set at most one of the three flags;
                // duplicates of one tag do not make up for a missing one.
                if (Base64Decryptor.decodeString(new byte[]{}, 211).equalsIgnoreCase(trackTag)) {
                    hasStartTrack = true;
                } else if (StringDecoder.decryptString(new byte[]{}, 14).equalsIgnoreCase(trackTag)) {
                    hasClickTrack = true;
                } else if (StringDecoder.decryptString(new byte[]{}, 221).equalsIgnoreCase(trackTag)) {
                    hasCustomTrack = true;
                }
            }
        } catch (JSONException e) {
            // The exception message is read but not used; a malformed track string simply counts
            // as incomplete.
            e.getMessage();
            return false;
        }

        if (hasStartTrack && hasClickTrack && hasCustomTrack) {
            return true;
        }

        return false;
    }

    /**
     * Finish report. Unlike the view and start paths, it sends even when play time or duration is
     * zero. After sending, it schedules removal of the session one second later, so reports for
     * the same controller that are queued within that window still find it.
     */
    public static void reportVideoFinish(final VideoController key, final PlaybackSession.PlaybackInfo dataInfo) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (key == null || dataInfo == null) {
                    return;
                }

                final PlaybackSession playbackSession = sessions.get(key);
                if (playbackSession == null) return;

                final VideoModel videoInfo = playbackSession.getVideoInfo();
                final AdModel adModel = playbackSession.getAdModel();

                if (videoInfo != null && adModel != null) {
                    long readyTime = dataInfo.getPlayTime();
                    long videoLength = dataInfo.getDurationMs();

                    VideoStats videoStats = new VideoStats();
                    videoStats.setKind(dataInfo.getLevel());
                    videoStats.setReadyTime(videoLength);
                    videoStats.setCode(dataInfo.getCode());
                    videoStats.setStartTime(dataInfo.getElapsedMs());

                    // The cache proxy is chosen by the ad's render type, the same selection
                    // isPlayable and startVideoSession use, so cached byte counts here match
                    // theirs.
                    VideoCacheProxy proxy = VideoCacheManager
                            .getProxy(adModel.getRenderType());
                    videoStats.setBytes(proxy.getCachedSize(videoInfo));
                    videoStats.setSize(readyTime);
                    videoStats.setLevel(dataInfo.getProgress());

                    int playStage = playbackSession.getIndex();
                    final long playSession = playbackSession.getStartTime();
                    long startTime = SystemClock.elapsedRealtime() - playSession;
                    JSONObject jsonObject = buildReportJson(videoInfo, playbackSession.getSessionId(), playStage, videoInfo.getPlayStatus(), adModel, startTime);
                    putAllFromMap(jsonObject, videoInfo.getExtra(Base64Decryptor.decodeString(new byte[]{}, 8)));

                    String tag = AdUtils.getTypeNameOf(adModel);

                    AdReportEvent<VideoStats> event = new AdReportEvent<VideoStats>(adModel, tag, jsonObject, videoStats);
                    event.setFlag(dataInfo.isCached());

                    // The update data carries play time and progress percent next to the stats
                    // object. If building it throws, the error is logged and this event is not
                    // sent, but the delayed removal below is still scheduled.
                    try {
                        JSONObject updateData = new JSONObject();
                        updateData.put(Base64Decryptor.decodeString(new byte[]{}, 211), readyTime);

                        int progressPercent = dataInfo.getProgress();
                        updateData.put(Base64Decryptor.decodeString(new byte[]{}, 115), progressPercent);

                        reportEventWithData(event, StringDecoder.decryptString(new byte[]{}, 19), updateData);
                    } catch (JSONException e) {
                        Logger2.logException(e);
                    }

                    // Delayed by 1000 ms on the executor rather than removed at once, giving tasks
                    // queued just after this one access to the session.
                    ReportExecutor.getInstance().executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sessions.remove(key);
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Joins the model's cache directory and file name into an absolute path; no null checks are
     * made on either value.
     */
    private static String buildFilePath(VideoModel videoInfo) {
        File file = new File(videoInfo.getCacheDir(), videoInfo.getFileName());
        return file.getAbsolutePath();
    }

    /**
     * Renames an event only for ads that are both reward ads and download ads. In that case three
     * specific tags are swapped for alternative names, and any other tag passes through. A null ad
     * model or a non-reward ad returns the tag unchanged. For the reward-plus-download case the
     * tag must be non-null, since equals is called on it.
     */
    private static String mapEventName(AdModel adModel, String eventTag) {
        if (adModel == null) return eventTag;
        if (!AdUtils.isRewardAd(adModel)) {
            return eventTag;
        }
        if (AdUtils.isDownloadAd(adModel)) {
            // replace a few known event names with their alternative names
            if (eventTag.equals(Base64Decryptor.decodeString(new byte[]{}, 156))) {
                return StringDecoder.decryptString(new byte[]{}, 39);
            } else if (eventTag.equals(StringDecoder.decryptString(new byte[]{}, 214))) {
                return StringDecoder.decryptString(new byte[]{}, 105);
            } else if (eventTag.equals(Base64Decryptor.decodeString(new byte[]{}, 189))) {
                return StringDecoder.decryptString(new byte[]{}, 84);
            }
            return eventTag;
        }
        return eventTag;
    }

    /**
     * Picks the alternate resource when the model says the alternate source is in use, otherwise
     * the default one, and scales its duration by 1000. For example, 15.5 becomes 15500. longValue
     * drops any fractional part. A missing resource yields 0.
     */
    private static long computeDuration(VideoModel videoInfo) {
        if (videoInfo == null) return 0;
        long duration = 0;
        VideoResource resource = videoInfo.isAlternateSource()
                ? videoInfo.getAlternateResource()
                : videoInfo.getDefaultResource();
        if (resource != null) {
            duration = Double.valueOf(resource.getDuration() * 1000).longValue();
        }
        return duration;
    }

    /**
     * Returns the live synchronized map, not a copy; changes made through it affect every reporter
     * call, and iteration must hold the map's lock.
     */
    public static Map getSessions() {
        return sessions;
    }

    /**
     * The JSON is assembled inside the supplier's get method, so the values are read whenever
     * reportRequestWith invokes it, not when this method is called. A JSONException from put
     * propagates out of get to AdEventReporter. The payload holds the computed duration, the play
     * duration, the storage type, the video key, the cache file path and the play status,
     * serialized into the request description.
     */
    private static void requestVideoReport(final AdModel adModel, final VideoModel videoInfo, final PlaybackSession.PlaybackInfo dataInfo) {
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {

            @Override
            public EventRequest get() throws Exception {
                JSONObject result = new JSONObject();
                // getVideoFilePath is called further down without a null check, so videoInfo must
                // be non-null here.
                result.put(StringDecoder.decryptString(new byte[]{}, 137), getVideoDuration(videoInfo));
                result.put(StringDecoder.decryptString(new byte[]{}, 12), dataInfo.getDurationMs());
                result.put(StringDecoder.decryptString(new byte[]{}, 39), VideoCacheManager.getStorageType());
                result.put(Base64Decryptor.decodeString(new byte[]{}, 204), videoInfo.getVideoKey());
                result.put(Base64Decryptor.decodeString(new byte[]{}, 115), getVideoFilePath(videoInfo));
                result.put(Base64Decryptor.decodeString(new byte[]{}, 146), videoInfo.getPlayStatus());

                return AdEventBuilder.create()
                        .setAdType(StringDecoder.decryptString(new byte[]{}, 208))
                        .setInteractionType(AdUtils.getInteractionType(adModel))
                        .setDescription(result.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 147));
    }

    /**
     * Returns the video model stored for the controller, or null when the key is null or no
     * session exists. The method lock is on the class and is separate from the map's own lock.
     */
    public static synchronized VideoModel getPlayer(VideoController key) {
        if (key == null) {
            return null;
        }
        PlaybackSession playbackSession = sessions.get(key);
        if (playbackSession == null) {
            return null;
        }
        return playbackSession.getVideoInfo();
    }

    /**
     * Sends a ready-made duration event under a fixed name, with no session lookup.
     */
    public static void sendDurationEvent(AdReportEvent<VideoDurationEvent> event) {
        sendReport(event, StringDecoder.decryptString(new byte[]{}, 37));
    }

    /**
     * Starts a session on the executor. It draws a fresh random UUID as the session id and marks
     * the state 1 or 2 from isPlayable. The session is stored before the start report is built, so
     * tasks that run after this one can find it. A second start for the same controller replaces
     * the earlier session. A null ad model, key or video model ends the task without storing
     * anything.
     */
    public static void startVideoSession(final AdModel adModel, final VideoController key, final VideoModel videoInfo, final boolean autoPlay) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (adModel == null || key == null || videoInfo == null) return;

                final String sessionId = UUID.randomUUID().toString();

                VideoCacheProxy proxy = VideoCacheManager.getProxy(adModel.getRenderType());

                // 1 when the cached part is already enough to play, 2 otherwise
                int state = isPlayable(adModel, key, videoInfo) ? 1 : 2;

                // The session clock starts from elapsedRealtime here; every later report measures
                // its elapsed time against this value.
                final PlaybackSession playbackSession = new PlaybackSession(SystemClock.elapsedRealtime(), sessionId, state, videoInfo, adModel);
                sessions.put(key, playbackSession);

                boolean isCachedOnStart;
                long curentFileSize = proxy.getCachedSize(videoInfo);
                // Any cached byte count above zero counts as cached at start, and only then is the
                // byte count recorded as the start position.
                isCachedOnStart = curentFileSize > 0;

                StateEvent stateData = new StateEvent();
                if (isCachedOnStart) stateData.setPosition(curentFileSize);
                stateData.setEnabled(autoPlay);

                AdInfoCollector.updateCachedShow(state, curentFileSize, adModel, videoInfo);

                // The elapsed time is passed as 0 because the session has just begun, and the
                // state doubles as the index value in the report JSON.
                JSONObject jsonObject = buildReportJson(videoInfo, sessionId, state, videoInfo.getPlayStatus(), adModel, 0);
                putAllFromMap(jsonObject, videoInfo.getExtra(StringDecoder.decryptString(new byte[]{}, 221)));

                String tag = AdUtils.getTypeNameOf(adModel);

                AdReportEvent<StateEvent> event = new AdReportEvent<StateEvent>(adModel, tag, jsonObject, stateData);
                // The flag is true only when the play status equals -1, and false for every other
                // status.
                event.setFlag(videoInfo.getPlayStatus() != -1 ? false : true);

                sendReport(event, StringDecoder.decryptString(new byte[]{}, 163));
            }
        });
    }

    /**
     * Start report. Both the play time and the duration must be above zero; otherwise nothing is
     * sent and the session stays as it was.
     */
    public static void reportVideoStarted(final VideoController key, final PlaybackSession.PlaybackInfo dataInfo) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (key == null || dataInfo == null) {
                    return;
                }

                final PlaybackSession playSession = sessions.get(key);
                if (playSession == null) return;

                final VideoModel videoInfo = playSession.getVideoInfo();
                final AdModel adModel = playSession.getAdModel();

                if (videoInfo != null && adModel != null) {
                    long startTime = dataInfo.getPlayTime();
                    long videoDuration = dataInfo.getDurationMs();

                    if (videoDuration <= 0 || startTime <= 0) {
                        return;
                    }

                    SpanEvent spanEvent = new SpanEvent();
                    // The span's start takes the playback level and its end takes the duration.
                    spanEvent.setStartTime(dataInfo.getLevel());
                    spanEvent.setEndTime(videoDuration);

                    int playStage = playSession.getIndex();
                    final long playSessionTime = playSession.getStartTime();
                    long elapsedTime = SystemClock.elapsedRealtime() - playSessionTime;
                    JSONObject jsonObject = buildReportJson(videoInfo, playSession.getSessionId(), playStage, videoInfo.getPlayStatus(), adModel, elapsedTime);
                    putAllFromMap(jsonObject, videoInfo.getExtra(Base64Decryptor.decodeString(new byte[]{}, 50)));

                    String tag = AdUtils.getTypeNameOf(adModel);

                    AdReportEvent<SpanEvent> event = new AdReportEvent<SpanEvent>(adModel, tag, jsonObject, spanEvent);
                    event.setFlag(dataInfo.isCached());

                    // As in the other detailed reports, a failure while building the update data
                    // is logged and the event is not sent.
                    try {
                        JSONObject updateData = new JSONObject();
                        updateData.put(Base64Decryptor.decodeString(new byte[]{}, 51), startTime);
                        int progressPercent = dataInfo.getProgress();
                        updateData.put(StringDecoder.decryptString(new byte[]{}, 150), progressPercent);

                        reportEventWithData(event, Base64Decryptor.decodeString(new byte[]{}, 198), updateData);
                    } catch (JSONException e) {
                        Logger2.logException(e);
                    }
                }
            }
        });
    }

    /**
     * Every send in this class funnels through sendReportWithData, so the track check, the name
     * prefix and the counting apply uniformly.
     */
    private static void sendReport(AdReportEvent alEvent, String event) {
        sendReportWithData(alEvent, event, null);
    }

    /**
     * Buffer report. It requires both the play time and the duration to be above zero. The
     * caller's count is stored in the stats unchanged next to the playback timestamp.
     */
    public static void reportVideoBuffer(final VideoController key, final PlaybackSession.PlaybackInfo dataInfo, final int count) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (key == null || dataInfo == null) {
                    return;
                }

                final PlaybackSession playbackSession = sessions.get(key);
                if (playbackSession == null) return;

                final VideoModel videoInfo = playbackSession.getVideoInfo();
                final AdModel adModel = playbackSession.getAdModel();

                if (videoInfo != null && adModel != null) {
                    long readyTime = dataInfo.getPlayTime();
                    long videoLength = dataInfo.getDurationMs();

                    // Either value at or below zero skips the report.
                    if (videoLength <= 0 || readyTime <= 0) {
                        return;
                    }

                    CustomStats customStats = new CustomStats();
                    customStats.setLevel(dataInfo.getLevel());
                    customStats.setDuration(videoLength);
                    customStats.setCount(count);
                    customStats.setTimestamp(dataInfo.getTimestamp());

                    int playStage = playbackSession.getIndex();
                    final long playSession = playbackSession.getStartTime();
                    long playDuration = SystemClock.elapsedRealtime() - playSession;
                    JSONObject jsonObject = buildReportJson(videoInfo, playbackSession.getSessionId(), playStage, videoInfo.getPlayStatus(), adModel, playDuration);
                    putAllFromMap(jsonObject, videoInfo.getExtra(Base64Decryptor.decodeString(new byte[]{}, 244)));

                    String tag = AdUtils.getTypeNameOf(adModel);

                    AdReportEvent<CustomStats> event = new AdReportEvent<CustomStats>(adModel, tag, jsonObject, customStats);
                    event.setFlag(dataInfo.isCached());

                    try {
                        JSONObject updateData = new JSONObject();
                        updateData.put(StringDecoder.decryptString(new byte[]{}, 186), readyTime);

                        int progressPercent = dataInfo.getProgress();
                        updateData.put(StringDecoder.decryptString(new byte[]{}, 120), progressPercent);

                        reportEventWithData(event, Base64Decryptor.decodeString(new byte[]{}, 54), updateData);
                    } catch (JSONException e) {
                        Logger2.logException(e);
                    }
                }
            }
        });
    }

    /**
     * Detailed report. Only a negative duration is rejected, so a zero duration is still sent. The
     * bufferType argument is stored as the stats' session id and the width argument as its slot
     * count. The item array is attached only when present. As in the finish path, the session is
     * removed one second after sending.
     */
    public static void reportVideoDetail(final VideoController key, final PlaybackSession.PlaybackInfo dataInfo, final String bufferType, final int width, final boolean shouldReport) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (key == null || dataInfo == null) {
                    return;
                }

                final PlaybackSession playbackSession = sessions.get(key);
                if (playbackSession == null) return;

                final VideoModel videoInfo = playbackSession.getVideoInfo();
                final AdModel adModel = playbackSession.getAdModel();

                if (videoInfo != null && adModel != null) {
                    long startTime = dataInfo.getPlayTime();
                    long videoDuration = dataInfo.getDurationMs();
                    if (videoDuration < 0) {
                        return;
                    }
                    ExtendedStats extendedStats = new ExtendedStats();
                    extendedStats.setLevel(dataInfo.getLevel());
                    extendedStats.setDuration(videoDuration);
                    extendedStats.setHeight(dataInfo.getCount());
                    extendedStats.setWidth(dataInfo.getWidth());
                    extendedStats.setSlotCount(width);
                    // The cached size is read live from the render-type proxy when this task runs,
                    // not when the caller invoked the method.
                    extendedStats.setCachedSize(VideoCacheManager.getProxy(adModel.getRenderType()).getCachedSize(videoInfo));
                    extendedStats.setSessionId(bufferType);
                    JSONArray items = dataInfo.getItems();
                    if (items != null) {
                        extendedStats.setItems(items);
                    }
                    extendedStats.setEndTime(startTime);
                    extendedStats.setProgress(dataInfo.getProgress());
                    extendedStats.setClicked(shouldReport);

                    long playTime = SystemClock.elapsedRealtime() - playbackSession.getStartTime();
                    int playStage = playbackSession.getIndex();
                    JSONObject jsonObject = buildReportJson(videoInfo, playbackSession.getSessionId(), playStage, videoInfo.getPlayStatus(), adModel, playTime);
                    putAllFromMap(jsonObject, videoInfo.getExtra(Base64Decryptor.decodeString(new byte[]{}, 193)));

                    String tag = AdUtils.getTypeNameOf(adModel);

                    AdReportEvent<ExtendedStats> event = new AdReportEvent<ExtendedStats>(adModel, tag, jsonObject, extendedStats);
                    event.setFlag(dataInfo.isCached());

                    try {
                        JSONObject updateData = new JSONObject();
                        updateData.put(Base64Decryptor.decodeString(new byte[]{}, 169), startTime);
                        int progressPercent = dataInfo.getProgress();
                        updateData.put(Base64Decryptor.decodeString(new byte[]{}, 97), progressPercent);

                        reportEventWithData(event, Base64Decryptor.decodeString(new byte[]{}, 173), updateData);
                    } catch (JSONException e) {
                        Logger2.logException(e);
                    }

                    // Removal is delayed by 1000 ms so that tasks queued right after this one
                    // still see the session.
                    ReportExecutor.getInstance().executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sessions.remove(key);
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Custom action report. It merges the caller's info map instead of the video's extra map and
     * passes its event tag through mapEventName. The session is removed right after this task, so
     * later reports for this controller do nothing until a new session starts.
     */
    public static void reportVideoCustom(final VideoController key, final PlaybackSession.PlaybackInfo dataInfo, final Map<String, Object> info, final int count) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (key == null || dataInfo == null) {
                    return;
                }

                final PlaybackSession playbackSession = sessions.get(key);
                if (playbackSession == null) return;

                final VideoModel videoInfo = playbackSession.getVideoInfo();
                final AdModel adModel = playbackSession.getAdModel();

                if (videoInfo != null && adModel != null) {
                    long startTime = dataInfo.getPlayTime();
                    long videoDuration = dataInfo.getDurationMs();

                    // Only a positive duration proceeds; a duration of zero or below leaves the
                    // session in place.
                    if (videoDuration <= 0) {
                        return;
                    }

                    ActionStats clickStats = new ActionStats();
                    clickStats.setActionType(dataInfo.getLevel());
                    clickStats.setTimestamp(videoDuration);
                    clickStats.setCount(dataInfo.getActionCount());
                    clickStats.setStatus(dataInfo.getPlayCount());
                    clickStats.setDuration(count);

                    int playStage = playbackSession.getIndex();
                    final long playSession = playbackSession.getStartTime();
                    long elapsedTime = SystemClock.elapsedRealtime() - playSession;
                    JSONObject jsonObject = buildReportJson(videoInfo, playbackSession.getSessionId(), playStage, videoInfo.getPlayStatus(), adModel, elapsedTime);
                    putAllFromMap(jsonObject, info);

                    String tag = AdUtils.getTypeNameOf(adModel);

                    AdReportEvent<ActionStats> event = new AdReportEvent<ActionStats>(adModel, tag, jsonObject, clickStats);
                    event.setFlag(dataInfo.isCached());

                    try {
                        JSONObject updateData = new JSONObject();
                        updateData.put(StringDecoder.decryptString(new byte[]{}, 224), startTime);
                        int progressPercent = dataInfo.getProgress();
                        updateData.put(StringDecoder.decryptString(new byte[]{}, 37), progressPercent);

                        // The cached-click record is updated before the send, and inside the same
                        // try block, so a JSONException earlier in the block skips both.
                        AdInfoCollector.updateCachedClick(startTime, adModel, videoInfo);

                        String eventName = mapEventName(adModel, StringDecoder.decryptString(new byte[]{}, 145));
                        reportEventWithData(event, eventName, updateData);
                    } catch (JSONException e) {
                        Logger2.logException(e);
                    }

                    // This removal sits outside the try block, so it happens even when building
                    // the update data failed and nothing was sent.
                    sessions.remove(key);
                }
            }
        });
    }

    /**
     * Public entry that sends with no extra stats.
     */
    public static void reportEvent(AdReportEvent adEvent, String event) {
        sendReport(adEvent, event);
    }

    /**
     * Builds the common report fields, adding each key only when its condition holds. The id is
     * added when non-empty. The index is added as a string when above zero. A marker is added for
     * video ads. Resource details are added when a resource exists. Bidding info is added whenever
     * an ad model is given. A JSONException stops further puts, and the keys written so far are
     * kept.
     */
    public static JSONObject buildReportJson(VideoModel videoInfo, String videoId, int videoCacheSize, int videoPlayStatus, AdModel adModel, long videoDuration) {
        final JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(videoId)) {
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 235), videoId);
            }
            if (videoCacheSize > 0) {
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 0), String.valueOf(videoCacheSize));
            }
            if (VideoUtils.isVideoAd(adModel)) {
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 152), 1);
            }

            if (videoInfo != null) {
                // Uses the same alternate-or-default resource choice as computeDuration, so the
                // duration and these fields describe the same resource.
                VideoResource resource = videoInfo.isAlternateSource()
                        ? videoInfo.getAlternateResource()
                        : videoInfo.getDefaultResource();
                // The alternate-source marker is written under the same key the resource quality
                // uses below. When a resource exists, its quality replaces the marker, so the
                // marker remains only when the alternate source has no resource.
                if (videoInfo.isAlternateSource()) {
                    jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 237),
                            Base64Decryptor.decodeString(new byte[]{}, 158));
                }

                if (resource != null) {
                    jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 237), resource.getQuality());
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 132), resource.getSize());

                    String videoUrl = resource.getUrl();

                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 244), videoUrl);
                    boolean isCachedUrl = AdUtils.isCachedUrl(videoUrl);
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 105), isCachedUrl);

                    double bid = AdUtils.getPrice(adModel);
                    // The wall clock in milliseconds minus the ad price scaled by 1000, rounded
                    // down. For example, now at 1,000,000 with a price of 2.5 gives 997,500.
                    double timestamp = System.currentTimeMillis() - (bid * 1000);
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 3), Math.floor(timestamp));

                    jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 67), videoDuration);

                    jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 169), videoPlayStatus);

                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 13), resource.getEncodeType());
                    // The bitrate is written only when positive, so zero or unknown bitrates leave
                    // the key out.
                    if (resource.getBitrate() > 0) {
                        jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 194), resource.getBitrate());
                    }
                }
            }
            // This is outside the videoInfo check, so a null video model still gets the bidding
            // info whenever the ad model is present.
            if (adModel != null) {
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, 63),
                        adModel.getAdBiddingInfoValue());
            }
        } catch (JSONException e) {
        }
        // Never null; on a JSONException the object holds whatever keys were added before the
        // failure.
        return jsonObject;
    }

    /**
     * A null event sends nothing, and null stats become an empty object. When the event is valid,
     * has a name and its ad lacks one of the required tracks, three specific event names cause the
     * outgoing event string to be prefixed. An invalid or unnamed event is still counted and sent,
     * just never prefixed.
     */
    private static void sendReportWithData(final AdReportEvent adEvent, String event, JSONObject stats) {
        if (adEvent == null) {
            return;
        }
        if (stats == null) {
            stats = new JSONObject();
        }
        if (adEvent.isValid()
                && !TextUtils.isEmpty(adEvent.getEventName())) {
            boolean hasRequiredTracks = hasRequiredTracks(adEvent);

            if (!hasRequiredTracks) {
                // some event names get a prefix when the tracking list is incomplete
                String adEventName = adEvent.getEventName();
                // The check compares the event's own name, but the prefix is applied to the event
                // argument. For example, a matching name with event "x" sends the prefix followed
                // by "x".
                if (adEventName.equals(Base64Decryptor.decodeString(new byte[]{}, 30))
                        || adEventName.equals(Base64Decryptor.decodeString(new byte[]{}, 191))
                        || adEventName.equals(Base64Decryptor.decodeString(new byte[]{}, 14))) {
                    event = Base64Decryptor.decodeString(new byte[]{}, 207) + event;
                }
            }
        }

        // The count uses the possibly prefixed event string, so counters match what is sent.
        EventStats.count(event, adEvent.getAdModel());

        // The payload is filled lazily through the callback. In onFill, the stats object writes
        // its fields into the JSON returned by getPayload, and that JSON is then stored as a
        // string under a single key of the outgoing data.
        AdReporter.sendEventWithExtras(adEvent.getAdModel(), adEvent.getEventName(), event, stats
                , new JsonCallback() {
                    @Override
                    public void onFill(JSONObject jsonData) throws JSONException {
                        JSONObject data = adEvent.getPayload();
                        if (adEvent.getStats() != null) {
                            adEvent.getStats().toJson(data);
                        }
                        jsonData.put(Base64Decryptor.decodeString(new byte[]{}, 61), data.toString());
                    }
                }
        );
    }

    /**
     * Decides whether the cached part of the video is enough to play. For render type 0, the
     * cached bytes are compared with a threshold chosen in this precedence: a positive override,
     * else the custom preload size when enabled, else the default preload size. For example, a
     * default of 500000, a custom size of 300000 and no override gives 300000, so 400000 cached
     * bytes is playable. For render type 1 the proxy's full-cache check decides. Any other type is
     * never playable. The ad model must be non-null.
     */
    public static boolean isPlayable(AdModel adModel, VideoController key, VideoModel videoInfo) {
        boolean isPlayable = false;
        int renderType = adModel.getRenderType();
        VideoCacheProxy proxy = VideoCacheManager
                .getProxy(renderType);
        if (renderType == 0) {
            long currentFileSize = proxy.getCachedSize(videoInfo);
            boolean isRenderAhead = videoInfo.hasCustomPreload();
            int ahead = videoInfo.getPreloadSize();
            if (isRenderAhead) {
                // The cast to int keeps only the low 32 bits of the long custom size, so values
                // above the int range wrap.
                ahead = (int) videoInfo.getCustomPreloadSize();
            }
            int vendorAhead = videoInfo.getPreloadOverride();
            if (vendorAhead > 0) {
                ahead = vendorAhead;
            }
            isPlayable = currentFileSize >= ahead;
        } else if (renderType == 1) {
            isPlayable = proxy.isCached(videoInfo);
        }
        return isPlayable;
    }

    /**
     * Sends the request report on the caller's thread, unlike the executor-based report methods.
     */
    public static void reportVideoRequest(AdModel adModel, VideoModel videoInfo, PlaybackSession.PlaybackInfo dataInfo) {
        requestVideoReport(adModel, videoInfo, dataInfo);
    }

    /**
     * Sends a ready-made playback event under a fixed name.
     */
    public static void sendPlayReportEvent(AdReportEvent<PlaybackEvent> event) {
        sendReport(event, Base64Decryptor.decodeString(new byte[]{}, 50));
    }

    /**
     * Pause report. It first queues a view report through reportVideoPlay as a separate executor
     * task, not inline, and then builds its own playback event. Only a positive duration sends,
     * and in that case the session is removed at the end of this task.
     */
    public static void reportVideoPause(final VideoController key, final PlaybackSession.PlaybackInfo dataInfo) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (key == null || dataInfo == null) {
                    return;
                }

                reportVideoPlay(key, dataInfo);

                final PlaybackSession playbackSession = sessions.get(key);
                if (playbackSession == null) return;

                final VideoModel videoInfo = playbackSession.getVideoInfo();
                final AdModel adModel = playbackSession.getAdModel();

                if (videoInfo != null && adModel != null) {
                    long playTime = dataInfo.getPlayTime();
                    long videoDuration = dataInfo.getDurationMs();
                    if (videoDuration <= 0) {
                        return;
                    }

                    PlaybackEvent playbackEvent = new PlaybackEvent();
                    // The play start takes the level, the end takes the duration and the play
                    // duration takes the play count.
                    playbackEvent.setPlayStart(dataInfo.getLevel());
                    playbackEvent.setPlayEnd(videoDuration);
                    playbackEvent.setPlayDuration(dataInfo.getPlayCount());

                    int playStage = playbackSession.getIndex();
                    final long playSession = playbackSession.getStartTime();
                    long startTime = SystemClock.elapsedRealtime() - playSession;
                    JSONObject jsonObject = buildReportJson(videoInfo, playbackSession.getSessionId(), playStage, videoInfo.getPlayStatus(), adModel, startTime);
                    putAllFromMap(jsonObject, videoInfo.getExtra(Base64Decryptor.decodeString(new byte[]{}, 60)));

                    String tag = AdUtils.getTypeNameOf(adModel);

                    AdReportEvent<PlaybackEvent> event = new AdReportEvent<PlaybackEvent>(adModel, tag, jsonObject, playbackEvent);
                    event.setFlag(dataInfo.isCached());

                    try {
                        JSONObject updateData = new JSONObject();
                        updateData.put(StringDecoder.decryptString(new byte[]{}, 114), playTime);

                        int progressPercent = dataInfo.getProgress();
                        updateData.put(Base64Decryptor.decodeString(new byte[]{}, 239), progressPercent);

                        // The cached-click record gets the play time before the send, inside the
                        // try block.
                        AdInfoCollector.updateCachedClick(playTime, adModel, videoInfo);

                        String eventName = resolveEventName(adModel, StringDecoder.decryptString(new byte[]{}, 128));
                        reportEventWithData(event, eventName, updateData);
                    } catch (JSONException e) {
                        Logger2.logException(e);
                    }

                    // Removed right away, with no delay, after the pause report has been
                    // attempted.
                    sessions.remove(key);
                }
            }
        });
    }

    /**
     * Progress report. For video ads it stops when AdConfig4 reports the ad as disabled. When the
     * playback info is not cached, it also issues a request report through requestVideoReport. The
     * session is not removed here, so repeated updates keep reporting against the same session.
     */
    public static void reportVideoUpdate(final VideoController key, final PlaybackSession.PlaybackInfo dataInfo) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (key == null || dataInfo == null) {
                    return;
                }

                final PlaybackSession playbackSession = sessions.get(key);
                if (playbackSession == null) return;

                final VideoModel videoInfo = playbackSession.getVideoInfo();
                final AdModel adModel = playbackSession.getAdModel();

                if (videoInfo != null && adModel != null) {
                    boolean isVideoAd = VideoUtils.isVideoAd(adModel);
                    if (isVideoAd) {
                        if (!AdConfig4.isEnabled(adModel)) return;
                    }

                    if (!dataInfo.isCached()) {
                        requestVideoReport(adModel, videoInfo, dataInfo);
                    }

                    ProgressEvent progressData = new ProgressEvent();

                    boolean isPlaying = dataInfo.isPlaying();
                    // Playing and finished states are written as 1 or 0.
                    progressData.setProgress(isPlaying ? 1 : 0);
                    boolean isFinish = dataInfo.isFinished();
                    progressData.setTotal(isFinish ? 1 : 0);
                    VideoCacheProxy proxy = VideoCacheManager.getProxy(adModel.getRenderType());
                    // The cached byte count from the render-type proxy goes in as the start value,
                    // and the elapsed session time goes in as the end value.
                    progressData.setStartTime(proxy.getCachedSize(videoInfo));
                    long startTime = SystemClock.elapsedRealtime() - playbackSession.getStartTime();
                    progressData.setEndTime(startTime);

                    int playStage = playbackSession.getIndex();
                    JSONObject jsonObject = buildReportJson(videoInfo, playbackSession.getSessionId(), playStage, videoInfo.getPlayStatus(), adModel, startTime);
                    putAllFromMap(jsonObject, videoInfo.getExtra(StringDecoder.decryptString(new byte[]{}, 223)));

                    String tag = AdUtils.getTypeNameOf(adModel);

                    AdReportEvent<ProgressEvent> event = new AdReportEvent<ProgressEvent>(adModel, tag, jsonObject, progressData);
                    event.setFlag(dataInfo.isCached());

                    // The event name goes through the reward and download renaming before sending.
                    String eventName = resolveEventName(adModel, Base64Decryptor.decodeString(new byte[]{}, 111));
                    reportEvent(event, eventName);
                }
            }
        });
    }

    /**
     * Public access to mapEventName with the same pass-through rules.
     */
    public static String resolveEventName(AdModel adModel, String eventTag) {
        return mapEventName(adModel, eventTag);
    }

    /**
     * Public entry that sends with extra stats, and null stats become an empty object.
     */
    public static void reportEventWithData(AdReportEvent adEvent, String event, JSONObject stats) {
        sendReportWithData(adEvent, event, stats);
    }

    /**
     * Returns the session id for the controller. The decoded fallback is returned when the key is
     * null, when no session exists, or when the stored id is empty.
     */
    public static String getVideoId(VideoController key) {
        String videoId = Base64Decryptor.decodeString(new byte[]{}, 26);
        if (key == null) {
            return videoId;
        }

        PlaybackSession playbackSession = sessions.get(key);
        if (playbackSession == null) {
            return videoId;
        }

        videoId = playbackSession.getSessionId();

        if (TextUtils.isEmpty(videoId)) videoId = Base64Decryptor.decodeString(new byte[]{}, 26);

        return videoId;
    }

    /**
     * Copies every entry of the given map into the JSON object, replacing existing keys. A null
     * JSON object or any value that is not a Map does nothing. The cast is unchecked, so a key
     * that is not a String fails with a ClassCastException inside the loop, and that exception is
     * not caught here. A JSONException stops the copy and keeps the entries put before it.
     */
    public static void putAllFromMap(JSONObject jsonObject, Object map) {
        if (jsonObject == null) {
            return;
        }
        Map<String, Object> convertMap = null;
        try {
            if (map instanceof Map) {
                convertMap = (Map<String, Object>) map;
            }
        } catch (Exception e) {
        }

        if (convertMap != null) {
            try {
                Set<Map.Entry<String, Object>> entrySet = convertMap.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                Logger2.logException(e);
            }
        }
    }

}
