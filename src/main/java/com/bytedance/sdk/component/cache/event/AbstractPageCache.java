/*
 * Buffers event records in memory and writes them to the database in delayed batches. report()
 * checks an item, adds it to pendingEntries and posts flushTask at most once per batch on a
 * handler chosen by buildPolicy(). The task copies and clears the list under the instance lock,
 * and persist() then inserts the copy and reports each item. countRows() feeds the minimum check
 * in storeAny and the non-empty check in hasCachedItems. queryList reads stored items back,
 * limited to the room left under the policy's maximum, and queryAll reads them back filtered by
 * id.
 */
package com.bytedance.sdk.component.cache.event;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.chain.BaseCache;
import com.bytedance.sdk.component.ei.chain.CacheResult;
import com.bytedance.sdk.component.ei.cache.policy.CachePolicy;
import com.bytedance.sdk.component.ei.logging.LogHelper;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.ei.storage.DbHelper;
import com.bytedance.sdk.component.events.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.looper2.HandlerHolder;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通用存储策略基类
 * 待落盘事件先放入内存集合，延时批量写入数据库
 */
public abstract class AbstractPageCache extends BaseCache implements PageCacheCallback {

    // ==================== 缓存实体 ====================
    private final Context context;
    /**
     * Passed to every DbHelper, ReportHelper and LogHelper call, so one config governs storage and
     * logging for this store.
     */
    private RequestConfig config;
    /**
     * 待落盘事件集合
     */
    public final List<RequestItem> pendingEntries = new ArrayList<>();
    /**
     * When null, queryList returns null and storeAny and hasCachedItems return false, whatever the
     * stored rows are.
     */
    private CachePolicy policy;

    // ==================== 批量刷盘 ====================
    private boolean flushScheduled = false;
    /**
     * Runs on the handler thread after the delay and drains every entry pending at that moment
     * into one batch.
     */
    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            List<RequestItem> snapshot;
            // Takes the same monitor as report(), so an item added concurrently goes either into
            // this snapshot or into the next scheduled batch, never lost between copy and clear.
            synchronized (AbstractPageCache.this) {
                if (pendingEntries.isEmpty()) {
                    // Resetting the flag even when nothing is pending lets the next report() post
                    // a fresh task.
                    flushScheduled = false;
                    return;
                }
                snapshot = new ArrayList<>(pendingEntries);
                pendingEntries.clear();
                flushScheduled = false;
            }
            // Inserting outside the lock keeps report() callers from waiting on the database
            // write.
            persist(snapshot);
        }
    };

    // ==================== 构造 ====================
    public AbstractPageCache(Context ctx, RequestConfig cfg, CachePolicy cachePolicy) {
        context = ctx;
        config = cfg;
        policy = cachePolicy;
    }

    /**
     * Reached only from the synchronized report(), so the flag check and set happen under the
     * lock. For example, three reports inside one delay window post one task and produce one
     * insert of three items.
     */
    private void scheduleFlush() {
        if (!flushScheduled) {
            HandlerHolder holder = HandlerHolder.getInstance(buildPolicy());
            holder.getHandler().postDelayed(flushTask, holder.getTimeoutMs());
            flushScheduled = true;
        }
    }

    /**
     * Takes the int in the first column of the first row. The result is 0 when the cursor is null
     * or any exception occurs, and the cursor is closed in every case.
     */
    public int countRows() {
        int result = 0;
        Cursor sqlResultSet = null;
        try {
            sqlResultSet = DbHelper.query(getContext(),
                    getCacheKey(), new String[]{},
                    null, null, null, null, null,
                    config);
            if (sqlResultSet != null) {
                sqlResultSet.moveToFirst();
                result = sqlResultSet.getInt(0);
            }
        } catch (Exception ignored) {
        } finally {
            if (sqlResultSet != null) {
                try {
                    sqlResultSet.close();
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 缓存数量上限大于已有数量时，按差额读取缓存事件
     */
    public List<RequestItem> queryList(int eventType, int occurredCount, RequestItem event, boolean partial) {
        // 判断条件：有效配置、存在事件、事件类型与事件本身可处理
        if (policy == null || event == null) {
            return null;
        }
        // Only event types that ReportHelper treats as deferred, with an item that passes isValid,
        // go on to a query.
        if (!ReportHelper.isDeferredCode(eventType) || !isValid(event)) {
            return null;
        }
        // For example, a maximum of 50 with 30 already occurred asks queryItems for 20. A maximum
        // at or below the occurred count returns null.
        int capacityLimit = policy.getMaxCount();
        if (capacityLimit <= occurredCount) {
            return null;
        }
        int missing = capacityLimit - occurredCount;
        String refKey = Base64Decryptor.decodeString(new byte[]{}, 213);
        return queryItems(missing, refKey, eventType, partial);
    }

    /**
     * 事件规格加入待落盘集合
     */
    public synchronized void report(RequestItem event) {
        // Items that fail isValid, carry a null payload or have an empty event id are dropped
        // silently and never scheduled.
        if (!isValid(event)) {
            return;
        }
        if (event.getPayload() == null || TextUtils.isEmpty(event.getEventId())) {
            return;
        }
        pendingEntries.add(event);
        scheduleFlush();
    }

    /**
     * Only the first element is checked for null and validity before the whole list is used.
     */
    public CacheResult buildResult(int eventType, List<RequestItem> events) {
        CacheResult result = new CacheResult();
        if (events == null || events.size() == 0 || events.get(0) == null || !isValid(events.get(0))) {
            result.setHandled(false);
            return result;
        }
        // For types 200, -1 and -3 the items are deleted and the message is whatever delete
        // returns. Any other type, such as 404, gets a decoded prefix followed by the number.
        if (eventType == 200 || eventType == -1 || eventType == -3) {
            result.setMessage(delete(events));
        } else {
            result.setMessage(StringDecoder.decryptString(new byte[]{}, 227).concat(String.valueOf(eventType)));
        }
        result.setHandled(true);
        return result;
    }

    public void persist(List<RequestItem> events) {
        // The whole batch is inserted first, then each item is reported individually.
        DbHelper.insert(getContext(),  getCacheKey(), events, config);
        // 每条写入的事件各上报一次
        for(RequestItem event : events) {
            ReportHelper.reportResultItem(event, config, StringDecoder.decryptString(new byte[]{}, 61));
        }
    }

    /**
     * Loads items with a fixed decoded key and strips those whose ids appear in keys. It returns
     * the remaining list, or null when nothing was loaded or everything was stripped.
     */
    @Override
    public List<RequestItem> queryAll(int eventType, RequestItem event, boolean partial, List<String> keys, String extra) {
        String dbkey = StringDecoder.decryptString(new byte[]{}, 228);
        List<RequestItem> entities = loadItems(dbkey, eventType, partial);
        if (removeMatching(entities, keys)) {
            List<RequestItem> result = entities;
            getCacheKey();
            entities.size();
            return result;
        }
        return null;
    }

    /**
     * Removes pending, not yet persisted entries whose event id is in keys. Any throwable is
     * logged with the cache key and not rethrown.
     */
    public void removeKeys(List<String> keys) {
        if (keys == null || keys.isEmpty()) return;
        try {
            Iterator<RequestItem> it = pendingEntries.iterator();
            while (it.hasNext()) {
                RequestItem event = it.next();
                if (event != null) {
                    String eventId = event.getEventId();
                    if (!TextUtils.isEmpty(eventId) && keys.contains(eventId)) {
                        it.remove();
                    }
                }
            }
        } catch (Throwable e) {
            LogHelper.logInfo(Base64Decryptor.decodeString(new byte[]{}, 147),
                    getCacheKey() + StringDecoder.decryptString(new byte[]{}, 156) + e.getMessage(),
                    config.getLogOption());
        }
    }

    /**
     * 缓存数量是否达到下限
     */
    @Override
    public boolean storeAny(int eventType, String key, RequestItem event) {
        // For example, a minimum of 10 with 12 stored rows returns true, and 9 rows returns false.
        // The count and threshold are logged on every call.
        if (policy == null) return false;
        int cached = countRows();
        int capLimit = policy.getMinCount();
        StringBuilder msg = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 195));
        msg.append(getCacheKey());
        StringBuilderHelper.appendLabeledInt(new byte[]{},
                185, msg, cached);
        StringBuilderHelper.appendLabeledCount(new byte[]{},230, msg, capLimit);
        msg.append(Base64Decryptor.decodeString(new byte[]{},26));
        msg.append(ReportHelper.getEventName(eventType));
        LogHelper.logInfo(msg.toString(), config);
        return cached >= capLimit;
    }

    /**
     * 是否有缓存
     */
    @Override
    public boolean hasCachedItems(String key) {
        // True once at least one row is stored, and the row count is logged.
        if (policy == null) return false;
        int cached = countRows();
        StringBuilder msg = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 251));
        msg.append(getCacheKey());
        LogHelper.logInfo(StringBuilderHelper.appendLabeledIntAndBuild(new byte[]{}, 235, msg, cached), config);
        return cached > 0;
    }
    // =================================抽象方法=====================================

    public abstract RequestConfig buildPolicy();

    /**
     * Used as the table key in every query and insert and in log messages.
     */
    public abstract String getCacheKey();

    /**
     * For example, entries [a,b,c] with keys [b] leave [a,c] and return true, while keys [a,b,c]
     * empty the list and return false. Null or empty keys remove nothing.
     */
    private boolean removeMatching(List<RequestItem> entities, List<String> keys) {
        if (entities == null || entities.isEmpty()) {
            return false;
        }
        if (keys != null && !keys.isEmpty()) {
            try {
                Iterator<RequestItem> it = entities.iterator();
                while (it.hasNext()) {
                    RequestItem event = it.next();
                    if (event != null) {
                        String eventId = event.getEventId();
                        if (!TextUtils.isEmpty(eventId) && keys.contains(eventId)) {
                            it.remove();
                        }
                    }
                }
            } catch (Throwable e) {
                StringBuilder rm = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 253));
                rm.append(e.getMessage());
                LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 79), rm.toString(), config);
            }
        }
        return entities != null && !entities.isEmpty();
    }
}
