/*
 * Collects request counters in AtomicLong fields and turns them, with derived averages and ratios,
 * into a JSONObject. Callers update the counters directly through the AtomicLong references the
 * getters return, and addSample accumulates a total time and a sample count for the average.
 * toJson reads the counters without locking, so a snapshot can mix values from concurrent updates.
 * reset clears the counters and the log under the object's monitor. toJson also copies extra info
 * from the supplied config, its options and its settings, plus the start and last-run times from
 * EngineRuntime.
 */
package com.bytedance.sdk.component.stats;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.engine.internal.impl.EngineRuntime;
import com.bytedance.sdk.component.engine.config.EngineConfig;
import com.bytedance.sdk.component.engine.config.EngineSettings;
import com.bytedance.sdk.component.engine.config.EngineOptions;
import com.bytedance.sdk.component.utils.Logger;

import java.util.concurrent.atomic.AtomicLong;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class RequestStats {

    /**
     * A StringBuffer, so appends from several threads are synchronized; toJson emits its whole
     * content as one string.
     */
    private StringBuffer log = new StringBuffer();

    /**
     * The getters return these live AtomicLong objects rather than snapshots, so callers change
     * the fields directly and reset clears what they wrote.
     */
    private AtomicLong retryCount = new AtomicLong(0);
    private AtomicLong bytesSent = new AtomicLong(0);
    private AtomicLong prefetchCount = new AtomicLong(0);
    private AtomicLong pendingCount = new AtomicLong(0);
    private AtomicLong cacheMisses = new AtomicLong(0);
    private AtomicLong totalCount = new AtomicLong(0);
    private AtomicLong resourceCount = new AtomicLong(0);
    private AtomicLong errorCount = new AtomicLong(0);
    private AtomicLong durationCount = new AtomicLong(0);
    private AtomicLong pauseCount = new AtomicLong(0);
    private AtomicLong requestCount = new AtomicLong(0);
    private AtomicLong bucket2Count = new AtomicLong(0);
    /**
     * sumTime and count are updated together by addSample and form the average time in toJson.
     */
    private AtomicLong sumTime = new AtomicLong(0);
    private AtomicLong count = new AtomicLong(0);
    private AtomicLong successCount = new AtomicLong(0);
    private AtomicLong failCount = new AtomicLong(0);
    private AtomicLong bucket1Count = new AtomicLong(0);
    private AtomicLong bucketRateCount = new AtomicLong(0);
    private AtomicLong cacheHitCount = new AtomicLong(0);
    private AtomicLong skipCount = new AtomicLong(0);
    /**
     * Nothing in this class raises it; toJson reports whatever callers store here, and reset sets
     * it back to 0.
     */
    private AtomicLong maxTime = new AtomicLong(0);
    private AtomicLong bucketRateOutCount = new AtomicLong(0);

    public AtomicLong getRetryCount() {
        return retryCount;
    }

    public AtomicLong getBytesSent() {
        return bytesSent;
    }

    public AtomicLong getPrefetchCount() {
        return prefetchCount;
    }

    public AtomicLong getPendingCount() {
        return pendingCount;
    }

    public AtomicLong getCacheMisses() {
        return cacheMisses;
    }

    public AtomicLong getTotalCount() {
        return totalCount;
    }

    public AtomicLong getResourceCount() {
        return resourceCount;
    }

    public AtomicLong getErrorCount() {
        return errorCount;
    }

    public AtomicLong getDurationCount() {
        return durationCount;
    }

    public AtomicLong getPauseCount() {
        return pauseCount;
    }

    public AtomicLong getRequestCount() {
        return requestCount;
    }

    public AtomicLong getBucket2Count() {
        return bucket2Count;
    }

    public AtomicLong getSumTime() {
        return sumTime;
    }

    public AtomicLong getSuccessCount() {
        return successCount;
    }

    public AtomicLong getFailCount() {
        return failCount;
    }

    public AtomicLong getBucket1Count() {
        return bucket1Count;
    }

    public AtomicLong getRateHits() {
        return bucketRateCount;
    }

    public AtomicLong getCacheHits() {
        return cacheHitCount;
    }

    public AtomicLong getSkipCount() {
        return skipCount;
    }

    public AtomicLong getMaxValue() {
        return maxTime;
    }

    public AtomicLong getCount() {
        return count;
    }

    public AtomicLong getRateMisses() {
        return bucketRateOutCount;
    }

    /** Clears every counter except the pending count, and empties the log. */
    public synchronized void reset() {
        getSuccessCount().set(0);
        getPrefetchCount().set(0);
        getBytesSent().set(0);
        getCacheHits().set(0);
        getDurationCount().set(0);
        getPauseCount().set(0);
        getSkipCount().set(0);
        // timeoutCount is declared further down, but as an instance field it is initialized during
        // construction, so it is non-null by the time any method runs.
        getTimeoutCount().set(0);
        getFailCount().set(0);
        getSumTime().set(0);
        getErrorCount().set(0);
        getRequestCount().set(0);
        getCacheMisses().set(0);
        getRetryCount().set(0);
        getTotalCount().set(0);
        getCount().set(0);
        getMaxValue().set(0);
        getResourceCount().set(0);
        getBucket1Count().set(0);
        getBucket2Count().set(0);
        getRateHits().set(0);
        getRateMisses().set(0);

        // Clearing is skipped when the buffer is already empty, and any exception from it is
        // swallowed so reset never throws after the counters are zeroed.
        try {
            if (log.length() != 0) {
                log.setLength(0);
            }
        } catch (Exception e) {

        }
    }

    public AtomicLong getTimeoutCount() {
        return timeoutCount;
    }

    private AtomicLong timeoutCount = new AtomicLong(0);

    public StringBuffer getLog() {
        return log;
    }

    /**
     * Synchronized so that a sample's time and its count are added as a pair relative to other
     * addSample and reset calls; toJson takes no lock when reading them.
     */
    public synchronized void addSample(long i) {
        sumTime.getAndAdd(i);
        count.incrementAndGet();
    }

    /**
     * value is written into the result unchanged; a null config throws at getExtraInfo, the catch
     * logs it, and the keys put so far are returned.
     */
    public JSONObject toJson(long value, EngineConfig config) {
        JSONObject result = new JSONObject();
        try {
            // The average divides by count with 1 substituted for 0, so an empty sample set gives
            // 0.0 instead of NaN; for example, sumTime 900 and count 3 give 300.0.
            long countActual = getCount().get();
            result.put(StringDecoder.decryptString(new byte[]{},223),
                    (getSumTime().get() * 1.0F) / (countActual != 0 ? countActual : 1));
            result.put(Base64Decryptor.decrypt(new byte[]{},66), countActual);
            // The success ratio uses the same guard: 45 successes out of 50 total give 0.9, and a
            // total of 0 gives 0.0.
            long total = getTotalCount().get();
            result.put(StringDecoder.decryptString(new byte[]{},123),
                    (getSuccessCount().get() * 1.0F) / (total != 0 ? total : 1));
            result.put(StringDecoder.decryptString(new byte[]{},98), total);
            result.put(Base64Decryptor.decrypt(new byte[]{},191), value);
            result.put(Base64Decryptor.decrypt(new byte[]{},198), pendingCount.get());
            result.put(StringDecoder.decryptString(new byte[]{},47), getErrorCount().get());
            result.put(Base64Decryptor.decrypt(new byte[]{},61), getCacheMisses().get());
            result.put(StringDecoder.decryptString(new byte[]{},51), getFailCount().get());
            result.put(Base64Decryptor.decrypt(new byte[]{},134), getRequestCount().get());
            result.put(Base64Decryptor.decrypt(new byte[]{},17), getRetryCount().get());
            long timeoutCount = getTimeoutCount().get();
            result.put(Base64Decryptor.decrypt(new byte[]{},105), timeoutCount);
            long mMaxValue = getMaxValue().get();
            long skipCount = getSkipCount().get();
            result.put(StringDecoder.decryptString(new byte[]{},117), skipCount);
            result.put(StringDecoder.decryptString(new byte[]{},69), mMaxValue);
            result.put(StringDecoder.decryptString(new byte[]{},110), getResourceCount().get());
            result.put(StringDecoder.decryptString(new byte[]{},141), getBucket1Count().get());
            result.put(StringDecoder.decryptString(new byte[]{},16), getBucket2Count().get());
            result.put(Base64Decryptor.decrypt(new byte[]{},42), getRateHits().get());
            result.put(StringDecoder.decryptString(new byte[]{},173), getRateMisses().get());
            // Each value is read once and used as both a ratio denominator and a raw value, so the
            // ratio and the reported count agree; for example, pauseCount 3 with prefetch 12 gives
            // 0.25.
            long prefetch = getPrefetchCount().get();
            long bytes = getBytesSent().get();
            result.put(StringDecoder.decryptString(new byte[]{},50), (1.0F * getPauseCount().get()) / (prefetch != 0 ? prefetch : 1));
            result.put(StringDecoder.decryptString(new byte[]{},31), (1.0F * getDurationCount().get()) / (bytes != 0 ? bytes : 1));
            result.put(StringDecoder.decryptString(new byte[]{},109), getCacheHits().get());
            result.put(Base64Decryptor.decrypt(new byte[]{},68), prefetch);
            result.put(StringDecoder.decryptString(new byte[]{},86), bytes);
            result.put(Base64Decryptor.decrypt(new byte[]{},128), config.getExtraInfo());
            // These are static fields of EngineRuntime, read directly without a config.
            result.put(StringDecoder.decryptString(new byte[]{},234), EngineRuntime.startTime);
            result.put(Base64Decryptor.decrypt(new byte[]{},60), EngineRuntime.lastRunTime);
            result.put(Base64Decryptor.decrypt(new byte[]{},207), log.toString());

            // Options and settings may be absent; without them, only the config's own extra info
            // remains in the result.
            EngineOptions options = config.getOptions();
            if (options != null) {
                result.put(Base64Decryptor.decrypt(new byte[]{},254), options.getStatsInfo());
                EngineSettings settings = options.getSettings();
                if (settings != null) {
                    // Replaces the value stored under the same key from the config above
                    result.put(Base64Decryptor.decrypt(new byte[]{},128), settings.getExtraInfo());
                }
            }
        } catch (Exception e) {
            // Any exception stops filling early, and the partly filled object is still returned
            // rather than null.
            Logger.logError(e);
        }
        return result;
    }
}
