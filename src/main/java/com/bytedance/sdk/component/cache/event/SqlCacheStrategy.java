/*
 * Concrete store that takes its cache key from the provider currently registered in
 * CacheKeyRegistry and accepts only items ReportHelper considers in requested state. It fixes the
 * sort order and flush mode bytes at 0 and 1. Two static helpers build names by wrapping the input
 * in decoded text.
 */
package com.bytedance.sdk.component.cache.event;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.cache.policy.CachePolicy;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.events.model.CacheKeyProvider;
import com.bytedance.sdk.component.events.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * 事件存储策略实现类，提供缓存键、事件校验规则、排序方式与刷盘方式
 */
public class SqlCacheStrategy extends EventRecordStore {

    public SqlCacheStrategy(Context ctx, CachePolicy policy, RequestConfig config) {
        super(ctx, policy, config);
    }

    /**
     * Wraps raw between a decoded prefix and a suffix appended by StringBuilderHelper.
     */
    public static String prefixKey(String raw) {
        StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 101)).append(raw);
        return StringBuilderHelper.appendSuffixAndBuild(new byte[]{}, 0, builder);
    }

    // 缓存键由注册的提供者给出，没有提供者时返回 null
    @Override
    public String getCacheKey() {
        // The provider is looked up on every call, so registering a different provider changes the
        // key this instance uses without recreating it.
        CacheKeyProvider provider = CacheKeyRegistry.getProvider();
        return provider != null ? provider.getKey() : null;
    }

    /**
     * Same wrapping as prefixKey but with a different decoded prefix and tail.
     */
    public static String prefixName(String entityName) {
        StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 58)).append(entityName);
        return StringBuilderHelper.appendTailAndBuild(new byte[]{}, 20, builder);
    }

    @Override
    public boolean isValid(RequestItem item) {
        // This rule gates report(), queryList and buildResult in the base class.
        return ReportHelper.isRequestedState(item);
    }

    @Override
    public byte getSortOrder() {
        return 0;
    }

    @Override
    public byte getFlushMode() {
        return 1;
    }
}
