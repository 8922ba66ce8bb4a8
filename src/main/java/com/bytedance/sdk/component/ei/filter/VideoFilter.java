/*
 * Chain stage over RequestItem that accepts an item only when ReportHelper.isCancelledState holds
 * for it; the constructor passes the cache policy, queue and config to Chain unchanged, plus a
 * string from StringDecoder.
 */
package com.bytedance.sdk.component.ei.filter;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.cache.policy.CachePolicy;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.event.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;

import java.util.Queue;

public class VideoFilter extends Chain<RequestItem> {
    public VideoFilter(CachePolicy cachePolicy, Queue<String> queue, RequestConfig config) {
        super(cachePolicy, queue, StringDecoder.decryptString(new byte[]{}, 123), config);
    }

    @Override
    public boolean accept(RequestItem item) {
        return ReportHelper.isCancelledState(item);
    }
}
