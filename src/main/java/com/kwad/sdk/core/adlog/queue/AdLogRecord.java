/*
 * Holds one queued ad log request: its destination url, JSON params and AdLogInfo, plus the
 * creation time, retry count, source type and request tag that AdLogQueue reads and updates.
 * Fields are public and changed in place, and each setter returns this, so a record can be built
 * in one chained expression starting from create().
 */
package com.kwad.sdk.core.adlog.queue;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.adlog.info.AdLogInfo;

import org.json.JSONObject;

import app.crypto.Base64Decryptor;
import guard.strings.builder.core.StringBuilderHelper;

/**
 * 广告日志记录对象，表示队列中的单条待上报记录。
 * <p>每条记录包含目标URL、请求参数、元数据及重试次数，支持链式调用。</p>
 */
public final class AdLogRecord {

    /**
     * 广告日志信息。
     */
    public AdLogInfo adLogInfo;

    /**
     * 记录创建时间戳（毫秒），用于超时淘汰判断。
     */
    public long createTime;

    /**
     * 已重试次数，达到阈值后不再入队。
     */
    public int retryCount;

    /**
     * 来源类型。
     */
    public int sourceType;

    /**
     * 请求参数。
     */
    public JSONObject params;

    /**
     * 请求标签。
     */
    public String requestTag;

    /**
     * 目标上报地址。
     */
    public String url;

    /**
     * 创建空白实例，通过链式调用填充各字段。
     */
    public static AdLogRecord create() {
        // Every field starts at its default: null references, createTime 0 and retryCount 0, so a
        // new record passes the retry-limit check in AdLogQueue.report unless maxRetryCount is 0
        // or less.
        return new AdLogRecord();
    }

    /**
     * 设置记录创建时间戳。
     *
     * @param createTime 创建时间（毫秒）
     * @return 当前实例，支持链式调用
     */
    public final AdLogRecord setCreateTime(long createTime) {
        // AdLogQueue ages records by subtracting this from the current time; left at 0, the age
        // would be the whole epoch time and fetchRecord would drop the record as timed out.
        this.createTime = createTime;
        return this;
    }

    /**
     * 设置关联的广告日志信息。
     *
     * @param adLogInfo 广告日志对象
     * @return 当前实例，支持链式调用
     */
    public final AdLogRecord setAdLogInfo(AdLogInfo adLogInfo) {
        this.adLogInfo = adLogInfo;
        return this;
    }

    /**
     * 设置来源类型。
     *
     * @param sourceType 来源类型常量
     * @return 当前实例，支持链式调用
     */
    public final AdLogRecord setSourceType(int sourceType) {
        // AdLogQueue.report overwrites this on every call, including re-queues, unlike url and
        // params.
        this.sourceType = sourceType;
        return this;
    }

    /**
     * 设置目标上报地址。
     *
     * @param url 请求地址
     * @return 当前实例，支持链式调用
     */
    public final AdLogRecord setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 设置请求标签。
     *
     * @param requestTag 标签标识
     * @return 当前实例，支持链式调用
     */
    public final AdLogRecord setRequestTag(String requestTag) {
        this.requestTag = requestTag;
        return this;
    }

    /**
     * 设置请求参数。
     *
     * @param params JSON参数对象
     * @return 当前实例，支持链式调用
     */
    public final AdLogRecord setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    /**
     * 用于日志输出的简洁字符串描述。
     */
    @Override
    public final @NonNull String toString() {
        // Appends the AdLogInfo type, retry count, source type and request tag in that order, each
        // after a label, and closes with '}' through appendWithSuffix; it reads adLogInfo.type
        // directly.
        StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 193));
        sb.append(adLogInfo.type);
        sb.append(StringDecoder.decryptString(new byte[]{}, 63));
        sb.append(retryCount);
        sb.append(Base64Decryptor.decodeString(new byte[]{}, 83));
        sb.append(sourceType);
        sb.append(StringDecoder.decryptString(new byte[]{}, 149));
        return StringBuilderHelper.appendWithSuffix(sb, requestTag, '}');
    }
}
