package com.bytedance.sdk.openadsdk.core.config2;
import android.text.TextUtils;

import com.strings.crypto.StringDecryptor;
import com.bytedance.sdk.component.panglearmor.PangleArmorCodec;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.config.JsonWrapper;
import com.bytedance.sdk.openadsdk.core.web.detect.BlankScreenDetector;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.util.AdModelParser;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.cache2.ConfigStore;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.crypto.Base64Decryptor;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig implements AdSettings {


    private static final String TAG = null;
    private boolean autoLoad;
    private ConfigEntry settings;
    private JSONObject configJson;
    private JSONObject settingsJson;
    private String settingsKey;
    private BlankScreenDetector blankScreenDetector;
    private String settingsValue;
    private JsonWrapper jsonWrapper;
    private int minSize = Integer.MAX_VALUE;
    private Set<String> blockedKeys = Collections.synchronizedSet(new HashSet<String>());
    private int lazyLimit = Integer.MAX_VALUE;
    private int minBound = Integer.MIN_VALUE;
    private int lastIndex = -1;
    private String pendingText = null;
    private JSONObject extraConfig = null;
    private String extraConfigRaw = "";
    private int lazyThreshold = Integer.MAX_VALUE;
    private int lazyInterval = Integer.MAX_VALUE;
    private int lazyCount = Integer.MAX_VALUE;
    private int precacheUnset = 0;
    private int precache = 0;
    private int loadTimeout = Integer.MAX_VALUE;
    private String cacheDir = null;
    private int lazyDelay = Integer.MAX_VALUE;
    private int counter = 0;
    private float scaleFactor = 7.3f;
    private int priority = Integer.MAX_VALUE;
    private float ratio = -1.0f;
    private int retryLimit = 2;
    private int defaultMode = 1;
    private int lazyQuota = Integer.MAX_VALUE;
    private JSONObject extraSettingsJson = null;
    private int defaultLevel = 1;
    private boolean enabledFlag = true;
    private boolean optionalFlag = false;
    private int storedVersion = 0;
    private int lastState = -1;
    private long lastUpdateTime = -1;
    private int stateCount = 0;
    private int preload = Integer.MAX_VALUE;
    public int cacheCount = 0;
    private boolean allowSkip = true;
    private boolean initialized = false;
    private int skipMode = 0;
    private int retryCount = Integer.MAX_VALUE;
    private Boolean storedOfflineMode = null;
    private Boolean offlineMode = null;
    private volatile int poolSize = Integer.MAX_VALUE;

    public boolean isArmorSupported() {
        int scene = getCurrentScene();

        return (scene == 40001 || scene == 40002 || scene == 4) && PangleArmorCodec.isReady();
    }

    @Override
    public int getRetryCount2() {
        if (retryCount == Integer.MAX_VALUE) {
            retryCount = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 99), 0);
        }
        if (retryCount == Integer.MAX_VALUE) {
            return 0;
        }
        return retryCount;
    }

    @Override
    public int getLoadTimeout() {
        if (loadTimeout == Integer.MAX_VALUE) {
            loadTimeout = getClient().getInt(StringDecryptor.decryptString(new byte[]{}, 209), 5);
        }

        return loadTimeout;
    }

    @Override
    public int getCurrentScene() {
        return ConfigStore.getInstance().getPort();
    }

    @Override
    public long getLastUpdateTime() {
        if (lastUpdateTime == -1) {

            lastUpdateTime = getClient().getLong(Base64Decryptor.decodeString(new byte[]{}, 106), 0L);
        }
        return lastUpdateTime;
    }

    @Override
    public boolean isAutoLoad() {

        autoLoad = getClient().getBoolean(StringDecryptor.decryptString(new byte[]{}, 150), false);
        return autoLoad;
    }

    @Override
    public int getCacheCount() {

        cacheCount = getClient().getInt(StringDecryptor.decryptString(new byte[]{}, 172), 0);
        return cacheCount;
    }

    @Override
    public int getRetryLimit2() {
        return retryLimit;
    }

    @Override
    public ConfigEntry getSettings() {
        return settings;
    }

    @Override
    public boolean isOfflineMode() {
        // Always off while the current version is older than the required one
        if (!TextUtils.isEmpty(SdkConfig.currentVersion)) {
            if (SdkConfig.currentVersion.compareTo(SdkConfig.requiredVersion) < 0) {
                return false;
            }
        }

        if (offlineMode != null) {
            return offlineMode;
        }

        if (storedOfflineMode == null) {
            storedOfflineMode = getClient().getBoolean(Base64Decryptor.decodeString(new byte[]{}, 249), false);
        }
        offlineMode = storedOfflineMode;
        return offlineMode;
    }

    @Override
    public boolean isPreload() {
        if (preload == Integer.MAX_VALUE) {
            preload = getClient().getInt(StringDecryptor.decryptString(new byte[]{}, 195), 0);
        }

        return preload == 1;
    }

    @Override
    public JSONObject getConfigJson2() {
        if (configJson == null) {
            String config = getClient().getString(StringDecryptor.decryptString(new byte[]{}, 149), "");
            if (!TextUtils.isEmpty(config)) {
                try {
                    configJson = new JSONObject(config);
                } catch (Exception e) {
                }
            }
        }
        return configJson;
    }

    @Override
    public Set<String> getBlockedKeys() {
        if (blockedKeys.isEmpty()) {

            final Set<String> strings = getClient().getStringSet(Base64Decryptor.decodeString(new byte[]{}, 61), Collections.synchronizedSet(new HashSet<String>()));
            if (strings == null || strings.size() == 0) {

                return blockedKeys;
            }
            for (String key : strings) {
                blockedKeys.add(key);
            }
        }
        return blockedKeys;
    }

    @Override
    public boolean isPrecache() {
        // Reloaded for as long as the value still equals its unset default
        if (precache == precacheUnset) {
            precache = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 196), precacheUnset);
        }

        return precache == 1;
    }

    @Override
    public float getRatio2() {
        if (ratio < 0f) {
            ratio = getClient().getFloat(StringDecryptor.decryptString(new byte[]{}, 235), 0f);

        }
        return ratio;
    }

    @Override
    public JSONObject getExtraConfig2() {
        if (extraConfig == null) {

            extraConfigRaw = getClient().getString(StringDecryptor.decryptString(new byte[]{}, 200), "");
            if (!TextUtils.isEmpty(extraConfigRaw)) {
                try {
                    extraConfig = new JSONObject(extraConfigRaw);
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            }
        }

        return extraConfig;
    }

    @Override
    public int getStoredVersion() {
        if (storedVersion == 0) {
            storedVersion = getPreferences().getInt(Base64Decryptor.decodeString(new byte[]{}, 123), 0);
        }
        return storedVersion;
    }

    @Override
    public boolean isSwitchOn2() {
        return getLoadStrategy() == 1;
    }

    @Override
    public int getPriority() {
        if (priority == Integer.MAX_VALUE) {

            priority = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 35), 3);
        }
        if (priority < 0) {
            return 3;
        }
        return priority;
    }

    @Override
    public int getMinSize() {
        if (minSize == Integer.MAX_VALUE) {
            minSize = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 112), 0);
        }

        return minSize;
    }

    @Override
    public int getPoolSize() {

        if (poolSize == Integer.MAX_VALUE) {
            poolSize = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 29), 1);
        }

        return poolSize;
    }

    @Override
    public boolean isAllowSkip() {
        return allowSkip;
    }

    private static CacheEntry parseConfig(JSONObject config) {
        if (config == null) {
            return null;
        }
        String keyA = config.optString(StringDecryptor.decryptString(new byte[]{}, 134));
        boolean checkNetwork = AdModelParser.getBoolean(config,StringDecryptor.decryptString(new byte[]{}, 152), false);
        long interval = AdModelParser.getLong(config, StringDecryptor.decryptString(new byte[]{}, 16), 0);
        boolean requireBoth = AdModelParser.getBoolean(config, Base64Decryptor.decodeString(new byte[]{}, 29), false);
        int networkType = AdModelParser.getInt(config, StringDecryptor.decryptString(new byte[]{}, 107), 1);
        int apiLevel = AdModelParser.getInt(config, StringDecryptor.decryptString(new byte[]{}, 219), 1);
        int placementType = AdModelParser.getInt(config,StringDecryptor.decryptString(new byte[]{}, 170), 0);
        int adGroupType = AdModelParser.getInt(config,StringDecryptor.decryptString(new byte[]{}, 69), 2);
        int nextPlacement = AdModelParser.getInt(config, StringDecryptor.decryptString(new byte[]{}, 118), 1);
        int timeoutMs = AdModelParser.getInt(config, Base64Decryptor.decodeString(new byte[]{}, 7), 0);
        int errorCode = AdModelParser.getInt(config, StringDecryptor.decryptString(new byte[]{}, 255), 0);
        int cacheFlag = AdModelParser.getInt(config, Base64Decryptor.decodeString(new byte[]{}, 15), 1);
        int fetchFailCount = AdModelParser.getInt(config, Base64Decryptor.decodeString(new byte[]{}, 105), 0);
        int showFailCount = AdModelParser.getInt(config, StringDecryptor.decryptString(new byte[]{}, 243), 0);
        int fetchLimit = AdModelParser.getInt(config, Base64Decryptor.decodeString(new byte[]{}, 149), 1);
        int maxRetries = AdModelParser.getInt(config, Base64Decryptor.decodeString(new byte[]{}, 190), 1500);
        boolean dualLoad = AdModelParser.getBoolean(config, Base64Decryptor.decodeString(new byte[]{}, 62), false);
        int loadDelay = AdModelParser.getInt(config, StringDecryptor.decryptString(new byte[]{}, 171), 2);
        int loadTimeout = AdModelParser.getInt(config, Base64Decryptor.decodeString(new byte[]{}, 78), 100);
        int dualLoadTimeout = AdModelParser.getInt(config, Base64Decryptor.decodeString(new byte[]{}, 3), 2000);
        int primaryStrategy = AdModelParser.getInt(config, Base64Decryptor.decodeString(new byte[]{}, 55), 0);
        int dualStrategy = AdModelParser.getInt(config, StringDecryptor.decryptString(new byte[]{}, 54), -1);
        int poolEnabled = AdModelParser.getInt(config,StringDecryptor.decryptString(new byte[]{}, 234), 0);
        int apiLevel2 = apiLevel;
        if (!isValidType(apiLevel2)) {
            apiLevel2 = 1;
        }
        int placementType2 = placementType;
        if (!isValidType(placementType2)) {
            placementType2 = 0;
        }

        CacheEntry build = CacheEntry.create()
                .setKey(keyA)
                .setNetworkType(networkType)
                .setApiLevel(apiLevel2)
                .setAdGroupType(adGroupType)
                .setNextPlacement(nextPlacement)
                .setErrorCode(errorCode)
                .setCacheFlag(cacheFlag)
                .setFetchFailCount(fetchFailCount)
                .setPlacementType(placementType2)
                .setFetchLimit(fetchLimit)
                .setTimeoutMs(timeoutMs)
                .setMaxRetries(maxRetries)
                .setDualLoadTimeout(dualLoadTimeout)
                .setLoadDelay(loadDelay)
                .setLoadTimeout(loadTimeout)
                .setShowFailCount(showFailCount)
                .setDualLoad(dualLoad)
                .setPrimaryStrategy(primaryStrategy)
                .setInterval(interval)
                .setCheckNetwork(checkNetwork)
                .setRequireBoth(requireBoth)
                .setDualStrategy(dualStrategy)
                .setPoolEnabled(poolEnabled);

        return build;
    }

    @Override
    public boolean hasCachedConfig(String key) {
        try {

            CacheEntry entry = SdkContext.getConfig().getSlotConfig(String.valueOf(key));
            if (entry != null && entry.cacheData != null) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {

            cacheDir = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 116), Base64Decryptor.decodeString(new byte[]{}, 2));
            if (TextUtils.isEmpty(cacheDir)) {
                cacheDir = Base64Decryptor.decodeString(new byte[]{}, 159);

            }
        }
        return cacheDir;
    }

    @Override
    public boolean shouldSkip(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }

        if (code.equals(StringDecryptor.decryptString(new byte[]{}, 251)) || code.equals(StringDecryptor.decryptString(new byte[]{}, 61))) {
            return false;
        }

        if (skipMode == 0) {
            skipMode = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 107), 0);
        }

        // 0: never skip, 2: always skip, otherwise decided per key
        if (skipMode == 0) {
            return false;
        } else if (skipMode == 2) {
            return true;
        } else {
            return isStoredKey(code);
        }
    }

    @Override
    public boolean isIgnored(String slotId) {
        if (slotId == null) {
            return true;
        }
        CacheEntry entry = SdkContext.getConfig().getSlotConfig(slotId);
        if (entry.ignoreState == 1) {
            return true;
        }
        return false;
    }

}
