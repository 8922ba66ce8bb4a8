/*
 * Counts how often each flag is shown and clicked and how many seconds it stays visible, keeping
 * per-process maps in memory and running totals in persistent key-value stores. startTiming and
 * stopTiming bracket one visible period of a flag; every persistent write is posted to the handler
 * from HandlerUtils and runs there in the order posted. Each finished period adds its seconds to
 * storage, then runs uploadStats, which reports only when the stored show counts sum to a nonzero
 * multiple of 75, and updateTotal, which passes the running total and session count to
 * EnvReporter. flushPending credits a click to the one flag being timed, if exactly one is.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsTracker {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile StatsTracker instance;
    /**
     * Elapsed-realtime base for the seconds-since-creation value sent with each upload.
     */
    private final long createdAt = SystemClock.elapsedRealtime();

    private KeyValueStore clickStore;
    private KeyValueStore sessionStore; // 会话数id存储
    /**
     * Zero means the session value has not been loaded in this process yet; countShow loads it
     * once.
     */
    private volatile int sessionCount = 0; //会话数
    /**
     * Incremented each time a start leaves two or more flags being timed at once.
     */
    private int overlapCount = 0; //包含至少两个广告卡片实际使用时长重叠时长总次数
    private KeyValueStore durationStore;
    private KeyValueStore countStore;
    /**
     * Zero means not yet summed from storage; it becomes -1 if that sum fails, and any nonzero
     * value is then only added to.
     */
    private int totalDuration = 0;

    /**
     * Plain HashMaps hold only this process's counts and durations; startTimes and clickCounts are
     * concurrent maps.
     */
    private final Map<String, Integer> showCounts = new HashMap<>();
    private final ConcurrentHashMap<String, Integer> clickCounts = new ConcurrentHashMap<>();

    private final Map<String, Long> durations = new HashMap<>();
    private final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();

    private StatsTracker() {
    }

    public static StatsTracker getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists.
        if (instance == null) {
            synchronized (StatsTracker.class) {
                if (instance == null) {
                    instance = new StatsTracker();
                }
            }
        }
        return instance;
    }

    public void startTiming(String flag) {
        if (!TextUtils.isEmpty(flag)) {
            Integer integer = showCounts.get(flag);
            int showCount = integer != null ? integer + 1 : 1;
            showCounts.put(flag, showCount);
            // A second start of the same flag overwrites its start time, so only the latest start
            // is measured.
            startTimes.put(flag, SystemClock.elapsedRealtime());
            //count两个或多个的会话数
            if (startTimes.size() > 1) {
                this.overlapCount++;
            }
            countShow(flag);
        }
    }

    public void stopTiming(String flag) {
        if (!TextUtils.isEmpty(flag)) {
            // Removing the start makes a repeated stop for the same flag do nothing.
            Long start = startTimes.remove(flag);
            if (start != null) {
                //time-seg
                long diff = (SystemClock.elapsedRealtime() - start) / 1000;
                if (diff >= 0) {
                    Long last = durations.get(flag);
                    // A missing or negative stored total restarts from 0 before the new seconds
                    // are added.
                    if (last == null || last < 0) {
                        last = 0L;
                    }
                    long total = last + diff;
                    durations.put(flag, total);
                    StatsTracker.this.addDuration(flag, diff);
                }
            }
        }
    }

    /**
     * 每个flag单独存储
     */
    //进行持久化存储
    public void addDuration(String flag, long duration) {
        // Runs on the handler so reads and writes to the duration store happen one after another;
        // the upload check and total update run only after the new value is written.
        HandlerUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                long durationTime = StatsTracker.getDurationStoreOf(StatsTracker.this).getLong(flag, 0);
                // A negative stored value is treated as 0 before adding.
                if (durationTime < 0) {
                    durationTime = 0;
                }
                durationTime = durationTime + duration;
                StatsTracker.getDurationStoreOf(StatsTracker.this).putLong(flag, durationTime);

                StatsTracker.uploadNow(StatsTracker.this);
                StatsTracker.addTotal(StatsTracker.this, duration);
            }
        });
    }


    private void updateTotal(long total) {
        if (this.totalDuration == 0) {
            //如果totalDuration未初始化，那么从store中读取所有flag的durations总和
            try {
                Map all = getDurationStore().getAll();
                if (all != null) {
                    for (long item : (Collection<Long>) all.values()) {
                        this.totalDuration += item;
                    }
                }
            } catch (Throwable ignored) {
                this.totalDuration = -1;
            }
        } else {
            // Later calls add the amount, with the cast to int dropping any part beyond int range.
            this.totalDuration = (int) (this.totalDuration + total);
        }
        EnvReporter.recordEvent(this.totalDuration, sessionCount);
    }


    private void uploadStats() {
        try {
            Map countMap = getCountStore().getAll();
            if (countMap == null) {
                return;
            }
            int total = 0;
            // Sums every stored show count; 150 triggers an upload since 150 % 75 == 0, while 149
            // or 0 do nothing.
            for (int value : (Collection<Integer>) countMap.values()) {
                total += value;
            }
            if (total != 0 && total % 75 == 0) {
                final JSONArray countArray = new JSONArray();
                // The first array covers only flags seen in this process, with a missing duration
                // or click written as 0.
                for (String key : showCounts.keySet()) {
                    Integer show = showCounts.get(key);
                    Long duration = durations.get(key);
                    Integer click = clickCounts.get(key);
                    try {
                        JSONObject item = new JSONObject();
                        item.put(Base64Decryptor.decodeString(new byte[]{}, 249), key);
                        item.put(Base64Decryptor.decodeString(new byte[]{}, 110), show != null ? show : 0);
                        item.put(StringDecoder.decryptString(new byte[]{}, 189), duration != null ? duration : 0);
                        item.put(Base64Decryptor.decodeString(new byte[]{}, 78), click != null ? click : 0);
                        countArray.put(item);
                    } catch (JSONException ex) {
                        Logger2.logException(ex);
                    }
                }

                final JSONArray durationArray = new JSONArray();
                final Map durationMap = getDurationStore().getAll();
                final Map clickAll = getClickStore().getAll();
                // The second array uses stored totals keyed by every flag in the count store; if
                // the duration or click store returns null, it stays empty.
                if (durationMap != null && clickAll != null) {
                    for (String key : (Set<String>) countMap.keySet()) {
                        Integer show = (Integer) countMap.get(key);
                        Long duration = (Long) durationMap.get(key);
                        Integer click = (Integer) clickAll.get(key);
                        try {
                            JSONObject item = new JSONObject();
                            item.put(StringDecoder.decryptString(new byte[]{0x3e, 0x5f, 0x30, 0x58}, 250), key);
                            item.put(Base64Decryptor.decodeString(new byte[]{}, 35), show != null ? show : 0);
                            item.put(Base64Decryptor.decodeString(new byte[]{}, 209), duration != null ? duration : 0);
                            item.put(StringDecoder.decryptString(new byte[]{}, 153), click != null ? click : 0);
                            durationArray.put(item);
                        } catch (JSONException ex) {
                            Logger2.logException(ex);
                        }
                    }
                }

                // Whole seconds since this singleton was created.
                final long elapsed = (SystemClock.elapsedRealtime() - createdAt) / 1000;
                AdEventReporter.getInstance().reportAsync(new RequestSupplier() {
                    @Override
                    public EventRequest get() throws Exception {
                        JSONObject description = new JSONObject();
                        description.put(StringDecoder.decryptString(new byte[]{}, 38), countArray);
                        description.put(StringDecoder.decryptString(new byte[]{}, 86), durationArray);
                        description.put(StringDecoder.decryptString(new byte[]{}, 73), elapsed);
                        description.put(Base64Decryptor.decodeString(new byte[]{}, 24), getSessionCount(StatsTracker.this));
                        description.put(StringDecoder.decryptString(new byte[]{}, 108), getOverlapCount(StatsTracker.this));
                        return AdEventBuilder.create()
                                .setAdType(Base64Decryptor.decodeString(new byte[]{}, 90))
                                .setDescription(description.toString());
                    }
                }, StringDecoder.decryptString(new byte[]{}, 118));

            }
        } catch (Throwable ignored) {
        }
    }

    public void flushPending() {
        // Clicks are credited only when exactly one flag is being timed; with none or several,
        // nothing is counted.
        if (startTimes.size() == 1) {
            Set<String> keys = startTimes.keySet();
            for (String key: keys) {
                Integer click = clickCounts.get(key);
                int clickCount = click != null ? click + 1 : 1;
                clickCounts.put(key, clickCount);
                StatsTracker.this.countClick(key);
            }
        }
    }

    public void countClick(String flag) {
        // Read-modify-write on the handler thread, so posted increments for the same flag apply
        // one at a time.
        HandlerUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                int click = StatsTracker.getClickStoreOf(StatsTracker.this).getInt(flag, 0);
                StatsTracker.getClickStoreOf(StatsTracker.this).putInt(flag, click + 1);
            }
        });
    }

    public void countShow(String flag) {
        HandlerUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Adds one to the flag's stored show count; uploadStats reads these counts.
                int count = StatsTracker.getCountStoreOf(StatsTracker.this).getInt(flag, 0);
                StatsTracker.getCountStoreOf(StatsTracker.this).putInt(flag, count + 1);
                //若一次进程，未初始化sessionCount为0，先获取，然后加1，然后存入
                if (getSessionCount(StatsTracker.this) == 0) {
                    StatsTracker.setSessionCount(StatsTracker.this, StatsTracker.getSessionStoreOf(StatsTracker.this).getInt(Base64Decryptor.decodeString(new byte[]{}, 97), 0) + 1);
                    StatsTracker.getSessionStoreOf(StatsTracker.this).putInt(StringDecoder.decryptString(new byte[]{}, 66), StatsTracker.getSessionCount(StatsTracker.this));
                }
            }
        });
    }

    private KeyValueStore getSessionStore() {
        // Each store is created on first use and then reused.
        if (sessionStore == null) {
            sessionStore = NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[]{}, 190));
        }
        return sessionStore;
    }

    private KeyValueStore getDurationStore() {
        if (durationStore == null) {
            durationStore = NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 221));
        }
        return durationStore;
    }

    private KeyValueStore getCountStore() {
        if (countStore == null) {
            countStore = NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 231));
        }
        return countStore;
    }

    private KeyValueStore getClickStore() {
        if (clickStore == null) {
            clickStore = NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[]{}, 124));
        }
        return clickStore;
    }

    /**
     * These static forwarders let the posted runnables and suppliers reach the instance's private
     * stores, counters and methods.
     */
    public static void uploadNow(StatsTracker statsTracker) {
        statsTracker.uploadStats();
    }

    public static KeyValueStore getSessionStoreOf(StatsTracker statsTracker) {
        return statsTracker.getSessionStore();
    }

    public static KeyValueStore getDurationStoreOf(StatsTracker statsTracker) {
        return statsTracker.getDurationStore();
    }

    public static int getSessionCount(StatsTracker statsTracker) {
        return statsTracker.sessionCount;
    }

    public static int getOverlapCount(StatsTracker statsTracker) {
        return statsTracker.overlapCount;
    }

    public static int setSessionCount(StatsTracker statsTracker, int count) {
        statsTracker.sessionCount = count;
        return count;
    }

    public static KeyValueStore getClickStoreOf(StatsTracker statsTracker) {
        return statsTracker.getClickStore();
    }

    public static KeyValueStore getCountStoreOf(StatsTracker statsTracker) {
        return statsTracker.getCountStore();
    }

    public static void addTotal(StatsTracker statsTracker, long duration) {
        statsTracker.updateTotal(duration);
    }
}
