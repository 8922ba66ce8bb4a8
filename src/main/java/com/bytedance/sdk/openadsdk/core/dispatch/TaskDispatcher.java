/*
 * Keeps a table of download tasks keyed by the tracker URL of ad models built from incoming JSON
 * messages, and routes create, bind, finish, resume, remove and release requests to those tasks.
 * Each message is turned into an AdModel by parseAd, which either builds a fresh model from the
 * message fields or rebuilds the base ad through AdValidator. Tasks made in getOrCreateTask report
 * each progress callback to the host as an event and to an optional extra listener. executeTask
 * binds an already stored task and records its state in the static EventStats map under the
 * model's unique key. The paused and enabled flags reach a task only when executeTask binds it, so
 * they must be set before that call. The task table is a plain HashMap with no synchronization,
 * unlike the synchronized EventStats methods.
 */
package com.bytedance.sdk.openadsdk.core.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.activity.AdActivity;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.MaterialInfo;
import com.bytedance.sdk.openadsdk.core.config.ReportInfo;
import com.bytedance.sdk.openadsdk.core.download.ControllerFactory;
import com.bytedance.sdk.openadsdk.core.download.action.ActionTask;
import com.bytedance.sdk.openadsdk.core.fc.action.AdClickController;
import com.bytedance.sdk.openadsdk.core.fc.action.AdHelper;
import com.bytedance.sdk.openadsdk.core.fc.action.BaseHandler;
import com.bytedance.sdk.openadsdk.core.download.api.DownloadController;
import com.bytedance.sdk.openadsdk.core.download.api.DownloadListener2;
import com.bytedance.sdk.openadsdk.core.download.api.DownloadTask;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import app.crypto.Base64Decryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one host and one base ad; it is only built through the static create method,
 * since the constructor is private.
 */
public class TaskDispatcher implements TaskManager {
    /**
     * Template model: parseAd compares its tracker URL with the message URL and either copies a
     * few of its fields or rebuilds it whole.
     */
    private final AdModel baseAd;
    /**
     * Receiver of sendEvent calls; when null, handleFinish, getOrCreateTask and removeTask return
     * without doing anything.
     */
    private final DispatchHost host;
    /**
     * Passed to setWebAd on every AdClickController that createTask or executeTask obtains from
     * the factory.
     */
    private boolean allowDownload;
    /**
     * Pushed into the task's landing page helper only at bind time in executeTask; starts as true.
     */
    private boolean enabled = true;

    /**
     * Status store for the whole process, shared by every dispatcher because the map is static;
     * both methods lock on the EventStats class.
     */
    public static class EventStats {
        /**
         * Replaced with a new map inside recordStats if it is ever null, which is why getStats
         * checks it too.
         */
        private static ConcurrentHashMap<String, JSONObject> sStats = new ConcurrentHashMap<>();

        /**
         * Returns the stored object itself, so changes by the caller alter the stored entry; an
         * empty key or an unknown key yields a new empty object that is not stored.
         */
        public static synchronized JSONObject getStats(String downloadUrl) {
            if (TextUtils.isEmpty(downloadUrl)) {
                return new JSONObject();
            }
            final ConcurrentHashMap<String, JSONObject> stats = sStats;
            if (stats == null) {
                return new JSONObject();
            }

            final JSONObject object = stats.get(downloadUrl);
            if (object == null) {
                return new JSONObject();
            } else {
                return object;
            }
        }

        /**
         * Creates the entry on first use and then overwrites the same four fields on every call,
         * so only the latest state is kept. executeTask passes codes 1 start, 2 pause, 3 resume, 4
         * progress, 5 complete and 6 error; for example a progress of 50 bytes out of 200 records
         * code 4 with rate 25.
         */
        public static synchronized void recordStats(String downloadUrl, int stats, int rate) {
            if (TextUtils.isEmpty(downloadUrl)) {
                return;
            }
            if (sStats == null) {
                sStats = new ConcurrentHashMap<>();
            }
            JSONObject object = sStats.get(downloadUrl);
            if (object == null) {
                object = new JSONObject();
                sStats.put(downloadUrl, object);
            }
            // A JSONException from put is logged rather than thrown, and any fields written before
            // it stay in the entry.
            try {
                object.put(StringDecoder.decryptString(new byte [] {}, 1), stats);
                object.put(Base64Decryptor.decodeString(new byte [] {}, 126), rate);
                object.put(StringDecoder.decryptString(new byte [] {}, 82), 0);
                object.put(StringDecoder.decryptString(new byte [] {}, 229), Base64Decryptor.decodeString(new byte [] {}, 10));
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
    }
    /**
     * One task per tracker URL; getOrCreateTask fills it, removeTask and release empty it, and
     * executeTask, handleFinish, resume and setTaskEnabled look tasks up in it.
     */
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    /**
     * Copied into a task each time executeTask binds it; changing it later does not touch tasks
     * already bound.
     */
    private boolean paused = false;
    /**
     * Extra listener that the createTask listener forwards to after its host event; while it is
     * null the forwarding step is skipped.
     */
    private DownloadListener2 progressListener;

    private TaskDispatcher(DispatchHost host, AdModel baseAd, boolean withDownload) {
        this.host = host;
        this.baseAd = baseAd;
        this.allowDownload = withDownload;
    }

    @Override
    public void release() {
        // flush runs before the tasks are released, and clearing the table afterwards makes the
        // next dispatch for a URL create a fresh task.
        flush();
        for (DownloadController value : tasks.values()) {
            if (value != null) {
                value.release();
            }
        }
        tasks.clear();
    }

    public static TaskDispatcher create(DispatchHost host, AdModel model, boolean withDownload) {
        return new TaskDispatcher(host, model, withDownload);
    }

    @Override
    public void flush() {
        for (DownloadTask value : tasks.values()) {
        }
    }

    @Override
    public void handleFinish(JSONObject params) {
        if (params == null || host == null) {
            return;
        }
        final JSONObject link = params.optJSONObject(Base64Decryptor.decodeString(new byte [] {}, 188));
        if (link == null) {
            return;
        }
        final AdModel model = parseAd(baseAd, link, null);
        final DownloadTask task = tasks.get(model.getAdTrackerInfo().getUrl());
        if (task != null) {
            task.finish();
        }
    }

    @Override
    public void resume() {
        for (DownloadController value : tasks.values()) {
            if (value != null) {
                value.resume();
            }
        }
    }

    /**
     * Decides between a new model and the rebuilt base ad. With base URL "a": message URL "b"
     * builds a new model, message URL "a" reuses the base, and URL "a" plus a config flag set to
     * false still builds a new one because that check runs after the equality check.
     */
    public static AdModel parseAd(AdModel baseAd, JSONObject params, String pageTitle) {
        boolean needNewAd = false;
        String url = "";
        if (params != null) {
            url = params.optString(Base64Decryptor.decodeString(new byte [] {}, 101));
            if (!TextUtils.isEmpty(url)) {
                needNewAd = true;
            }
        }
        // the base ad already carries this url, so it is reused
        if (baseAd.getAdTrackerInfo() != null && baseAd.getAdTrackerInfo().getUrl() != null && baseAd.getAdTrackerInfo().getUrl().equals(url)) {
            needNewAd = false;
        }
        // Runs after the URL comparison, so a false flag here overrides reuse of the base ad.
        if (params != null) {
            JSONObject config = params.optJSONObject(Base64Decryptor.decodeString(new byte [] {}, 151));
            if (config != null && !config.optBoolean(Base64Decryptor.decodeString(new byte [] {}, 68), true)) {
                needNewAd = true;
            }
        }
        final AdModel newAd;
        // params cannot be null in this branch, because needNewAd is only set to true inside the
        // params null checks.
        if (needNewAd) {
            newAd = new AdModel();
            // Only these base fields are copied; everything else on the new model comes from the
            // message.
            newAd.setClickEventCount(baseAd.getClickEventCount());
            newAd.setRenderOrder(baseAd.getPlayMode());
            newAd.setStartTime(baseAd.getDownloadStartTime());
            final int renderOrder = params.optInt(Base64Decryptor.decodeString(new byte [] {}, 93));
            newAd.setRenderOrder(renderOrder);
            newAd.setLoadType(4);
            newAd.setAdTag(params.optString(Base64Decryptor.decodeString(new byte [] {}, 120)));
            newAd.setShakeUrl(params.optString(StringDecoder.decryptString(new byte [] {}, 71)));
            // The tracker URL is the message URL, so it becomes the key under which
            // getOrCreateTask stores the task.
            final ReportInfo info = new ReportInfo();
            info.setId(params.optString(Base64Decryptor.decodeString(new byte [] {}, 233)));
            info.setName(params.optString(Base64Decryptor.decodeString(new byte [] {}, 206)));
            info.setUrl(url);
            newAd.setAdTrackerInfo(info);
            final JSONObject config = params.optJSONObject(Base64Decryptor.decodeString(new byte [] {}, 71));
            if (config != null) {
                final AdConfig2 newConfig = new AdConfig2(config);
                newAd.setAdConfig(newConfig);
                if (!config.optBoolean(Base64Decryptor.decodeString(new byte [] {}, 238), true)) {
                    newAd.setDisplayFlag(true);
                }
            }
            final JSONObject info2 = params.optJSONObject(Base64Decryptor.decodeString(new byte [] {}, 86));
            if (info2 != null) {
                // Falls back to a new holder when the model has none yet, so the level, items and
                // raw template are always stored.
                AdLandingInfo2 landingInfo = newAd.getAdVideoInfoHolder();
                if (landingInfo == null) {
                    landingInfo = new AdLandingInfo2();
                }
                landingInfo.setLevel(info2.optInt(Base64Decryptor.decodeString(new byte [] {}, 92)));
                landingInfo.setItems(info2.optJSONArray(StringDecoder.decryptString(new byte [] {}, 190)));
                newAd.setAdTemplateInfo(landingInfo);
                newAd.setRawTemplate(info2.toString());
                // The landing URL and deep link type are taken from the same nested object as the
                // template info.
                AdLandingInfo landingInfo2 = newAd.getAdLandingInfo();
                if (landingInfo2 == null) {
                    landingInfo2 = new AdLandingInfo();
                }
                landingInfo2.setUrl(info2.optString(Base64Decryptor.decodeString(new byte [] {}, 3)));
                newAd.setAdLandingInfo(landingInfo2);
                final String deepLinkType = info2.optString(StringDecoder.decryptString(new byte [] {}, 21));
                newAd.setDeepLinkType(deepLinkType);
            }
            final JSONObject downloadConfig = params.optJSONObject(Base64Decryptor.decodeString(new byte [] {}, 188));
            // When present, this start time replaces the one copied from the base ad.
            if (downloadConfig != null) {
                final int startTime = downloadConfig.optInt(Base64Decryptor.decodeString(new byte [] {}, 245));
                newAd.setStartTime(startTime);
            }
            final int clickArea = params.optInt(StringDecoder.decryptString(new byte [] {}, 56));
            final String coverUrl = params.optString(StringDecoder.decryptString(new byte [] {}, 99));
            // Both values are needed: a click area of 0 or an empty cover URL leaves both fields
            // unset.
            if (clickArea > 0 && !TextUtils.isEmpty(coverUrl)) {
                newAd.setClickAreaType(clickArea);
                newAd.setVideoCoverUrl(coverUrl);
            }
            newAd.setAdCreative(params.optInt(StringDecoder.decryptString(new byte [] {}, 192)));
            final JSONObject info3 = params.optJSONObject(Base64Decryptor.decodeString(new byte [] {}, 253));
            // fromJson receives the nested object even when it is null; material info is only set
            // when a non-null result comes back.
            final MaterialInfo materialInfo = MaterialInfo.fromJson(info3);
            if (materialInfo != null) {
                newAd.setMaterialInfo(materialInfo);
            }

            final String source = params.optString(Base64Decryptor.decodeString(new byte [] {}, 78));
            // Reuses the tracker info set a few steps earlier, so the title lands on the same
            // object that holds the id, name and URL.
            if (!TextUtils.isEmpty(source)) {
                ReportInfo trackerInfo = newAd.getAdTrackerInfo() != null ? newAd.getAdTrackerInfo() : new ReportInfo();
                trackerInfo.setTitle(source);
                newAd.setAdTrackerInfo(trackerInfo);
            }
        } else {
            // Rebuilds the model from the base ad's JSON instead of passing baseAd itself to
            // callers.
            newAd = AdValidator.validate(baseAd.toJson());
        }
        // Applied in both branches; dispatch passes the placement id here and the four-argument
        // dispatch passes its config string.
        if (!TextUtils.isEmpty(pageTitle)) {
            newAd.setPageTitle(pageTitle);
        }

        if (params != null) {
            final JSONObject video = params.optJSONObject(StringDecoder.decryptString(new byte [] {}, 2));
            // Base video info is merged first and the message's video object second, and the
            // result replaces the model's extra info.
            if (video != null) {
                AdExtraInfo extraInfo = new AdExtraInfo();
                if (baseAd.getAdVideoInfo() != null) {
                    extraInfo.mergeFrom(baseAd.getAdVideoInfo());
                }
                extraInfo.mergeFrom(new AdExtraInfo(video));
                newAd.setExtraInfo(extraInfo);
            }
        }
        return newAd;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void dispatch(Context context, JSONObject params, String placementId, int sdkType, boolean isDeeplink, boolean isReport) {
        if (context == null || params == null) {
            return;
        }
        final JSONObject link = params.optJSONObject(Base64Decryptor.decodeString(new byte [] {}, 109));
        if (link == null) {
            return;
        }
        final AdModel model = parseAd(baseAd, link, placementId);
        getOrCreateTask(context, model, link, sdkType, isDeeplink ? AdHelper.getAdType(model) : 0, isReport);
    }

    /**
     * An existing task for the URL only gets its mode updated, and its isReport flag is left as it
     * was. A new task needs a non-empty SDK type name and is stored under the tracker URL.
     */
    private void getOrCreateTask(Context context, AdModel model, JSONObject params, int sdkType, int adType, boolean isReport) {
        if (context == null || model == null || model.getAdTrackerInfo() == null || params == null) {
            return;
        }

        if (host == null) {
            return;
        }

        DownloadTask task = tasks.get(model.getAdTrackerInfo().getUrl());
        if (task != null) {
            task.setMode(adType);
            return;
        }
        // An SDK type with no name ends the call with no task and no event.
        final String sdkName = AdUtils.getSdkTypeName(sdkType);
        if (TextUtils.isEmpty(sdkName)) {
            return;
        }

        task = createTask(context, model, params, sdkName);
        task.setMode(adType);
        // Only ActionTask instances receive the isReport value.
        if (task instanceof ActionTask) {
            ((ActionTask) task).setWebAd(isReport);
        }
        tasks.put(model.getAdTrackerInfo().getUrl(), task);
    }

    @Override
    public void dispatch(Context context, JSONObject params, String product, String config) {
        if (context == null || params == null) {
            return;
        }
        final JSONObject click = params.optJSONObject(StringDecoder.decryptString(new byte [] {}, 84));
        if (click == null) {
            return;
        }
        final AdModel model = parseAd(baseAd, click, config);
        executeTask(context, model, product);
    }

    /**
     * Models without tracker info get a fresh controller that is bound but never stored. Models
     * with tracker info are bound only if six-argument dispatch already stored a task for their
     * URL; otherwise nothing is bound. An AdActivity context is notified in every case.
     */
    private void executeTask(Context context, AdModel model, String controllerKey) {
        if (context == null || model == null) {
            return;
        }
        if (model.getAdTrackerInfo() == null) {
            final DownloadController controller = ControllerFactory.create(context, model, controllerKey, false);
            if (controller instanceof AdClickController) {
                ((AdClickController) controller).setWebAd(allowDownload);
            }
            controller.bind(model, false);
        } else {
            // The unique key, not the URL, is the EventStats key for this listener, so getStats
            // must be called with the same key.
            final String uniqueKey = model.getUniqueKey();
            final String key = model.getAdTrackerInfo().getUrl();
            final DownloadTask controller = tasks.get(key);
            if (controller != null) {
                // Paused state and the enabled flag are applied before bind, so the task starts
                // with the current settings.
                controller.setPaused(paused);
                // 设置落地页enabled
                if (controller instanceof AdClickController) {
                    ((AdClickController) controller).getLandingPageHelper().setEnabled(enabled);
                } else if (controller instanceof BaseHandler) {
                    ((BaseHandler) controller).getHelper().setEnabled(enabled);
                }
                controller.bind(model, false);
                // The listener only writes EventStats entries; it does not send host events.
                controller.setProgressListener(new DownloadListener2() {
                    @Override
                    public void onProgress(long total, long current, String url, String name) {
                        // Skipping a zero total avoids dividing by zero; the rate is computed in
                        // long arithmetic before the cast, so 300 of 1200 gives 25.
                        if (total > 0) {
                            final int rate = (int) ((current * 100) / total);
                            EventStats.recordStats(uniqueKey, 4, rate);
                        }
                    }

                    @Override
                    public void onPause(long total, long current, String url, String name) {
                        if (total > 0) {
                            final int rate = (int) ((current * 100) / total);
                            EventStats.recordStats(uniqueKey, 2, rate);
                        }
                    }

                    @Override
                    public void onStart() {
                        EventStats.recordStats(uniqueKey, 1, 0);
                    }

                    @Override
                    public void onResume(long total, long current, String url, String name) {
                        if (total > 0) {
                            final int rate = (int) ((current * 100) / total);
                            EventStats.recordStats(uniqueKey, 3, rate);
                        }
                    }

                    @Override
                    public void onComplete(long total, String url, String name) {
                        // Completion and error both record a rate of 100 regardless of bytes
                        // received.
                        EventStats.recordStats(uniqueKey, 5, 100);
                    }

                    @Override
                    public void onError(String url, String name) {
                        EventStats.recordStats(uniqueKey, 6, 100);
                    }
                });
            }
        }

        // Runs whether or not a task was found or bound.
        if (context instanceof AdActivity) {
            ((AdActivity) context).notifyState(1);
        }
    }

    @Override
    public void remove(JSONObject params) {
        if (params == null) {
            return;
        }
        final JSONObject data = params.optJSONObject(StringDecoder.decryptString(new byte [] {}, 181));
        if (data == null) {
            return;
        }
        removeTask(parseAd(baseAd, data, null), data);
    }

    /**
     * Acts only when the table holds the URL: the task is released and the host gets an event that
     * carries the message object.
     */
    private void removeTask(AdModel model, JSONObject params) {
        if (model == null || host == null) {
            return;
        }
        if (model.getAdTrackerInfo() == null) {
            return;
        }
        final String url = model.getAdTrackerInfo().getUrl();
        if (!tasks.containsKey(url)) {
            return;
        }
        // The task leaves the table before release and before the event is built, so a
        // JSONException still leaves it removed.
        final DownloadTask task = tasks.remove(url);
        try {
            if (task != null) {
                task.release();
            }
            final JSONObject result = new JSONObject();
            result.put(StringDecoder.decryptString(new byte [] {}, 41), StringDecoder.decryptString(new byte [] {}, 110));
            result.put(StringDecoder.decryptString(new byte [] {}, 81), Base64Decryptor.decodeString(new byte [] {}, 90));
            result.put(Base64Decryptor.decodeString(new byte [] {}, 237), params);
            host.sendEvent(Base64Decryptor.decodeString(new byte [] {}, 35), result);
        } catch (JSONException e) {
            Logger2.error(e);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setTaskEnabled(String url, boolean enabled) {
        // 设置任务可用
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Uses the raw URL as the key with no parsing; an unknown URL is ignored.
        final DownloadTask task = tasks.get(url);
        if (task != null) {
            task.setDownloadEnabled(enabled);
        }
    }

    private DownloadTask createTask(Context context, AdModel model, JSONObject params, String key) {
        // The factory is called with false as its last argument, the same value that executeTask
        // passes.
        final DownloadTask controller = ControllerFactory.create(context, model, key, false);
        if (controller instanceof AdClickController) {
            ((AdClickController) controller).setWebAd(allowDownload);
        }

        // Every callback first sends a host event and then forwards to progressListener when one
        // is set.
        controller.setProgressListener(new DownloadListener2() {
            @Override
            public void onProgress(long total, long current, String url, String name) {
                // Total and current bytes are sent as strings beside the fixed fields that
                // reportStats adds.
                reportStats(StringDecoder.decryptString(new byte [] {}, 69), StringDecoder.decryptString(new byte [] {}, 225),
                        Base64Decryptor.decodeString(new byte [] {}, 196), String.valueOf(total),
                        StringDecoder.decryptString(new byte [] {}, 51), String.valueOf(current));
                if (progressListener == null) {
                    return;
                }
                progressListener.onProgress(total, current, url, name);
            }

            @Override
            public void onPause(long total, long current, String url, String name) {
                reportStats(Base64Decryptor.decodeString(new byte [] {}, 225), StringDecoder.decryptString(new byte [] {}, 251),
                        StringDecoder.decryptString(new byte [] {}, 87), String.valueOf(total),
                        StringDecoder.decryptString(new byte [] {}, 12), String.valueOf(current));
                if (progressListener == null) {
                    return;
                }
                progressListener.onPause(total, current, url, name);
            }

            @Override
            public void onStart() {
                // Start and error send only the fixed fields, because reportStats is called with
                // no pairs.
                reportStats();
                if (progressListener == null) {
                    return;
                }
                progressListener.onStart();
            }

            @Override
            public void onResume(long total, long current, String url, String name) {
                reportStats(Base64Decryptor.decodeString(new byte [] {}, 25), Base64Decryptor.decodeString(new byte [] {}, 137),
                        StringDecoder.decryptString(new byte [] {}, 9), String.valueOf(total),
                        Base64Decryptor.decodeString(new byte [] {}, 98), String.valueOf(current));
                if (progressListener == null) {
                    return;
                }
                progressListener.onResume(total, current, url, name);
            }

            @Override
            public void onComplete(long total, String url, String name) {
                // Completion sends the total for both byte values.
                reportStats(StringDecoder.decryptString(new byte [] {}, 87), Base64Decryptor.decodeString(new byte [] {}, 189),
                        Base64Decryptor.decodeString(new byte [] {}, 216), String.valueOf(total),
                        StringDecoder.decryptString(new byte [] {}, 62), String.valueOf(total));
                if (progressListener == null) {
                    return;
                }
                progressListener.onComplete(total, url, name);
            }

            @Override
            public void onError(String url, String name) {
                reportStats();
                if (progressListener == null) {
                    return;
                }
                progressListener.onError(url, name);
            }

            // pairs holds alternating keys and values
            private void reportStats(String... pairs) {
                // An odd count drops the whole event: six arguments give three pairs, five send
                // nothing, and zero still sends the two fixed fields.
                if (pairs == null || pairs.length % 2 != 0) {
                    return;
                }
                try {
                    final JSONObject object = new JSONObject();
                    object.put(Base64Decryptor.decodeString(new byte [] {}, 138), Base64Decryptor.decodeString(new byte [] {}, 191));
                    // The parsed message handed to createTask is attached to every event this task
                    // sends.
                    object.put(StringDecoder.decryptString(new byte [] {}, 250), params);
                    for (int i = 0; i < pairs.length; i+=2) {
                        object.put(pairs[i], pairs[i + 1]);
                    }
                    // A JSONException here is ignored, so the event is silently lost.
                    host.sendEvent(Base64Decryptor.decodeString(new byte [] {}, 105), object);
                } catch (JSONException ignore) {
                }
            }
        });
        // The callback has no overrides, so it only supplies an instance.
        controller.setCallback(new DownloadTask.Callback() {
        });

        return controller;
    }
}
