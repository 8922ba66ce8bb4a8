/*
 * Assembles a JSON snapshot for a video ad request by nesting event stats, device info, ad info, a
 * cached entry, app info and plugin data, then copying selected values up to the top level. A
 * static concurrent map holds JSON objects keyed by decimal strings of positive ints. cacheAdInfo
 * fills that map, getCachedJson reads it, and updateCachedShow and updateCachedClick write results
 * into a cached object in place. A static atomic counter numbers every request id built by any
 * instance. Plugin data reaches the instance fields through a dispatcher callback, so what
 * requestPluginData returns is whatever the field holds at that moment.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSessionCounter;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.util.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.preload.VideoLoader;
import com.bytedance.sdk.openadsdk.bridge.PluginValueParser;
import com.bytedance.sdk.openadsdk.bridge.ad.meta.AdRequest;
import com.bytedance.sdk.openadsdk.report.stats.EventStats;

import app.crypto.Base64Decryptor;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class AdInfoCollector {
    /**
     * Shared by all instances and threads; the stored objects are the caller's own instances and
     * are changed in place by the update methods, so readers see those changes.
     */
    private static final ConcurrentHashMap<String, JSONObject> jsonCache = new ConcurrentHashMap<>();
    /**
     * Supplies a process-wide sequence number to each request id, so ids built in the same
     * millisecond with the same type and key still differ.
     */
    private static AtomicInteger requestCounter = new AtomicInteger();
    /**
     * Set by the registered dispatcher when a successful response with the matching name arrives,
     * or to an empty object when no plugin service exists.
     */
    private JSONObject pluginData;
    /**
     * Set by the dispatcher instead of pluginData when a matching response reports failure.
     */
    private JSONObject fallbackData;

    /**
     * Any exception is caught and logged, and the partly filled object is still returned; with no
     * material for the model the result is an empty object.
     */
    private JSONObject buildRequestInfo(VideoModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            AdModel material = VideoLoader.getMaterial(model);
            if (material != null) {
                String materialId = AdUtils.getStringField(material, "");
                // A material string of "3" gives type 3 and an empty one gives 0; a non-numeric
                // string throws here, so nothing at all is added.
                int type = !TextUtils.isEmpty(materialId) ? Integer.parseInt(materialId) : 0;
                int creativeType = AdUtils.getInteractionType(material);
                JSONObject statsJson = EventStats.toJson();
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, 248), statsJson);
                JSONObject deviceInfo = buildDeviceInfo();
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 102), deviceInfo);
                JSONObject adInfo = buildAdInfo(model, type, creativeType);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, 159), adInfo);
                // The cache is looked up by the type as a string; when no entry exists the value
                // is null, which in org.json leaves this key absent.
                JSONObject requestInfo = getCachedJson(String.valueOf(type));
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, 215), requestInfo);
                JSONObject appInfo = buildAppInfo();
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, 160), appInfo);
                // The returned value is the field as it stands when the call returns; data the
                // callback stores later is only seen by a later call.
                JSONObject pluginInfo = requestPluginData(Base64Decryptor.decodeString(new byte[]{}, 5));
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 251), pluginInfo);
                // Values lifted from the nested objects use opt getters, so a missing key becomes
                // 0 or an empty string rather than throwing.
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, 60), deviceInfo.optInt(Base64Decryptor.decodeString(new byte[]{}, 135)));
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 12), model.getUrl());
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, 0), type);
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 136), model.getSize());
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 112), deviceInfo.optString(Base64Decryptor.decodeString(new byte[]{}, 25)));
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, 133), deviceInfo.optLong(StringDecoder.decryptString(new byte[]{}, 201)));
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 70), adInfo.optInt(StringDecoder.decryptString(new byte[]{}, 231)));
            }
        } catch (Throwable th) {
            Logger2.logError(th);
        }
        return jsonObject;
    }

    /**
     * Combines the type, the current session id, the next counter value and the video key, then
     * appends the current time in milliseconds as the final part.
     */
    private static String buildRequestId(int type, String videoKey) {
        int n = requestCounter.incrementAndGet();
        String sessionId = AdSessionInfo.getSessionId();
        StringBuilder sb = StringBuilderHelper.createBuilder(type);
        StringBuilderHelper.appendString(new byte[]{-67}, 50, sb, sessionId);
        StringBuilderHelper.appendInt(new byte[]{}, 202, sb, n);
        StringBuilderHelper.appendText(new byte[]{}, 105, sb, videoKey);
        return sb.append(Base64Decryptor.decodeString(new byte[]{}, 109))
                .append(System.currentTimeMillis()).toString();
    }

    /**
     * The emptiness check also covers null, which matters because ConcurrentHashMap.get throws on
     * a null key.
     */
    private static JSONObject getCachedJson(String n) {
        if (TextUtils.isEmpty(n)) {
            return null;
        }
        return jsonCache.get(n);
    }

    /**
     * Public entry point; each call builds a fresh object and advances the request counter once if
     * the ad info step reaches id generation.
     */
    public JSONObject getRequestInfo(VideoModel c) {
        return buildRequestInfo(c);
    }

    /**
     * The cached entry is found by the ad's request id. Code and timestamp are written only when
     * that entry's stored string is non-empty and contains the video's cache key. Every missing
     * piece returns silently, and a null cache key makes contains throw, which is caught and
     * logged.
     */
    public static void updateCachedShow(int code, long timestamp, AdModel adModel, VideoModel videoModel) {
        if (adModel == null || videoModel == null) {
            return;
        }
        AdRequest adMeta = adModel.getAdMetaInfo();
        if (adMeta == null) {
            return;
        }
        String requestId = adMeta.getRequestId();
        try {
            JSONObject cached = getCachedJson(requestId);
            if (cached != null) {
                String materialId = videoModel.getCacheKey();
                String existing = cached.optString(StringDecoder.decryptString(new byte[]{}, 194));
                if (TextUtils.isEmpty(existing)) {
                    return;
                }
                if (existing.contains(materialId)) {
                    cached.put(Base64Decryptor.decodeString(new byte[]{}, 169), code);
                    cached.put(StringDecoder.decryptString(new byte[]{}, 196), timestamp);
                }
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    /**
     * Uses the same lookup and matching as updateCachedShow; on a match it stores the click
     * timestamp and sets a marker field to 1.
     */
    public static void updateCachedClick(long timestamp, AdModel adModel, VideoModel videoModel) {
        if (adModel == null || videoModel == null) {
            return;
        }
        AdRequest adMeta = adModel.getAdMetaInfo();
        if (adMeta == null) {
            return;
        }
        String requestId = adMeta.getRequestId();
        try {
            JSONObject cached = getCachedJson(requestId);
            if (cached != null) {
                String existing = cached.optString(Base64Decryptor.decodeString(new byte[]{}, 195));
                if (TextUtils.isEmpty(existing)) {
                    return;
                }
                if (existing.contains(videoModel.getCacheKey())) {
                    cached.put(Base64Decryptor.decodeString(new byte[]{}, 251), timestamp);
                    cached.put(Base64Decryptor.decodeString(new byte[]{}, 206), 1);
                }
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    /**
     * Holds the device id and the hour of day, 0 to 23. It also holds the time since the session
     * started, but only when that time is positive.
     */
    private JSONObject buildDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 21),
                    DeviceIdUtils.getDeviceId(SdkContext.getContext()));
            Calendar calendar = Calendar.getInstance();
            // 11 is Calendar.HOUR_OF_DAY
            int hourOfDay = calendar.get(11);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 63), hourOfDay);
            long getTime = System.currentTimeMillis() - ActivityLifecycleTracker.sessionStartTime;
            // For example, a start of 1000 ms with a current time of 5000 stores 4000; a start
            // equal to or later than now omits the key.
            if (getTime > 0) {
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 167), getTime);
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return jsonObject;
    }

    /**
     * Registers an anonymous dispatcher under the given name. The callback stores a payload only
     * when the response carries that same name, then defers to the base handler, which returns
     * null unless overridden.
     */
    private JSONObject requestPluginData(String str) {
        AdPluginService adPluginService = AutoService.getService(AdPluginService.class);
        if (adPluginService != null) {
            adPluginService.registerDispatcher(str, new PluginDispatcher() {
                @Override
                public PluginValueSet handleRequest(int type, SparseArray<Object> args) {
                    if (args == null) {
                        return null;
                    }
                    PluginValueParser parser = new PluginValueParser(args);
                    PluginValueSet set = parser.getValueSet();
                    boolean success = parser.isSuccess();
                    if (set != null) {
                        // In the response set, key 5 holds the name, key 3 the success payload and
                        // key 4 the failure payload.
                        String pluginName = set.stringValue(5);
                        if (TextUtils.equals(str, pluginName)) {
                            if (success) {
                                pluginData = set.objectValue(3, JSONObject.class);
                            } else {
                                fallbackData = set.objectValue(4, JSONObject.class);
                            }
                        }
                    }
                    return super.handleRequest(type, args);
                }
            });
        } else {
            pluginData = new JSONObject();
        }
        return pluginData;
    }

    private JSONObject buildAppInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 130), SdkConfig.appId);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 18), 7010);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 74), SdkConfig.appName);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 208), AdSessionCounter.getCount());
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return jsonObject;
    }

    /**
     * The request id is generated last, so if an earlier call throws (for example, a null video
     * info), no id is built and the counter is not advanced.
     */
    private JSONObject buildAdInfo(VideoModel model, int type, int interactionType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 110), model.getUrl());
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 163), model.getSize());
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 117), model.getVideoInfo().getResolution());
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 245), interactionType);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 39), type);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 71), model.getWidth());
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 222), model.getHeight());
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 175), buildRequestId(type, model.getCacheKey()));
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return jsonObject;
    }

    /**
     * Caches the caller's object under a positive int read from it; a zero, negative or missing
     * value skips caching, and a repeated value replaces the earlier entry.
     */
    public static void cacheAdInfo(VideoModel videoModel, JSONObject jsonObject, int type, int interactionType) {
        if (videoModel == null || jsonObject == null) {
            return;
        }
        // Only entries with a positive id are cached, keyed by that id
        int string = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 233), 0);
        if (string > 0) {
            jsonCache.put(String.valueOf(string), jsonObject);
        }
    }
}
