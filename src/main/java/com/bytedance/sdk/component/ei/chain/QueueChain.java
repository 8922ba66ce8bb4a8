/*
 * Builds an ordered list of filters, one for each check the config enables, and relays
 * ChainedLoader's calls through them. Each filter receives the shared recent-key queue and the
 * config. The checks and policies match ProviderChain's, including the session policy falling back
 * to the default. report reaches every filter, while deleteAll, queryAll and storeAny stop at the
 * first filter that succeeds or returns a non-empty list.
 */
package com.bytedance.sdk.component.ei.chain;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.cache.policy.CachePolicy;
import com.bytedance.sdk.component.ei.filter.CrashFilter;
import com.bytedance.sdk.component.ei.filter.ExceptionFilter;
import com.bytedance.sdk.component.events.core.store.filter.Filter;
import com.bytedance.sdk.component.ei.filter.ImageFilter;
import com.bytedance.sdk.component.ei.filter.SplashFilter;
import com.bytedance.sdk.component.ei.filter.UploadFilter;
import com.bytedance.sdk.component.ei.filter.VideoFilter;
import com.bytedance.sdk.component.events.core.task.ChainSupport;
import com.bytedance.sdk.component.events.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class QueueChain implements ChainHandler {
    /**
     * Filter order sets the priority for first-match calls: the A-check filter is asked first.
     */
    private List<Filter> handlers = new ArrayList<>();

    public QueueChain(Queue<String> recentKeys, RequestConfig requestConfig) {
        if (ChainSupport.isEnabledA(requestConfig)) {
            // Each filter gets the same queue instance, not a copy.
            handlers.add(new ImageFilter(requestConfig.getPrimaryPolicy(), recentKeys, requestConfig));
        }
        if (ChainSupport.isEnabledB(requestConfig)) {
            CachePolicy cachePolicyB = null;
            if (requestConfig.getSessionPolicy() != null) {
                cachePolicyB = requestConfig.getSessionPolicy();
            } else {
                cachePolicyB = requestConfig.getDefaultPolicy();
            }
            handlers.add(new VideoFilter(cachePolicyB, recentKeys, requestConfig));
        }

        if (ChainSupport.isEnabledC(requestConfig)) {
            handlers.add(new ExceptionFilter(requestConfig.getDefaultPolicy(), recentKeys, requestConfig));
        }

        if (ChainSupport.isEnabledD(requestConfig)) {
            handlers.add(new CrashFilter(requestConfig.getDefaultPolicy(), recentKeys, requestConfig));
        }

        if (ChainSupport.isEnabledE(requestConfig)) {
            handlers.add(new SplashFilter(requestConfig.getTypedPolicy(), recentKeys, requestConfig));
        }

        if (ChainSupport.isEnabledF(requestConfig)) {
            handlers.add(new UploadFilter(requestConfig.getLogPolicy(), recentKeys, requestConfig));
        }
    }

    @Override
    public void report(RequestItem requestItem) {
        // Null items are passed to the filters unchanged, since ChainedLoader may call report with
        // null.
        for (Filter handler : handlers) {
            handler.report(requestItem);
        }
    }

    @Override
    public CacheResult deleteAll(int i, List<RequestItem> list, int i1) {
        // If no filter succeeds, the last filter's result is returned; with no filters the result
        // is null.
        CacheResult cacheResult = null;
        for (Filter handler : handlers) {
            cacheResult = handler.deleteAll(i, list, i1);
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

    @Override
    public List<RequestItem> queryAll(int i, RequestItem requestItem, boolean b, List<String> list) {
        List<RequestItem> t = null;
        for (Filter handler : handlers) {
            // ChainedLoader passes null as the list, so the filters get no exclusion list from
            // here.
            t = handler.queryAll(i, requestItem, b, list, StringDecoder.decryptString(new byte[]{}, 12));
            if (t != null && t.size() != 0) {
                return t;
            }
        }
        return null;
    }

    @Override
    public boolean storeAny(int i, String s, RequestItem requestItem) {
        boolean stored;
        for (Filter handler : handlers) {
            // The first filter that accepts the item ends the loop, and a true result here stops
            // ChainedLoader from trying the provider chain.
            stored = handler.storeAny(i, s, requestItem);
            if (stored) {
                return true;
            }
        }
        return false;
    }
}
