/*
 * Keeps SDK settings in one shared AdConfigStore instance, caching each value in a volatile field
 * and persisting it as a key-value entry. Every read and write goes through putString, putInt,
 * putLong, getStringValue, getInt or getLong. These send it to ProviderStore when AdConfigManager
 * reports checkRemote() true, and to a private SharedPreferences file otherwise. Getters load
 * lazily: while a field holds its unloaded marker (null for strings, -1 for ints) they read
 * storage and keep the result, and most setters skip a value equal to the cached one before
 * updating the field and persisting. ConfigBuilder gathers several changes in a map and writes
 * them in one commit.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.cache.prefs.ProviderStore;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdManagerProvider;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigStore {

   /**
    * String fields start null, which the getters treat as not yet loaded; volatile makes a value
    * written by one thread visible to the others.
    */
   private volatile String channel;
     private volatile String imei;
     public volatile String model;
     private volatile String fileName;
     public volatile String signature;
   private volatile String ip;
        private volatile String keyCache;
     private volatile String pageName;
     public volatile String deviceId;
     public volatile String deviceTag;
   public volatile String version;
        public volatile String secretKey;
     public volatile String uuid;
     private volatile String xgId;
     /**
      * Opened when the singleton is built, using the context SdkContext.getContext() returns at
      * that moment. Only the local branch of the put and get helpers and clearAll use it.
      */
     private volatile SharedPreferences prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(),
             StringDecoder.decryptString(new byte[]{}, 218), Context.MODE_PRIVATE);
     /**
      * Int fields use -1 as the unloaded marker, so a stored or default value of -1 makes the
      * matching getter read storage again on every call.
      */
     private volatile int adTimeout = -1;
     private volatile String configJson;
     private volatile String packageName;
     public volatile String extra;

     private volatile int cacheTime = -1;
   private volatile String mac;
    private volatile int gdprMode = -1;
    private volatile int userType = -1;
     public volatile String vendor;
     public volatile String adSlot;
      private volatile String bidResponse;
	  
	  private volatile int networkType = -1;
    private volatile int authMode = -1;
      /**
       * Parsed form of a stored JSON array; stays null when nothing is stored or parsing fails.
       */
      private volatile JSONArray blockedList;
     private volatile String bundle;

    // Reloads the config and caches it together with its format version.
    private void refreshConfig() {
        try {
            // configJson is assigned before the JSON envelope is built, so the in-memory copy is
            // updated even if a JSONException stops the write to storage.
            configJson = AdManagerProvider.getInstance().getConfigJson();
            JSONObject jsonObject = new JSONObject();
            // The envelope holds the format number 7010 next to the raw config; getConfigJson
            // calls this method again whenever the stored number is not 7010.
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 17), 7010);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 125), configJson);
            putString(Base64Decryptor.decodeString(new byte[]{}, 52), jsonObject.toString());
        } catch (JSONException ignore) {
            // ignore
        }
    }

    
    /**
     * The instance is created when Holder is first initialized, which by Java class-loading rules
     * happens on first use of Holder, not when AdConfigStore itself loads.
     */
    public static class Holder {

        private static AdConfigStore instance = new AdConfigStore();

		public static AdConfigStore getInstance() {
			return instance;
		}
    }

    /**
     * Every caller shares this one instance, so a field set anywhere is seen by all code using the
     * store.
     */
    public static AdConfigStore getInstance() {
        return Holder.getInstance();
    }

    
    /**
     * Each setter updates the singleton field at once, so the in-memory value changes even if
     * commit is never called, while storage changes only on commit.
     */
    public static class ConfigBuilder {

        private Map<String, Object> adSlots = new HashMap<>();

        
        /**
         * Null is ignored, and so is a value equal to the one already cached in the singleton.
         * With vendor "a" cached, setVendor("a") adds nothing to the map, so commit leaves that
         * stored entry untouched. The other setters follow the same pattern.
         */
        public ConfigBuilder setVendor(String vendor) {
            if (vendor == null) {
                return this;
            }
            if (vendor.equals(AdConfigStore.getInstance().vendor)) {
                return this;
            }
            AdConfigStore.getInstance().vendor = vendor;
            adSlots.put(Base64Decryptor.decodeString(new byte[]{}, 203), vendor);
            return this;
        }

        public ConfigBuilder setDeviceId(String deviceId) {
            if (deviceId == null) {
                return this;
            }
            if (deviceId.equals(AdConfigStore.getInstance().deviceId)) {
                return this;
            }
            AdConfigStore.getInstance().deviceId = deviceId;
            adSlots.put(Base64Decryptor.decodeString(new byte[]{}, 51), deviceId);
            return this;
        }

        public ConfigBuilder setUuid(String uuid) {
            if (uuid == null) {
                return this;
            }
            if (uuid.equals(AdConfigStore.getInstance().uuid)) {
                return this;
            }
            AdConfigStore.getInstance().uuid = uuid;
            adSlots.put(Base64Decryptor.decodeString(new byte[]{}, 146), uuid);
            return this;
        }

      
        public ConfigBuilder setModel(String model) {
            if (model == null) {
                return this;
            }
            if (model.equals(AdConfigStore.getInstance().model)) {
                return this;
            }
            AdConfigStore.getInstance().model = model;
            adSlots.put(Base64Decryptor.decodeString(new byte[]{}, 89), model);
            return this;
        }

        public ConfigBuilder setVersion(String version) {
            if (version == null) {
                return this;
            }
            if (version.equals(AdConfigStore.getInstance().version)) {
                return this;
            }
            AdConfigStore.getInstance().version = version;
            adSlots.put(Base64Decryptor.decodeString(new byte[]{}, 95), version);
            return this;
        }

      
        public ConfigBuilder setSignature(String signature) {
            if (signature == null) {
                return this;
            }
            if (signature.equals(AdConfigStore.getInstance().signature)) {
                return this;
            }
            AdConfigStore.getInstance().signature = signature;
            // The map receives JsonUtils.encode(signature) rather than the raw text, while the
            // singleton field keeps the raw value; getSignature runs JsonUtils.decode on what it
            // reads back.
            adSlots.put(Base64Decryptor.decodeString(new byte[]{}, 108), JsonUtils.encode(signature));
            return this;
        }

       
        public ConfigBuilder setSecretKey(String secretKey) {
            if (secretKey == null) {
                return this;
            }
            if (secretKey.equals(AdConfigStore.getInstance().secretKey)) {
                return this;
            }
            AdConfigStore.getInstance().secretKey = secretKey;
            adSlots.put(StringDecoder.decryptString(new byte[]{}, 79), secretKey);
            return this;
        }

        public ConfigBuilder setExtra(String extra) {
            if (extra == null) {
                return this;
            }
            if (extra.equals(AdConfigStore.getInstance().extra)) {
                return this;
            }
            AdConfigStore.getInstance().extra = extra;
            adSlots.put(Base64Decryptor.decodeString(new byte[]{}, 49), extra);
            return this;
        }

     
        public ConfigBuilder setAdSlot(String key) {
            if (key == null) {
                return this;
            }
            if (key.equals(AdConfigStore.getInstance().adSlot)) {
                return this;
            }
            AdConfigStore.getInstance().adSlot = key;
            adSlots.put(StringDecoder.decryptString(new byte[]{}, 183), key);
            return this;
        }

    
        /**
         * This setter compares against and writes the deviceTag field, the one getDeviceId
         * returns, not the channel field read by getChannel.
         */
        public ConfigBuilder setChannel(String channel) {
            if (channel == null) {
                return this;
            }
            if (channel.equals(AdConfigStore.getInstance().deviceTag)) {
                return this;
            }
            AdConfigStore.getInstance().deviceTag = channel;
            adSlots.put(StringDecoder.decryptString(new byte[]{}, 152), channel);
            return this;
        }

     
        /**
         * Writes every entry in adSlots to one target chosen by checkRemote(). The map is not
         * cleared afterwards, so a second commit writes the same entries again.
         */
        public void commit() {
            try {
                if (AdConfigManager.getInstance().checkRemote()) {
                    String providerGroup = StringDecoder.decryptString(new byte[]{}, 204);
                    for (Map.Entry<String, Object> entry : adSlots.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // Values are matched by type in the order Boolean, Long, Float, Integer,
                        // String; a value of any other type is skipped without error.
                        if (value instanceof Boolean) {
                            ProviderStore.putBoolean(providerGroup, key, (Boolean) value);
                        } else if (value instanceof Long) {
                            ProviderStore.putLong(providerGroup, key, (Long) value);
                        } else if (value instanceof Float) {
                            ProviderStore.putFloat(providerGroup, key, (Float) value);
                        } else if (value instanceof Integer) {
                            ProviderStore.putInteger(providerGroup, key, (Integer) value);
                        } else if (value instanceof String) {
                            ProviderStore.putString(providerGroup, key, (String) value);
                        }
                    }
                } else {
                    // All entries go into one editor and are saved by a single apply(), which
                    // updates memory at once and writes the file in the background.
                    SharedPreferences.Editor editor = AdConfigStore.getInstance().getPrefs().edit();
                    for (Map.Entry<String, Object> entry : adSlots.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Boolean) {
                            editor.putBoolean(key, (Boolean) value);
                        } else if (value instanceof Long) {
                            editor.putLong(key, (Long) value);
                        } else if (value instanceof Float) {
                            editor.putFloat(key, (Float) value);
                        } else if (value instanceof Integer) {
                            editor.putInt(key, (Integer) value);
                        } else if (value instanceof String) {
                            editor.putString(key, (String) value);
                        }
                    }
                    editor.apply();
                }
            } catch (Exception ignore) {
                // An exception stops the remaining writes and is only logged; entries already
                // handed to ProviderStore before it stay written.
                Logger2.logException(ignore);
            }
        }
    }

   
    /**
     * Clears only the local SharedPreferences file, not ProviderStore. Cached fields are left as
     * they are, so getters keep returning values loaded before the clear.
     */
    public void clearAll() {
        try {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.clear();
            edit.apply();
        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * True only for 3 and 4; for example 2 or 5 gives false.
     */
    public boolean isValidType(int type) {
        return type == 3 || type == 4;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

     /**
      * Errors from either target are swallowed, so the caller cannot tell that a write failed.
      * Local writes use apply(), so they are queued rather than written synchronously.
      */
     public void putString(String key, String val) {
        try {
            if (AdConfigManager.getInstance().checkRemote()) {
                ProviderStore.putString(Base64Decryptor.decodeString(new byte[]{}, 98), key, val);
            } else {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putString(key, val);
                editor.apply();
            }
        } catch (Throwable ignore) {
            // ignore
        }
    }

    
    /**
     * Same routing and silent error handling as putString, for long values.
     */
    public void putLong(String key, long val) {
        try {
            if (AdConfigManager.getInstance().checkRemote()) {
                ProviderStore.putLong(Base64Decryptor.decodeString(new byte[]{}, 164), key, val);
            } else {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putLong(key, val);
                editor.apply();
            }
        } catch (Throwable ignore) {
            // ignore
        }
    }

   
    // Stores the value together with its save time and format version.
    public void putJsonWithTime(String key, String value) {
        // A null or empty key or value writes nothing, since TextUtils.isEmpty treats null as
        // empty.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(Base64Decryptor.decodeString(new byte[]{}, 86), value);
            // The save time is wall-clock milliseconds, which getJsonValueIfFresh and
            // getJsonStringIfFresh subtract from the current time.
            json.put(StringDecoder.decryptString(new byte[]{}, 188), System.currentTimeMillis());
            json.put(StringDecoder.decryptString(new byte[]{}, 28), 7010);
            // The whole envelope is stored as one string, so a plain getStringValue on this key
            // returns the JSON text, not the bare value.
            putString(key, json.toString());
        } catch (JSONException e) {
            Logger2.logException(e);
        }
    }

    /**
     * Same routing and silent error handling as putString, for int values.
     */
    public void putInt(String key, int i) {
        try {
            if (AdConfigManager.getInstance().checkRemote()) {
                ProviderStore.putInteger(Base64Decryptor.decodeString(new byte[]{}, 25), key, i);
            } else {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putInt(key, i);
                editor.apply();
            }
        } catch (Throwable ignore) {
            // ignore
        }
    }

     /**
      * Returns defVal both when the key is missing and when the read throws.
      */
     public String getStringValue(String key, String defVal) {
        try {
            if (AdConfigManager.getInstance().checkRemote()) {
                return ProviderStore.getString(Base64Decryptor.decodeString(new byte[]{}, 42), key, defVal);
            } else {
                return getPrefs().getString(key, defVal);
            }
        } catch (Throwable ignore) {
            // ignore
        }
        return defVal;
    }

    
    /**
     * Same routing and fallback to defVal as getStringValue, for int values.
     */
    public int getInt(String key, int defVal) {
        try {
            if (AdConfigManager.getInstance().checkRemote()) {
                return ProviderStore.getInt(StringDecoder.decryptString(new byte[]{}, 151), key, defVal);
            } else {
                return getPrefs().getInt(key, defVal);
            }
        } catch (Throwable ignore) {
            // ignore
        }
        return defVal;
    }

  
    /**
     * Same routing and fallback to defVal as getStringValue, for long values.
     */
    public long getLong(String key, long defVal) {
        try {
            if (AdConfigManager.getInstance().checkRemote()) {
                return ProviderStore.getLong(StringDecoder.decryptString(new byte[]{}, 129), key, defVal);
            } else {
                return getPrefs().getLong(key, defVal);
            }
        } catch (Throwable ignore) {
            // ignore
        }
        return defVal;
    }

     /**
      * Reads the entry whose key is a fixed prefix from StringDecoder followed by key, using
      * getStringValue's routing and fallback.
      */
     public String getPrefixedString(String key, String defValue) {
        return getStringValue(StringDecoder.decryptString(new byte[]{}, 242) + key, defValue);
    }


   /**
    * Returns the wrapped value only while it is fresh. Saved at 1000 ms with expireTimeMillis
    * 60000, it is returned up to time 61000 and gives null from 61001 on. A missing key, empty
    * entry, malformed JSON or missing field also gives null, since any exception is caught.
    */
   public String getJsonValueIfFresh(String key, long expireTimeMillis) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            String jsonString = getStringValue(key, "");
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }
            JSONObject j = new JSONObject(jsonString);
            long saveTime = j.getLong(Base64Decryptor.decodeString(new byte[]{}, 219));
            // A save time later than now gives a negative difference, so the value counts as
            // fresh.
            if (System.currentTimeMillis() - saveTime > expireTimeMillis) {
                return null;
            }
            return j.getString(StringDecoder.decryptString(new byte[]{}, 172));
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Same freshness rule as getJsonValueIfFresh, but it reads the time and value fields through
     * the names from Base64Decryptor.
     */
    public String getJsonStringIfFresh(String key, long expireTimeMillis) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            String jsonString = getStringValue(key, "");
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }
            JSONObject j = new JSONObject(jsonString);
            long saveTime = j.getLong(Base64Decryptor.decodeString(new byte[]{}, 9));
            if (System.currentTimeMillis() - saveTime > expireTimeMillis) {
                return null;
            }
            return j.getString(Base64Decryptor.decodeString(new byte[]{}, 25));
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Loads once from storage; if nothing is stored the field stays null and the next call reads
     * storage again.
     */
    public String getImei() {
        if (imei == null) {
            imei = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 19), null);
        }
        return imei;
    }

    /**
     * Null or an unchanged value is ignored; otherwise the field is set before the write, so
     * getImei returns the new value even if persisting fails.
     */
    public void setImei(String imei) {
        if (imei == null || imei.equals(this.imei)) {
            return;
        }
        this.imei = imei;
        putString(Base64Decryptor.decodeString(new byte[]{}, 80), imei);
    }

    
    public String getModel() {
        if (model == null) {
            model = getStringValue(StringDecoder.decryptString(new byte[]{}, 244), null);
        }
        return model;
    }

    
    /**
     * setFileName persists through putJsonWithTime, which wraps the value in a JSON envelope,
     * while this getter returns whatever string is stored under its own key without unwrapping it.
     */
    public String getFileName() {
        if (fileName == null) {
            fileName = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 136), null);
        }
        return fileName;
    }

    
    /**
     * An empty string passes these checks and becomes the cached field, but putJsonWithTime then
     * writes nothing to storage.
     */
    public void setFileName(String fileName) {
        if (fileName == null) {
            return;
        }
        if (fileName.equals(this.fileName)) {
            return;
        }
        this.fileName = fileName;
        putJsonWithTime(Base64Decryptor.decodeString(new byte[]{}, 208), fileName);
    }

  
    public String getSignature() {
        if (signature == null) {
            signature = JsonUtils.decode(getStringValue(Base64Decryptor.decodeString(new byte[]{}, 103), null));
        }
        return signature;
    }

    
    public String getIp() {
        if (ip == null) {
            ip = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 193), null);
        }
        return ip;
    }

    /**
     * Like setFileName: the value is cached, then stored inside a timed envelope that
     * putJsonWithTime skips when the value is empty.
     */
    public void setIp(String ip) {
        if (ip == null) {
            return;
        }
        if (ip.equals(this.ip)) {
            return;
        }
        this.ip = ip;
        putJsonWithTime(Base64Decryptor.decodeString(new byte[]{}, 243), ip);
    }

    /**
     * defVal is cached like a stored value. If nothing is stored, getKeyCache("a") caches "a" and
     * a later getKeyCache("b") still returns "a". A null default leaves the field null, so storage
     * is read again next time.
     */
    public String getKeyCache(String defVal) {
        if (keyCache == null) {
            keyCache = getStringValue(StringDecoder.decryptString(new byte[]{}, 67), defVal);
        }
        return keyCache;
    }

    
    /**
     * There is no null or equality check here, so every call writes. On the SharedPreferences
     * path, putString with null removes the key.
     */
    public void setKeyCache(String keyCache) {
        this.keyCache = keyCache;
        putString(StringDecoder.decryptString(new byte[]{}, 125), keyCache);
    }

   /**
    * The "" default is cached, so once loaded this never returns null unless setPageName(null)
    * resets the field, after which the next call reads storage again.
    */
   public String getPageName() {
        if (pageName == null) {
            pageName = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 43), "");
        }
        return pageName;
    }

    /**
     * Null always passes the check and is written, which also clears the cached field.
     */
    public void setPageName(String pageName) {
        if (pageName != null && pageName.equals(this.pageName)) {
            return;
        }
        this.pageName = pageName;
        putString(StringDecoder.decryptString(new byte[]{}, 63), pageName);
    }

    /**
     * Loads and caches the deviceTag field, the one ConfigBuilder.setChannel writes; getDeviceId2
     * serves the deviceId field instead.
     */
    public String getDeviceId() {
        if (deviceTag == null) {
            deviceTag = getStringValue(StringDecoder.decryptString(new byte[]{}, 34), null);
        }
        return deviceTag;
    }

    
   public String getVersion() {
        if (version == null) {
            version = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 144), null);
        }
        return version;
    }


    /**
     * Like getKeyCache: the first non-null result, including defVal, is kept for later calls.
     */
    public String getXgId(String defVal) {
        if (xgId == null) {
            xgId = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 204), defVal);
        }
        return xgId;
    }

    public void setXgId(String xgId) {
        if (xgId != null && xgId.equals(this.xgId)) {
            return;
        }
        this.xgId = xgId;
        putString(Base64Decryptor.decodeString(new byte[]{}, 223), xgId);
    }

   public String getSecretKey() {
        if (secretKey == null) {
            secretKey = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 193), null);
        }
        return secretKey;
    }

    
   /**
    * Works only while configJson is empty. It reads the stored envelope and takes its config text
    * and format number. It calls refreshConfig when nothing is stored, the number differs from
    * 7010 or the text is empty. optInt gives 0 for a missing number, so an envelope without one
    * also triggers a reload. Any parse error is caught and the current configJson is returned as
    * it stands.
    */
   public String getConfigJson(int adType) {
        if (TextUtils.isEmpty(configJson)) {
            try {
                String s = getStringValue(StringDecoder.decryptString(new byte[]{}, 213), "");
                if (!TextUtils.isEmpty(s)) {
                    JSONObject j = new JSONObject(s);
                    int version = j.optInt(Base64Decryptor.decodeString(new byte[]{}, 111));
                    configJson = j.optString(StringDecoder.decryptString(new byte[]{}, 18));
                    // Reload when the cached format is outdated or empty
                    if (version != 7010 || TextUtils.isEmpty(configJson)) {
                        refreshConfig();
                    }
                } else {
                    refreshConfig();
                }
            } catch (Exception ignore) {
                // ignore
            }
        }
        return configJson;
    }

   public String getDeviceId2() {
        if (deviceId == null) {
            deviceId = getStringValue(StringDecoder.decryptString(new byte[]{}, 200), null);
        }
        return deviceId;
    }

     /**
      * Caches defVal like getKeyCache does.
      */
     public String getBundle(String defVal) {
        if (bundle == null) {
            bundle = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 126), defVal);
        }
        return bundle;
    }

     /**
      * Loaded with defVal while the field is -1; if that gives -1 again, storage is read on every
      * call.
      */
     public int getCacheTime(int defVal) {
        if (cacheTime == -1) {
            cacheTime = getInt(Base64Decryptor.decodeString(new byte[]{}, 125), defVal);
        }
        return cacheTime;
    }

     /**
      * Compares with the cached int, so setCacheTime(-1) while the field is still unloaded writes
      * nothing.
      */
     public void setCacheTime(int cacheTime) {
        if (cacheTime == this.cacheTime) {
            return;
        }
        this.cacheTime = cacheTime;
        putInt(StringDecoder.decryptString(new byte[]{}, 71), cacheTime);
    }


   public void setUserType(int userType) {
        if (userType == this.userType) {
            return;
        }
        this.userType = userType;
        putInt(Base64Decryptor.decodeString(new byte[]{}, 13), userType);
    }

    /**
     * Integer.MIN_VALUE stands in for a missing entry, so after one load the field leaves -1
     * unless -1 itself is stored, and later calls skip storage.
     */
    public int getUserType() {
        if (userType == -1) {
            userType = getInt(StringDecoder.decryptString(new byte[]{}, 197), Integer.MIN_VALUE);
        }
        return userType;
    }

     /**
      * Skips the write when timeout equals the cached adTimeout, which starts at -1.
      */
     public void setAdTimeout(int timeout) {
        if (adTimeout == timeout) {
            return;
        }
        adTimeout = timeout;
        putInt(StringDecoder.decryptString(new byte[]{}, 50), timeout);
    }

    /**
     * Writes without caching the value or comparing it with anything.
     */
    public void storeIntValue(int value) {
        putInt(Base64Decryptor.decodeString(new byte[]{}, 50), value);
    }

    /**
     * Reads storage on every call without caching; gives -1 when the entry is missing or the read
     * fails.
     */
    public int getStoredTimeout() {
        return getInt(StringDecoder.decryptString(new byte[]{}, 125), -1);
    }

   
    /**
     * Encodes true as 1 and false as 2, and always writes, with no equality check.
     */
    public void setAuthMode(boolean mode) {
        authMode = mode ? 1 : 2;
        putInt(StringDecoder.decryptString(new byte[]{}, 241), authMode);
    }

   
    /**
     * getAuthMode(true) with nothing stored reads the default 1, caches it and returns true. From
     * then on defVal is ignored until setAuthMode changes the field.
     */
    public boolean getAuthMode(boolean defVal) {
        if (authMode == -1) {
            authMode = getInt(Base64Decryptor.decodeString(new byte[]{}, 23), defVal ? 1 : 2);
        }
        return authMode == 1;
    }

  /**
   * Same 1/2 encoding as setAuthMode, but it writes only when the encoded value differs from the
   * cached one. The first call always writes because the field starts at -1.
   */
  public void setGdprMode(boolean gdprMode) {
        int temp = gdprMode ? 1 : 2;
        if (this.gdprMode != temp) {
            this.gdprMode = temp;
            putInt(StringDecoder.decryptString(new byte[]{}, 55), temp);
        }
    }

    /**
     * Same lazy load and 1/2 decoding as getAuthMode; any stored value other than 1 reads as
     * false.
     */
    public boolean getGdprMode(boolean defVal) {
        if (gdprMode == -1) {
            gdprMode = getInt(Base64Decryptor.decodeString(new byte[]{}, 71), defVal ? 1 : 2);
        }
        return gdprMode == 1;
    }

    /**
     * The "" default is cached, so after the first call this returns non-null until setMac(null)
     * clears the field.
     */
    public String getMac() {
        if (mac == null) {
            mac = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 140), "");
        }
        return mac;
    }

    
    /**
     * Null passes the check and is persisted and cached as null.
     */
    public void setMac(String mac) {
        if (mac != null && mac.equals(this.mac)) {
            return;
        }
        this.mac = mac;

        putString(Base64Decryptor.decodeString(new byte[]{}, 19), this.mac);
    }

   public void setPackageName(String packageName) {
        if (packageName != null && packageName.equals(this.packageName)) {
            return;
        }
        this.packageName = packageName;

        putString(Base64Decryptor.decodeString(new byte[]{}, 236), this.packageName);
    }

    public String getPackageName() {
        if (packageName == null) {
            packageName = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 75), "");
        }
        return packageName;
    }

  /**
   * Compares with and writes the channel field, so getChannel returns the value passed here.
   */
  public void setGaid(String gaid) {
        if (gaid != null && gaid.equals(this.channel)) {
            return;
        }
        this.channel = gaid;
        putString(Base64Decryptor.decodeString(new byte[]{}, 63), gaid);
    }

    public String getExtra() {
        if (extra == null) {
            extra = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 87), null);
        }
        return extra;
    }

     public String getUuid() {
        if (uuid == null) {
            uuid = getStringValue(Base64Decryptor.decodeString(new byte[]{}, 231), null);
        }
        return uuid;
    }

    /**
     * The 0 default is cached; only a stored -1 makes later calls read storage again.
     */
    public int getNetworkType() {
        if (networkType == -1) {
            networkType = getInt(StringDecoder.decryptString(new byte[]{}, 236), 0);
        }
        return networkType;
    }

     /**
      * Skips the write when type equals the cached networkType, which starts at -1.
      */
     public void setNetworkType(int type) {
        if (networkType == type) {
            return;
        }
        networkType = type;
        putInt(Base64Decryptor.decodeString(new byte[]{}, 127), type);
    }

    public String getChannel() {
        if (channel == null) {
            channel = getStringValue(StringDecoder.decryptString(new byte[]{}, 9), "");
        }
        return channel;
    }

     /**
      * Parses the stored text once; a parse failure is logged and leaves the field null, so the
      * next call tries again. The returned array is the cached object itself, so a caller's
      * changes to it change the cached copy.
      */
     public JSONArray getBlockedList() {
        if (blockedList == null) {
            String listJson = getStringValue(StringDecoder.decryptString(new byte[]{}, 131), null);
            if (listJson != null) {
                try {
                    blockedList = new JSONArray(listJson);
                } catch (JSONException e) {
                    Logger2.logException(e);
                }
            }
        }
        return blockedList;
    }

   /**
    * Compares string forms. With nothing cached, old is null, so any non-null array is stored; an
    * array whose toString matches the cached one is skipped. The passed array itself becomes the
    * cached object.
    */
   public void setBlockedList(JSONArray array) {
        if (array == null) {
            return;
        }
        String old = blockedList == null ? null : blockedList.toString();
        if (array.toString().equals(old)) {
            return;
        }
        blockedList = array;
        putString(StringDecoder.decryptString(new byte[]{}, 188), array.toString());
    }

     public String getVendor() {
        if (vendor == null) {
            vendor = getStringValue(StringDecoder.decryptString(new byte[]{}, 140), null);
        }
        return vendor;
    }

   /**
    * Caches defValue like getKeyCache does.
    */
   public String getAdSlot(String defValue) {
        if (adSlot == null) {
            adSlot = getStringValue(StringDecoder.decryptString(new byte[]{}, 32), defValue);
        }
        return adSlot;
    }

    public void setBundle(String bundle) {
        if (bundle != null && bundle.equals(this.bundle)) {
            return;
        }
        this.bundle = bundle;
        putString(StringDecoder.decryptString(new byte[]{}, 229), this.bundle);
    }

    /**
     * Caches defVal like getKeyCache does.
     */
    public String getBidResponse(String defVal) {
        if (bidResponse == null) {
            bidResponse = getStringValue(StringDecoder.decryptString(new byte[]{}, 209), defVal);
        }
        return bidResponse;
    }

    /**
     * Null passes the check and is written, clearing the cached response.
     */
    public void setBidResponse(String response) {
        if (response != null && response.equals(this.bidResponse)) {
            return;
        }
        this.bidResponse = response;
        putString(StringDecoder.decryptString(new byte[]{}, 82), response);
    }
}
