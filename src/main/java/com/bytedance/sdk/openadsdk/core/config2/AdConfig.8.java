package com.bytedance.sdk.openadsdk.core.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.guard.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.store.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.ConfigCache;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressSettings;
import com.bytedance.sdk.openadsdk.tools.TraceLogger;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig implements ConfigProvider {
    private int groupLimit = Integer.MAX_VALUE;
    private int lowerBound = Integer.MIN_VALUE;
    private int lowerLimit = Integer.MIN_VALUE;
    private int selectedIndex = -1;
    private String cacheDir = null;
    private ExpressSettings adProvider;

    private int maxCount = Integer.MAX_VALUE;
    private int upperLimit = Integer.MAX_VALUE;
    private final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();
    private Set<String> blockedKeys = Collections.synchronizedSet(new HashSet<String>());
    private int checkCount = Integer.MAX_VALUE;
    private int cacheLimit = Integer.MAX_VALUE;
    private int retryCount = Integer.MAX_VALUE;
    private int stepCount = Integer.MAX_VALUE;
    private int expireTime = Integer.MAX_VALUE;
    private String nameTag = null;
    private int maxWaitMs = Integer.MAX_VALUE;
    private int switchValue = Integer.MAX_VALUE;
    private String appId;
    private volatile SharedPreferences cachePrefs = null;
    private volatile SharedPreferences prefsSecondary = null;

    private String deviceToken = "";

    public CacheEntry getEntry(String entryType) {
        if (entryType == null) {
            return parseConfig(new JSONObject());
        }
        CacheEntry entry = entries.get(entryType);
        if (entry == null) {
            entry = loadFromPrefs(entryType);
        }
        if (entry == null) {
            JSONObject fallback = new JSONObject();
            try {
                fallback.put(StringDecoder.decryptString(new byte[]{}, 11), entryType);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            entry = parseConfig(fallback);
        }
        return entry;
    }

    private CacheEntry loadFromPrefs(String entryType) {
        CacheEntry entry = null;
        KeyValueStore keyPrefs = getClient();
        try {
            String json = null;
            if (keyPrefs == null) {
                if (cachePrefs == null) {
                    cachePrefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), getPrefsName(), Context.MODE_PRIVATE);
                }
                json = cachePrefs.getString(buildPrefsKey(entryType), "");
            } else {
                json = keyPrefs.getString(buildPrefsKey(entryType), "");
            }
            if (!TextUtils.isEmpty(json)) {
                entry = parseConfig(new JSONObject(json));
                entries.put(entryType, entry);
            }
        } catch (Throwable e) {
            Logger2.log(StringDecoder.decryptString(new byte[]{}, 5),
                    new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 57)).append(e.getMessage()).toString());
        }
        return entry;
    }

    private CacheEntry loadFromSecondaryPrefs(String entryType) {
        CacheEntry entry = null;
        try {
            initSecondaryPrefs();
            String json = prefsSecondary.getString(buildPrefsKey(entryType), null);
            if (!TextUtils.isEmpty(json)) {
                entry = parseConfig(new JSONObject(json));
                entries.put(entryType, entry);
            }
        } catch (Throwable e) {
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 149),
                    new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 174)).append(e.getMessage()).toString());
        }
        return entry;
    }

    /**
     * Stores the raw value; anything other than 0 or 1 is read as 1.
     */
    private int parseSwitch(JSONObject config) {
        int value = config.optInt(StringDecoder.decryptString(new byte[]{}, 27), 1);
        switchValue = value;
        if (value != 0 && value != 1) {
            return 1;
        }
        return value;
    }

    /**
     * Checks whether the key is one of the separated values held in appId.
     */
    private boolean isStoredKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (TextUtils.isEmpty(appId)) {
            appId = getSettingsStore().getString(StringDecoder.decryptString(new byte[]{}, 67), "");
        }
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        String[] parts = appId.split(Base64Decryptor.decodeString(new byte[]{}, 86));
        if (parts.length == 0) {
            return false;
        }
        for (String part : parts) {
            if (key.equals(part)) {
                return true;
            }
        }
        return false;
    }

    private void applyConfig(JSONObject model) {
        if (model != null) {
            cacheLimit = model.optInt(Base64Decryptor.decodeString(new byte[]{}, 149), 0);
            JSONArray jsonArray = model.optJSONArray(StringDecoder.decryptString(new byte[]{}, 115));
            blockedKeys.clear();
            if (jsonArray != null && jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String keyJson = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(keyJson)) {
                        blockedKeys.add(keyJson);
                    }
                }
            }
            checkCount = model.optInt(StringDecoder.decryptString(new byte[]{}, 89), 0);
            retryCount = model.optInt(StringDecoder.decryptString(new byte[]{}, 204), 2);
            stepCount = model.optInt(Base64Decryptor.decodeString(new byte[]{}, 196), 5);
            groupLimit = model.optInt(StringDecoder.decryptString(new byte[]{}, 184), 0);
            nameTag = model.optString(StringDecoder.decryptString(new byte[]{}, 7),
                    StringDecoder.decryptString(new byte[]{}, 27));
            maxWaitMs = model.optInt(StringDecoder.decryptString(new byte[]{}, 24), 0);
            expireTime = model.optInt(StringDecoder.decryptString(new byte[]{}, 196), 0);
            return;
        }
        cacheLimit = 0;
        blockedKeys.clear();
        checkCount = 0;
        retryCount = 2;
        stepCount = 5;
        groupLimit = 0;
        nameTag = StringDecoder.decryptString(new byte[]{}, 200);
        maxWaitMs = 0;
        expireTime = 0;
    }

    /**
     * Replaces the cached entries and writes each one to the key-value store or the preferences,
     * and also to the secondary preferences when caching is enabled for its category.
     */
    private void saveEntries(JSONObject config) {
        int entrySize;
        JSONArray jsonArray = config.optJSONArray(StringDecoder.decryptString(new byte[]{}, 76));
        if (jsonArray != null && (entrySize = jsonArray.length()) > 0) {
            entries.clear();
            initSecondaryPrefs();
            SharedPreferences.Editor secondaryEditor = null;
            KeyValueStore client = getClient();
            SharedPreferences.Editor editor = null;
            if (client == null) {
                if (cachePrefs == null) {
                    cachePrefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), getPrefsName(), Context.MODE_PRIVATE);
                }
                editor = cachePrefs.edit();
            }
            for (int i = 0; i < entrySize; i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                CacheEntry entry = parseConfig(jsonObject);
                if (entry != null) {
                    entries.put(entry.entryType, entry);
                    if (ConfigCache.getInstance().isCacheEnabled(entry.getCategory())) {
                        if (secondaryEditor == null && prefsSecondary != null) {
                            secondaryEditor = prefsSecondary.edit();
                        }
                        if (secondaryEditor != null) {
                            secondaryEditor.putString(buildPrefsKey(entry.entryType), jsonObject.toString());
                        }
                    }
                    if (client != null) {
                        client.putString(buildPrefsKey(entry.entryType), jsonObject.toString());
                    } else if (editor != null) {
                        editor.putString(buildPrefsKey(entry.entryType), jsonObject.toString());
                    }
                    TraceLogger.record(entry.entryType, jsonObject);
                }
            }
            try {
                if (secondaryEditor != null) {
                    secondaryEditor.commit();
                }
                if (editor != null) {
                    editor.commit();
                }
            } catch (Throwable e) {
                Logger2.log(StringDecoder.decryptString(new byte[]{}, 213),
                        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 31)).append(e.getMessage()).toString());
            }
        }
    }

    public int getValueById(int id) {
        return fetchEntry(String.valueOf(id)).idValue;
    }

    public int getValueByKey(String key) {
        return fetchEntry(String.valueOf(key)).keyValue;
    }

    public boolean hasEntry(String key) {
        try {
            CacheEntry entry = SdkContext.getConfig().fetchEntry(String.valueOf(key));
            if (entry != null && entry.extra != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public CacheEntry fetchEntry(String entryType) {
        if (entryType == null) {
            return parseConfig(new JSONObject());
        }
        CacheEntry entry = entries.get(entryType);
        if (entry == null) {
            entry = loadFromSecondaryPrefs(entryType);
        }
        if (entry == null) {
            JSONObject fallback = new JSONObject();
            try {
                fallback.put(Base64Decryptor.decodeString(new byte[]{}, 224), entryType);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            entry = parseConfig(fallback);
        }
        return entry;
    }

    public int getTimeout(String key) {
        int result;
        ExpressSettings settings = this.adProvider;
        if (settings != null) {
            int timeout;
            char c = 65535;
            switch (key.hashCode()) {
                case -1695837674:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 73))) {
                        c = 1;
                        break;
                    }
                    break;
                case -1364000502:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 52))) {
                        c = 2;
                        break;
                    }
                    break;
                case -764631662:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 24))) {
                        c = 3;
                        break;
                    }
                    break;
                case -712491894:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 149))) {
                        c = 0;
                        break;
                    }
                    break;
                case 1912999166:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 179))) {
                        c = 4;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    timeout = settings.timeoutFor(StringDecoder.decryptString(new byte[]{}, 189));
                    break;
                case 1:
                    timeout = settings.timeoutFor(StringDecoder.decryptString(new byte[]{}, 99));
                    break;
                case 2:
                    timeout = settings.timeoutFor(StringDecoder.decryptString(new byte[]{}, 190));
                    break;
                case 3:
                    timeout = settings.timeoutFor(Base64Decryptor.decodeString(new byte[]{}, 213));
                    break;
                case 4:
                    timeout = settings.timeoutFor(Base64Decryptor.decodeString(new byte[]{}, 81));
                    break;
                default:
                    timeout = 5000;
                    break;
            }
            result = timeout;
        } else {
            result = 5000;
        }
        if (result > 0) {
            return result;
        }
        return 5000;
    }

    public int getRetryTimeout(String key) {
        int result;
        ExpressSettings settings = this.adProvider;
        if (settings != null) {
            int timeout;
            char c = 65535;
            switch (key.hashCode()) {
                case -1695837674:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 37))) {
                        c = 1;
                        break;
                    }
                    break;
                case -1364000502:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 151))) {
                        c = 2;
                        break;
                    }
                    break;
                case -764631662:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 158))) {
                        c = 3;
                        break;
                    }
                    break;
                case -712491894:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 175))) {
                        c = 0;
                        break;
                    }
                    break;
                case 1912999166:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 104))) {
                        c = 4;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    timeout = settings.retryTimeoutFor(Base64Decryptor.decodeString(new byte[]{}, 153));
                    break;
                case 1:
                    timeout = settings.retryTimeoutFor(StringDecoder.decryptString(new byte[]{}, 228));
                    break;
                case 2:
                    timeout = settings.retryTimeoutFor(Base64Decryptor.decodeString(new byte[]{}, 36));
                    break;
                case 3:
                    timeout = settings.retryTimeoutFor(StringDecoder.decryptString(new byte[]{}, 171));
                    break;
                case 4:
                    timeout = settings.retryTimeoutFor(Base64Decryptor.decodeString(new byte[]{}, 235));
                    break;
                default:
                    timeout = 5000;
                    break;
            }
            result = timeout;
        } else {
            result = 5000;
        }
        if (result > 0) {
            return result;
        }
        return 5000;
    }
}
