package com.bytedance.sdk.openadsdk.core.config2;

import android.text.TextUtils;

import com.util.text.codec.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdResourceManager;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdStrategyConfig;
import com.bytedance.sdk.openadsdk.core.config.ConfigCache;
import com.bytedance.sdk.openadsdk.core.config.JsonWrapper;
import com.bytedance.sdk.openadsdk.core.config.WebInterceptor;
import com.bytedance.sdk.openadsdk.core.nativeexpress.AdProviderType;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import app.crypto.Base64Decryptor;
import org.json.JSONException;
import org.json.JSONObject;

// This section of the AdConfig class loads the stored settings from the key-value store
// and applies them to the config fields.
public class AdConfig implements ConfigProvider {
    private static final String emptyValue = null;
    private AdModel mCacheAdModel;
    private boolean checkSdkConfigChange;
    private String appDataList;
    private String customConfigurl;
    private boolean enabled2;
    private long mLastCacheTime;
    private ConfigEntry configEntry;
    private JSONObject configJson;
    private int eventMode;
    private String appId2;
    private String mediaPolicy;
    private String mDevId;
    private JSONObject configExtJsonObject;
    private String sessionParams;
    private JSONObject cspJsonObject;
    private AdProviderType mAdsProviderType;
    private boolean trackingEnabled;
    private JSONObject jsJsonObject;
    private String sdkConfigurl;
    private String sdkName;
    private JsonWrapper configJsonWrapper;
    private int cacheLimit = Integer.MAX_VALUE;
    private Set<String> blockedKeys = Collections.synchronizedSet(new HashSet<>());
    private int entryCount = Integer.MAX_VALUE;
    private int variantCount = Integer.MAX_VALUE;
    private int batchSize = Integer.MAX_VALUE;
    private int expireTime = Integer.MAX_VALUE;
    private String nameTag = null;
    private int maxWaitMs = Integer.MAX_VALUE;
    private int groupLimit = Integer.MAX_VALUE;
    private int displayMin = Integer.MIN_VALUE;
    private int maxDuration = Integer.MIN_VALUE;
    private int clickMin = Integer.MIN_VALUE;
    private int selectedIndex = -1;
    private int idStrategy = Integer.MIN_VALUE;
    private String tagText = null;
    public int adFlag = 0;
    private int logMaxValue = Integer.MIN_VALUE;
    private int callbackMode = Integer.MAX_VALUE;
    public int maxParallelCount = 10;
    private int poolMode = Integer.MAX_VALUE;
    private com.bytedance.sdk.openadsdk.core.log.ReportConfig reportConfig = null;
    private com.bytedance.sdk.openadsdk.core.dislike.DislikeSettings dislikeInfo = null;
    private boolean debugEnabled = false;
    private int interval = Integer.MAX_VALUE;
    private JSONObject extraJson = null;
    private String rawExtJsonStr = "";
    private int slotCodeCount = Integer.MAX_VALUE;
    private int budget = Integer.MAX_VALUE;
    private long lastFetchTime = 0L;
    private Set<String> allowedHosts = new ConcurrentSkipListSet<>();
    private Set<String> allowKeys = new ConcurrentSkipListSet<>();
    private Set<String> adFilterIds = new ConcurrentSkipListSet<>();
    private int pointCount = Integer.MAX_VALUE;
    private long mInnerAdCacheTime = 2147483647L;
    private int slotCodeLimit = Integer.MAX_VALUE;
    private int refreshRate = Integer.MAX_VALUE;
    private int slotCodeMode = Integer.MAX_VALUE;
    private int displayMode = Integer.MAX_VALUE;
    private int defaultAttemptCount = 0;
    private long defaultTime = 0L;
    private int attemptCount = 0;
    private long lastTimeout = 0L;
    private int appInfoCountMax = Integer.MAX_VALUE;
    private JSONObject extJsonObject = null;
    private JSONObject layoutJson = null;
    private int logUploadErrorMaxCount = 3;
    private final int defaultPriority = com.bytedance.sdk.openadsdk.api.defaults.SdkDefaults.getPriority();
    private int preMaxHeaderPluginCount = defaultPriority;
    private int cacheTimeoutCount = Integer.MAX_VALUE;
    private int serverTimeout = Integer.MAX_VALUE;
    private String queryParams = null;
    private int maxItems = Integer.MAX_VALUE;
    private int requestTimeout = Integer.MAX_VALUE;
    private int sceneType = Integer.MAX_VALUE;
    private int armorMode = 0;
    private float clickRatio = 0.0F;
    private float heightRatio = 0.0F;
    private boolean liteModeEnabled = false;
    private float widthScale = 8.5F;
    private float bottomRatio = 7.3F;
    private String eventKey = null;
    private String desc = null;
    private String configKey = Base64Decryptor.decode(new byte[]{}, 170);
    private int segmentCount = Integer.MAX_VALUE;
    private int retryCount = Integer.MAX_VALUE;
    private int backupCount = 3;
    private int jobCount = 2;
    private volatile boolean loaded = false;
    private float displayFactor = -1.0F;
    private float globalRatio = 2.1474836E09F;
    private JSONObject keyConfigJson = null;
    private int cacheItemCount = Integer.MAX_VALUE;
    private int channelCount = 2;
    private JSONObject adsJson = null;
    private JSONObject starReportJson = null;
    private boolean reportEnabled = false;
    private int errorLimit = 3;
    private int historyCount = 0;
    private int maxShowCount = 1;
    private int eventLevel = Integer.MAX_VALUE;
    private JSONObject clickInfoJson = null;
    private int installKind = 0;
    private String path = null;
    private int historyImpression = 0;
    private int bufferQueueCount = 0;
    private String deviceInfo = null;
    private int dozeCount = 1;
    private boolean autoCloseEnabled = true;
    private boolean zoomEnabled = false;
    private JSONObject globalJson = null;
    private int primaryType = 1;
    private String brandName = Base64Decryptor.decode(new byte[]{}, 214);
    private int sslExpiredTime = 0;
    private ToggleState cacheState = new ToggleState();
    private int mSignatureKey = 0;
    private int policy = 0;
    private String deviceCid = "";
    private String signCode = StringDecoder.decode(new byte[]{}, 86);
    private int bannerTimeout = -1;
    private long jsTimestamp = -1L;

    @Override
    public synchronized void reloadConfig() {
        getClient();
        loaded = true;
        refreshRate = cache.get(StringDecoder.decode(new byte[]{}, 235), 100);
        mDevId = cache.get(StringDecoder.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 97));
        loggingLevel = cache.get(StringDecoder.decode(new byte[]{}, 75), 1);
        sdkConfigurl = cache.get(StringDecoder.decode(new byte[]{}, 250), Base64Decryptor.decode(new byte[]{}, 5));
        checkSdkConfigChange = cache.get(StringDecoder.decode(new byte[]{}, 183), false);
        queryParams = cache.get(Base64Decryptor.decode(new byte[]{}, 227), Base64Decryptor.decode(new byte[]{}, 160));
        sessionParams = cache.get(StringDecoder.decode(new byte[]{}, 219), "");
        mLastCacheTime = cache.get(StringDecoder.decode(new byte[]{}, 240), 0L);
        serverTimeout = cache.get(StringDecoder.decode(new byte[]{}, 54), 3600);
        cacheTimeoutCount = cache.get(StringDecoder.decode(new byte[]{}, 76), 5);
        customConfigurl = cache.get(StringDecoder.decode(new byte[]{}, 54), path);
        sdkName = cache.get(Base64Decryptor.decode(new byte[]{}, 168), path);
        configJsonWrapper = JsonWrapper.parse(cache.get(StringDecoder.decode(new byte[]{}, 36), path));
        slotCodeCount = cache.get(Base64Decryptor.decode(new byte[]{}, 112), 1);
        slotCodeMode = cache.get(Base64Decryptor.decode(new byte[]{}, 69), 0);
        slotCodeLimit = cache.get(Base64Decryptor.decode(new byte[]{}, 227), 10);
        mInnerAdCacheTime = cache.get(StringDecoder.decode(new byte[]{}, 240), 5000L);
        refreshRate = cache.get(StringDecoder.decode(new byte[]{}, 100), 100);
        displayMode = cache.get(StringDecoder.decode(new byte[]{}, 44), 1);
        selectedIndex = cache.get(StringDecoder.decode(new byte[]{}, 38), -1);
        idStrategy = cache.get(StringDecoder.decode(new byte[]{}, 251), 0);
        attemptCount = cache.get(Base64Decryptor.decode(new byte[]{}, 120), defaultAttemptCount);
        lastTimeout = cache.get(Base64Decryptor.decode(new byte[]{}, 170), defaultTime);
        adFlag = cache.get(StringDecoder.decode(new byte[]{}, 90), 0);
        logMaxValue = cache.get(StringDecoder.decode(new byte[]{}, 251), 1000);
        callbackMode = cache.get(Base64Decryptor.decode(new byte[]{}, 11), 0);
        mAdsProviderType = AdProviderType.parse(cache.get(Base64Decryptor.decode(new byte[]{}, 244), ""));
        MultiWebview.setMaxWebViewCount(cache.get(StringDecoder.decode(new byte[]{}, 38), 0));
        String keyConfigJsonStr = cache.get(StringDecoder.decode(new byte[]{}, 71), "");
        if (!TextUtils.isEmpty(keyConfigJsonStr)) {
            try {
                this.configJson = new JSONObject(keyConfigJsonStr);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        String cachekeyExtJsonvalue = cache.get(StringDecoder.decode(new byte[]{}, 6), "");
        if (!TextUtils.isEmpty(cachekeyExtJsonvalue)) {
            try {
                this.extJsonObject = new JSONObject(cachekeyExtJsonvalue);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        String configExtJsonString = cache.get(Base64Decryptor.decode(new byte[]{}, 25), "");
        if (!TextUtils.isEmpty(configExtJsonString)) {
            try {
                this.configExtJsonObject = new JSONObject(configExtJsonString);
            } catch (Exception ignored) {
            }
        }
        String cspJsonString = cache.get(StringDecoder.decode(new byte[]{}, 246), "");
        if (!TextUtils.isEmpty(cspJsonString)) {
            try {
                this.cspJsonObject = new JSONObject(cspJsonString);
            } catch (Exception e) {
                Logger2.log(StringDecoder.decode(new byte[]{}, 175),
                        StringDecoder.decode(new byte[]{}, 10) + e.getMessage());
            }
        }
        this.eventLevel = cache.get(StringDecoder.decode(new byte[]{}, 77), 0);
        String clickInfoJsonString = cache.get(StringDecoder.decode(new byte[]{}, 76), "");
        if (!TextUtils.isEmpty(clickInfoJsonString)) {
            try {
                this.clickInfoJson = new JSONObject(clickInfoJsonString);
            } catch (Exception e) {
                Logger2.log(Base64Decryptor.decode(new byte[]{}, 221),
                        StringDecoder.decode(new byte[]{}, 204) + e.getMessage());
            }
        }
        String jsJsonString = cache.get(StringDecoder.decode(new byte[]{}, 44), "");
        if (!TextUtils.isEmpty(jsJsonString)) {
            try {
                this.jsJsonObject = new JSONObject(jsJsonString);
            } catch (Exception e) {
                Logger2.log(Base64Decryptor.decode(new byte[]{}, 22),
                        Base64Decryptor.decode(new byte[]{}, 186) + e.getMessage());
            }
        }
        String layoutJsonString = cache.get(Base64Decryptor.decode(new byte[]{}, 128), "");
        if (!TextUtils.isEmpty(layoutJsonString)) {
            try {
                this.layoutJson = new JSONObject(layoutJsonString);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        logUploadErrorMaxCount = cache.get(Base64Decryptor.decode(new byte[]{}, 168), 5);
        appInfoCountMax = cache.get(StringDecoder.decode(new byte[]{}, 170), 0);
        poolMode = cache.get(Base64Decryptor.decode(new byte[]{}, 227), 1);
        preMaxHeaderPluginCount = cache.get(Base64Decryptor.decode(new byte[]{}, 85), defaultPriority);
        maxParallelCount = cache.get(Base64Decryptor.decode(new byte[]{}, 196), 10);
        pointCount = cache.get(StringDecoder.decode(new byte[]{}, 27), 0);
        mediaPolicy = cache.get(Base64Decryptor.decode(new byte[]{}, 56), path);
        jsTimestamp = cache.get(StringDecoder.decode(new byte[]{}, 103), 0L);
        bannerTimeout = cache.get(Base64Decryptor.decode(new byte[]{}, 208), 5);
        globalRatio = cache.get(Base64Decryptor.decode(new byte[]{}, 131), 1.0F);
        budget = cache.get(StringDecoder.decode(new byte[]{}, 170), 0);
        maxItems = cache.get(StringDecoder.decode(new byte[]{}, 10), 100);
        requestTimeout = cache.get(StringDecoder.decode(new byte[]{}, 116), 5000);
        sceneType = cache.get(StringDecoder.decode(new byte[]{}, 74), 500);
        armorMode = cache.get(Base64Decryptor.decode(new byte[]{}, 80), 300);
        clickRatio = cache.get(StringDecoder.decode(new byte[]{}, 232), 4.5F);
        liteModeEnabled = cache.get(Base64Decryptor.decode(new byte[]{}, 194), false);
        heightRatio = cache.get(Base64Decryptor.decode(new byte[]{}, 96), 1.0F);
        initialized = cache.get(Base64Decryptor.decode(new byte[]{}, 147), false);
        widthScale = cache.get(Base64Decryptor.decode(new byte[]{}, 29), 8.5F);
        bottomRatio = cache.get(Base64Decryptor.decode(new byte[]{}, 63), 7.3F);
        enabled2 = cache.get(Base64Decryptor.decode(new byte[]{}, 98), false);
        preloadFlag = cache.get(StringDecoder.decode(new byte[]{}, 210), 0);
        retryCount = cache.get(StringDecoder.decode(new byte[]{}, 17), 3);
        backupCount = cache.get(StringDecoder.decode(new byte[]{}, 149), 3);
        jobCount = cache.get(Base64Decryptor.decode(new byte[]{}, 49), 2);
        appId2 = cache.get(StringDecoder.decode(new byte[]{}, 128), emptyValue);
        flagA = cache.get(StringDecoder.decode(new byte[]{}, 199), false);
        lastFetchTime = cache.get(Base64Decryptor.decode(new byte[]{}, 21), 0L);

        allowedHosts.clear();
        tagText = cache.get(Base64Decryptor.decode(new byte[]{}, 113), "");
        eventKey = cache.get(StringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 6));
        desc = cache.get(Base64Decryptor.decode(new byte[]{}, 252), "");
        configKey = cache.get(Base64Decryptor.decode(new byte[]{}, 186), Base64Decryptor.decode(new byte[]{}, 216));

        segmentCount = cache.get(StringDecoder.decode(new byte[]{}, 82), 1);
        displayMin = cache.get(StringDecoder.decode(new byte[]{}, 32), 0);
        clickMin = cache.get(Base64Decryptor.decode(new byte[]{}, 165), 1);
        maxDuration = cache.get(StringDecoder.decode(new byte[]{}, 200), -1);
        brandName = cache.get(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 153));
        interval = cache.get(StringDecoder.decode(new byte[]{}, 1), 1);
        com.bytedance.sdk.component.net.HttpClientFactory.getInstance().setEnabled(interval != 2);
        cacheLimit = cache.get(StringDecoder.decode(new byte[]{}, 152), 0);
        Set<String> blockSet = cache.get(Base64Decryptor.decode(new byte[]{}, 215), Collections.synchronizedSet(new HashSet<String>()));
        blockedKeys.clear();
        if (blockSet != null && blockSet.size() != 0) {
            for (String block : blockSet) {
                blockedKeys.add(block);
            }
        }
        entryCount = cache.get(Base64Decryptor.decode(new byte[]{}, 115), 0);
        variantCount = cache.get(StringDecoder.decode(new byte[]{}, 43), 2);
        batchSize = cache.get(Base64Decryptor.decode(new byte[]{}, 96), 5);
        groupLimit = cache.get(Base64Decryptor.decode(new byte[]{}, 251), 0);

        nameTag = cache.get(StringDecoder.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 223));
        maxWaitMs = cache.get(Base64Decryptor.decode(new byte[]{}, 217), 0);
        expireTime = cache.get(StringDecoder.decode(new byte[]{}, 22), 0);

        Set<String> allowedHostsSet = cache.get(Base64Decryptor.decode(new byte[]{}, 68), Collections.synchronizedSet(new HashSet<String>()));
        if (allowedHostsSet != null && !allowedHostsSet.isEmpty()) {
            for (String allowedHost : allowedHostsSet) {
                this.allowedHosts.add(allowedHost);
            }
        }

        synchronized (allowKeys) {
            allowKeys.clear();
            Set<String> allowKeysSet = cache.get(StringDecoder.decode(new byte[]{}, 5), Collections.synchronizedSet(new HashSet<String>()));
            if (allowKeysSet != null && !allowKeysSet.isEmpty()) {
                for (String allowKey : allowKeysSet) {
                    this.allowKeys.add(allowKey);
                }
            }
        }
        synchronized (adFilterIds) {
            adFilterIds.clear();
            Set<String> adFilterIdsSet = cache.get(Base64Decryptor.decode(new byte[]{}, 224), Collections.synchronizedSet(new HashSet<String>()));
            if (adFilterIdsSet != null && !adFilterIdsSet.isEmpty()) {
                for (String adFilterId : adFilterIdsSet) {
                    this.adFilterIds.add(adFilterId);
                }
            }
        }

        rawExtJsonStr = cache.get(StringDecoder.decode(new byte[]{}, 61), "");
        if (!TextUtils.isEmpty(rawExtJsonStr)) {
            try {
                extraJson = new JSONObject(rawExtJsonStr);
            } catch (JSONException e) {
                Logger2.logError(Base64Decryptor.decode(new byte[]{}, 62), e);
            }
        }
        String keyStarReport = cache.get(StringDecoder.decode(new byte[]{}, 117), "");
        if (!TextUtils.isEmpty(keyStarReport)) {
            try {
                this.starReportJson = new JSONObject(keyStarReport);
                com.bytedance.sdk.openadsdk.core.pool.ConfigApplier.applyRemoteConfig();
            } catch (JSONException e) {
                Logger2.logError(StringDecoder.decode(new byte[]{}, 133), e);
            }
        }
        displayFactor = cache.get(Base64Decryptor.decode(new byte[]{}, 126), 0.0F);
        cacheItemCount = cache.get(Base64Decryptor.decode(new byte[]{}, 224), 1);
        channelCount = cache.get(Base64Decryptor.decode(new byte[]{}, 171), 2);
        reportEnabled = cache.get(Base64Decryptor.decode(new byte[]{}, 3), false);
        errorLimit = cache.get(StringDecoder.decode(new byte[]{}, 43), 3);

        reportConfig = com.bytedance.sdk.openadsdk.core.log.ReportConfig.fromJsonString(cache.get(StringDecoder.decode(new byte[]{}, 36), path));
        dislikeInfo = com.bytedance.sdk.openadsdk.core.dislike.DislikeSettings.parse(cache.get(StringDecoder.decode(new byte[]{}, 106), ""));
        debugEnabled = cache.get(StringDecoder.decode(new byte[]{}, 230), false);
        autoCloseEnabled = cache.get(Base64Decryptor.decode(new byte[]{}, 81), true);
        zoomEnabled = cache.get(Base64Decryptor.decode(new byte[]{}, 34), false);

        String globalJsonContent = cache.get(StringDecoder.decode(new byte[]{}, 157), "");
        if (!TextUtils.isEmpty(globalJsonContent)) {
            try {
                globalJson = new JSONObject(globalJsonContent);
            } catch (JSONException e) {
                Logger2.logException(e);
            }
        }
        String extJsonString = cache.get(Base64Decryptor.decode(new byte[]{}, 95), "");
        if (!TextUtils.isEmpty(extJsonString)) {
            try {
                extJson = new JSONObject(extJsonString);
                com.bytedance.sdk.component.panglearmor.sensor.SensorConfig.getInstance().updateFromJson(extJson);
            } catch (JSONException e) {
                Logger2.logException(e);
            }
        }

        String configEntryString = cache.get(StringDecoder.decode(new byte[]{}, 212), "");
        if (!TextUtils.isEmpty(configEntryString)) {
            try {
                this.configEntry = ConfigEntry.fromJson(new JSONObject(configEntryString));
            } catch (JSONException e) {
            }
        }
        this.historyImpression = cache.get(StringDecoder.decode(new byte[]{}, 252), 0);
        this.bufferQueueCount = cache.get(StringDecoder.decode(new byte[]{}, 233), 0);

        deviceInfo = cache.get(Base64Decryptor.decode(new byte[]{}, 75), "");
        this.dozeCount = cache.get(Base64Decryptor.decode(new byte[]{}, 83), 1);
        this.sslExpiredTime = getPrefs().getInt(Base64Decryptor.decode(new byte[]{}, 100), 0);
        this.mSignatureKey = getPrefs().getInt(Base64Decryptor.decode(new byte[]{}, 40), 0);
        this.bannerCount = cache.get(StringDecoder.decode(new byte[]{}, 246), 0);

        appDataList = cache.get(Base64Decryptor.decode(new byte[]{}, 176), "");
        this.policy = cache.get(StringDecoder.decode(new byte[]{}, 5), 0);

        if (this.policy == 1) {
            deviceCid = getCacheStore().get(StringDecoder.decode(new byte[]{}, 160), "");
        }
        signCode = getPrefs().getString(Base64Decryptor.decode(new byte[]{}, 14), "");

        String signCodeSlotValue = this.signCodeSlot = getPrefs().getString(StringDecoder.decode(new byte[]{}, 134), "");
        com.bytedance.sdk.openadsdk.core.verify.code.store.SignCodeStore.update(signCode, signCodeSlotValue);

        primaryType = cache.get(StringDecoder.decode(new byte[]{}, 29), 1);
        String adModelJson = cache.get(StringDecoder.decode(new byte[]{}, 44), path);
        if (!TextUtils.isEmpty(adModelJson)) {
            this.mCacheAdModel = AdModel.parse(adModelJson);
        }

        this.defaultCacheCount = cache.get(StringDecoder.decode(new byte[]{}, 161), 0);
        this.historyCount = cache.get(StringDecoder.decode(new byte[]{}, 83), 0);

        this.maxShowCount = cache.get(Base64Decryptor.decode(new byte[]{}, 108), 1);
        installKind = cache.get(Base64Decryptor.decode(new byte[]{}, 59), 0);
        bannerState = cache.get(StringDecoder.decode(new byte[]{}, 49), true);
        this.configState = FeatureFlags.parse(cache.get(Base64Decryptor.decode(new byte[]{}, 139), ""));
        this.cacheState = ToggleState.parse(cache.get(Base64Decryptor.decode(new byte[]{}, 205), ""));
        this.ready = cache.get(Base64Decryptor.decode(new byte[]{}, 235), false);

        this.retryNum = cache.get(StringDecoder.decode(new byte[]{}, 12), 0);
        this.flag = cache.get(StringDecoder.decode(new byte[]{}, 32), 0);
        this.mMaxClickTime = cache.get(StringDecoder.decode(new byte[]{}, 245), 3000L);
        autoCount = cache.get(Base64Decryptor.decode(new byte[]{}, 176), 0);
        overflowCount = cache.get(Base64Decryptor.decode(new byte[]{}, 200), 0);
        errorRetryCount = cache.get(StringDecoder.decode(new byte[]{}, 132), 0);
        degradeLevel = cache.get(Base64Decryptor.decode(new byte[]{}, 7), 2);
        jobThreads = cache.get(Base64Decryptor.decode(new byte[]{}, 204), 1);
        keepAliveCount = cache.get(Base64Decryptor.decode(new byte[]{}, 43), 1);
        eventMode = cache.get(Base64Decryptor.decode(new byte[]{}, 47), 0);
        gestureEnabled = cache.get(Base64Decryptor.decode(new byte[]{}, 63), false);
        uploadType = cache.get(Base64Decryptor.decode(new byte[]{}, 132), 0);
        debugExtraEnabled = cache.get(Base64Decryptor.decode(new byte[]{}, 86), false);
        trackingEnabled = cache.get(Base64Decryptor.decode(new byte[]{}, 136), false);
        frequencyEnabled = cache.get(StringDecoder.decode(new byte[]{}, 111), false);
        kernelMode = cache.get(StringDecoder.decode(new byte[]{}, 39), 1);
        majorMode = cache.get(StringDecoder.decode(new byte[]{}, 137), 1);
        jsZoomEnabled = cache.get(StringDecoder.decode(new byte[]{}, 85), true);
        impressionInterval = cache.get(Base64Decryptor.decode(new byte[]{}, 173), 1);
        cacheEnabled = cache.get(Base64Decryptor.decode(new byte[]{}, 21), false);
        gestureGuideEnabled = cache.get(Base64Decryptor.decode(new byte[]{}, 60), false);
        crossCheckEnabled = cache.get(Base64Decryptor.decode(new byte[]{}, 17), false);
        AdSettings.loadRemoteParams(cache);
        WebInterceptor.restoreRules(cache);
        com.bytedance.sdk.openadsdk.core.config.AdSettingsManager.loadSettings(cache);
        ConfigCache.loadFromStore(cache);
        AdResourceManager.loadFromCache(cache);
        AdStrategyConfig.loadConfig(cache);
        String adsJsonStr = cache.get(Base64Decryptor.decode(new byte[]{}, 146), "");
        if (!TextUtils.isEmpty(adsJsonStr)) {
            try {
                this.adsJson = new JSONObject(adsJsonStr);
                com.bykv.vk.openvk.component.video.settings.VideoConfig.apply(adsJson);
            } catch (JSONException e) {
                Logger2.logException(e);
            }
        }

        String keyConfigJsonContent = cache.get(StringDecoder.decode(new byte[]{}, 250), "");
        if (!TextUtils.isEmpty(keyConfigJsonContent)) {
            try {
                this.keyConfigJson = new JSONObject(keyConfigJsonContent);
            } catch (Exception ignored) {
            }
        }
        // Copies every entry of the stored JSON object into the extras map.
        try {
            tagWord = cache.get(Base64Decryptor.decode(new byte[]{}, 194), "");
            JSONObject customJson = new JSONObject(tagWord);
            if (customJson.length() > 0) {
                extras.clear();
                Iterator<String> iterator = customJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object object = customJson.opt(key);
                    extras.put(key, object);
                }
            }
        } catch (Exception ignored) {
        }
        refreshDerived();
    }
}
