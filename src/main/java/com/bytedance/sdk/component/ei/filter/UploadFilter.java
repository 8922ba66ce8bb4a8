/*
 * Chain stage over RequestItem that accepts an item only when ReportHelper.isCompletedState holds
 * for it; the constructor passes the cache policy, queue and config to Chain unchanged, plus a
 * string from Base64Decryptor.
 */
package com.bytedance.sdk.component.ei.filter;

import com.bytedance.sdk.component.ei.cache.policy.CachePolicy;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.event.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;

import java.util.Queue;

import app.crypto.Base64Decryptor;

public class UploadFilter extends Chain<RequestItem> {
    public UploadFilter(CachePolicy cachePolicy, Queue<String> queue, RequestConfig config) {
        super(cachePolicy, queue, Base64Decryptor.decodeString(new byte[]{}, 134), config);
    }

    @Override
    public boolean accept(RequestItem item) {
        return ReportHelper.isCompletedState(item);
    }
}
