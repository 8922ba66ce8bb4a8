/*
 * Routes request items through two handler chains built from one config: a queue chain and a
 * provider chain. Both are reached through this class, and a queue of keys recently handed out by
 * query is shared with the queue chain's filters. report may send an item to the queue chain and
 * always sends non-null items to the provider chain. query reads the queue chain first and falls
 * back to the provider chain, removes items whose keys were already handed out, then records the
 * returned keys. deleteAll forgets those keys again before deleting from both chains.
 */
package com.bytedance.sdk.component.ei.chain;

import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.handler.MessageDispatcher;
import com.bytedance.sdk.component.ei.logging.LogHelper;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.events.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ChainedLoader implements ChainHandler {

    private RequestConfig config;
    private final ChainHandler queueChain;
    private MessageDispatcher strategy;
    private final ProviderChain providerChain;
    /**
     * Keys of items returned by query and not yet passed to deleteAll. The same queue object is
     * given to the queue chain's filters, so they see these keys too.
     */
    private final Queue<String> recentKeys = new ConcurrentLinkedQueue<>();

    public ChainedLoader(RequestConfig requestConfig, MessageDispatcher messageDispatcher) {
        this.config = requestConfig;
        this.strategy = messageDispatcher;
        this.queueChain = new QueueChain(recentKeys, requestConfig);
        this.providerChain = new ProviderChain(this.config);
    }

    @Override
    public synchronized void report(RequestItem requestItem) {
        // The queue chain gets the item when the helper rejects it for this config or the
        // dispatcher is unavailable. The null check comes after this, so a null item can still
        // reach the queue chain.
        if (!ReportHelper.isReportable(requestItem, config) ||
                !strategy.isAvailable()) {
            queueChain.report(requestItem);
        }
        if (requestItem == null) {
            return;
        }
        // Every non-null item reaches the provider chain whichever branch ran above, so an item
        // routed to the queue chain is stored in both chains.
        providerChain.report(requestItem);
    }

    @Override
    public synchronized CacheResult deleteAll(int code, List<RequestItem> requestItems, int i) {
        try {
            for (RequestItem requestItem : requestItems) {
                // Queue.remove drops one occurrence per call, so a key offered twice by query
                // needs two deletes before queries stop excluding it.
                recentKeys.remove(requestItem.getKey());
            }
        } catch (Throwable e) {
            CacheResult cacheResult1 = new CacheResult();
            cacheResult1.setSuccess(false);
            cacheResult1.setMessage(Base64Decryptor.decodeString(new byte[]{}, 141) + e.getMessage());
            LogHelper.logError(e.getMessage(), config);
        }
        try {
            queueChain.deleteAll(code, requestItems, i);
        } catch (Throwable e) {
            CacheResult cacheResult2 = new CacheResult();
            cacheResult2.setSuccess(false);
            cacheResult2.setMessage(Base64Decryptor.decodeString(new byte[]{}, 131) + e.getMessage());
            LogHelper.logError(e.getMessage(), config);
        }

        CacheResult providerChainResult = null;
        try {
            providerChainResult = providerChain.deleteAll(code, requestItems, i);
        } catch (Exception e) {
            providerChainResult = new CacheResult();
            providerChainResult.setSuccess(false);
            providerChainResult.setMessage(StringDecoder.decryptString(new byte[]{}, 212) + e.getMessage());
            LogHelper.logError(e.getMessage(), config);
        }
        return providerChainResult;
    }

    @Override
    public synchronized List<RequestItem> query(int i, RequestItem requestItem, boolean b, String s) {
        // The queue chain gets no exclusion list; only the provider fallback below receives the
        // recent keys.
        List<RequestItem> t = queueChain.queryAll(i, requestItem, b, null);

        if (t == null || t.size() == 0) {
            // Snapshot of the shared queue, so the exclusion set stays fixed while filtering.
            List<String> recentKeyList = new ArrayList<>(recentKeys);

            int recentKeysSize = recentKeyList.size();

            t = providerChain.queryAll(i, requestItem, b, recentKeyList);
            if (t != null && t.size() != 0) {
                int providerChainSize = t.size();

                // Keying by item key also collapses duplicates: if the provider returns two items
                // with key k, only the later one is kept.
                Map<String, RequestItem> tMap = new HashMap<>();
                for (RequestItem tt : t) {
                    tMap.put(tt.getKey(), tt);
                }

                // Skip items whose keys were already handed out
                if (recentKeysSize != 0) {
                    // Example: the provider returns keys a, b and c, and recentKeys holds b; a and
                    // c remain.
                    for (String key : recentKeyList) {
                        RequestItem removeTT = tMap.get(key);
                        if (removeTT != null) {
                            tMap.remove(key);
                        }
                    }
                }
                // The provider's list object is reused as the output. Its new order follows
                // HashMap iteration, not the provider's order.
                t.clear();

                Set<String> tKeySet = tMap.keySet();
                int totalSize = tMap.size();
                for (String key : tKeySet) {
                    RequestItem res = tMap.get(key);
                    t.add(res);
                }
            }
        } else {
            int splashSize = t.size();
            // For deferred codes, the provider chain is asked for more items, given the queue
            // result's first item and its size.
            if (ReportHelper.isDeferredCode(i)) {
                List<RequestItem> tProvider = providerChain.queryList(t.get(0), splashSize, i, b);
                // An empty provider result leaves the queue result unchanged.
                if (tProvider == null || tProvider.size() == 0) {
                } else {
                    int tProviderSize = tProvider.size();

                    Map<String, RequestItem> tMap = new HashMap<>();
                    for (RequestItem tt : tProvider) {
                        tMap.put(tt.getKey(), tt);
                    }

                    List<String> recentKeysListTmp = new ArrayList<>(recentKeys);

                    int recentProviderKeysSize = recentKeysListTmp.size();

                    // Drop provider items whose keys were already handed out
                    for (RequestItem requestItemF : tProvider) {
                        boolean hasSynced = false;

                        for (String recentKey : recentKeysListTmp) {
                            // TextUtils.equals treats two null keys as equal, so a null key
                            // already handed out also excludes a provider item with a null key.
                            if (TextUtils.equals(requestItemF.getKey(), recentKey)) {
                                hasSynced = true;
                                break;
                            }
                        }
                        if (hasSynced) {
                            tMap.remove(requestItemF.getKey());
                        }
                    }

                    // Queue items take precedence over provider items with the same key
                    for (RequestItem tt : t) {
                        tMap.put(tt.getKey(), tt);
                    }
                    t.clear();

                    Set<String> tKeySet = tMap.keySet();
                    int totalSize = tMap.size();

                    for (String sK : tKeySet) {
                        t.add(tMap.get(sK));
                    }
                    tProvider.clear();
                }
            }
        }

        // Callers get an empty list instead of null.
        if (t == null || t.isEmpty()) {
            t = new ArrayList<>();
        } else {
            int size = t.size();
            for (RequestItem requestItemT : t) {
                // Each returned key is recorded so that later queries exclude it until deleteAll
                // removes it.
                recentKeys.offer(requestItemT.getKey());
            }
        }
        return t;
    }

    @Override
    public List<RequestItem> queryAll(int i, RequestItem requestItem, boolean b, List<String> list) {
        return null;
    }

    @Override
    public synchronized boolean storeAny(int i, String s, RequestItem requestItem) {

        boolean stored;
        stored = queueChain.storeAny(i, s, requestItem);
        if (stored) {
            LogHelper.logWarn(StringDecoder.decryptString(new byte[]{}, 56),
                    Base64Decryptor.decodeString(new byte[]{}, 103) + s, config);
            return true;
        }
        if (ReportHelper.isDeferredCode(i)) {
            stored = providerChain.storeAny(i, s, requestItem);
            if (stored) {
                LogHelper.logWarn(StringDecoder.decryptString(new byte[]{}, 243),
                        Base64Decryptor.decodeString(new byte[]{}, 2) + s, config);
                return true;
            }
        }
        return false;
    }
}
