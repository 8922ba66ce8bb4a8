/*
 * Reuses all of EventCache's query, delete and trim logic but aims it at the typed event table by
 * overriding getCacheKey. Entries read here carry type 1 and flag 3. Validity is checked with
 * ReportHelper.isRunningState instead of the queued check.
 */
package com.bytedance.sdk.component.cache.event;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import guard.strings.cipher.core.impl.StringCipher;

import com.bytedance.sdk.component.ei.cache.policy.CachePolicy;
import com.bytedance.sdk.component.events.model.RequestConfig;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.eventlog.api.RequestItem;

public class TypedEventCache extends EventCache {

    public TypedEventCache(Context context, CachePolicy policy, RequestConfig config) {
        super(context, policy, config);
    }

    /**
     * Returns a fixed prefix, the table name, then a fixed tail from StringBuilderHelper.
     */
    public static String buildInsertSql(String tableName) {
        StringBuilder builder = new StringBuilder(StringCipher.decrypt(new byte[]{}, 37)).append(tableName);
        return StringBuilderHelper.appendTail(new byte[]{}, 227, builder);
    }

    public static String buildDeleteSql(String tableName) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 206)).append(tableName);
        return StringBuilderHelper.appendTail(new byte[]{}, 8, builder);
    }

    @Override
    public byte getType() {
        return 1;
    }

    @Override
    public String getCacheKey() {
        // Redirects every statement inherited from EventCache to this table.
        return database.getTableNames().typedEventTable();
    }

    @Override
    public byte getFlag() {
        // Flag 3 distinguishes these entries from EventCache's flag 2.
        return 3;
    }

    @Override
    public boolean isValid(RequestItem item) {
        return ReportHelper.isRunningState(item);
    }
}
