/*
 * Keeps three JSON record lists in memory, each loaded from SharedPreferences at construction and
 * written back after every change through addRecord. recordEvent and recordNetworkState build one
 * record per clock hour, merging into the last record when it shares that hour, and hand it to
 * addRecord, which caps the length, prunes by the configured time window and persists. getRecords
 * maps a category string to its list or null, and getRecentRecords filters the primary list by
 * age. Stored form is each record's JSON text followed by a separator string.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.panglearmor.SoftDecTool;

import java.util.Iterator;
import java.util.LinkedList;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordStore {

    private static volatile RecordStore instance;
    private SharedPreferences prefs = null;
    private LinkedList<JSONObject> primaryRecords = null;
    private LinkedList<JSONObject> secondaryRecords = null;
    private LinkedList<JSONObject> tertiaryRecords = null;
    /**
     * Window length divided by sampling interval; a 5-hour window with a 1-hour interval allows 5
     * records per list.
     */
    private long maxRecordCount = 0L;

    public RecordStore() {
        // The loaders and saveRecords all tolerate a null prefs: lists start empty and nothing is
        // written.
        prefs = SoftDecTool.getSharedPreferences((StringDecoder.decryptString(new byte[]{}, 149)));
        primaryRecords = loadRecords((StringDecoder.decryptString(new byte[]{}, 134)));
        secondaryRecords = loadRecords((Base64Decryptor.decodeString(new byte[]{}, 67)));
        tertiaryRecords = loadRecords((Base64Decryptor.decodeString(new byte[]{}, 202)));
        maxRecordCount = (SensorConfig.getInstance().getWindowMillis() / SensorConfig.getInstance().getIntervalMillis());
    }

    // 从SharedPreferences中加载记录
    private LinkedList<JSONObject> loadRecords(String key) {
        // String.split treats the separator as a regular expression; empty or unparsable pieces
        // are skipped so one bad entry does not lose the others.
        final LinkedList<JSONObject> list = new LinkedList<>();
        if (prefs == null) return list;
        final String json = prefs.getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            final String[] items = json.split(StringDecoder.decryptString(new byte[]{}, 62));
            for (String item : items) {
                if (TextUtils.isEmpty(item)) continue;
                try {
                    list.add(new JSONObject(item));
                } catch (Exception ignored) {
                    // ignore
                }
            }
        }
        return list;
    }

    public static RecordStore getInstance() {
        if (instance == null) {
            synchronized (RecordStore.class) {
                if (instance == null) {
                    instance = new RecordStore();
                }
            }
        }
        return instance;
    }

    // 记录事件
    public synchronized void recordEvent(String event) {
        // Only one event name is counted; any other value, including null, returns without
        // changing state.
        final long now = System.currentTimeMillis();
        if (!(Base64Decryptor.decodeString(new byte[]{}, 172)).equals(event)) {
            return;
        }

        final LinkedList<JSONObject> list = getRecords((Base64Decryptor.decodeString(new byte[]{}, 41)));
        // 如果列表不为空且最后一条记录与当前时间属于同一小时，则累加计数并移除最后一条
        int count = 1;
        if (list != null && list.size() > 0) {
            final JSONObject item = list.getLast();
            final long timestamp = item.optLong(Base64Decryptor.decodeString(new byte[]{}, 237), 0L);
            // Hour buckets come from integer division of epoch milliseconds: records at 10:05 and
            // 10:55 in the same bucket merge into count old+1, while a call at 11:00 starts a new
            // record with count 1.
            if (timestamp / (60 * 60 * 1000) == now / (60 * 60 * 1000)) {
                // A missing count field reads as 0, so the merged record gets 1.
                count = item.optInt((Base64Decryptor.decodeString(new byte[]{}, 42)), 0) + 1;
                list.removeLast();
            }
        }

        final JSONObject item = new JSONObject();
        try {
            item.put((Base64Decryptor.decodeString(new byte[]{}, 147)), now);
            item.put((StringDecoder.decryptString(new byte[]{}, 77)), count);
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so recordEvent declares no checked exception.
            throw new RuntimeException(e);
        }
        this.addRecord(item, (Base64Decryptor.decodeString(new byte[]{}, 102)));
    }

    /**
     * Returns the live list held by this store, so callers that modify it change what gets saved
     * next.
     */
    public LinkedList<JSONObject> getRecords(String category) {
        if ((StringDecoder.decryptString(new byte[]{}, 123)).equals(category)) {
            return primaryRecords;
        } else if ((StringDecoder.decryptString(new byte[]{}, 17)).equals(category)) {
            return secondaryRecords;
        } else if ((Base64Decryptor.decodeString(new byte[]{}, 163)).equals(category)) {
            return tertiaryRecords;
        }
        return null;
    }

    // 添加记录
    public void addRecord(JSONObject data, String type) {
        final LinkedList<JSONObject> list = getRecords(type);
        if (list == null) return;
        list.add(data);

        // 如果列表大小大于最大记录数，移除第一条记录
        if (list.size() > maxRecordCount) {
            list.removeFirst();
        }

        // 获取当前时间
        long currentTime = System.currentTimeMillis();
        // Records older than the window are dropped, and so are records stamped after the current
        // time, such as after the clock moved back.
        long fiveHoursAgo = currentTime - SensorConfig.getInstance().getWindowMillis();

        JSONObject fiveHourAgoItem = null;
        Iterator<JSONObject> iterator = list.iterator();
        while (iterator.hasNext()) {
            JSONObject item = iterator.next();
            long timestamp = item.optLong((Base64Decryptor.decodeString(new byte[]{}, 93)), 0);
            if (timestamp < fiveHoursAgo) {
                iterator.remove();
                // Remembers the last stale record met in list order, which is the newest stale one
                // when records were appended in time order.
                fiveHourAgoItem = item;
            } else {
                if (timestamp > currentTime) {
                    iterator.remove();
                }
            }
        }

        // 剩余记录不足两条时，保留最后一条被移除的过期记录
        if (fiveHourAgoItem != null && list.size() < 2) {
            // Placed at the front so the list still shows the level before the window; one fresh
            // record plus this one gives two.
            list.addFirst(fiveHourAgoItem);
        }

        saveRecords(type, list);
    }

    public synchronized void recordNetworkState(int networkState) {
        final long now = System.currentTimeMillis();
        int state = 0;

        // State 4 maps to bit 1, any other positive state to bit 2, and 0 or negative to 0.
        if (networkState == 4) {
            state = 1;
        } else if (networkState > 0) {
            state = 2;
        }

        final LinkedList<JSONObject> list = getRecords((Base64Decryptor.decodeString(new byte[]{}, 142)));
        if (list != null && list.size() > 0) {
            final JSONObject item = list.getLast();
            final long timestamp = item.optLong((Base64Decryptor.decodeString(new byte[]{}, 221)), 0L);
            if (timestamp / (60 * 60 * 1000) == now / (60 * 60 * 1000)) {
                // OR-ing keeps every kind seen within the hour, so an hour with both states stores
                // 3.
                state |= item.optInt((Base64Decryptor.decodeString(new byte[]{}, 136)), 0);
                list.removeLast();
            }
        }

        final JSONObject item = new JSONObject();
        try {
            item.put((Base64Decryptor.decodeString(new byte[]{}, 185)), now);
            item.put((Base64Decryptor.decodeString(new byte[]{}, 1)), state);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        this.addRecord(item, (StringDecoder.decryptString(new byte[]{}, 224)));
    }

    // 保存记录
    public void saveRecords(String category, LinkedList<JSONObject> records) {
        if (records == null) {
            return;
        }
        // 将记录转换为JSON字符串
        if (prefs == null) return;
        final StringBuilder json = new StringBuilder();
        for (JSONObject item : records) {
            json.append(item.toString());
            // Every record, the last one included, is followed by the separator; loadRecords skips
            // the resulting empty piece.
            json.append((StringDecoder.decryptString(new byte[]{}, 11))); // 使用分隔符分隔每条记录
        }
        // 保存到SharedPreferences
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(category, json.toString());
        // apply writes asynchronously and reports no failure to the caller.
        editor.apply();
    }

    // 获取记录
    public LinkedList<JSONObject> getRecentRecords(long windowMillis) {
        // A zero window returns the live primary list itself rather than a filtered copy.
        if (windowMillis == 0L) return primaryRecords;

        LinkedList<JSONObject> list = new LinkedList<>();
        final long now = System.currentTimeMillis();
        JSONObject fiveHourAgoItem = null;
        for (JSONObject item : primaryRecords) {
            final long timestamp = item.optLong((StringDecoder.decryptString(new byte[]{}, 180)), 0);
            // 如果时间戳在时间窗口内
            if (now - timestamp < windowMillis) {
                list.add(item);
            } else {
                fiveHourAgoItem = item;
            }
        }

        // Same fallback as addRecord: with fewer than two recent records, the newest older one is
        // prepended.
        if (fiveHourAgoItem != null && list.size() < 2) {
            list.addFirst(fiveHourAgoItem);
        }
        return list;
    }
}
