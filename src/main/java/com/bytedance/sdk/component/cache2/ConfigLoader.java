/*
 * Keeps the current ConfigSettings for one instance id and replaces it from three sources: a
 * string loaded through EventReporter.loadString, a JSONObject handed to updateConfig, and a
 * string cached in the instance's SharedPreferences. All three paths send JSON through
 * parseConfig, which returns null on any error, so a failed parse leaves the previous settings in
 * place. updateConfig also merges A/B test entries into the config object before parsing, then
 * stores the accepted JSON (or an empty string) and passes it to EventReporter.report under a
 * static lock. When enabled is false, updateConfig and loadCachedConfig return at once, but
 * fetchConfig does not check the flag.
 */
package com.bytedance.sdk.component.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.network2.ConfigLog;
import com.bytedance.sdk.component.network2.EventReporter;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigLoader {

  /**
   * Starts as class defaults and is replaced only by a non-null parse result, except in
   * updateConfig's failure path, which resets it to a fresh ConfigSettings.
   */
  private ConfigSettings config;
  private Context context;
  private boolean enabled = true;
  private int instanceId;
  /**
   * Static, so preference writes and reports are serialized across every ConfigLoader instance,
   * not just within one.
   */
  private static final Object lock = new Object();

  public ConfigLoader(Context context, boolean enabled, int instanceId) {
    this.context = context;
    this.enabled = enabled;
    this.instanceId = instanceId;
    this.config = new ConfigSettings();
  }

  public ConfigSettings getConfig() {
    return config;
  }

  /**
   * A missing or empty string leaves the config unchanged, and any exception, including malformed
   * JSON, is logged and swallowed rather than thrown.
   */
  public void fetchConfig() {
    try {
      String configJson = EventReporter.loadString(context, 1, instanceId);
      if (TextUtils.isEmpty(configJson)) {
        ConfigLog.d(Base64Decryptor.decodeString(new byte[]{}, 229), StringDecoder.decryptString(new byte[]{}, 174));
        return;
      }
      JSONObject json = new JSONObject(configJson);
      ConfigSettings newConfig = parseConfig(json);
      ConfigLog.d(Base64Decryptor.decodeString(new byte[]{}, 45),
          new StringBuilder(StringDecoder.decryptString(new byte[]{70, 41, 74, 35, 103, 54, 71, -115, -63, -18, -77, 68, 106, 73, 76, -99, 114, -104, 117, 100, -60, -73, 55, -92, -10, 29, 44, 56, -61, 18, -4, -13, -112, -49, -29, 56, -39, 80, -72, 67}, 141))
              .append(newConfig == null ? Base64Decryptor.decodeString(new byte[]{}, 93) : newConfig.toString())
              .toString());

      if (newConfig != null) {
        this.config = newConfig;
      }
    } catch (Throwable t) {
      ConfigLog.d(Base64Decryptor.decodeString(new byte[]{}, 121), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 172)).append(t.getMessage()).toString());
    }
  }

  /**
   * Parses the server data into a new config, then persists and reports it; every path that fails
   * to parse ends with an empty string stored and reported.
   */
  public void updateConfig(JSONObject data) {
    if (!enabled) {
      ConfigLog.d(Base64Decryptor.decodeString(new byte[]{}, 247), StringDecoder.decryptString(new byte[]{}, 217));
      return;
    }
    // Storage for this instance is prepared before its A/B flag and preferences name are read
    // below.
    StorageProvider.getInstance().get(instanceId).prepare();
    String configJson = null;
    try {
      int abKey = data.optInt(StringDecoder.decryptString(new byte[]{}, 179), 0);
      // Only a positive value turns A/B on: a missing key gives 0 and stays off, 2 is on, and -1
      // is off.
      boolean isAbOn = abKey > 0;
      JSONArray abCfg = data.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 239));
      JSONObject ab = null;
      // A/B entries are gathered only when the storage flag, the positive key and a present array
      // all hold.
      if (StorageProvider.getInstance().get(instanceId).isAbTestEnabled()) {
        if (isAbOn && abCfg != null) {
          ArrayList<JSONObject> abInnerCfgs = new ArrayList<>();
          for (int i = 0; i < abCfg.length(); i++) {
            // A non-object element throws ClassCastException here, which sends the whole update to
            // the catch block and resets the config.
            JSONObject abi = (JSONObject) abCfg.get(i);
            JSONObject abiCfg = abi.getJSONObject(StringDecoder.decryptString(new byte[]{}, 179));
            String abiName = abiCfg.optString(StringDecoder.decryptString(new byte[]{}, 209), "");
            // An entry without a name reads as "" and is skipped unless it matches the fixed name.
            if (abiName.equals(Base64Decryptor.decodeString(new byte[]{}, 119))) {
              abInnerCfgs.add(abiCfg.getJSONObject(Base64Decryptor.decodeString(new byte[]{}, 88)));
            }
          }
          // Entries are merged into one object in array order, so a key seen in a later entry
          // overwrites the same key from an earlier one.
          if (!abInnerCfgs.isEmpty()) {
            ab = new JSONObject();
            for (JSONObject abiCfg : abInnerCfgs) {
              Iterator<String> iterator = abiCfg.keys();
              while (iterator.hasNext()) {
                String abiCfgKey = iterator.next();
                ab.put(abiCfgKey, abiCfg.getString(abiCfgKey));
              }
            }
          }
        }
      }

      JSONObject argon = data.optJSONObject(StringDecoder.decryptString(new byte[]{}, 52));
      // With neither object present, argon stays null; parseConfig then fails inside its own try
      // and returns null, so the config is kept and an empty string is stored.
      if (argon == null && ab == null) {
        ConfigLog.w(StringDecoder.decryptString(new byte[]{}, 194), Base64Decryptor.decodeString(new byte[]{}, 168));
      } else if (argon == null) {
        argon = new JSONObject();
        // No base object was sent, so a new one is built that holds only the merged A/B values
        // under a key.
        argon.put(Base64Decryptor.decodeString(new byte[]{}, 213), ab);
      } else if (ab != null) {
        argon.put(Base64Decryptor.decodeString(new byte[]{}, 95), ab);
      }
      ConfigSettings newConfig = parseConfig(argon);
      ConfigLog.d(Base64Decryptor.decodeString(new byte[]{}, 120), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 88)).append(newConfig == null ? Base64Decryptor.decodeString(new byte[]{}, 74) : newConfig.toString()).toString());
      if (newConfig != null) {
        this.config = newConfig;
        // Set only after a successful parse, so the persisted string is exactly the JSON that
        // produced the current config.
        configJson = argon.toString();
      }
    } catch (Throwable t) {
      // On any failure the config falls back to defaults and the stored string is cleared; if even
      // that reset throws, the clearing still runs before the second throwable is rethrown.
      try {
        Logger2.logThrowable(t);
        this.config = new ConfigSettings();
      } catch (Throwable t2) {
        synchronized (lock) {
          PluginDirs.getSharedPreferences(context, StorageProvider.getInstance().get(instanceId).getSpName(), Context.MODE_PRIVATE)
              .edit()
              .putString(StringDecoder.decryptString(new byte[]{}, 208), "")
              .apply();
          EventReporter.report(context, 1, "", instanceId);
        }
        throw t2;
      }
      synchronized (lock) {
        PluginDirs.getSharedPreferences(context, StorageProvider.getInstance().get(instanceId).getSpName(), Context.MODE_PRIVATE)
            .edit()
            .putString(StringDecoder.decryptString(new byte[]{}, 83), "")
            .apply();
        EventReporter.report(context, 1, "", instanceId);
      }
      // Returns early because the stored value was already cleared above, skipping the persistence
      // block.
      return;
    }

    // Persist the accepted config, or clear the stored one when nothing could be parsed
    if (configJson != null) {
      // The same lock guards the write and the report so another instance cannot interleave
      // between them.
      synchronized (lock) {
        PluginDirs.getSharedPreferences(context, StorageProvider.getInstance().get(instanceId).getSpName(), Context.MODE_PRIVATE)
            .edit()
            .putString(StringDecoder.decryptString(new byte[]{}, 161), configJson)
            .apply();
        EventReporter.report(context, 1, configJson, instanceId);
      }
    } else {
      synchronized (lock) {
        PluginDirs.getSharedPreferences(context, StorageProvider.getInstance().get(instanceId).getSpName(), Context.MODE_PRIVATE)
            .edit()
            .putString(StringDecoder.decryptString(new byte[]{}, 126), "")
            .apply();
        EventReporter.report(context, 1, "", instanceId);
      }
    }
  }

  /**
   * Starts from a fresh ConfigSettings, so any absent key keeps its class default instead of a
   * value from the previous config.
   */
  private ConfigSettings parseConfig(JSONObject json) {
    try {
      ConfigSettings config = new ConfigSettings();

      if (json.has(Base64Decryptor.decodeString(new byte[]{}, 97))) {
        // The flag is read as an int, and any nonzero value means true.
        config.enabled = json.getInt(StringDecoder.decryptString(new byte[]{}, 254)) != 0;
      }
      if (json.has(StringDecoder.decryptString(new byte[]{}, 68))) {
        config.allowReuse = json.getInt(Base64Decryptor.decodeString(new byte[]{}, 175)) != 0;
      }
      // Strings become map keys with value 0, so duplicates collapse and empty strings are
      // dropped; an empty array gives an empty map, while a missing key gives null.
      if (json.has(StringDecoder.decryptString(new byte[]{}, 22))) {
        JSONArray whitelist = json.getJSONArray(StringDecoder.decryptString(new byte[]{}, 93));
        Map<String, Integer> map = new HashMap<>();
        if (whitelist.length() > 0) {
          for (int i = 0; i < whitelist.length(); i++) {
            String item = whitelist.getString(i);
            if (!TextUtils.isEmpty(item)) {
              map.put(item, 0);
            }
          }
        }
        config.whitelist = map;
      } else {
        config.whitelist = null;
      }
      if (json.has(StringDecoder.decryptString(new byte[]{}, 209))) {
        JSONObject extras = json.getJSONObject(Base64Decryptor.decodeString(new byte[]{}, 192));
        Map<String, String> map = new HashMap<>();
        // Pairs whose key or value is empty are dropped.
        if (extras.length() > 0) {
          Iterator<String> keys = extras.keys();
          while (keys.hasNext()) {
            String key = keys.next();
            String value = extras.getString(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
              map.put(key, value);
            }
          }
        }
        config.extras = map;
      } else {
        config.extras = null;
      }

      // optInt falls back to the default when the key is missing or not numeric; for example, with
      // no key, maxRetries stays 10.
      config.maxRetries = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 194), config.maxRetries);
      config.minInterval = json.optInt(StringDecoder.decryptString(new byte[]{}, 188), config.minInterval);
      config.retryCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 164), config.retryCount);
      config.maxSize = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 236), config.maxSize);
      config.threadCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 47), config.threadCount);
      config.batchSize = json.optInt(StringDecoder.decryptString(new byte[]{}, 104), config.batchSize);
      config.ttlSeconds = json.optInt(StringDecoder.decryptString(new byte[]{}, 152), config.ttlSeconds);
      config.expireSeconds = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 241), config.expireSeconds);
      config.endpoint = json.optString(Base64Decryptor.decodeString(new byte[]{}, 14), config.endpoint);

      // Any exception in the steps above returns null instead, which every caller treats as "keep
      // the current config".
      return config;
    } catch (Throwable t) {
      Logger2.logThrowable(t);
      return null;
    }
  }

  /**
   * Restores the last persisted config for this instance, usually before fresh data arrives.
   */
  public void loadCachedConfig() {
    if (!enabled) {
      return;
    }
    String configJson = PluginDirs.getSharedPreferences(context, StorageProvider.getInstance().get(instanceId).getSpName(), Context.MODE_PRIVATE)
        .getString(StringDecoder.decryptString(new byte[]{}, 98), null);
    // Nothing cached, either never written or cleared after a failed update, so the defaults stay
    // in place.
    if (TextUtils.isEmpty(configJson)) {
      ConfigLog.d(Base64Decryptor.decodeString(new byte[]{}, 76), Base64Decryptor.decodeString(new byte[]{}, 10));
      return;
    }

    try {
      JSONObject json = new JSONObject(configJson);
      ConfigSettings newConfig = parseConfig(json);

      if (newConfig != null) {
        this.config = newConfig;
      }
      ConfigLog.d(StringDecoder.decryptString(new byte[]{}, 4), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 148)).append(newConfig == null ? StringDecoder.decryptString(new byte[]{}, 105) : newConfig.toString()).toString());
    } catch (Throwable t) {
      Logger2.logThrowable(t);
      ConfigLog.d(Base64Decryptor.decodeString(new byte[]{}, 9), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 233)).append(t.getMessage()).toString());
    }
  }
}
