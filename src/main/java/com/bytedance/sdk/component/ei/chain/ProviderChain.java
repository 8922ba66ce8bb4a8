/*
 * Builds an ordered list of page caches, one for each check the config enables (A to F), and fans
 * calls out over it. Each method walks the list in construction order. report stamps the item with
 * the current time and passes it to every cache. deleteAll, queryList, queryAll and storeAny stop
 * at the first cache that succeeds or returns a non-empty list. With no check enabled the list is
 * empty: deleteAll and both queries return null, and storeAny returns false.
 */
package com.bytedance.sdk.component.ei.chain;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.cache.event.AbstractPageCache;
import com.bytedance.sdk.component.cache.event.EventCache;
import com.bytedance.sdk.component.cache.event.EventRecordStore;
import com.bytedance.sdk.component.events.core.store.persistent.event.LogCache;
import com.bytedance.sdk.component.events.core.store.persistent.event.SessionCache;
import com.bytedance.sdk.component.cache.event.SqlCacheStrategy;
import com.bytedance.sdk.component.cache.event.TypedEventCache;
import com.bytedance.sdk.component.ei.cache.policy.CachePolicy;
import com.bytedance.sdk.component.ei.logging.RequestTracker;
import com.bytedance.sdk.component.events.core.task.ChainSupport;
import com.bytedance.sdk.component.ei.task.TaskQueue;
import com.bytedance.sdk.component.events.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

public class ProviderChain implements ChainHandler {

    private EventCache eventCache;
    private RequestConfig config;
    private CachePolicy logPolicy;
    private CachePolicy eventPolicy;
    private LogCache logCache;
    private SqlCacheStrategy sqlCache;
    private SessionCache sessionCache;
    private CachePolicy recordPolicy;
    private CachePolicy typedPolicy;
    private CachePolicy sqlPolicy;
    private CachePolicy sessionPolicy;
    private EventRecordStore recordStore;
    /**
     * Construction order fixes the priority for first-match lookups: the A-check cache is asked
     * first and the F-check cache last.
     */
    private List<AbstractPageCache> handlers;
    private TypedEventCache typedCache;

    public ProviderChain(RequestConfig requestConfig) {
        handlers = new ArrayList<>();
        this.config = requestConfig;
        Context context = config.getContext();

        if (ChainSupport.isEnabledA(requestConfig)) {
            sqlPolicy = this.config.getPrimaryPolicy();
            sqlCache = new SqlCacheStrategy(context, sqlPolicy, this.config);
            handlers.add(sqlCache);
        }

        if (ChainSupport.isEnabledB(requestConfig)) {
            // With no session policy configured, the default policy is used; QueueChain makes the
            // same choice for its B-check filter.
            if (this.config.getSessionPolicy() != null) {
                sessionPolicy = this.config.getSessionPolicy();
            } else {
                sessionPolicy = this.config.getDefaultPolicy();
            }
            sessionCache = new SessionCache(context, sessionPolicy, this.config);
            handlers.add(sessionCache);
        }

        if (ChainSupport.isEnabledC(requestConfig)) {
            recordPolicy = this.config.getDefaultPolicy();
            recordStore = new EventRecordStore(context, recordPolicy, this.config);
            handlers.add(recordStore);
        }

        if (ChainSupport.isEnabledD(requestConfig)) {
            eventPolicy = this.config.getDefaultPolicy();
            eventCache = new EventCache(context, eventPolicy, this.config);
            handlers.add(eventCache);
        }

        if (ChainSupport.isEnabledE(requestConfig)) {
            typedPolicy = this.config.getTypedPolicy();
            typedCache = new TypedEventCache(context, typedPolicy, this.config);
            handlers.add(typedCache);
        }

        if (ChainSupport.isEnabledF(requestConfig)) {
            logPolicy = this.config.getLogPolicy();
            logCache = new LogCache(context, logPolicy, this.config);
            handlers.add(logCache);
        }
    }

    @Override
    public void report(RequestItem requestItem) {
        if (requestItem == null) {
            return;
        }
        try {
            // The timestamp is set once before the loop, so every cache stores the same time. It
            // overwrites any time the item already had.
            requestItem.setTimestamp(System.currentTimeMillis());
            for (AbstractPageCache handler : handlers) {
                handler.report(requestItem);
            }
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            RequestTracker.recordEvent(com.bytedance.sdk.component.events.core.config.metrics.MetricKeys.unknownError(), 1, config);
        }
    }

    @Override
    public CacheResult deleteAll(int i, List<RequestItem> list, int i1) {
        CacheResult cacheResult = null;
        for (AbstractPageCache handler : handlers) {
            // If no cache succeeds, the last cache's failure result is returned; with no caches
            // the result is null.
            cacheResult = handler.buildResult(i, list);
            if (cacheResult.isSuccess()) {
                break;
            }
        }
        return cacheResult;
    }

    @Override
    public List<RequestItem> query(int i, RequestItem requestItem, boolean b, String s) {
        return null;
    }

    /**
     * The arguments are reordered for the caches. ChainedLoader passes (first queue item, queue
     * size, code, flag), so each cache receives (code, queue size, item, flag).
     */
    public List<RequestItem> queryList(RequestItem requestItem, int i, int i1, boolean b) {
        List<RequestItem> t = null;
        for (AbstractPageCache handler : handlers) {
            t = handler.queryList(i1, i, requestItem, b);
            if (t != null && t.size() != 0) {
                return t;
            }
        }
        return null;
    }

    @Override
    public List<RequestItem> queryAll(int i, RequestItem requestItem, boolean b, List<String> list) {
        List<RequestItem> t = null;
        for (AbstractPageCache handler : handlers) {
            // Each cache receives the caller's exclusion list unchanged, plus a fixed string
            // argument.
            t = handler.queryAll(i, requestItem, b, list, StringDecoder.decryptString(new byte[]{10, 104}, 39));
            if (t != null && t.size() != 0) {
                return t;
            }
        }
        return null;
    }

    @Override
    public boolean storeAny(int i, String s, RequestItem requestItem) {
        boolean stored;
        for (AbstractPageCache handler : handlers) {
            // The first cache that accepts the item ends the loop, so the caches after it are not
            // asked to store it.
            stored = handler.storeAny(i, s, requestItem);
            if (stored) {
                return true;
            }
        }
        return false;
    }
}
