/*
 * Keeps three process-wide SlotConfig values (ad, splash and default) in static fields.
 * parseSettings fills them from a server-style JSON tree. loadSettings fills ad and splash from a
 * key-value store, and getDefaultSettings lazily fills default from AdConfigStore. applySettings
 * persists them again. Each SlotConfig parses one JSON object and nests a FrequencyConfig parsed
 * from a sub-object. Each class has a toJson that turns its fields back into JSON for storage.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSettingsManager {
    /**
     * Each of the three fields stays null until parseSettings, loadSettings or getDefaultSettings
     * assigns it.
     */
    private static SlotConfig adSettings;
    private static SlotConfig defaultSettings;
    private static SlotConfig splashSettings;

    /**
     * Ad and splash settings go into the supplied editor, but default settings go into the
     * AdConfigStore singleton instead. Any field that is still null is skipped, so whatever was
     * stored earlier under its key is left unchanged.
     */
    public static void applySettings(KeyValueStore editor) {
        if (adSettings != null) {
            editor.putString(Base64Decryptor.decodeString(new byte[]{}, 250), adSettings.toJson());
        }
        if (splashSettings != null) {
            editor.putString(Base64Decryptor.decodeString(new byte[]{}, 213), splashSettings.toJson());
        }
        if (defaultSettings != null) {
            AdConfigStore.getInstance().putString(Base64Decryptor.decodeString(new byte[]{}, 40), defaultSettings.toJson());
        }
    }

    public static SlotConfig getAdSettings() {
        // When nothing has been loaded, a new empty-config instance is built on every call and is
        // not cached, so a later parseSettings or loadSettings is still picked up.
        SlotConfig result = adSettings;
        return result == null ? new SlotConfig(new JSONObject()) : result;
    }

    /**
     * Loaded lazily on the first call that finds the field null. If the stored JSON is malformed,
     * the exception is swallowed and the field stays null. That call then returns null, and the
     * next call reads the store again.
     */
    public static SlotConfig getDefaultSettings() {
        if (defaultSettings == null) {
            String jsonStr = AdConfigStore.getInstance().getStringValue(Base64Decryptor.decodeString(new byte[]{}, 244), null);
            try {
                if (TextUtils.isEmpty(jsonStr)) {
                    defaultSettings = new SlotConfig(new JSONObject());
                    // An empty JSON object gives loadCount 1 through the optInt default, so it is
                    // forced to 0 here for the case where nothing was stored.
                    SlotConfig.setLoadCount(defaultSettings, 0);
                } else {
                    defaultSettings = new SlotConfig(new JSONObject(jsonStr));
                }
            } catch (JSONException e) {
            }
        }
        return defaultSettings;
    }

    public static SlotConfig getSplashSettings() {
        SlotConfig result = splashSettings;
        return result == null ? new SlotConfig(new JSONObject()) : result;
    }

    /**
     * A missing key yields "", and new JSONObject("") throws JSONException. In that case the
     * matching field keeps its previous value, which is null on the first load. The ad and splash
     * fields are handled independently, so one failing does not stop the other.
     */
    public static void loadSettings(KeyValueStore store) {
        try {
            JSONObject adSettingsJson = new JSONObject(store.getString(Base64Decryptor.decodeString(new byte[]{}, 96), ""));
            adSettings = new SlotConfig(adSettingsJson);
        } catch (JSONException e) {
        }
        try {
            JSONObject splashSettingsJson = new JSONObject(store.getString(StringDecoder.decryptString(new byte[]{}, 48), ""));
            splashSettings = new SlotConfig(splashSettingsJson);
        } catch (JSONException e) {
        }
    }

    /**
     * Each sub-object replaces its field only when present, so a partial update keeps the earlier
     * ad, splash or default settings. Nothing is persisted here; applySettings must run afterwards
     * to store the result.
     */
    public static void parseSettings(JSONObject root) {
        JSONObject config = root.optJSONObject(StringDecoder.decryptString(new byte[]{}, 80));
        if (config != null) {
            JSONObject adJson = config.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 227));
            if (adJson != null) {
                adSettings = new SlotConfig(adJson);
            }
            JSONObject splashJson = config.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 74));
            if (splashJson != null) {
                splashSettings = new SlotConfig(splashJson);
            }
            JSONObject defaultJson = config.optJSONObject(StringDecoder.decryptString(new byte[]{}, 190));
            if (defaultJson != null) {
                defaultSettings = new SlotConfig(defaultJson);
            }
        }
    }

    /**
     * Frequency and refresh settings parsed from one JSON sub-object. With a null object every int
     * stays 0 and dynamicMap stays null.
     */
    public static class FrequencyConfig {
        private int count;
        private int delay;
        /**
         * Keeps the order of the source array. For a duplicate key, the first position is kept and
         * the last value wins. Example: [[3,10],[0,5],[3,20]] gives {3=20}, because 0 is dropped
         * and the second 3 overwrites 10.
         */
        private LinkedHashMap<Integer, Integer> dynamicMap;
        private int interval;
        private int maxShows;
        private int mode;
        private int refreshInterval;
        private int requestTimes;
        private int showThreshold;
        private int timeout;
        private int weight;

        public FrequencyConfig(JSONObject config) {
            if (config != null) {
                this.delay = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 220), 0);
                this.interval = config.optInt(StringDecoder.decryptString(new byte[]{}, 82), 0);
                // timeout and refreshInterval default to 60 when absent, while every other int
                // here defaults to 0.
                this.timeout = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 128), 60);
                this.refreshInterval = config.optInt(StringDecoder.decryptString(new byte[]{}, 79), 60);
                this.mode = config.optInt(StringDecoder.decryptString(new byte[]{}, 135), 0);
                LinkedHashMap<Integer, Integer> linkedHashMap = new LinkedHashMap<>();
                JSONArray jsonArray = config.optJSONArray(StringDecoder.decryptString(new byte[]{}, 133));
                if (jsonArray != null && jsonArray.length() > 0) {
                    // Each entry is a [key, value] pair; only positive keys are kept.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray item = jsonArray.optJSONArray(i);
                        int key = item.optInt(0);
                        int value = item.optInt(1);
                        if (key > 0) {
                            linkedHashMap.put(key, value);
                        }
                    }
                }
                this.dynamicMap = linkedHashMap;
                this.requestTimes = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 181), 0);
                this.count = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 254), 0);
                this.showThreshold = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 173), 0);
                this.weight = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 180), 0);
                this.maxShows = config.optInt(StringDecoder.decryptString(new byte[]{}, 142), 0);
            }
        }

        public int getRefreshInterval() {
            return this.refreshInterval;
        }

        public int getWeight() {
            return this.weight;
        }

        public int getCount() {
            return this.count;
        }

        /**
         * Returns the requestTimes field.
         */
        public int getTotal() {
            return this.requestTimes;
        }

        /**
         * Returns the live map, not a copy. A caller that changes it also changes what toJson
         * later writes. The result is null for a config built from null JSON.
         */
        public LinkedHashMap<Integer, Integer> getRules() {
            return this.dynamicMap;
        }

        public int getInterval() {
            return this.interval;
        }

        public int getThreshold() {
            return this.showThreshold;
        }

        public int getTimeout() {
            return this.timeout;
        }

        public int getMaxShows() {
            return this.maxShows;
        }

        public int getDelay() {
            return this.delay;
        }

        public int getMode() {
            return this.mode;
        }

        /**
         * Writes the map back as an array of [key, value] pairs in map order. An empty array is
         * written when the map is null or empty, which mirrors the parse in the constructor. Any
         * exception is swallowed and the partly filled object is returned.
         */
        public JSONObject toJson() {
            JSONObject config = new JSONObject();
            try {
                config.put(Base64Decryptor.decodeString(new byte[]{}, 88), this.delay);
                config.put(Base64Decryptor.decodeString(new byte[]{}, 36), this.interval);
                config.put(StringDecoder.decryptString(new byte[]{}, 106), this.timeout);
                config.put(Base64Decryptor.decodeString(new byte[]{}, 62), this.refreshInterval);
                config.put(StringDecoder.decryptString(new byte[]{}, 202), this.mode);
                JSONArray jsonArray = new JSONArray();
                if (this.dynamicMap != null && !this.dynamicMap.isEmpty()) {
                    for (Integer key : this.dynamicMap.keySet()) {
                        JSONArray item = new JSONArray();
                        item.put(key);
                        item.put(this.dynamicMap.get(key));
                        jsonArray.put(item);
                    }
                }
                config.put(StringDecoder.decryptString(new byte[]{}, 222), jsonArray);
                config.put(Base64Decryptor.decodeString(new byte[]{}, 53), this.requestTimes);
                config.put(StringDecoder.decryptString(new byte[]{}, 129), this.count);
                config.put(StringDecoder.decryptString(new byte[]{}, 16), this.showThreshold);
                config.put(StringDecoder.decryptString(new byte[]{}, 103), this.weight);
                config.put(StringDecoder.decryptString(new byte[]{}, 68), this.maxShows);
            } catch (Exception e) {
            }
            return config;
        }
    }

    /**
     * Per-slot request settings with a nested FrequencyConfig. When a key is absent, the defaults
     * are: requestInterval 1, requestCount 1, maxRetry -1, loadCount 1, timeoutMs 10000,
     * expireTime -1, and 0 or false for the rest. When data itself is null, every int is 0 and
     * frequencyConfig stays null.
     */
    public static class SlotConfig {
        private FrequencyConfig frequencyConfig;
        private int loadCount;
        private int maxRetry;
        private int priority;
        private int requestCount;
        private int requestInterval;
        private int splashDelay;
        private boolean useCache = false;
        private int expireTime;
        private boolean enabled = false;
        private int timeoutMs;

        /**
         * Static setter used by getDefaultSettings to override loadCount; it returns the count it
         * stored.
         */
        public static int setLoadCount(SlotConfig config, int count) {
            config.loadCount = count;
            return count;
        }

        public SlotConfig(JSONObject data) {
            if (data != null) {
                this.requestInterval = data.optInt(Base64Decryptor.decodeString(new byte[]{}, 192), 1);
                this.requestCount = data.optInt(Base64Decryptor.decodeString(new byte[]{}, 67), 1);
                this.maxRetry = data.optInt(StringDecoder.decryptString(new byte[]{}, 27), -1);
                this.loadCount = data.optInt(Base64Decryptor.decodeString(new byte[]{}, 205), 1);
                this.timeoutMs = data.optInt(StringDecoder.decryptString(new byte[]{}, 139), 10000);
                this.useCache = data.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 150), false);
                this.expireTime = data.optInt(StringDecoder.decryptString(new byte[]{}, 65), -1);
                this.priority = data.optInt(StringDecoder.decryptString(new byte[]{}, 41), 0);
                // A FrequencyConfig is created even when the sub-object is missing, so for any
                // non-null data getFrequencyConfig is non-null, holding zeros and a null map.
                this.frequencyConfig = new FrequencyConfig(data.optJSONObject(StringDecoder.decryptString(new byte[]{}, 238)));
                this.splashDelay = data.optInt(Base64Decryptor.decodeString(new byte[]{}, 165), 0);
                this.enabled = data.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 8), false);
            }
        }

        public int getRequestInterval() {
            return this.requestInterval;
        }

        public int getExpireTime() {
            return this.expireTime;
        }

        public int getLoadCount() {
            return this.loadCount;
        }

        public int getPriority() {
            return this.priority;
        }

        public boolean isUseCache() {
            return this.useCache;
        }

        public int getRequestCount() {
            // A zero or negative count is clamped to 1 and written back into the field. For
            // example, -3 becomes 1 for the rest of this instance's life, and toJson then writes
            // 1.
            if (this.requestCount <= 0) {
                this.requestCount = 1;
            }
            return this.requestCount;
        }

        public int getTimeoutMs() {
            return this.timeoutMs;
        }

        public FrequencyConfig getFrequencyConfig() {
            return this.frequencyConfig;
        }

        public int getMaxRetry() {
            return this.maxRetry;
        }

        public int getSplashDelay() {
            return this.splashDelay;
        }

        /**
         * Returns a String, unlike FrequencyConfig.toJson, because applySettings stores it
         * directly with putString. The frequency settings are nested as a JSON object, and any
         * exception ends writing with the keys put so far.
         */
        public String toJson() {
            JSONObject config = new JSONObject();
            try {
                config.put(Base64Decryptor.decodeString(new byte[]{}, 128), this.requestInterval);
                config.put(Base64Decryptor.decodeString(new byte[]{}, 195), this.requestCount);
                config.put(StringDecoder.decryptString(new byte[]{}, 155), this.maxRetry);
                config.put(StringDecoder.decryptString(new byte[]{}, 19), this.loadCount);
                config.put(StringDecoder.decryptString(new byte[]{}, 66), this.timeoutMs);
                config.put(StringDecoder.decryptString(new byte[]{}, 196), this.useCache);
                config.put(Base64Decryptor.decodeString(new byte[]{}, 96), this.expireTime);
                config.put(Base64Decryptor.decodeString(new byte[]{}, 159), this.priority);
                config.put(StringDecoder.decryptString(new byte[]{}, 152), this.splashDelay);
                config.put(StringDecoder.decryptString(new byte[]{}, 76), this.frequencyConfig.toJson());
                config.put(StringDecoder.decryptString(new byte[]{}, 242), this.enabled);
            } catch (Exception e) {
            }
            return config.toString();
        }

        // True only when enabled and the context's raw content holds the value 2 under the looked-up key.
        public boolean matchesAdType(AdModel info) {
            Object slotTypeObj;
            if (!this.enabled || info == null) {
                return false;
            }
            Map<String, Object> data = info.rawContent();
            // The looked-up value is converted with toString and parsed, so both the Integer 2 and
            // the string "2" match. A non-numeric string makes parseInt throw
            // NumberFormatException out of this method.
            if (data == null || data.isEmpty() || (slotTypeObj = data.get(StringDecoder.decryptString(new byte[]{}, 127))) == null || Integer.parseInt(slotTypeObj.toString()) != 2) {
                return false;
            }
            return true;
        }
    }
}
