/*
 * Keeps a bounded in-memory queue of ad log requests that can be retried, with limits taken from a
 * config parsed once when the singleton is built. report either wraps a new request into an
 * AdLogRecord or takes an existing one back. It drops the record when the queue is disabled, when
 * the type filter rejects it or when its retry count has reached the maximum; otherwise it evicts
 * the oldest entry if the queue is full and then appends. flush only schedules
 * AdLogSender.sendQueuedLogs on the UI thread, while fetchRecord takes records off the head one at
 * a time, dropping those older than the timeout and raising the retry count of the rest. Each step
 * reports a numbered status with the current queue size to AdLogReporter.
 */
package com.kwad.sdk.core.adlog.queue;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelFactory;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.AdLogSender;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

/**
 * 广告日志重试队列（单例）。
 * <p>管理内存中待上报的广告日志记录，支持超时淘汰、重试计数和队列容量限制。</p>
 */
public final class AdLogQueue {

    /**
     * 持有单例实例的内部类。
     */
    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialised, which happens on the first
         * getInstance call; Java class initialisation runs this constructor exactly once even
         * under concurrent first calls.
         */
        private static final AdLogQueue INSTANCE = new AdLogQueue();

        public static AdLogQueue get() {
            return INSTANCE;
        }
    }

    /**
     * 获取队列单例。
     */
    public static AdLogQueue getInstance() {
        return SingletonHolder.get();
    }

    /**
     * 广告日志配置，构造时从配置服务解析。
     */
    private final AdLogConfig adLogConfig;

    /**
     * 待上报队列，支持并发读写。
     */
    private final List<AdLogRecord> pendingRecords = new CopyOnWriteArrayList<>();

    /**
     * 从配置服务解析广告日志配置。
     */
    private AdLogQueue() {
        // The config is read only here, once per process; if adLogConfig ends up null, isDisabled
        // treats the whole queue as off.
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        String rawConfig = configService.getAdLogQueueConfig();
        this.adLogConfig = JsonUtils.parseJson(rawConfig, new JsonModelFactory() {
            private AdLogConfig createConfig() {
                return new AdLogConfig();
            }

            @Override
            public JsonModel createModel() {
                return createConfig();
            }
        });
    }

    /**
     * 线程安全地添加记录到队列。
     */
    private synchronized void addRecord(AdLogRecord record) {
        // Synchronized together with pollRecord so an append and a head removal never interleave;
        // other methods read size without the lock, so their counts are snapshots that may already
        // be stale.
        pendingRecords.add(record);
    }

    /**
     * 检查队列是否被禁用（配置为空或 enabled=false）。
     */
    private boolean isDisabled() {
        // report and flush check this first, so with a null config they return before reading any
        // adLogConfig field.
        return adLogConfig == null || !adLogConfig.enabled;
    }

    /**
     * 检查配置是否要求仅接收类型为 1 或 2 的日志。
     */
    private boolean isReportEnabled() {
        // When true, report admits only records whose AdLogInfo type is 1 or 2 (see isRetryable);
        // when false, every type passes.
        return adLogConfig != null && adLogConfig.reportEnabled;
    }

    /**
     * 从队列头部取出一条记录。
     *
     * @return 弹出的记录，队列为空时返回null
     */
    @Nullable
    private synchronized AdLogRecord pollRecord() {
        // Checked inside the lock so remove(0) is never reached on an empty list, where it would
        // throw IndexOutOfBoundsException.
        if (CollectionUtils.isEmpty(pendingRecords)) {
            return null;
        }
        // Index 0 holds the oldest record because addRecord appends at the end, so records leave
        // in the order they were added.
        return pendingRecords.remove(0);
    }

    /**
     * 判断日志类型是否为 1 或 2。
     */
    private static boolean isRetryable(AdLogInfo adLogInfo) {
        // A null AdLogInfo counts as not retryable, so with the type filter on, such report calls
        // are dropped.
        if (adLogInfo == null) {
            return false;
        }
        return adLogInfo.type == 1 || adLogInfo.type == 2;
    }

    /**
     * 队列非空时在主线程触发日志发送。
     */
    public final void flush() {
        try {
            if (isDisabled()) {
                return;
            }
            // The unlocked emptiness check only avoids posting a task when nothing is queued.
            if (CollectionUtils.isEmpty(pendingRecords)) {
                return;
            }
            // The send runs later on the UI thread, not on the caller's thread, so flush returns
            // at once.
            IoUtils.runOnUiThread(new Task() {
                @Override
                public void doTask() {
                    AdLogSender.sendQueuedLogs();
                }
            });
        } catch (Throwable caughtException) {
            // Any Throwable is reported and swallowed, so flush never throws to its caller.
            ServiceProvider.reportSdkCaughtException(caughtException);
        }
    }

    /**
     * 从队列中取出一条待处理记录。
     * <p>若已超时则直接丢弃，否则递增重试次数并返回。</p>
     *
     * @return 下一条待处理记录，队列为空或记录超时时返回null
     */
    @Nullable
    public final AdLogRecord fetchRecord() {
        // The record is removed before the timeout check, so a timed-out record is gone for good
        // rather than left at the head.
        AdLogRecord record = pollRecord();
        if (record == null) {
            return null;
        }

        // Status four is reported for every record taken, before its outcome is known, with the
        // queue size after removal.
        AdLogReporter.reportStatusFour(record, adLogConfig, pendingRecords.size());

        // 计算距入队的时间差，超时则丢弃
        long elapsedMs = System.currentTimeMillis() - record.createTime;
        // timeoutSeconds is converted to milliseconds; with a timeout of 30, a record created
        // 31,000 ms ago gives 31000 > 30000 and is dropped, while one exactly 30,000 ms old still
        // passes because the test is strict.
        boolean timedOut = elapsedMs > adLogConfig.timeoutSeconds * 1000L;
        if (timedOut) {
            AdLogReporter.reportStatusSixWithDuration(
                    record, adLogConfig, pendingRecords.size(), elapsedMs);
            Logger2.i(StringDecoder.decryptString(new byte[]{}, 201), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 15))
                    .append(elapsedMs)
                    .append(StringDecoder.decryptString(new byte[]{}, 60))
                    .append(record)
                    .toString());
            return null;
        }

        // The count rises when the record is handed out, not when sending fails, so a record
        // fetched n times carries retryCount n if it is passed back to report as existingRecord.
        record.retryCount++;
        AdLogReporter.reportStatusFiveWithDuration(
                record, adLogConfig, pendingRecords.size(), elapsedMs);
        Logger2.i(StringDecoder.decryptString(new byte[]{}, 17), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 17))
                .append(record)
                .toString());
        return record;
    }

    /**
     * 将广告日志记录加入队列，按配置和重试次数可能直接丢弃。
     *
     * @param existingRecord 已存在的记录，为空时新建
     * @param url            上报地址
     * @param params         请求参数
     * @param adLogInfo      广告日志信息
     * @param sourceType     来源类型
     * @param requestTag     请求标签
     */
    public final void report(@Nullable AdLogRecord existingRecord, String url, JSONObject params,
                             AdLogInfo adLogInfo, int sourceType, String requestTag) {
        try {
            if (isDisabled()) {
                return;
            }
            if (isReportEnabled() && !isRetryable(adLogInfo)) {
                return;
            }

            // An existing record keeps its url, params, AdLogInfo and createTime, so its age keeps
            // counting from the first enqueue; only sourceType and requestTag are refreshed below.
            AdLogRecord record = existingRecord;
            if (record == null) {
                // 创建新记录，填充广告日志元数据和请求参数
                if (adLogInfo != null) {
                    // The extra block of AdLogInfo is given source 1 and the whole AdLogInfo JSON
                    // is written into params under a fixed key before the record is built, so that
                    // JSON travels with every retry of this record.
                    AdLog.Extra logInfo = adLogInfo.getAdLogInfo() == null
                            ? new AdLog.Extra() : adLogInfo.getAdLogInfo();
                    logInfo.source = 1;
                    adLogInfo.setAdLogInfo(logInfo);
                    JsonUtils.putValue(params, Base64Decryptor.decodeString(new byte[]{}, 61),
                            adLogInfo.jsonModel.toJson().toString());
                }
                // createTime is set only on this path, at first enqueue.
                record = AdLogRecord.create()
                        .setUrl(url)
                        .setParams(params)
                        .setAdLogInfo(adLogInfo)
                        .setCreateTime(System.currentTimeMillis());
            }

            record.setSourceType(sourceType).setRequestTag(requestTag);

            // Status one is reported for every call that passes the filters, including ones then
            // rejected by the retry limit.
            AdLogReporter.reportStatusOne(record, adLogConfig, pendingRecords.size());

            // 重试次数达到上限，直接丢弃
            if (record.retryCount >= adLogConfig.maxRetryCount) {
                // With maxRetryCount 3, a record already fetched three times (retryCount 3) is
                // discarded here with status three; a new record has retryCount 0, so it is
                // rejected only if maxRetryCount is 0 or less.
                AdLogReporter.reportStatusThree(record, adLogConfig, pendingRecords.size());
                Logger2.i(Base64Decryptor.decodeString(new byte[]{}, 12), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 104))
                        .append(record.retryCount)
                        .append(Base64Decryptor.decodeString(new byte[]{}, 196))
                        .append(record)
                        .toString());
                return;
            }

            // 队列已满时淘汰最早的一条记录
            if (pendingRecords.size() >= adLogConfig.maxQueueSize) {
                // With maxQueueSize 50 and 50 queued, the head record is removed and reported as
                // status seven, leaving 49 before the new record brings it back to 50.
                AdLogRecord discarded = pollRecord();
                Logger2.i(StringDecoder.decryptString(new byte[]{}, 209), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 194))
                        .append(pendingRecords.size())
                        .append(StringDecoder.decryptString(new byte[]{}, 128))
                        .append(discarded)
                        .toString());
                AdLogReporter.reportStatusSeven(discarded, adLogConfig, pendingRecords.size());
            }

            // Appended at the tail, so it is fetched after every record already waiting.
            addRecord(record);
            Logger2.i(StringDecoder.decryptString(new byte[]{}, 235), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 142))
                    .append(pendingRecords.size())
                    .append(Base64Decryptor.decodeString(new byte[]{}, 172))
                    .append(record)
                    .toString());
            // Status two marks a successful enqueue; the size passed already includes this record.
            AdLogReporter.reportStatusTwo(record, adLogConfig, pendingRecords.size());
        } catch (Throwable caughtException) {
            // Any Throwable is reported and swallowed, so report never throws to its caller.
            ServiceProvider.reportSdkCaughtException(caughtException);
        }
    }
}
