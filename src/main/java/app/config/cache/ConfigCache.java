/*
 * Keeps one process-wide cache of three string-keyed maps (event records, profile and extras).
 * Each map is mirrored to KeyValueStore as a JSON string, and the class also holds helpers for
 * counters, stored settings, event reporting, device and network lookups, and gzip. Each load
 * method merges a stored JSON object into its map, and each save method writes the whole map back.
 * A map should therefore be loaded before it is saved, or entries stored earlier are replaced.
 * reportEvent converts an event name and a string map into a tag and a typed map for
 * TrackingManager. readSecureAsset chains readAssetBytes, gunzip and AesCrypto.decrypt.
 */
package app.config.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.bitmap.AesCrypto;
import app.bitmap.AppLog2;
import app.bitmap.FileUtils;
import app.bitmap.HashUtils;
import app.bitmap.KeyValueStore;
import app.bitmap.ServerClock;
import app.config.defaults.ConfigDefaults;
import app.config.events.EventQueue;
import app.config.remote2.TrackingManager;
import app.device22.TimeCounter;
import app.sdk.core.manager.EventReporter;
import app.sdk.core.manager.SdkManager;
import app.util.text.crypto.decode.TextDecoder;
import app.strings.format.text.AppDecryptor;

import org.json.JSONObject;

public class ConfigCache {
    /**
     * Lazily created by getInstance; every caller shares this instance and its maps.
     */
    private static ConfigCache cache;
    /**
     * Keys are the event name followed by the epoch-millis time of saveRecord, so repeated events
     * get separate entries. Two saves of one event in the same millisecond overwrite each other.
     */
    public HashMap<String, Map<String, Object>> records = new HashMap<>();
    /**
     * Filled by loadProfile and replaceProfile; persisted by saveProfile.
     */
    public HashMap<String, Object> profile = new HashMap<>();
    /**
     * Filled by loadExtras and storeExtras; persisted by saveExtras.
     */
    public HashMap<String, Object> extras = new HashMap<>();

    private ConfigCache() {
    }

    public static ConfigCache getInstance() {
        if (cache == null) {
            cache = new ConfigCache();
        }

        return cache;
    }

    /**
     * The read-add-write runs under this instance's lock, so concurrent calls through getInstance
     * do not lose increments. A missing key starts from 0, so incrementCounter(k, 3) on a fresh
     * key stores and returns 3.
     */
    public synchronized int incrementCounter(String key, int increment) {
        int prev = KeyValueStore.getInt3(key, 0);
        int current = prev + increment;

        KeyValueStore.putInt4(key, current);
        return current;
    }

    /**
     * The event map is built from every entry of map. Fields whose key contains the decoded marker
     * become Integer when parseable, for example "12" becomes 12, while "abc" and "" stay strings.
     * With a non-empty tag, the event is tracked only under composed names. With an empty tag, it
     * is tracked once under the raw event name.
     */
    public void reportEvent(String eventName, HashMap<String, String> map) {
        HashMap<String, Object> eventMap = new HashMap<>();
        String eventTag;

        // 根据事件名映射出对应的事件标识，未匹配时为空
        if (eventName.equals(TextDecoder.decode(new byte[]{}, 189))) {
            eventTag = StringDecoder.decode(new byte[]{}, 142);
        } else if (eventName.equals(TextDecoder.decode(new byte[]{}, 78))) {
            eventTag = StringDecoder.decode(new byte[]{}, 209);
        } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 76))) {
            eventTag = StringDecoder.decode(new byte[]{}, 193);
        } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 7))) {
            eventTag = TextDecoder.decode(new byte[]{}, 48);
        } else if (eventName.equals(TextDecoder.decode(new byte[]{}, 254))) {
            eventTag = StringDecoder.decode(new byte[]{}, 198);
        } else if (eventName.equals(TextDecoder.decode(new byte[]{}, 61))) {
            eventTag = StringDecoder.decode(new byte[]{}, 240);
        } else {
            eventTag = "";
        }

        // The key equal to the first decoded constant is left out of the event map.
        for (String key : map.keySet()) {
            if (StringDecoder.decode(new byte[]{}, 41).equals(key)) {
                continue;
            }
            String val = map.get(key);
            if (key.contains(StringDecoder.decode(new byte[]{}, 226))) {
                if (!TextUtils.isEmpty(val)) {
                    try {
                        // Integer.valueOf throws on non-numeric or out-of-range text, and the
                        // catch keeps the original string instead.
                        eventMap.put(key, Integer.valueOf(val));
                    } catch (Exception e) {
                        eventMap.put(key, val);
                    }
                } else {
                    eventMap.put(key, val);
                }
            } else {
                eventMap.put(key, val);
            }
        }

        // A non-empty tag can yield zero, one or two trackEvent calls: one for the three listed
        // event names and one for tags containing the decoded fragment.
        if (eventTag.length() > 0) {
            if (eventName.equals(TextDecoder.decode(new byte[]{}, 15))
                    || eventName.equals(TextDecoder.decode(new byte[]{}, 174))
                    || eventName.equals(StringDecoder.decode(new byte[]{}, 178))) {
                // The tracked name is a decoded prefix, then the value of a field from map, then a
                // decoded separator, then the tag. A missing field is appended as "null".
                TrackingManager.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, 85)
                        + map.get(TextDecoder.decode(new byte[]{}, 230))
                        + TextDecoder.decode(new byte[]{}, 53) + eventTag, eventMap);
            }
            String extra = map.get(StringDecoder.decode(new byte[]{}, 245));
            if (eventTag.contains(StringDecoder.decode(new byte[]{}, 74))) {
                String segment = StringDecoder.decode(new byte[]{}, 209);
                // The builder gets a decoded prefix and a value from map; AppDecryptor then
                // appends further decoded parts and the tag and returns the finished name.
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(new byte[]{}, 114));
                builder.append(map.get(StringDecoder.decode(new byte[]{}, 110)));
                AppDecryptor.appendDecoded(new byte[]{-91}, 133, builder, segment);
                String params = AppDecryptor.appendDecodedAndBuild(new byte[]{}, 7, builder, eventTag);
                TrackingManager.getInstance().trackEvent(params, eventMap);
            }
        } else {
            TrackingManager.getInstance().trackEvent(eventName, eventMap);
        }
    }

    /**
     * Entries already in profile are kept unless the stored JSON has the same key, which then
     * replaces them. Any parse error is logged, and keys copied before the error stay in the map.
     */
    public void loadProfile() {
        try {
            String str = KeyValueStore.getString3(TextDecoder.decode(new byte[]{}, 65), "");
            if (!TextUtils.isEmpty(str)) {
                AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 158),
                        TextDecoder.decode(new byte[]{}, 171) + str);
                JSONObject j = new JSONObject(str);
                Iterator iterator = j.keys();
                String key;
                Object value;
                while (iterator.hasNext()) {
                    key = (String) iterator.next();
                    value = j.get(key);
                    this.profile.put(key, value);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug2(TextDecoder.decode(new byte[]{}, 123),
                    StringDecoder.decode(new byte[]{}, 37) + e);
        }
    }

    /**
     * Works like loadProfile but fills extras. An empty or missing stored string leaves the map
     * unchanged.
     */
    public void loadExtras() {
        try {
            String str = KeyValueStore.getString3(TextDecoder.decode(new byte[]{}, 239), "");
            if (!TextUtils.isEmpty(str)) {
                AppLog2.logDebug2(TextDecoder.decode(new byte[]{}, 195),
                        TextDecoder.decode(new byte[]{}, 46) + str);
                JSONObject j = new JSONObject(str);
                Iterator iterator = j.keys();
                String key;
                Object value;
                while (iterator.hasNext()) {
                    key = (String) iterator.next();
                    value = j.get(key);
                    this.extras.put(key, value);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug2(TextDecoder.decode(new byte[]{}, 159),
                    StringDecoder.decode(new byte[]{}, 196) + e);
        }
    }

    /**
     * An empty profile is never written, so clearing the map in memory does not clear the stored
     * copy.
     */
    public void saveProfile() {
        if (this.profile != null && this.profile.size() > 0) {
            JSONObject jsonObject = new JSONObject(this.profile);
            KeyValueStore.putString3(TextDecoder.decode(new byte[]{}, 88), jsonObject.toString());
        }
    }

    /**
     * An empty stored value, including a missing key, falls back to ConfigDefaults.defaultValue.
     */
    public String getStoredOrDefault() {
        String ret = KeyValueStore.getString3(TextDecoder.decode(new byte[]{}, 232), "");
        if (TextUtils.isEmpty(ret)) {
            ret = ConfigDefaults.defaultValue;
        }
        return ret;
    }

    /**
     * The whole records map is serialized each time, so the stored string grows with every saved
     * event. A null or empty map is not stored, but the debug line is still logged.
     */
    public void saveRecord(String eventName, Map<String, Object> map) {
        try {
            if (map != null && map.size() > 0 && records != null) {
                long current = System.currentTimeMillis();
                records.put(eventName + current, map);
                JSONObject jsonObject = new JSONObject(records);
                KeyValueStore.putString3(TextDecoder.decode(new byte[]{}, 9), jsonObject.toString());
            }
            AppLog2.logDebug2(TextDecoder.decode(new byte[]{}, 124),
                    StringDecoder.decode(new byte[]{}, 121) + eventName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each stored value is re-parsed through parseJsonToMap. A value that is not a JSON object
     * becomes an empty map rather than stopping the load.
     */
    public void loadRecords() {
        try {
            String str = KeyValueStore.getString3(StringDecoder.decode(new byte[]{}, 179), "");
            if (!TextUtils.isEmpty(str)) {
                AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 223),
                        StringDecoder.decode(new byte[]{}, 200) + str);
                JSONObject j = new JSONObject(str);
                Iterator iterator = j.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object value = j.get(key);
                    HashMap<String, Object> valMap = parseJsonToMap(value.toString());
                    if (this.records != null) {
                        this.records.put(key, valMap);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 162),
                    TextDecoder.decode(new byte[]{}, 178) + e);
        }
    }

    /**
     * As with saveProfile, nothing is written when extras is empty.
     */
    public void saveExtras() {
        if (this.extras != null && this.extras.size() > 0) {
            JSONObject jsonObject = new JSONObject(this.extras);
            KeyValueStore.putString3(StringDecoder.decode(new byte[]{}, 0), jsonObject.toString());
        }
    }

    /**
     * The stored string is used when it is non-empty; otherwise the value comes from
     * DeviceInfo.getConfigValue with two decoded arguments.
     */
    public String getStoredChannel() {
        String stored = "";

        stored = KeyValueStore.getString3(StringDecoder.decode(new byte[]{}, 0), "");
        if (TextUtils.isEmpty(stored)) {
            stored = DeviceInfo.getConfigValue(StringDecoder.decode(new byte[]{}, 77),
                    StringDecoder.decode(new byte[]{}, 127));
        }
        return stored;
    }

    /**
     * Returns false when the flag has never been stored.
     */
    public boolean isEnabled() {
        return KeyValueStore.getBoolean2(TextDecoder.decode(new byte[]{}, 29), false);
    }

    /**
     * Remote keys overwrite same-named extras entries, and the merged map is then persisted. An
     * empty remoteStr still reaches saveExtras. A parse error skips saving, but keys merged before
     * the error stay in memory.
     */
    public void storeExtras(String remoteStr) {
        AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 147),
                TextDecoder.decode(new byte[]{}, 155) + remoteStr);
        try {
            if (!TextUtils.isEmpty(remoteStr)) {
                JSONObject j = new JSONObject(remoteStr);
                Iterator iterator = j.keys();
                String key;
                Object value;
                while (iterator.hasNext()) {
                    key = (String) iterator.next();
                    value = j.get(key);
                    this.extras.put(key, value);
                    AppLog2.logDebug2(TextDecoder.decode(new byte[]{}, 187),
                            TextDecoder.decode(new byte[]{}, 8) + key
                            + StringDecoder.decode(new byte[]{}, 76) + value);
                }
            }
            saveExtras();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug2(TextDecoder.decode(new byte[]{}, 12),
                    StringDecoder.decode(new byte[]{}, 136) + e);
        }
    }

    public boolean isNetworkAvailable(Context context) {
        try {
            // getApplicationContext is used so the lookup does not depend on which Context the
            // caller passed.
            ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(StringDecoder.decode(new byte[]{}, 125));
            if (connectivity == null)
                return false;
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            // An active network that is present but not available counts as offline.
            return networkInfo != null && networkInfo.isAvailable();
        } catch (Throwable e) {
            e.printStackTrace();// 出现异常时视为网络可用
            AppLog2.logDebug(TextDecoder.decode(new byte[]{}, 188),
                    StringDecoder.decode(new byte[]{}, 225) + e);
        }
        return true;
    }

    public String getStoredSetting() {
        return KeyValueStore.getString3(StringDecoder.decode(new byte[]{}, 253), "");
    }

    /**
     * Defaults to 30 when nothing has been stored.
     */
    public int getStoredCount() {
        return KeyValueStore.getInt3(TextDecoder.decode(new byte[]{}, 40), 30);
    }

    /**
     * Defaults to 60 when nothing has been stored.
     */
    public int getStoredDuration() {
        return KeyValueStore.getInt3(StringDecoder.decode(new byte[]{}, 146), 60);
    }

    /**
     * Returns null when the asset does not exist or an IOException occurs. The buffer is sized
     * from available() and filled with a single read.
     */
    public byte[] readAssetBytes(String folderName, Context context) {
        byte[] bytes = null;
        if (FileUtils.assetExists(folderName, context)) {
            try {
                InputStream is = context.getAssets().open(folderName);
                bytes = new byte[is.available()];
                is.read(bytes);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;

    }

    public String getIpAddress2(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 139));
            // getIpAddress packs the IPv4 address lowest byte first. For example, 0x0101A8C0
            // yields 192, 168, 1, 1 in that order, joined by the decoded separators.
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            String ip = (ipAddress & 0xFF) + TextDecoder.decode(new byte[]{}, 141)
                    + ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, 78)
                    + ((ipAddress >> 16) & 0xFF) + TextDecoder.decode(new byte[]{}, 219)
                    + (ipAddress >> 24 & 0xFF);
            return ip;
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug(StringDecoder.decode(new byte[]{}, 106),
                    TextDecoder.decode(new byte[]{}, 89) + e);
        }
        // Any failure, including a missing WifiManager, gives an empty string.
        return "";
    }

    public HashMap<String, Object> buildStatsMap(String eventId, int duration) {
        HashMap<String, Object> map = new HashMap<>();
        // Milliseconds since TrackingManager's last resume, measured on ServerClock and truncated
        // to int. A negative difference from clock changes is clamped to 0.
        int wo = (int) (ServerClock.getInstance().currentDate().getTime() - TrackingManager.getInstance().lastResumeTime);
        if (wo < 0) {
            wo = 0;
        }
        map.put(StringDecoder.decode(new byte[]{}, 161), wo);
        // A duration of 0 means "not supplied". It is replaced with whole seconds since
        // EventReporter's start time, for example 25,400 ms gives 25.
        if (duration == 0) {
            // The cast applies to the millisecond difference before the division by 1000.
            duration = (int) (ServerClock.getInstance().currentDate().getTime() - EventReporter.getStartTime()) / 1000;
        }

        // Durations above 40 seconds are stored as 40 under two keys, together with an extra
        // flagged entry. For example, 95 becomes 40, while 30 is stored as 30 under the other two
        // keys.
        if (duration > 40) {
            map.put(StringDecoder.decode(new byte[]{}, 48), 40);
            map.put(TextDecoder.decode(new byte[]{}, 248), 40);
            map.put(TextDecoder.decode(new byte[]{}, 181), TextDecoder.decode(new byte[]{}, 109));
        } else {
            map.put(TextDecoder.decode(new byte[]{}, 1), duration);
            map.put(StringDecoder.decode(new byte[]{}, 105), duration);
        }
        return map;
    }

    /**
     * Each stored entry is parsed to a map and queued in EventQueue with its type field. A missing
     * type becomes the text "null". The payload is the entry re-serialized as JSON.
     */
    public void flushPendingEvents() {
        try {
            String str = KeyValueStore.getString3(TextDecoder.decode(new byte[]{}, 61), "");
            if (!TextUtils.isEmpty(str)) {
                JSONObject j = new JSONObject(str);
                Iterator iterator = j.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object value = j.get(key);
                    String val = value.toString();
                    HashMap<String, Object> valMap = parseJsonToMap(val);
                    EventQueue.getInstance().insertEvent(String.valueOf(valMap.get(StringDecoder.decode(new byte[]{}, 82))), new JSONObject(valMap).toString());
                }
                // The store is emptied only after every entry has been queued. An exception leaves
                // it untouched, so a later call reads the same entries again.
                KeyValueStore.putString3(StringDecoder.decode(new byte[]{}, 85), "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored id is returned when present. Otherwise UMConfigure.getUmengZID supplies one,
     * which is persisted.
     */
    public String getDeviceId(Context context) {
        String deviceId = KeyValueStore.getString3(StringDecoder.decode(new byte[]{}, 23), "");
        try {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UMConfigure.getUmengZID(context);
                if (TextUtils.isEmpty(deviceId)) {
                    // An empty id is not stored, so the next call asks UMConfigure again.
                    return "";
                }
                KeyValueStore.putString3(StringDecoder.decode(new byte[]{}, 138), deviceId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 读取assets中的文件数据，解压后解密
     *
     * @param str 密码秘钥
     */
    public String readSecureAsset(String str) {
        // Returns "" when the asset is absent or any step fails. If gunzip returns null, new
        // String throws and the catch also yields "".
        String ret = "";
        // The asset name is the hex digest of the system device id, so each device looks for its
        // own file.
        String key = HashUtils.digestToHex(DeviceInfo.getSystemDeviceId());
        try {
            Context context = SdkManager.getSharedInstance().getContext();
            // The supplied Context is ignored in favour of the one held by SdkManager.
            byte[] byteArray = readAssetBytes(key, context);
            if (byteArray != null) {
                byteArray = gunzip(byteArray);
                ret = AesCrypto.decrypt(new String(byteArray), str);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 39),
                    TextDecoder.decode(new byte[]{}, 246) + e);
        }
        return ret;
    }

    // 把 JSON 对象转为 HashMap
    private HashMap<String, Object> parseJsonToMap(String jsonString) {
        // Any parse error is swallowed, so bad input yields an empty map or the entries read
        // before the error.
        HashMap<String, Object> map = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.get(key));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Writes directly, unlike incrementCounter, so it takes no lock.
     */
    public void saveInt(String key, int val) {
        KeyValueStore.putInt4(key, val);
    }

    /**
     * Defaults to 1 when nothing has been stored.
     */
    public int getStoredLaunchCount() {
        return KeyValueStore.getInt3(TextDecoder.decode(new byte[]{}, 218), 1);
    }

    public void markTimestamp() {
        // Overwrites the shared TimeCounter timestamp with the current epoch milliseconds.
        TimeCounter.getInstance().timestamp = System.currentTimeMillis();
    }

    /**
     * Unlike loadProfile, this replaces the profile entirely and then persists it. A null or empty
     * map leaves both memory and storage unchanged.
     */
    public void replaceProfile(Map<String, Object> map) {
        try {
            if (map != null && map.size() > 0) {
                AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 124),
                        TextDecoder.decode(new byte[]{}, 102) + map);
                if (this.profile != null) {
                    this.profile.clear();
                    this.profile.putAll(map);
                    saveProfile();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug2(TextDecoder.decode(new byte[]{}, 224),
                    StringDecoder.decode(new byte[]{}, 0) + e);
        }
    }

    /**
     * Uses the platform default charset for the bytes, and returns null on an IOException.
     */
    public byte[] gzipCompress(String content) {
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream(content.getBytes().length);
        GZIPOutputStream gzipOutputStream = null;
        byte[] bytes = null;
        try {
            gzipOutputStream = new GZIPOutputStream(byteOutputStream);
            gzipOutputStream.write(content.getBytes());
            // Closing the gzip stream before toByteArray is required because close writes the gzip
            // trailer; without it the output cannot be decompressed.
            gzipOutputStream.close();
            bytes = byteOutputStream.toByteArray();
            byteOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * Static, so readSecureAsset and other callers need no instance. Returns null if the input is
     * not valid gzip data or reading fails.
     */
    public static byte[] gunzip(byte[] content) {
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        byte[] bytes = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(content);
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream();
            int n;
            // Reads in 1024-byte chunks until end of stream, so output of any size is collected.
            while ((n = gzipInputStream.read(buffer, 0, 1024)) != -1) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            bytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug(TextDecoder.decode(new byte[]{}, 214),
                    TextDecoder.decode(new byte[]{}, 220) + e);
        } finally {
            // The streams are closed even after a failure. A close error is only logged, and the
            // bytes already produced are still returned.
            try {
                if (null != byteArrayOutputStream) byteArrayOutputStream.close();
                if (null != gzipInputStream) gzipInputStream.close();
                if (null != byteArrayInputStream) byteArrayInputStream.close();
            } catch (Throwable e) {
                e.printStackTrace();
                AppLog2.logDebug(StringDecoder.decode(new byte[]{}, 154),
                        StringDecoder.decode(new byte[]{}, 133) + e);
            }
        }

        return bytes;
    }
}
