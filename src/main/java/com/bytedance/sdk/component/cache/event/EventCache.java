/*
 * Reads batches of cached event requests from a database table, turns each row into a JSON cache
 * entry, and removes rows afterwards through raw SQL. queryItems is the core. It clamps the batch
 * size and reads rows. It collects the keys of rows with an empty body into the shared staleIds
 * list and passes them to markSent in its finally block. delete, markSent and uploadEvents all
 * build their statements through buildInClause. The table comes from getCacheKey, so a subclass
 * that overrides it redirects every statement.
 */
package com.bytedance.sdk.component.cache.event;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.cache.entry.JsonCacheEntry;
import com.bytedance.sdk.component.ei.cache.policy.CachePolicy;
import com.bytedance.sdk.component.events.core.config.BatchConfig;
import com.bytedance.sdk.component.events.core.config.metrics.MetricKeys;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.ei.logging.RequestTracker;
import com.bytedance.sdk.component.ei.storage.DbHelper;
import com.bytedance.sdk.component.events.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import guard.strings.cipher.core.impl.StringCipher;

import org.json.JSONObject;

public class EventCache extends AbstractPageCache {
    /**
     * Shared across calls: queryItems clears it at the start and again after markSent, so it only
     * holds keys from the current read.
     */
    public List<String> staleIds = new ArrayList<>();

    public RequestConfig database;

    private CachePolicy config3;

    public EventCache(Context context, CachePolicy cachePolicy, RequestConfig config) {
        // A null policy is replaced by the default both for the superclass and for config3.
        super(context, config, cachePolicy == null ? CachePolicy.defaultPolicy() : cachePolicy);
        this.config3 = cachePolicy;
        database = config;
        if (cachePolicy == null) config3 = CachePolicy.defaultPolicy();

    }

    /**
     * Returns a fixed prefix, the given name, then a fixed tail added by StringBuilderHelper.
     */
    public static String buildPrimarySql(String name) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 233));
        sb.append(name);
        return StringBuilderHelper.appendTail(new byte[]{}, 212, sb);
    }

    /**
     * Stamped on every entry that queryItems builds.
     */
    public byte getType() {
        return 1;
    }

    /**
     * Flag 2 tags entries from this table, and TypedEventCache returns 3 instead.
     */
    public byte getFlag() {
        return 2;
    }

    @Override
    public RequestConfig buildPolicy() {
        return database;
    }

    @Override
    public String getCacheKey() {
        // Table used by every query, delete and raw statement in this class.
        return database.getTableNames().eventTable();
    }

    /**
     * 读取一批缓存记录，内容为空的记录会被移除。
     */
    @Override
    public List<RequestItem> queryItems(int maxCount, String where, int code, boolean isUpload) {
        // The configured limit is clamped below, so 0 or -5 becomes 1, 250 becomes 100, and 40
        // stays 40.
        long maxBatchSize = BatchConfig.getBatchLimit(maxCount, getContext(), database);
        // 批量大小限制在 1 到 100 之间
        if (maxBatchSize > 0L) {
            if (maxBatchSize > 100L) maxBatchSize = 100L;
        } else {
            maxBatchSize = 1L;
        }
        StringBuilder limitBuilder = StringBuilderHelper.newBuilder(where);
        // The clamped number is appended to the caller's where text, and the result is passed to
        // DbHelper.query.
        String selection = StringBuilderHelper.appendNumber(new byte[]{}, 153, limitBuilder, maxBatchSize);
        List<RequestItem> items = new ArrayList<>();

        staleIds.clear();

        // A null cursor skips all cleanup and yields an empty list.
        Cursor cursor = DbHelper.query(getContext(), getCacheKey(), new String[]{}, null, null, null, null, selection, database);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    try {
                        String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 162)));
                        String requestBody = cursor.getString(cursor.getColumnIndex(StringCipher.decrypt(new byte[]{}, 234)));
                        // When the row's flag column equals 1, the body is decrypted with the
                        // config's cipher before use.
                        if (cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 24))) == 1) {
                            requestBody = database.getCipher().decrypt(requestBody);
                        }

                        // Empty bodies are not returned; their keys go to staleIds for the finally
                        // block.
                        if (TextUtils.isEmpty(requestBody)) {
                            staleIds.add(key);
                            continue;
                        }

                        if (items.size() > 100) break;
                        // A row that fails to read or parse falls into the empty catch below, so
                        // it is skipped but its key is not added to staleIds.
                        final JSONObject content = new JSONObject(requestBody);
                        JsonCacheEntry rawCacheEntry = new JsonCacheEntry(key, content);
                        rawCacheEntry.setFlag(getFlag());
                        rawCacheEntry.setType(getType());

                        items.add(rawCacheEntry);

                    } catch (Throwable ignore) {

                    }
                }
            } finally {
                try {
                    cursor.close();
                    // markSent runs only after the cursor is closed, and clearing afterwards keeps
                    // the next call from seeing these keys.
                    if (!staleIds.isEmpty()) {
                        markSent(staleIds);
                        staleIds.clear();
                    }
                    if (ReportHelper.isDeferredCode(code) && !isUpload) {
                        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days; this runs
                        // only for deferred codes outside an upload, and any exception here is
                        // swallowed.
                        trimOldest(items, 5, 7 * 24 * 60 * 60 * 1000L);
                    }
                } catch (Exception ex) {
                    //Ignore.
                }
            }
        }
        return items;

    }


    /**
     * 删除缓存数据，删除前先上报统计
     */
    @Override
    public String delete(List<RequestItem> items) {
        // A null or empty list returns a fixed string from StringDecoder without touching the
        // database.
        if (items == null || items.size() == 0) return StringDecoder.decode(new byte[]{}, 225);
        List<String> keys = new LinkedList<>();
        for (RequestItem item : items) {
            keys.add(item.getKey());
        }
        // Reporting happens before the statement runs, so items are reported even if the SQL then
        // fails.
        ReportHelper.reportFinalBatch(items, database, getCacheKey());
        String deleteSql = new StringBuilder(StringDecoder.decode(new byte[]{}, 246)).append(getCacheKey())
                .append(StringDecoder.decode(new byte[]{}, 253))
                .append(buildInClause(StringDecoder.decode(new byte[]{}, 126), keys, 1000, true)).toString();
        String result = DbHelper.execRaw(getContext(), deleteSql, database);
        // removeKeys gets the same keys after the statement, and the execRaw result is returned
        // unchanged.
        removeKeys(keys);
        return result;

    }

    @Override
    public List<RequestItem> loadItems(String where, int max, boolean isUpload) {
        CachePolicy config = this.config3;
        if (config == null) return new ArrayList<>();
        // The policy's max count becomes the batch limit, and the max argument is forwarded as
        // queryItems' code, which decides whether trimming runs.
        return queryItems(config.getMaxCount(), where, max, isUpload);
    }


    /**
     * Same shape as buildPrimarySql, with a different prefix and trailer.
     */
    public static String buildSecondarySql(String name) {
        StringBuilder sb = new StringBuilder(StringCipher.decrypt(new byte[]{}, 27));
        sb.append(name);
        return StringBuilderHelper.appendTrailer(new byte[]{}, 87, sb);
    }

    /**
     * 移除过期数据
     */
    private void trimExpired(int maxCount, long expiredTime) {
        // Example: with now = 1,000,000,000,000 and seven days, the cutoff is 999,395,200,000.
        long expired = System.currentTimeMillis() - expiredTime;
        // Cutoff first, then maxCount, both as strings, as the selection arguments.
        String[] selectionArgs = new String[]{expired + "", maxCount + ""};

        DbHelper.delete(
                getContext(),
                getCacheKey(),
                StringCipher.decrypt(new byte[]{}, 57),
                selectionArgs,
                database
        );
    }


    public void trimOldest(List<RequestItem> items, int maxCount, long expiredTime) {
        // Null or empty input does nothing; otherwise uploadEvents runs before trimExpired, and
        // failures in either are swallowed.
        if (items == null || items.size() == 0) return;
        try {
            uploadEvents(items);
            trimExpired(maxCount, expiredTime);
        } catch (Exception e) {
        }

    }


    private void uploadEvents(List<RequestItem> items) {
        List<String> keys = new LinkedList<>();
        for (RequestItem item : items) {
            keys.add(item.getKey());
        }
        // One raw statement covers every key, split into chunks of at most 1000 by buildInClause.
        String sql = new StringBuilder(StringDecoder.decode(new byte[]{}, 89)).append(getCacheKey())
                .append(StringDecoder.decode(new byte[]{}, 92))
                .append(buildInClause(StringCipher.decrypt(new byte[]{}, 189), keys, 1000, true)).toString();
        DbHelper.execRaw(getContext(), sql, database);
    }


    @Override
    public boolean isValid(RequestItem item) {
        // Validity is decided entirely by ReportHelper.isQueuedState.
        return ReportHelper.isQueuedState(item);
    }


    public void markSent(List<String> ids) {
        String table = getCacheKey();
        // Size is read before removeKeys, so the tracked count equals the number of ids passed in.
        int size = ids.size();
        String sql = new StringBuilder(StringCipher.decrypt(new byte[]{}, 151)).append(table)
                .append(StringCipher.decrypt(new byte[]{}, 51))
                .append(buildInClause(StringCipher.decrypt(new byte[]{}, 144), ids, 1000, true)).toString();
        DbHelper.execRaw(getContext(), sql, database);
        RequestTracker.trackCount(MetricKeys.emptyRecords(), size, database);
        removeKeys(ids);
    }

    // 按 chunkSize 分段拼接键列表
    private static String buildInClause(String column, List<?> values, int maxPerClause, boolean quoted) {
        String open;
        if (quoted) {
            open = StringDecoder.decode(new byte[]{}, 183);
        } else {
            open = StringDecoder.decode(new byte[]{}, 203);
        }
        String delimiter = quoted ? StringDecoder.decode(new byte[]{}, 142)
                : StringCipher.decrypt(new byte[]{}, 93);
        int chunkSize = Math.min(maxPerClause, 1000);
        int size = values.size();
        // loops is size divided by chunkSize rounded up: 2,500 keys with chunkSize 1000 give 3
        // chunks, 0-1000, 1000-2000 and 2000-2500.
        int loops = (size % chunkSize == 0) ? (size / chunkSize) : (size / chunkSize + 1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < loops; i++) {
            int from = i * chunkSize;
            int to = Math.min(from + chunkSize, size);
            String part = firstNotEmpty(TextUtils.join(StringCipher.decrypt(new byte[]{}, 245), values.subList(from, to)), "");
            // The delimiter goes only between chunks, never before the first.
            if (i != 0) builder.append(delimiter);
            builder.append(column);
            builder.append(open);
            StringBuilderHelper.appendAround(new byte[]{74, 109}, 17, builder, part);
            builder.append(StringCipher.decrypt(new byte[]{}, 172));
        }
        String result = builder.toString();
        StringBuilder fallback = StringBuilderHelper.concat(column, open);
        // With no values loops is 0 and result is empty, so the column, open text and a fixed tail
        // are returned instead.
        return firstNotEmpty(result, StringBuilderHelper.appendTail(new byte[]{}, 165, fallback));
    }

    private static String firstNotEmpty(String a, String b) {
        // Returns a unless it is null or empty.
        return !TextUtils.isEmpty(a) ? a : b;
    }
}
