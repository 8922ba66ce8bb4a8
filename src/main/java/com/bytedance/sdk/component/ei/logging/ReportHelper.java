/*
 * Static helpers classify RequestItem records by category and level and pull string, int and long
 * fields out of each item's JSON, where several values are JSON strings nested inside it. They
 * turn single items and batches into log lines sent through LogHelper, and add timings and counts
 * to the counters on TaskQueue.counter. All state is static and shared by every caller: four
 * ten-entry windows of recent strings, a per-key call count, running totals behind the last status
 * JSON, and a batch sequence number. Many reporting methods first look at
 * RequestConfig.getSettings() and return early when the settings are null or the log, stats or
 * trace switch is off. The attach methods rewrite a nested JSON string inside the item's own
 * JSONObject in place.
 */
package com.bytedance.sdk.component.ei.logging;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.engine.session.EngineRegistry;
import com.bytedance.sdk.component.ei.task.TaskQueue;
import com.bytedance.sdk.component.ei.chain.CacheResult;
import com.bytedance.sdk.component.event.model.AdSettings;
import com.bytedance.sdk.component.event.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.ei.cache.entry.JsonCacheEntry;
import com.bytedance.sdk.component.dispatch.handler.ErrorInfo;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no instance state; the synchronized methods below all lock the class object, so
 * they also serialize one another.
 */
public class ReportHelper {

    // Recent entries, each list holds at most ten.
    private static final LinkedList<String> recentKeys = new LinkedList<>();
    /**
     * Filled only by appendRecentTrace, whose joined output attachTimingInfo stores.
     */
    private static final LinkedList<String> recentUrls = new LinkedList<>();
    /**
     * Filled only by appendRecentItem, which attachSessionInfo calls for category-0 items.
     */
    private static final LinkedList<String> recentItems = new LinkedList<>();
    /**
     * Filled by appendRecentUrl (reached from reportBatchFailure through appendSignedMessage) and
     * read back by joinRecentTraces inside attachSessionInfo.
     */
    private static final LinkedList<String> recentTraces = new LinkedList<>();

    /**
     * Count per non-empty key, updated only in countCall; nothing in this class removes entries.
     */
    private static final Map<String, Integer> callCounts = new HashMap<>();

    /**
     * Overwritten by each buildStatusJson call and returned as is by getStatusSnapshot.
     */
    private static String lastStatus = StringDecoder.decryptString(new byte[]{}, 106);
    /**
     * Both counters only grow; passCount counts the calls whose success flag was true.
     */
    private static int totalCount = 0;
    private static int passCount = 0;
    /**
     * Gives each batch handled by attachCallbackInfo one number, shared by every item in that
     * batch.
     */
    private static AtomicLong sequence = new AtomicLong();

    /**
     * True only for a non-null category-0 item whose config passes isSimpleType; a null config
     * fails through isSimpleType.
     */
    public static boolean isReportable(RequestItem requestItem,
            RequestConfig requestConfig) {
        if (requestItem == null) {
            return false;
        }
        return requestItem.getCategory() == 0 && isSimpleType(requestConfig);
    }

    /**
     * Category 0 at level 1; isRetryable is the same check at level 2.
     */
    public static boolean isRequestedState(RequestItem requestItem) {
        if (requestItem == null) {
            return false;
        }
        return requestItem.getCategory() == 0
                && requestItem.getLevel() == 1;
    }

    /**
     * Category 0 at level 2; a null item is false.
     */
    public static boolean isRetryable(RequestItem requestItem) {
        if (requestItem == null) {
            return false;
        }
        return requestItem.getCategory() == 0

                && requestItem.getLevel() == 2;
    }

    /**
     * Category 2 at level 3; a null item is false.
     */
    public static boolean isCompletedState(RequestItem requestItem) {
        if (requestItem == null) {
            return false;
        }
        return requestItem.getCategory() == 2

                && requestItem.getLevel() == 3;
    }

    /**
     * Compares the config name with a fixed name produced by the decoder call; a null config is
     * false before the name is read. The three checks below follow the same pattern, each with its
     * own name.
     */
    public static boolean isSimpleType(RequestConfig requestConfig) {
        return requestConfig != null
                && TextUtils.equals(requestConfig.getName(),
                Base64Decryptor.decodeString(new byte[]{}, 254));

    }

    /**
     * Same null handling as isSimpleType, with a different fixed name.
     */
    public static boolean isSpecialType(RequestConfig requestConfig) {
        return requestConfig != null
                && TextUtils.equals(requestConfig.getName(),
                StringDecoder.decryptString(new byte[]{}, 249));

    }

    /**
     * Tracked configs, like excluded ones, make the payload and response getters return null and
     * make the batch reporters skip logging.
     */
    public static boolean isTrackedType(RequestConfig requestConfig) {
        return requestConfig != null
                && TextUtils.equals(requestConfig.getName(),
                StringDecoder.decryptString(new byte[]{}, 179));
    }

    /**
     * Excluded configs stop reportResultItem and reportBatchResult early and make the JSON getters
     * return null.
     */
    public static boolean isExcludedType(RequestConfig requestConfig) {
        return requestConfig != null
                && TextUtils.equals(requestConfig.getName(),
                Base64Decryptor.decodeString(new byte[]{}, 17));
    }

    /**
     * True when either of the two name checks matches, so a null config is false.
     */
    public static boolean isLoggableType(RequestConfig requestConfig) {
        return isSimpleType(requestConfig) || isSpecialType(requestConfig);

    }

    /**
     * Returns the count after this call: the first call with key "a" returns 1 and the second
     * returns 2; a null or empty key returns 0 and is not stored.
     */
    public static synchronized int countCall(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        // A missing key gives null from the map, which starts the count at 1.
        Integer current = callCounts.get(key);
        if (current == null) {
            callCounts.put(key, 1);
            return 1;
        }
        int newValue = current + 1;
        callCounts.put(key, newValue);
        return newValue;
    }

    /**
     * Returns every windowed key, oldest first, each followed by the same separator, so the string
     * always reflects the list after this call.
     */
    public static synchronized String appendRecentKey(String key) {
        // Evicting before adding keeps the list at ten: after twelve calls with k1 to k12 the
        // result starts at k3.
        if (recentKeys.size() >= 10) {
            recentKeys.removeFirst();
            recentKeys.add(key);
        } else {
            recentKeys.add(key);
        }

        StringBuilder sb = new StringBuilder();
        for (String k : recentKeys) {
            sb.append(k).append(Base64Decryptor.decodeString(new byte[]{}, 81));
        }
        return sb.toString();
    }

    /**
     * Pushes into the recentTraces window, not recentUrls, and returns nothing; only
     * joinRecentTraces reads these entries.
     */
    private static synchronized void appendRecentUrl(String request) {
        if (recentTraces.size() >= 10) {
            recentTraces.removeFirst();
            recentTraces.add(request);
        } else {
            recentTraces.add(request);
        }
    }

    /**
     * Joins the current window without changing it; an empty window yields an empty string.
     */
    private static synchronized String joinRecentTraces() {
        StringBuilder sb = new StringBuilder();
        for (String item : recentTraces) {
            sb.append(item).append(StringDecoder.decryptString(new byte[]{}, 13));
        }
        return sb.toString();
    }

    /**
     * Same ten-entry window as appendRecentKey, applied to recentItems, returning the joined
     * entries after the add.
     */
    private static synchronized String appendRecentItem(String request) {
        if (recentItems.size() >= 10) {
            recentItems.removeFirst();
            recentItems.add(request);
        } else {
            recentItems.add(request);
        }

        StringBuilder sb = new StringBuilder();
        for (String item : recentItems) {
            sb.append(item).append(StringDecoder.decryptString(new byte[]{}, 72));
        }
        return sb.toString();
    }

    /**
     * Windows into recentUrls and returns them joined with their own separator, oldest first.
     */
    private static synchronized String appendRecentTrace(String request) {
        if (recentUrls.size() >= 10) {
            recentUrls.removeFirst();
            recentUrls.add(request);
        } else {
            recentUrls.add(request);
        }
        StringBuilder sb = new StringBuilder();
        for (String item : recentUrls) {
            sb.append(item).append(StringDecoder.decryptString(new byte[]{}, 140));
        }
        return sb.toString();
    }

    /**
     * Builds a JSON snapshot of this call's result together with the running pass and total
     * counts, plus a profile summary of a fixed engine session, and stores it as lastStatus.
     */
    public static void buildStatusJson(boolean success, int code, String message, String detail, int subCode, String extra) {
        // Counters rise before the JSON is built, so the snapshot includes this call: the third
        // call after two successes records pass 2 or 3 and total 3.
        totalCount++;
        if (success) {
            passCount++;
        }
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 31), success);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 251), passCount);

            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 90), totalCount);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 167), code);

            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 248), detail);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 175), subCode);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 183), extra);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 248), message);

            // getOrCreateSession is called with a fixed session name; when its settings are null,
            // a fallback field with a fixed value is written in place of the summary.
            AdSettings settings = EngineRegistry
                    .getOrCreateSession(StringDecoder.decryptString(new byte[]{}, 161)).getAdSettings();
            if (settings != null) {
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, 25),
                        settings.getProfile().getSummary());
            } else {
                jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 15),
                        StringDecoder.decryptString(new byte[]{}, 206));
            }
            // Only a fully built object replaces lastStatus here.
            lastStatus = jsonObject.toString();
        } catch (Exception e) {
            // Any failure, including a JSONException or a null profile, stores a fixed fallback
            // string; the counters keep this call's increments.
            lastStatus = Base64Decryptor.decodeString(new byte[]{}, 135);
        }
    }

    /**
     * May return a snapshot from an earlier call, or the initial value if buildStatusJson never
     * ran.
     */
    public static String getStatusSnapshot() {
        return lastStatus;
    }

    /**
     * For category-0 items with tracing on, joins the request payload, the response message and
     * extra into one line and pushes it into recentTraces; requestItem and adSettings must be
     * non-null.
     */
    private static void appendSignedMessage(RequestItem requestItem, final String extra,
            AdSettings adSettings, RequestConfig requestConfig) {
        String requestUrl = getRequestPayload(requestItem, requestConfig);
        if (isReportDisabled(requestUrl)) {
            return;
        }
        String responseMessage = getResponseMessage(requestItem, requestConfig);
        // Items of any other category are left out of the trace window.
        if (requestItem.getCategory() == 0) {
            if (adSettings.isTraceEnabled()) {
                StringBuilder stringBuilder = StringBuilderHelper.newBuilder(requestUrl);
                StringBuilderHelper.appendStringPart(new byte[]{}, 13, stringBuilder, responseMessage);
                appendRecentUrl(StringBuilderHelper.appendAndBuild(new byte[]{-79}, 231, stringBuilder, extra));
            }

        }
    }

    /**
     * Returns false for every input, so each early return guarded by this check never runs.
     */
    public static boolean isReportDisabled(final String url) {
        return false;
    }

    /**
     * Reads a string field of the item JSON, parses it as JSON and returns one field of the
     * result; returns null for a null item or JSON, a tracked or excluded config, an empty field,
     * or a parse failure, which is logged.
     */
    public static String getResponseMessage(RequestItem requestItem,
            RequestConfig requestConfig) {
        if (requestItem != null && requestItem.getJson() != null

                && !isExcludedType(requestConfig)

                && !isTrackedType(requestConfig)) {
            // optString gives "" for a missing key, which the isEmpty check then treats like an
            // absent field.
            String responseStr = requestItem.getJson()
                    .optString(Base64Decryptor.decodeString(new byte[]{}, 142));
            if (!TextUtils.isEmpty(responseStr)) {
                try {
                    JSONObject eventJson = new JSONObject(responseStr);
                    return eventJson.optString(Base64Decryptor.decodeString(new byte[]{}, 105));
                } catch (JSONException e) {
                    Logger2.logException(e);
                }
            }
        }
        return null;
    }

    /**
     * Parses a nested JSON string from the item and returns a long field from it; the config is
     * used only when logging a failure.
     */
    public static long getRequestDuration(RequestConfig config,
            RequestItem requestItem) {
        if (requestItem != null && requestItem.getJson() != null) {

            try {

                String requestStr =
                        requestItem.getJson()
                                .optString(Base64Decryptor.decodeString(new byte[]{},

                                        172));
                JSONObject requestJson =
                        new JSONObject(requestStr);
                // optLong gives 0 when the field is absent, so 0 covers both a missing and a zero
                // duration.
                return requestJson.optLong(StringDecoder.decryptString(new byte[]{}, 224));
            } catch (Exception e) {
                LogHelper.logError(e.getMessage(),
                        config);
            }
        }
        return 0;
    }

    /**
     * Returns the request payload string, taken from a different field when the item's subtype is
     * 3; null when the item, its JSON or the config gate fails, and "" when the chosen field is
     * missing.
     */
    public static String getRequestPayload(RequestItem requestItem,
            RequestConfig requestConfig) {
        if (requestItem != null && requestItem.getJson() != null

                && !isExcludedType(requestConfig)

                && !isTrackedType(requestConfig)) {
            // Subtype 3 is the one case read from another key; every other subtype uses the first
            // key.
            if (requestItem.getSubType() != 3) {
                return requestItem.getJson()
                        .optString(StringDecoder.decryptString(new byte[]{}, 172));
            } else {
                return requestItem.getJson().optString(StringDecoder.decryptString(new byte[]{}, 231));
            }

        }
        return null;
    }

    /**
     * Same gates as getRequestPayload, then one string field read directly without parsing; ""
     * when the field is absent.
     */
    public static String getRawResponse(RequestItem requestItem,
            RequestConfig requestConfig) {
        if (requestItem != null && requestItem.getJson() != null

                && !isExcludedType(requestConfig)

                && !isTrackedType(requestConfig)) {
            return requestItem.getJson()
                    .optString(Base64Decryptor.decodeString(new byte[]{}, 111));
        }
        return null;
    }

    /**
     * Only category-1 items are read: the nested string is parsed and an int field returned, 0
     * when that field is missing; -1 for any other category, a null item or JSON, or a parse
     * failure.
     */
    public static int getResultCode(RequestItem requestItem,
            RequestConfig requestConfig) {
        if (requestItem != null && requestItem.getJson() != null
                && requestItem.getCategory() == 1) {
            String innerStr = requestItem.getJson()
                    .optString(StringDecoder.decryptString(new byte[]{}, 230));
            try {
                JSONObject innerJson = new JSONObject(innerStr);
                return innerJson.optInt(StringDecoder.decryptString(new byte[]{}, 166));
            } catch (JSONException e) {
                Logger2.logException(e);
            }
        }
        return -1;
    }

    /**
     * Returns an int from a nested JSON string; a missing or empty string makes the JSONObject
     * constructor throw, which is logged and gives 0.
     */
    public static synchronized int getResponseCount(RequestItem requestItem, RequestConfig requestConfig) {
        if (requestItem == null || requestItem.getJson() == null) {
            return 0;
        }
        try {
            String countStr = requestItem.getJson()
                    .optString(Base64Decryptor.decodeString(new byte[]{}, 33));
            JSONObject countJson = new JSONObject(countStr);
            return countJson.optInt(StringDecoder.decryptString(new byte[]{}, 9));
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return 0;
    }

    /**
     * Unlike getResponseMessage, returns "" rather than null on every failure path; a null object
     * is the only check made before the type gates.
     */
    public static String extractInnerMessage(JSONObject object,
            RequestConfig requestConfig) {
        if (object == null) {
            return "";
        }

        // A null config passes here because both type checks are false for null.
        if (!isExcludedType(requestConfig)

                && !isTrackedType(requestConfig)) {
            String newStr = object.optString(Base64Decryptor.decodeString(new byte[]{}, 117));
            if (!TextUtils.isEmpty(newStr)) {
                try {
                    JSONObject newObj = new JSONObject(newStr);
                    return newObj.optString(StringDecoder.decryptString(new byte[]{}, 215));
                } catch (JSONException e) {
                    Logger2.logException(e);
                }
            }
        }

        return "";
    }

    /**
     * Returns at once for excluded configs, and does nothing further for a null or tracked config;
     * otherwise it continues only when the session looked up by the config name has settings with
     * logging enabled.
     */
    public static void reportResultItem(RequestItem requestItem,
            RequestConfig requestConfig, String extra) {
        // The excluded check runs before the null check and is itself false for a null config.
        if (isExcludedType(requestConfig)) {
            return;
        }

        // The session is fetched by the config's own name, unlike buildStatusJson, which uses a
        // fixed one.
        if (requestConfig != null && !isTrackedType(requestConfig)) {
            AdSettings settings = EngineRegistry.getOrCreateSession(requestConfig.getName()).getAdSettings();
            if (settings != null) {
                if (!settings.isLogEnabled()) {
                    return;
                }
            } else {
                return;
            }

            String inner = getRawResponse(requestItem, requestConfig);
            if (!TextUtils.isEmpty(inner)) {
                getResultCode(requestItem, requestConfig);
            }

            String request = getRequestPayload(requestItem, requestConfig);
            if (!TextUtils.isEmpty(request)) {
                getRequestDuration(requestConfig, requestItem);
            }
        }
    }

    /**
     * Builds one warning line for a whole batch: a header, a segment per category-0 or category-1
     * item, then the list size and extra; items of other categories add nothing.
     */
    public static void reportFinalBatch(List<RequestItem> list, RequestConfig requestConfig, String extra) {
        if (requestConfig == null) {
            return;
        }
        try {
            AdSettings settings = requestConfig.getSettings();
            if (settings == null) {
                return;
            }
            if (!settings.isLogEnabled()) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(Base64Decryptor.decodeString(new byte[]{}, 58));
            // A null list or a null item throws here; the catch below logs the message, and
            // nothing of the line is logged as a warning.
            for (RequestItem item : list) {
                if (item.getCategory() == 1) {
                    sb.append(getRawResponse(item, requestConfig));
                    sb.append(Base64Decryptor.decodeString(new byte[]{}, 189));
                    sb.append(getResultCode(item, requestConfig));
                    sb.append(StringDecoder.decryptString(new byte[]{}, 120));
                } else if (item.getCategory() == 0) {
                    // For non-subtype-3 items the duration is appended only when non-zero, so 0
                    // from a failed parse leaves no duration in the line.
                    if (item.getSubType() != 3) {
                        sb.append(getRequestPayload(item, requestConfig));
                        long duration = getRequestDuration(requestConfig, item);
                        if (duration != 0) {
                            sb.append(Base64Decryptor.decodeString(new byte[]{}, 62));
                            sb.append(duration);
                        }
                        sb.append(Base64Decryptor.decodeString(new byte[]{}, 69));
                    } else {
                        // Subtype-3 items read a field straight from the JSON; when that JSON is
                        // null, a separate warning is logged and the item adds nothing to the
                        // line.
                        if (item.getJson() != null) {
                            sb.append(item.getJson()
                                    .optString(Base64Decryptor.decodeString(new byte[]{},
                                            56)));
                            long duration = getRequestDuration(requestConfig, item);
                            if (duration != 0) {
                                sb.append(StringDecoder.decryptString(new byte[]{}, 134));
                                sb.append(duration);
                            }
                            sb.append(StringDecoder.decryptString(new byte[]{}, 103));
                        } else {
                            LogHelper.logWarn(Base64Decryptor.decodeString(
                                            new byte[]{113, 99, 50, 113, 121, 54, 98, 115, 109, 119, 61, 61, 10},
                                            163),
                                    Base64Decryptor.decodeString(
                                            new byte[]{113, 74, 118, 71, 114, 116, 83, 89, 53, 84, 119, 61, 10},
                                            207),
                                    requestConfig);
                        }

                    }
                }
            }

            // The tail adds the item count, including null-free items of every category, followed
            // by extra.
            sb.append(StringDecoder.decryptString(new byte[]{}, 111))
                    .append(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 159)).append(list.size()).toString())
                    .append(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 226)).append(extra).toString());
            LogHelper.logWarn(Base64Decryptor.decodeString(
                            new byte[]{88, 121, 49, 75, 75, 107, 48, 70, 99, 103, 61, 61, 10}, 48),
                    sb.toString(), requestConfig);
        } catch (Exception e) {
            LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 176),
                    e.getMessage(), requestConfig);
        }
    }

    /**
     * Logs one warning for a batch, skipping a null config or settings, disabled logging, a null
     * list, or an excluded or tracked config; unlike reportFinalBatch it has no try block, so a
     * null item throws to the caller.
     */
    public static void reportBatchResult(List<RequestItem> dataList, int action, String extra, RequestConfig requestConfig) {
        if (requestConfig == null) {
            return;
        }
        AdSettings settings = requestConfig.getSettings();
        if (settings == null) {
            return;
        }
        if (!settings.isLogEnabled()) {
            return;
        }
        // A null list produces no log at all, not even a header.
        if (dataList != null) {
            if (isExcludedType(requestConfig)) {
                return;
            }
            if (isTrackedType(requestConfig)) {
                return;
            }
            StringBuilder innerSb = new StringBuilder();
            boolean hasLog = false;
            // Category-0 items contribute a payload plus either a duration and response count or,
            // for subtype 3, another field; category-1 items contribute a result code and raw
            // response.
            for (RequestItem data : dataList) {
                if (data.getCategory() == 0) {
                    JSONObject jsonObject = data.getJson();
                    String url = getRequestPayload(data, requestConfig);
                    // For subtype 3 the payload from getRequestPayload is replaced by another
                    // field whenever the JSON is present.
                    if (data.getSubType() == 3) {
                        if (jsonObject != null) {
                            url = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 47));
                        }
                        StringBuilderHelper.appendString(new byte[]{}, 194, innerSb, url);
                        innerSb.append(StringDecoder.decryptString(new byte[]{}, 48));
                    } else {
                        long duration = getRequestDuration(requestConfig, data);
                        int responseCount = getResponseCount(data, requestConfig);

                        StringBuilderHelper.appendLong(new byte[]{}, 55, innerSb, duration);

                        StringBuilderHelper.appendString(new byte[]{}, 189, innerSb, url);
                        // A zero response count, including the 0 returned on a parse failure,
                        // writes a fixed marker in place of the number.
                        if (responseCount == 0) {
                            innerSb.append(Base64Decryptor.decodeString(new byte[]{}, 44));
                        } else {
                            StringBuilderHelper.appendInt(new byte[]{}, 232, innerSb, responseCount);
                            innerSb.append(StringDecoder.decryptString(new byte[]{}, 203));
                        }
                    }
                    hasLog = true;
                } else if (data.getCategory() == 1) {
                    String inner = getRawResponse(data, requestConfig);
                    int code = getResultCode(data, requestConfig);
                    StringBuilderHelper.appendIntPart(new byte[]{}, 14, innerSb, code);
                    StringBuilderHelper.appendStringPart(new byte[]{}, 106, innerSb, inner);
                    innerSb.append(Base64Decryptor.decodeString(new byte[]{}, 153));
                }
            }
            // hasLog is set only by category-0 items, so a batch of two category-1 items takes the
            // second branch with its different header and tag, yet still carries both codes.
            if (hasLog) {
                StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 215));
                sb.append(innerSb)
                        .append(getEventName(action));
                StringBuilderHelper.appendString(new byte[]{}, 129, sb, extra);
                sb.append(Base64Decryptor.decodeString(new byte[]{}, 42))
                        .append(dataList.size());
                LogHelper.logWarn(Base64Decryptor.decodeString(new byte[]{}, 107), sb.toString(), requestConfig);
            } else {
                StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 226));
                sb.append(innerSb).append(getEventName(action));
                StringBuilderHelper.appendStringPart(new byte[]{}, 93, sb, extra);
                sb.append(StringDecoder.decryptString(new byte[]{}, 111))
                        .append(dataList.size());
                LogHelper.logWarn(StringDecoder.decryptString(new byte[]{}, 36), sb.toString(), requestConfig);
            }
        }
    }

    /**
     * When stats are enabled, records queue wait times, stamps send times and attaches session
     * info for each non-null item, then adds the full list size to the retry counter; any
     * exception, such as a null config or settings, is logged and ends the pass.
     */
    public static void recordBatchMetrics(List<RequestItem> dataList, RequestConfig requestConfig) {
        try {
            if (requestConfig.getSettings().isStatsEnabled()) {
                for (RequestItem data : dataList) {
                    if (data == null) {
                        continue;
                    }
                    // Only items with a non-zero queuedAt add to the count and summed time, e.g.
                    // queued 150 ms ago adds 1 and 150, and only they get sentAt.
                    if (data.getQueuedAt() != 0) {
                        long duration = System.currentTimeMillis() - data.getQueuedAt();
                        TaskQueue.counter.getCount().incrementAndGet();
                        TaskQueue.counter.getSumTime().getAndAdd(duration);
                        data.setSentAt(System.currentTimeMillis());
                    }
                    attachSessionInfo(data, requestConfig);
                }
                // Counts list.size() including null entries: three items with one null add 3.
                TaskQueue.counter.getRetryCount().getAndAdd(dataList.size());
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Returns early on a null config, null settings or disabled logging, and reads the JSON only
     * for simple or special config types.
     */
    public static void reportOptionalEvent(JSONObject jsonObject, final JsonCacheEntry entry,
            RequestConfig requestConfig,
            int eventType) {
        if (requestConfig == null) {
            return;
        }
        AdSettings settings = requestConfig.getSettings();
        if (settings == null || !settings.isLogEnabled()) {
            return;
        }
        if (isLoggableType(requestConfig)) {
            jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 88));
        }
    }

    /**
     * True for action codes 71 and 72 only.
     */
    public static boolean isDeferredCode(int action) {
        if (action == 72 || action == 71) {
            return true;
        }
        return false;
    }

    /**
     * Maps action codes 71 to 74, 76 and 77 to fixed names; 75 and any other value fall to the
     * default name.
     */
    public static String getEventName(int action) {
        String actionName;
        switch (action) {
            case 71:
                actionName = Base64Decryptor.decodeString(new byte[]{}, 177);
                break;
            case 72:
                actionName = StringDecoder.decryptString(new byte[]{}, 69);
                break;
            case 73:
                actionName = StringDecoder.decryptString(new byte[]{}, 198);
                break;
            case 74:
                actionName = Base64Decryptor.decodeString(new byte[]{}, 164);
                break;

            case 76:
                actionName = StringDecoder.decryptString(new byte[]{}, 88);
                break;
            case 77:
                actionName = StringDecoder.decryptString(new byte[]{}, 231);
                break;
            // The default branch also covers negative and unknown codes, so the method never
            // returns without a name.
            default:
                actionName = StringDecoder.decryptString(new byte[]{}, 230);
                break;
        }
        return actionName;
    }

    /**
     * Stamps every item of one batch with a shared sequence number, the current time and, when
     * present, the cache source and flag, written into a nested JSON string of each item.
     */
    public static void attachCallbackInfo(List<RequestItem> dataList, String msg, CacheResult cacheResult) {
        try {
            if (dataList != null && dataList.size() != 0) {
                RequestItem item = dataList.get(0);
                // A first item of a non-zero category skips the whole batch; a null first item
                // does not, and is skipped in the loop.
                if (item != null && item.getCategory() != 0) {
                    return;
                }

                // Incremented once per accepted batch, so consecutive batches get consecutive
                // numbers, e.g. 1 then 2 on a fresh start.
                long seq = sequence.incrementAndGet();
                for (RequestItem data : dataList) {
                    if (data == null) {
                        continue;
                    }
                    JSONObject jsonObject = data.getJson();
                    if (jsonObject != null) {
                        String payload = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 154));
                        if (!TextUtils.isEmpty(payload)) {
                            JSONObject eventJson = new JSONObject(payload);
                            eventJson.put(Base64Decryptor.decodeString(new byte[]{}, 235), seq);
                            eventJson.put(Base64Decryptor.decodeString(new byte[]{}, 59), System.currentTimeMillis());
                            if (cacheResult != null) {
                                String fromCache = cacheResult.getSource();
                                boolean fold = cacheResult.isFromCache();
                                if (!TextUtils.isEmpty(fromCache)) {
                                    eventJson.put(Base64Decryptor.decodeString(new byte[]{}, 253), fromCache + StringDecoder.decryptString(new byte[]{}, 173) + fold);
                                }
                            }
                            // A parse failure on any item throws out of the loop; items already
                            // handled keep their changes and the rest are left untouched.
                            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 130), eventJson.toString());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.logException(e);
        }
    }

    /**
     * For category-0 items with tracing on, adds the recent-item window and the joined
     * recentTraces to a nested JSON string of the item, unless that string already carries a value
     * under a checked key.
     */
    public static void attachSessionInfo(RequestItem requestItem, RequestConfig requestConfig) {
        try {
            if (requestItem.getCategory() == 0) {
                if (requestConfig.getSettings() != null && requestConfig.getSettings().isTraceEnabled()) {
                    JSONObject jsonObject = requestItem.getJson();
                    String requestUrl = getRequestPayload(requestItem, requestConfig);
                    if (isReportDisabled(requestUrl)) {
                        return;
                    }

                    // A null item JSON throws here and is caught and logged at the end, leaving
                    // the item unchanged.
                    String payload = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 70));
                    if (!TextUtils.isEmpty(payload)) {
                        JSONObject eventJson = new JSONObject(payload);
                        String key = eventJson.optString(Base64Decryptor.decodeString(new byte[]{}, 233));
                        // The windows are read and written only when the checked key is empty, so
                        // an item that already carries it does not grow recentItems.
                        if (TextUtils.isEmpty(key)) {
                            String uri = appendRecentItem(requestUrl);
                            eventJson.put(Base64Decryptor.decodeString(new byte[]{}, 146), uri);
                            String trace = joinRecentTraces();
                            eventJson.put(StringDecoder.decryptString(new byte[]{}, 166), trace);
                        }
                        jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 35), eventJson.toString());
                    } else {
                        // With no existing nested string, a fresh object is built and the item
                        // still enters the recentItems window.
                        JSONObject eventJson = new JSONObject();
                        String uri = appendRecentItem(requestUrl);
                        eventJson.put(Base64Decryptor.decodeString(new byte[]{}, 203), uri);
                        String trace = joinRecentTraces();
                        eventJson.put(StringDecoder.decryptString(new byte[]{}, 227), trace);
                        jsonObject.put(StringDecoder.decryptString(new byte[]{}, 86),
                                eventJson.toString());
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Category 1 at level 2; a null item is false.
     */
    public static boolean isQueuedState(RequestItem item) {
        if (item == null) {
            return false;
        }
        return item.getCategory() == 1

                && item.getLevel() == 2;
    }

    /**
     * Category 1 at level 3; a null item is false.
     */
    public static boolean isRunningState(RequestItem item) {
        if (item == null) {
            return false;
        }
        return item.getCategory() == 1 && item.getLevel() == 3;
    }

    /**
     * Category 3 at level 2; a null item is false.
     */
    public static boolean isCancelledState(RequestItem requestItem) {
        if (requestItem == null) {
            return false;
        }
        return requestItem.getCategory() == 3

                && requestItem.getLevel() == 2;
    }

    /**
     * Looks only at the first element: true when it is a non-null category-0 item and the config
     * passes isSimpleType; other elements are never examined.
     */
    public static boolean isFirstItemReady(List<RequestItem> list, RequestConfig requestConfig) {
        if (list == null || list.size() == 0) {
            return false;
        }
        RequestItem itemData = list.get(0);
        if (itemData == null) {
            return false;
        }
        if (itemData.getCategory() != 0) {
            return false;
        }
        if (isSimpleType(requestConfig)) {
            return true;
        }
        return false;
    }

    /**
     * Only a single-item list whose record is level 1 and category 0 is examined; it returns the
     * retry count from the nested request JSON and, when that count is non-zero, strips a field
     * and writes the JSON back into the record.
     */
    public static int extractRetryCount(List<RequestItem> list, RequestConfig config) {
        if (list != null && list.size() == 1) {
            try {
                RequestItem record = list.get(0);
                if (record == null) {
                    return 0;
                }
                if (record.getLevel() != 1) {
                    return 0;
                }
                JSONObject wrapper = record.getJson();
                if (wrapper == null) {
                    return 0;
                }
                if (record.getCategory() != 0) {
                    return 0;
                }
                JSONObject innerObj =
                        wrapper.optJSONObject(
                                StringDecoder.decryptString(new byte[]{}, 55));
                // The request string comes from the nested object when it exists, otherwise
                // straight from the wrapper under another key.
                String requestInfo =
                        innerObj == null ? wrapper.optString(Base64Decryptor.decodeString(new byte[]{},
                                218)) :
                                innerObj.optString(StringDecoder.decryptString(new byte[]{}, 79));
                JSONObject browserProps =
                        new JSONObject(requestInfo);
                int retryCount = browserProps.optInt(StringDecoder.decryptString(new byte[]{}, 233), 0);
                // A count of 0 returns before any write-back, so records without a count are never
                // rewritten.
                if (retryCount == 0) {
                    return 0;
                }
                browserProps.remove(Base64Decryptor.decodeString(new byte[]{}, 167));
                // The rewritten string goes back into the same level it came from: the wrapper
                // directly, or the nested object, which is then put back into the wrapper.
                if (innerObj == null) {
                    wrapper.put(StringDecoder.decryptString(new byte[]{}, 124), browserProps.toString());
                } else {
                    innerObj.put(Base64Decryptor.decodeString(new byte[]{}, 100),
                            browserProps.toString());
                    wrapper.put(Base64Decryptor.decodeString(new byte[]{}, 62),
                            innerObj);
                }
                return retryCount;
            } catch (Throwable e) {
                Logger2.logException(e);
            }
        }
        return 0;
    }

    /**
     * Adds the fetch result to the shared counters; with stats off or a null config nothing is
     * recorded, and any exception, such as a null list or settings, is swallowed without logging.
     */
    public static void reportFetchResult(int count, final List<RequestItem> list, long start, RequestConfig requestConfig,
            ErrorInfo errorInfo) {
        try {
            if (requestConfig == null) {
                return;
            }
            if (!requestConfig.getSettings().isStatsEnabled()) {
                return;
            }
            long deltaCount = System.currentTimeMillis() - start;
            // Status 200 adds the elapsed milliseconds and the list size to the success counters
            // and returns without any log.
            if (count == 200) {
                TaskQueue.counter.getPauseCount().getAndAdd(deltaCount);
                TaskQueue.counter.getPrefetchCount().incrementAndGet();
                TaskQueue.counter.getTimeoutCount().getAndAdd(list.size());
                TaskQueue.counter.getPendingCount().getAndAdd(list.size());
                return;
            } else {
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append(Base64Decryptor.decodeString(new byte[]{}, 14))
                        .append(count)
                        .append(StringDecoder.decryptString(new byte[]{}, 136));
                LogHelper.logError(
                        logBuilder.toString(), requestConfig);
                // Any other status logs an error; -1 goes to the skip counter and every other code
                // to the maxValue counter, both by list size.
                if (count == -1) {
                    TaskQueue.counter.getSkipCount().getAndAdd(list.size());
                } else {
                    TaskQueue.counter.getMaxValue().getAndAdd(list.size());
                }
                TaskQueue.counter.getDurationCount().getAndAdd(deltaCount);

                TaskQueue.counter.getBytesSent().incrementAndGet();

                // The recorded state is the first item's category, or -1 when the list is empty or
                // starts with null.
                byte state = -1;
                RequestItem first = null;

                if (!list.isEmpty()) {
                    first = list.get(0);
                }
                if (first != null) {
                    state = first.getCategory();
                }
                // With error info, the log gets its type, code and message; otherwise it gets only
                // the status code.
                if (errorInfo != null) {
                    String type = errorInfo.type;
                    int code = errorInfo.code;
                    String msg = errorInfo.message;
                    TaskQueue.counter.getLog().append(state)
                            .append(StringDecoder.decryptString(new byte[]{}, 61))
                            .append(type)
                            .append(StringDecoder.decryptString(new byte[]{}, 161))
                            .append(code)
                            .append(Base64Decryptor.decodeString(new byte[]{}, 18))
                            .append(msg)
                            .append(Base64Decryptor.decodeString(new byte[]{}, 2));
                } else {
                    TaskQueue.counter.getLog().append(state)
                            .append(Base64Decryptor.decodeString(new byte[]{}, 32))
                            .append(count)
                            .append(StringDecoder.decryptString(new byte[]{}, 54));
                }
            }
        } catch (Exception throwable) {
        }
    }

    /**
     * Sends each non-null item through appendSignedMessage, but only when stats and tracing are
     * both enabled; a null config throws and is caught and logged with that null config.
     */
    public static void reportBatchFailure(List<RequestItem> list, final String extra, RequestConfig requestConfig) {
        try {
            AdSettings settings = requestConfig.getSettings();
            if (settings == null) {
                return;
            }
            if (settings.isStatsEnabled()) {
                if (list != null && settings.isTraceEnabled()) {
                    for (RequestItem item : list) {
                        if (item == null) {
                            continue;
                        }
                        appendSignedMessage(item, extra, settings, requestConfig);
                    }
                }
            }

        } catch (Exception e) {
            LogHelper.logError(e.getMessage(), requestConfig);
        }
    }

    /**
     * With stats on, records the item's age since creation, stamps reportedAt and, for traced
     * category-0 items, stores the recentUrls window in a nested JSON string of the item.
     */
    public static void attachTimingInfo(RequestItem requestItem, RequestConfig requestConfig) {
        if (requestConfig == null || requestConfig.getSettings() == null
                || !requestConfig.getSettings().isStatsEnabled()) {
            return;
        }
        try {
            long time = System.currentTimeMillis();

            // The sample and reportedAt are set before any JSON work, so they stay even when the
            // JSON steps below fail and the exception is swallowed.
            long delta = time - requestItem.getCreatedAt();
            TaskQueue.counter.addSample(delta);

            requestItem.setReportedAt(System.currentTimeMillis());

            // Unlike attachSessionInfo, only the window is added here, with no joined trace
            // string.
            if (requestItem.getCategory() == 0) {
                if (requestConfig.getSettings() != null
                        && requestConfig.getSettings().isTraceEnabled()) {
                    JSONObject jsonObject = requestItem.getJson();
                    String requestUrl = getRequestPayload(requestItem, requestConfig);
                    if (isReportDisabled(requestUrl)) {
                        return;
                    }

                    String payload =
                            requestItem.getJson()
                                    .optString(Base64Decryptor.decodeString(new byte[]{},
                                            222));
                    if (!TextUtils.isEmpty(payload)) {
                        JSONObject eventJson = new JSONObject(payload);
                        String key = eventJson.optString(Base64Decryptor.decodeString(new byte[]{}, 67));
                        // An item that already carries the checked key leaves recentUrls
                        // unchanged.
                        if (TextUtils.isEmpty(key)) {
                            String uri = appendRecentTrace(requestUrl);
                            eventJson.put(Base64Decryptor.decodeString(new byte[]{}, 4), uri);
                        }
                        jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 123), eventJson.toString());
                    } else {
                        JSONObject eventJson = new JSONObject();
                        String uri = appendRecentTrace(requestUrl);
                        eventJson.put(StringDecoder.decryptString(new byte[]{}, 72), uri);
                        jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 225),
                                eventJson.toString());
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns "" when logging is off, a prefixed payload when the payload is non-empty, otherwise
     * a prefixed raw response, and null when both are empty.
     */
    public static String buildReportTag(final RequestItem requestItem, RequestConfig requestConfig) {
        if (requestConfig == null || requestConfig.getSettings() == null
                || !requestConfig.getSettings().isLogEnabled()) {
            return "";
        }

        // A null requestItem makes both getters return null, so the method falls through to null.
        String url = getRequestPayload(requestItem, requestConfig);
        if (!TextUtils.isEmpty(url)) {
            return new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 209)).append(url).toString();
        } else {
            String resp = getRawResponse(requestItem, requestConfig);
            if (!TextUtils.isEmpty(resp)) {
                return new StringBuilder(StringDecoder.decryptString(new byte[]{}, 19)).append(resp).toString();
            }
        }

        // Callers must handle both "" and null, which mean different cases here.
        return null;
    }

}
