package com.bytedance.sdk.openadsdk.core.config2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.guard.strings.decode.StringDecoder;
import com.bytedance.sdk.component.storage.keyvalue.KeyValueStore;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.activity.state.ActivityStateRecorder;
import com.bytedance.sdk.openadsdk.core.config.AdSdkResult;
import com.bytedance.sdk.openadsdk.core.web.detect.BlankScreenDetector;
import com.bytedance.sdk.openadsdk.core.cache2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.util.DeviceInfo3;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import app.crypto.Base64Decryptor;
import org.json.JSONObject;

/**
 * Settings read lazily from the key-value store and cached in fields.
 */
public class AdConfig implements ConfigParser {
    private static final String emptyValue = null;
    private static volatile boolean cacheLoaded;
    private static volatile boolean cachedValue;

    private int retryCount = Integer.MAX_VALUE;
    private int batchSize = Integer.MAX_VALUE;
    private int expireTime = Integer.MAX_VALUE;
    private int maxWaitMs = Integer.MAX_VALUE;
    private int maxDuration = Integer.MIN_VALUE;
    private int switchMode = -1;
    private int enableFlag = Integer.MIN_VALUE;
    private boolean debugEnabled = false;

    private final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();
    private int loadStrategy = Integer.MAX_VALUE;
    private int preloadFlag = Integer.MAX_VALUE;
    private long lastFetchTime = 0;
    private Set<String> allowKeys = new ConcurrentSkipListSet<>();
    private long waitTimeout = Integer.MAX_VALUE;
    private int refreshRate = Integer.MAX_VALUE;
    private int playLimit = Integer.MAX_VALUE;
    private long recordTime = 0;
    private int maxBytes = Integer.MAX_VALUE;
    private JSONObject extraJson = null;
    private JSONObject configJson = null;
    private final int defaultPriority = ActivityStateRecorder.getStateCode();
    private final String lookupKey = StringDecoder.decryptString(new byte[]{}, 128);

    private int taskTimeout = Integer.MAX_VALUE;
    private String presetText = null;
    private String deviceId2 = null;
    private int maxItems = Integer.MAX_VALUE;
    private int armorMode = 0;
    private float ratio = 0;
    private float scale = 0;
    private boolean logEnabled = false;
    private float threshold = 8.5f;
    private String desc = null;
    private String configKey = Base64Decryptor.decodeString(new byte[]{}, 170);
    private int maxCount = Integer.MAX_VALUE;

    private volatile boolean reportEnabled = false;
    private float globalRatio = Integer.MAX_VALUE;
    private JSONObject adsJson = null;
    private JSONObject extraJson2 = null;
    private boolean refreshFlag = false;
    private int errorLimit = 3;
    private AdSdkResult adInfo;
    private BlankScreenDetector adSlot;
    private String clientKey;
    private String deviceId;
    private String regionCode;
    private JSONObject cachedJson;
    private JSONObject responseJson;

    private int cacheFlag = Integer.MAX_VALUE;
    private JSONObject extraInfo = null;
    private int fetchMode = 0;
    private int sessionCount = 0;
    private boolean loadEnabled = true;
    private int stepCount = 1;
    private String defaultText = Base64Decryptor.decodeString(new byte[]{}, 214);
    private int pendingCount = 0;
    private ToggleState cacheState = new ToggleState();
    private int extraCount = 0;
    private int tokenMode = 0;
    private String deviceToken = "";
    private int bannerTimeout = -1;
    private long requestTimeout = Integer.MAX_VALUE;
    private int frameCount = Integer.MAX_VALUE;
    private int minThreads = Integer.MAX_VALUE;
    private int concurrency = Integer.MAX_VALUE;
    private JSONObject extJson = null;
    private Object lock = new Object();
    public volatile KeyValueStore adSession = null;
    private JSONObject optionJson = null;
    private SharedPreferences prefs;
    private boolean initialized = false;
    private FeatureFlags configState = new FeatureFlags();
    private boolean closed = false;
    private boolean paused = false;
    private volatile boolean pendingCache = false;
    private int loggingLevel = 1;

    public boolean isSwitchOn() {
        if (switchMode == -1) {
            switchMode = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 236), -1);
        }
        if (switchMode == 0) {
            return false;
        } else if (switchMode != 1) {
            return true;
        } else {
            return (!DeviceInfo3.isVendorA() && !DeviceInfo3.isVendorB());
        }
    }

    public int getRetryCount() {
        if (retryCount == Integer.MAX_VALUE) {
            retryCount = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 179), 0);
        }
        return retryCount;
    }

    public JSONObject getConfigJson() {
        if (configJson == null) {
            String json = getClient().getString(StringDecoder.decryptString(new byte[]{}, 145), "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    configJson = new JSONObject(json);
                } catch (Exception e) {
                    Logger2.logError(e);
                }
            }
        }
        return configJson;
    }

    public boolean isFetchMode() {
        return fetchMode == 1;
    }

    public int getRetryDelay() {
        if (armorMode == 0) {
            armorMode = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 250), 300);
        }
        return armorMode;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public AdSdkResult getAdModel() {
        return adInfo;
    }

    public long getRequestTimeout() {
        if (requestTimeout == Integer.MAX_VALUE) {
            requestTimeout = getClient().getLong(StringDecoder.decryptString(new byte[]{}, 190), 3000L);
        }
        return requestTimeout;
    }

    public boolean isPaused() {
        return paused;
    }

    public String getDeviceToken() {
        if (tokenMode != 1) {
            return "";
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            return deviceToken;
        }

        return deviceToken = getSecondaryStore().getString(StringDecoder.decryptString(new byte[]{}, 111), deviceToken);
    }

    public boolean isEnabled2() {
        if (enableFlag == Integer.MIN_VALUE) {
            enableFlag = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 8), 0);
        }
        return enableFlag != 0;
    }

    public boolean isTrackingEnabled() {
        if (maxBytes == Integer.MAX_VALUE) {
            maxBytes = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 79), 0);
        }
        return maxBytes == 1;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public float getScale() {
        if (scale == 0) {
            scale = getClient().getFloat(StringDecoder.decryptString(new byte[]{}, 69), 1f);
        }
        return scale;
    }

    public boolean isPreloadEnabled() {
        if (preloadFlag == Integer.MAX_VALUE) {
            preloadFlag = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 100), 0);
        }
        return preloadFlag == 1;
    }

    public int getLoadStrategy() {
        if (loadStrategy == Integer.MAX_VALUE) {
            loadStrategy = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 11), 1);
        }
        return loadStrategy;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public String getUserAgent2() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getClient().getString(StringDecoder.decryptString(new byte[]{}, 172), StringDecoder.decryptString(new byte[]{}, 119));
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = StringDecoder.decryptString(new byte[]{}, 20);
            }
        }
        return deviceId;
    }

    public ToggleState getStore() {
        return cacheState;
    }

    public int getConcurrency() {
        if (concurrency == Integer.MAX_VALUE) {
            concurrency = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 250), 1);
        }

        if (concurrency < 0) {
            concurrency = 1;
        }

        return concurrency;
    }

    public int getMaxItems() {
        if (maxItems == Integer.MAX_VALUE) {
            maxItems = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 31), 100);
        }

        return maxItems;
    }

    public String getSessionToken() {
        if (TextUtils.isEmpty(desc)) {
            desc = getClient().getString(StringDecoder.decryptString(new byte[]{}, 248), "");
        }
        return desc;
    }

    public int getMinThreads() {
        if (minThreads == Integer.MAX_VALUE) {
            minThreads = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 119), 2);
        }

        if (minThreads <= 0) {
            minThreads = 2;
        }
        return minThreads;
    }

    public float getRatio() {
        if (ratio == 0) {
            ratio = getClient().getFloat(Base64Decryptor.decodeString(new byte[]{}, 37), 4.5f);
        }

        return ratio;
    }

    public JSONObject getExtraJson2() {
        return extraJson2;
    }

    public int getBannerTimeout() {
        if (bannerTimeout == -1) {
            bannerTimeout = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 109), 5);
        }

        return bannerTimeout;
    }

    public KeyValueStore getClient() {
        if (adSession == null) {
            adSession = NetworkHelper.newRequest(getStoreName());
        }

        return adSession;
    }

    public boolean isLogEnabled() {
        if (!logEnabled) {
            logEnabled = getClient().getBoolean(StringDecoder.decryptString(new byte[]{}, 131), false);
        }

        return logEnabled;
    }

    public String getRegionCode() {
        if (TextUtils.isEmpty(regionCode)) {
            regionCode = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 114), "");
        }

        return regionCode;
    }

    public String getClientKey() {
        if (TextUtils.isEmpty(clientKey)) {
            clientKey = getClient().getString(StringDecoder.decryptString(new byte[]{}, 184), emptyValue);
        }

        return clientKey;
    }

    public boolean isCmAllowed() {
        return ConfigStore.getInstance().isSwitchOn();
    }

    public boolean isLoadEnabled() {
        return loadEnabled;
    }

    public int getBatchSize() {
        if (batchSize == Integer.MAX_VALUE) {
            batchSize = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 35), 5);
        }

        return batchSize;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isCacheEnabled() {
        if (cacheFlag == Integer.MAX_VALUE) {
            cacheFlag = adSession.getInt(Base64Decryptor.decodeString(new byte[]{}, 104), 0);
        }

        return cacheFlag == 1;
    }

    public FeatureFlags getHelper() {
        return configState;
    }

    // Takes the pending value once; later calls return that first value.
    public synchronized boolean getCachedFlag() {
        if (!cacheLoaded) {
            cachedValue = pendingCache;
            cacheLoaded = true;
        }
        return cachedValue;
    }

    public BlankScreenDetector getTemplateConfig() {
        if (adSlot == null) {
            adSlot = BlankScreenDetector.fromJson(getClient().getString(StringDecoder.decryptString(new byte[]{}, 151), ""));
        }
        return adSlot;
    }

    public void applyPresetText() {
        this.presetText = StringDecoder.decryptString(new byte[]{}, 189);
    }

    public int getTimeoutSeconds() {
        if (expireTime == Integer.MAX_VALUE) {
            expireTime = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 213), 0);
        }
        return expireTime;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public boolean isLoggingEnabled() {
        return loggingLevel == 1;
    }
}
