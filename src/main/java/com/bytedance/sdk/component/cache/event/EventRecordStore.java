/*
 * Keeps event records in database storage addressed by the session's cache key, reads them back as
 * JSON cache entries and removes them in batches. queryItems is the main read path. It sizes a row
 * limit from TaskCounter, walks the cursor, decodes flagged payloads and wraps each row in a
 * JsonCacheEntry. Afterwards it deletes rows whose payload was empty and may evict old rows.
 * delete, deleteByKeys and markItemsUsed all build their statements through buildInClause, so
 * large key lists are split into chunks. staleKeys is shared state rebuilt on every query.
 */
package com.bytedance.sdk.component.cache.event;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.AdSettings;
import com.bytedance.sdk.component.eventlog.api.CacheKeyProvider;
import com.bytedance.sdk.component.events.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.ei.cache.entry.JsonCacheEntry;
import com.bytedance.sdk.component.ei.cache.policy.CachePolicy;
import com.bytedance.sdk.component.ei.logging.LogHelper;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.ei.logging.RequestTracker;
import com.bytedance.sdk.component.ei.storage.DbHelper;
import com.bytedance.sdk.component.eventlog.core.task.TaskCounter;
import com.bytedance.sdk.component.ei.task.TaskQueue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.app.crypto.strings.StringDecryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONObject;

/**
 * Database-backed store of cached event records.
 */
public class EventRecordStore extends AbstractPageCache {
    /**
     * Keys of rows whose payload came back empty during the last queryItems; cleared before each
     * query and again after those rows are deleted.
     */
    public List<String> staleKeys = new ArrayList<>();
    private final Context context2;
    /**
     * The constructor never leaves this null: a null policy is replaced with
     * CachePolicy.defaultPolicy(), the same default handed to the superclass.
     */
    private CachePolicy config2;
    /**
     * Supplies the cache key provider and the settings used to decode payloads, and is passed to
     * every DbHelper, LogHelper and ReportHelper call.
     */
    public RequestConfig session;

    public EventRecordStore(Context context, CachePolicy policy, RequestConfig requestConfig) {
        super(context, requestConfig, policy == null ? CachePolicy.defaultPolicy() : policy);
        this.context2 = context;
        this.config2 = policy;
        this.session = requestConfig;
        if (policy == null) {
            this.config2 = CachePolicy.defaultPolicy();
        }
    }

    /**
     * Wraps the given key condition between a fixed prefix and suffix; buildSelectWhere does the
     * same with different fixed parts.
     */
    public static String buildDeleteWhere(String keyWhere) {
        StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 8)).append(keyWhere);
        return StringBuilderHelper.appendAndBuild(new byte[]{}, 36, builder);
    }

    /**
     * Deletes the rows for the items' keys and returns DbHelper.execRaw's result. A null or empty
     * list skips reporting and the database and returns a fixed string instead.
     */
    @Override
    public String delete(List<RequestItem> list) {
        if (list != null && list.size() != 0) {
            LinkedList<String> keys = new LinkedList<>();
            for (RequestItem item : list) {
                keys.add(item.getKey());
            }
            // The batch is reported before its rows are removed.
            ReportHelper.reportFinalBatch(list, this.session, getCacheKey());
            String sql = new StringBuilder(StringDecoder.decode(new byte[]{}, 157)).append(getCacheKey())
                    .append(StringDecoder.decode(new byte[]{}, 1))
                    .append(buildInClause(StringDecryptor.decrypt(new byte[]{}, 220), keys, 1000, true)).toString();
            String execRaw = DbHelper.execRaw(getContext(), sql, this.session);
            // removeKeys runs only after the statement has executed, and it gets the same key
            // list.
            removeKeys(keys);
            return execRaw;
        }
        return StringDecryptor.decrypt(new byte[]{}, 150);
    }

    /**
     * Deletes rows for plain keys without reporting them; queryItems uses it for rows with empty
     * payloads. Unlike delete, it does not check for a null or empty list.
     */
    public String deleteByKeys(List<String> keys) {
        getCacheKey();
        keys.size();
        String sql = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 2)).append(getCacheKey())
                .append(StringDecryptor.decrypt(new byte[]{}, 240))
                .append(buildInClause(StringDecryptor.decrypt(new byte[]{}, 70), keys, 1000, true)).toString();
        String execRaw = DbHelper.execRaw(getContext(), sql, this.session);
        // Records the current TaskQueue counter value together with the number of keys deleted.
        RequestTracker.recordRequest(TaskQueue.counter.getCount(), keys.size(), this.session);
        removeKeys(keys);
        return execRaw;
    }

    @Override
    public RequestConfig buildPolicy() {
        return this.session;
    }

    @Override
    public boolean isValid(RequestItem requestItem) {
        return ReportHelper.isRetryable(requestItem);
    }

    /**
     * Runs one raw statement over the keys of the given items, chunked by buildInClause, and
     * discards its result; evict calls it before trimOlderThan.
     */
    private void markItemsUsed(List<RequestItem> list) {
        LinkedList<String> keys = new LinkedList<>();
        for (RequestItem item : list) {
            keys.add(item.getKey());
        }
        String sql = new StringBuilder(StringDecoder.decode(new byte[]{}, 188)).append(getCacheKey())
                .append(StringDecoder.decode(new byte[]{}, 15))
                .append(buildInClause(StringDecoder.decode(new byte[]{}, 228), keys, 1000, true)).toString();
        DbHelper.execRaw(getContext(), sql, this.session);
    }

    /**
     * Returns null when the session has no key provider; every statement and query in this class
     * is addressed by this value.
     */
    @Override
    public String getCacheKey() {
        CacheKeyProvider cacheKeyProvider = this.session.getKeyProvider();
        if (cacheKeyProvider != null) {
            return cacheKeyProvider.getKey();
        }
        return null;
    }

    /**
     * Reads at most a clamped number of rows, turns each usable one into a JsonCacheEntry and
     * returns the list; a row that fails to parse is logged and skipped without stopping the loop.
     */
    @Override
    public List<RequestItem> queryItems(int maxCount, String order, int status, boolean judgeReportable) {
        // This count drives the row limit: 250 becomes 100, 37 stays 37, and 0 or a negative count
        // becomes 1.
        long total = TaskCounter.countItems(maxCount, getContext(), this.session);
        StringBuilder sb = new StringBuilder();
        sb.append(getCacheKey());
        StringBuilderHelper.appendLong(new byte[]{}, 146, sb, total);
        LogHelper.logWarn(StringBuilderHelper.appendIntAndBuild(new byte[]{}, 54, sb, maxCount), this.session);
        // Clamp the row limit to the range 1..100
        if (total > 0L) {
            if (total > 100L) {
                total = 100L;
            }
        } else {
            total = 1L;
        }
        StringBuilder limitBuilder = StringBuilderHelper.newBuilder(order);
        String limit = StringBuilderHelper.appendLongAndBuild(new byte[]{}, 157, limitBuilder, total);
        List<RequestItem> arrayList = new ArrayList<>();
        // Cleared here so keys collected by an earlier query are not deleted again.
        this.staleKeys.clear();
        Cursor cursor = DbHelper.query(getContext(), getCacheKey(),
                new String[]{}, null, null, null, null,
                limit, this.session);
        if (cursor != null) {
            try {
                AdSettings settings = this.session.getSettings();
                while (cursor.moveToNext()) {
                    try {
                        String key = cursor.getString(cursor.getColumnIndex(
                                StringDecryptor.decrypt(new byte[]{97, 81, 48, 61, 10}, 136)));
                        String value = cursor.getString(cursor.getColumnIndex(
                                StringDecoder.decode(new byte[]{48, 81, 63, 71, 42}, 219)));
                        // When this column holds 1, the payload is passed through the session
                        // settings' decode before use.
                        int encrypted = cursor.getInt(cursor.getColumnIndex(
                                StringDecoder.decode(new byte[]{19, 125, 28, 99, 18, 92, 58}, 227)));
                        int columnValue = cursor.getInt(cursor.getColumnIndex(
                                StringDecryptor.decrypt(new byte[]{99, 104, 100, 104, 72, 109, 56, 61, 10}, 232)));
                        if (encrypted == 1) {
                            value = settings.decode(value);
                        }
                        // Rows without a payload are deleted once the cursor is closed
                        if (TextUtils.isEmpty(value)) {
                            this.staleKeys.add(key);
                            continue;
                        }
                        // Stops reading once the list already holds more than 100 entries; rows
                        // not yet read are neither returned nor marked stale.
                        if (arrayList.size() > 100) {
                            break;
                        }
                        JSONObject jSONObject = new JSONObject(value);
                        String nested = jSONObject.optString(StringDecoder.decode(
                                new byte[]{119, 19, 78, 38, 86, 28, 124, -74, -55, -63, -110, 127, 86}, 211));
                        // When the outer object carries a nested JSON string, that string is
                        // parsed, given the row's integer column and the current time in
                        // milliseconds, and stored back into the outer object as a string.
                        if (!TextUtils.isEmpty(nested)) {
                            JSONObject jSONObject2 = new JSONObject(nested);
                            jSONObject2.put(StringDecoder.decode(
                                    new byte[]{114, 23, 97, 30, 111, 14, 127, -69, -18, -20, -86}, 80), columnValue);
                            jSONObject2.put(StringDecoder.decode(
                                    new byte[]{-6, -104, -59, -70, -42}, 239), System.currentTimeMillis());
                            jSONObject.put(StringDecoder.decode(
                                    new byte[]{127, 27, 70, 46, 94, 20, 116, -66, -63, -55, -102, 119, 94}, 175),
                                    jSONObject2.toString());
                        }
                        // Each entry gets type 0 from getSortOrder and flag 2 from scheduleFlush,
                        // unless a subclass overrides them.
                        JsonCacheEntry jsonCacheEntry = new JsonCacheEntry(key, jSONObject);
                        jsonCacheEntry.setType(getSortOrder());
                        jsonCacheEntry.setFlag(scheduleFlush());
                        ReportHelper.reportOptionalEvent(jSONObject, jsonCacheEntry, this.session, columnValue);
                        arrayList.add(jsonCacheEntry);
                    } catch (Throwable th) {
                        LogHelper.logError(th.getMessage(), this.session);
                    }
                }
            } finally {
                try {
                    // Stale rows are deleted only after the cursor is closed. Any exception in
                    // this cleanup is swallowed, so the collected list is still returned.
                    cursor.close();
                    if (!this.staleKeys.isEmpty()) {
                        deleteByKeys(this.staleKeys);
                        this.staleKeys.clear();
                    }
                    // Eviction runs only for a status that ReportHelper treats as deferred and
                    // only when judgeReportable is false; 604800000 ms is seven days.
                    if (ReportHelper.isDeferredCode(status) && !judgeReportable) {
                        evict(arrayList, 5, 604800000L);
                    }
                } catch (Exception e) {
                }
            }
        }
        LogHelper.logWarn(getCacheKey() + StringDecryptor.decrypt(new byte[]{}, 68) + arrayList.size(), this.session);
        return arrayList;
    }

    public static String buildSelectWhere(String keyWhere) {
        StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 176)).append(keyWhere);
        return StringBuilderHelper.appendAndBuild(new byte[]{}, 89, builder);
    }

    /**
     * Passes the policy's max count to queryItems as its count hint; an empty list is returned
     * only if config2 is null.
     */
    @Override
    public List<RequestItem> loadItems(String order, int status, boolean judgeReportable) {
        CachePolicy policy = this.config2;
        if (policy == null) {
            return new ArrayList<>();
        }
        return queryItems(policy.getMaxCount(), order, status, judgeReportable);
    }

    /**
     * Deletes rows through DbHelper.delete with two selection arguments: the cutoff time (now
     * minus expiryMillis), then j. For example, expiryMillis 604800000 at now 1000000000000 gives
     * a cutoff of 999395200000.
     */
    private void trimOlderThan(int j, long expiryMillis) {
        long threshold = System.currentTimeMillis() - expiryMillis;
        DbHelper.delete(getContext(), getCacheKey(),
                StringDecoder.decode(new byte[]{}, 230), new String[]{"" + threshold, "" + j}, this.session);
    }

    /**
     * Does nothing for a null or empty list; otherwise runs markItemsUsed and then trimOlderThan,
     * swallowing any exception from either.
     */
    public void evict(List<RequestItem> list, int j, long expiryMillis) {
        if (list != null && list.size() != 0) {
            try {
                markItemsUsed(list);
                trimOlderThan(j, expiryMillis);
            } catch (Exception e) {
            }
        }
    }

    // Joins the values in chunks of at most 1000 entries each
    private static String buildInClause(String str, List<?> list, int chunkSize, boolean z) {
        // z selects between two fixed prefix and separator pairs, and every call in this class
        // passes true; min below caps chunkSize at 1000.
        String valuePrefix;
        if (z) {
            valuePrefix = StringDecoder.decode(new byte[]{}, 102);
        } else {
            valuePrefix = StringDecryptor.decrypt(new byte[]{}, 15);
        }
        String chunkSeparator = z ? StringDecryptor.decrypt(new byte[]{}, 147)
                : StringDecoder.decode(new byte[]{}, 188);
        int min = Math.min(chunkSize, 1000);
        int size = list.size();
        // Ceiling division: 2500 keys with min 1000 give 3 chunks covering 0–1000, 1000–2000 and
        // 2000–2500, while an empty list gives 0 chunks.
        int chunks = size % min == 0 ? size / min : size / min + 1;
        StringBuilder stringBuilder = new StringBuilder();
        for (int chunk = 0; chunk < chunks; chunk++) {
            int start = chunk * min;
            int end = Math.min(start + min, size);
            String joined = emptyIfNull(TextUtils.join(StringDecoder.decode(new byte[]{}, 174), list.subList(start, end)), "");
            // The separator goes only between chunks, never before the first.
            if (chunk != 0) {
                stringBuilder.append(chunkSeparator);
            }
            stringBuilder.append(str);
            stringBuilder.append(valuePrefix);
            StringBuilderHelper.appendString(new byte[]{}, 192, stringBuilder, joined);
            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, 233));
        }
        // When no chunk was written, as for an empty list, the result falls back to str plus the
        // prefix and a fixed tail.
        String clause = stringBuilder.toString();
        StringBuilder fallback = StringBuilderHelper.concat(str, valuePrefix);
        return emptyIfNull(clause,
                StringBuilderHelper.appendTailAndBuild(new byte[]{}, 70, fallback));
    }

    /**
     * Returns str2 when str is empty as well as when it is null.
     */
    private static String emptyIfNull(String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return str2;
    }

    /**
     * Fixed type stamped on every entry that queryItems builds.
     */
    public byte getSortOrder() {
        return 0;
    }

    /**
     * Fixed flag stamped on every entry that queryItems builds.
     */
    public byte scheduleFlush() {
        return 2;
    }
}
