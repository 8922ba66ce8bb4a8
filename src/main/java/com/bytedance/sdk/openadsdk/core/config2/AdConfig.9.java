package com.bytedance.sdk.openadsdk.core.config2;

import android.text.TextUtils;

import com.text.decode.util.StringDecoder;
import com.bytedance.sdk.component.net.HttpClientFactory;
import com.bytedance.sdk.component.panglearmor.sensor.SensorConfig;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.cache2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.config.AdResourceManager;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdSettingsManager;
import com.bytedance.sdk.openadsdk.core.config.AdStrategyConfig;
import com.bytedance.sdk.openadsdk.core.config.ConfigCache;
import com.bytedance.sdk.openadsdk.core.config.JsonWrapper;
import com.bytedance.sdk.openadsdk.core.config.SamplingConfig;
import com.bytedance.sdk.openadsdk.core.config.WebInterceptor;
import com.bytedance.sdk.openadsdk.core.web.detect.BlankScreenDetector;
import com.bytedance.sdk.openadsdk.core.log.LogFacade;
import com.bytedance.sdk.openadsdk.core.log.ReportConfig;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressStyle;
import com.bytedance.sdk.openadsdk.core.pool.ConfigApplier;
import com.bytedance.sdk.openadsdk.core.util.AdStatistics;
import com.bytedance.sdk.openadsdk.state.recorder.ActivityStateRecorder;
import com.bytedance.sdk.openadsdk.tools.TraceLogger;

import app.crypto.Base64Decryptor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig implements ConfigParser {

    private boolean enabled;
    private String appId;
    private boolean enabled2;
    private long lastUpdateTime;
    private ConfigEntry settings;
    private JSONObject configJson;
    private int fetchState;
    private String appId2;
    private String deviceId;
    private JSONObject extraConfig;
    private String regionCode;
    private JSONObject globalConfig;
    private ExpressStyle adProvider;
    private boolean isDebug;
    private JSONObject adConfig;
    private String cacheKey2;
    private BlankScreenDetector adSlot;
    private String cacheKey3;
    private JsonWrapper cacheEntry;

    private int baseSetting = Integer.MAX_VALUE;
    private int expireTime = Integer.MAX_VALUE;
    private int minLevel = Integer.MIN_VALUE;
    private int maxDuration = Integer.MIN_VALUE;
    private int secondaryLevel = Integer.MIN_VALUE;
    private int selectedIndex = -1;
    private int enableFlag = Integer.MIN_VALUE;
    private String cacheDir = null;
    public int featureFlag = 0;
    private int sizeLimit = Integer.MIN_VALUE;
    private int entryCount = Integer.MAX_VALUE;
    public int maxParallelCount = 10;
    private int modeCount = Integer.MAX_VALUE;
    private ReportConfig adInfo2 = null;
    private com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig dislikeInfo = null;
    private boolean debugEnabled = false;
    private int interval = Integer.MAX_VALUE;
    private JSONObject extraJson2 = null;
    private String extraRaw = "";
    private int switchValue = Integer.MAX_VALUE;
    private int budget = Integer.MAX_VALUE;
    private long lastFetchTime = 0;

    private Set<String> allowedHosts = new ConcurrentSkipListSet<>();
    private Set<String> allowKeys = new ConcurrentSkipListSet<>();
    private Set<String> allowedIds = new ConcurrentSkipListSet<>();

    private int displayCount = Integer.MAX_VALUE;
    private int endLevel = Integer.MAX_VALUE;
    private long loadTimeout = 2147483647L;
    private int maxAdCount = Integer.MAX_VALUE;
    private int refreshRate = Integer.MAX_VALUE;
    private int playLimit = Integer.MAX_VALUE;
    private int threshold = Integer.MAX_VALUE;
    private int baseCount = 0;
    private long defaultTime = 0;
    private int currentCount = 0;
    private long storedTime = 0;
    private int maxBytes = Integer.MAX_VALUE;
    private JSONObject extraJson = null;
    private JSONObject auxJson = null;
    private int batchCount = 3;
    private final int defaultPriority = ActivityStateRecorder.getState();
    private int priority = defaultPriority;
    private int fetchTimeout = Integer.MAX_VALUE;
    private int globalTimeout = Integer.MAX_VALUE;
    private String appName = null;
    private String deviceId2 = null;
    private int maxItems = Integer.MAX_VALUE;
    private int durationMs = Integer.MAX_VALUE;
    private int sceneType = Integer.MAX_VALUE;

    private int armorMode = 0;
    private float speedRatio = 0.0F;
    private float backoffRatio = 0.0F;
    private boolean speedEnabled = false;
    private float minScale = 8.5f;
    private float bottomRatio = 7.3f;

    private String primaryText = null;
    private String desc = null;
    private String configKey = Base64Decryptor.decodeString(new byte[]{}, 170);
    private int methodType = Integer.MAX_VALUE;
    private int connectMode = Integer.MAX_VALUE;
    private int buttonMode = 3;
    private int downloadMode = 2;
    private float customRatio = -1f;
    private float globalRatio = 2.1474836E09F;
    private JSONObject ratioJson = null;
    private int renderStyle = Integer.MAX_VALUE;
    private int roundMode = 2;
    private JSONObject adsJson = null;
    private JSONObject secondaryJson = null;
    private boolean renderControl = false;
    private int errorLimit = 3;
    private int jumpCount = 0;
    private int windowCount = 1;
    private int eventCount = Integer.MAX_VALUE;
    private JSONObject uploadJson = null;
    private int idCount = 0;
    private int riskLevel = 0;
    private int riskStatus = 0;
    private String riskInfo = null;
    private int layoutCount = 1;
    private boolean packageFlag = false;
    private JSONObject signJson = null;
    private int tapCount = 1;
    private String brandName = Base64Decryptor.decodeString(new byte[]{}, 214);
    private int trackCount = 0;
    private ToggleState cacheState = new ToggleState();
    private int offsetCount = 0;
    private int linkMode = 0;
    private String deviceToken = "";
    private String pairedKey = StringDecoder.decryptString(new byte[]{}, 86);
    private int bannerTimeout = -1;
    private long scriptTime = -1;
    private int flags = 0;
    private long maxWaitTime = 2147483647L;
    private int autoCount = Integer.MAX_VALUE;
    private int frameCount = Integer.MAX_VALUE;
    private int errorCount = Integer.MAX_VALUE;
    private int broadcastLevel = Integer.MAX_VALUE;
    private int concurrency = Integer.MAX_VALUE;

    private JSONObject extJson = null;
    public volatile KeyValueStore adSession = null;

    private static final String emptyValue = null;

    /**
     * Applies a remote settings JSON to this config and hands its sections to the
     * components that depend on them.
     */
    @Override
    public void updateFromJson(JSONObject json) {
        primaryText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 16), Base64Decryptor.decodeString(new byte[]{}, 6));
        desc = json.optString(StringDecoder.decryptString(new byte[]{}, 58), "");
        appName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 166), Base64Decryptor.decodeString(new byte[]{}, 83));
        deviceId2 = json.optString(StringDecoder.decryptString(new byte[]{}, 193), StringDecoder.decryptString(new byte[]{}, 96));
        regionCode = json.optString(StringDecoder.decryptString(new byte[]{}, 102));
        configJson = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 210));
        lastUpdateTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 133));
        JSONObject adRequestConfig = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 143));
        ConfigStore.Editor editor = new ConfigStore.Editor();
        if (adRequestConfig != null) {
            editor.setRequestTimeout(adRequestConfig.optLong(Base64Decryptor.decodeString(new byte[]{}, 191)) * 1000);
            editor.setPageLimit(adRequestConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 69)));
            editor.setScaleFactor((float) adRequestConfig.optDouble(StringDecoder.decryptString(new byte[]{}, 72)));
        }
        fetchTimeout = json.optInt(StringDecoder.decryptString(new byte[]{}, 34), 5);
        globalTimeout = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 183), 3600);
        appId2 = json.optString(StringDecoder.decryptString(new byte[]{}, 160), emptyValue);
        flagA = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 52));
        JSONObject deviceRegister = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 220));
        if (deviceRegister != null) {
            editor.setDeviceId(deviceRegister.optString(Base64Decryptor.decodeString(new byte[]{}, 224)));
            editor.setAppId(deviceRegister.optString(StringDecoder.decryptString(new byte[]{}, 19)));
        } else {
            ConfigStore.getInstance().reset();
        }
        renderStyle = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 148), 1);
        renderControl = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 204), false);
        JSONObject cacheConfig = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 255));
        applyConfig(cacheConfig);
        JSONObject vastConfig = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 213));
        ratioJson = vastConfig;
        if (vastConfig != null) {
            globalRatio = (float) vastConfig.optDouble(Base64Decryptor.decodeString(new byte[]{}, 18), 1);
            if (ratioJson.has(Base64Decryptor.decodeString(new byte[]{}, 59))) {
                customRatio = (float) ratioJson.optDouble(StringDecoder.decryptString(new byte[]{}, 29));
            } else {
                customRatio = globalRatio;
            }
        } else {
            globalRatio = 1.0f;
        }
        cacheKey3 = json.optString(Base64Decryptor.decodeString(new byte[]{}, 227));
        cacheEntry = JsonWrapper.wrap(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 182)));
        switchValue = parseSwitch(json);
        Logger2.info(StringDecoder.decryptString(new byte[]{}, 21), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 61)).append(switchValue).toString());

        displayCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 162), 0);
        endLevel = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 5), Integer.MAX_VALUE);
        budget = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 186), 1);
        maxItems = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 85), 100);

        AdConfigManager.getInstance().applyConfig(json);
        JSONObject serverConfig = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 188));
        if (serverConfig != null) {
            deviceId = serverConfig.optString(Base64Decryptor.decodeString(new byte[]{}, 184), StringDecoder.decryptString(new byte[]{}, 149));
            loggingLevel = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 62), 1);
            cacheKey2 = serverConfig.optString(StringDecoder.decryptString(new byte[]{}, 182), StringDecoder.decryptString(new byte[]{}, 225));
            enabled = serverConfig.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 66), false);
            enabled2 = serverConfig.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 207), false);
            preloadFlag = serverConfig.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 243), false) ? 1 : 0;
            durationMs = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 233), 5000);
            sceneType = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 59), 500);
            armorMode = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 226), 300);
            speedRatio = (float) serverConfig.optDouble(Base64Decryptor.decodeString(new byte[]{}, 40), 4.5);
            backoffRatio = (float) serverConfig.optDouble(Base64Decryptor.decodeString(new byte[]{}, 57), 1.0);
            speedEnabled = serverConfig.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 160), false);
            String providerJson = serverConfig.optString(Base64Decryptor.decodeString(new byte[]{}, 107));
            if (!TextUtils.isEmpty(providerJson)) {
                adProvider = ExpressStyle.parse(providerJson);
            }
            methodType = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 100), 1);
            editor.putFlag(serverConfig.optBoolean(StringDecoder.decryptString(new byte[]{}, 244), false));
            minLevel = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 65), 0);
            secondaryLevel = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 36), 1);
            maxDuration = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 207), -1);
            connectMode = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 192), 3);
            buttonMode = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 150), 3);
            downloadMode = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 229), 2);
            configKey = serverConfig.optString(Base64Decryptor.decodeString(new byte[]{}, 16), Base64Decryptor.decodeString(new byte[]{}, 37));
            brandName = serverConfig.optString(Base64Decryptor.decodeString(new byte[]{}, 104), StringDecoder.decryptString(new byte[]{}, 136));
            interval = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 74), 1);
            editor.setPort(serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 145), 40001));
            HttpClientFactory.getInstance().setEnabled(interval != 2);
            playLimit = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 83), 0);
            maxAdCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 24), 10);
            loadTimeout = serverConfig.optLong(Base64Decryptor.decodeString(new byte[]{}, 73), 5000);
            refreshRate = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 239), 100);
            threshold = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 88), 1);
            selectedIndex = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 230), -1);
            enableFlag = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 26), 0);
            storedTime = serverConfig.optLong(Base64Decryptor.decodeString(new byte[]{}, 12), defaultTime);
            currentCount = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 162), baseCount);

            modeCount = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 126), 1);
            featureFlag = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 215), 0);

            sizeLimit = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 84), 1000);

            entryCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 182), 0);
            fetchState = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 212), 0);
            extraJson = serverConfig.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 188));
            auxJson = serverConfig.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 226));
            batchCount = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 79), 5);

            globalConfig = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 96));
            extraConfig = serverConfig.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 151));

            eventCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 44), 0);
            uploadJson = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 166));
            adConfig = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 139));

            editor.setMaxAgeDays(serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 33), 14));
            editor.setFeatureFlag(serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 213), 1));
            editor.setAppStatus(serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 23), 0));
            editor.setCacheLevel(serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 57), 0));
            editor.setUserName(serverConfig.optString(StringDecoder.decryptString(new byte[]{}, 67), ""));

            editor.applyJson(adConfig);
            editor.setSampleRate(serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 45), 100));

            JSONObject preloadInfo = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 108));
            if (preloadInfo != null) {
                prefetched = preloadInfo.optBoolean(StringDecoder.decryptString(new byte[]{}, 93));
                optionJson = preloadInfo.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 208));
                cleared = preloadInfo.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 37));
            }

            JSONObject videoCfg = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 226));

            if (videoCfg != null) {
                initialized = videoCfg.optBoolean(StringDecoder.decryptString(new byte[]{}, 108));
                minScale = (float) videoCfg.optDouble(Base64Decryptor.decodeString(new byte[]{}, 61));
                bottomRatio = (float) videoCfg.optDouble(Base64Decryptor.decodeString(new byte[]{}, 4));
            }

            priority = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 75), defaultPriority);
            maxBytes = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 15), 0);

            cacheDir = serverConfig.optString(Base64Decryptor.decodeString(new byte[]{}, 36), "");
            errorLimit = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 141), 3);

            maxParallelCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 107), 10);
            bannerTimeout = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 125), 5);

            scriptTime = serverConfig.optLong(StringDecoder.decryptString(new byte[]{}, 140), 0);
            adSlot = BlankScreenDetector.fromJsonObject(serverConfig.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 91)));
            jumpCount = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 189), 0);
            windowCount = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 239), 1);
            idCount = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 16), 0);
            adInfo2 = ReportConfig.fromJson(serverConfig.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 184)));
            dislikeInfo = com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig.fromJson(serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 99)));
            debugEnabled = serverConfig.optBoolean(StringDecoder.decryptString(new byte[]{}, 203), false);

            JSONObject antiFraudConfig = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 46));
            if (antiFraudConfig != null) {
                riskLevel = antiFraudConfig.optInt(StringDecoder.decryptString(new byte[]{}, 134), 0);
                riskStatus = antiFraudConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 190), 0);
                riskInfo = antiFraudConfig.optString(Base64Decryptor.decodeString(new byte[]{}, 119), "");
            }
            layoutCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 18), 1);
            secondaryJson = serverConfig.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 119));
            ConfigApplier.applyRemoteConfig();
            packageFlag = serverConfig.optBoolean(StringDecoder.decryptString(new byte[]{}, 106), false);
            settings = ConfigEntry.fromJson(serverConfig.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 152)));
            signJson = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 6));
            extJson = serverConfig.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 242));

            SensorConfig.getInstance().updateFromJson(extJson);

            tapCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 181), 1);
            trackCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 196), 0);
            offsetCount = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 109), 0);
            blockMode = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 159), 0);
            appId = serverConfig.optString(Base64Decryptor.decodeString(new byte[]{}, 196), "");
            linkMode = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 218), 0);
            if (linkMode == 1) {
                deviceToken = serverConfig.optString(Base64Decryptor.decodeString(new byte[]{}, 46), "");
            }

            JSONObject pairConfig = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 0));
            if (pairConfig != null) {
                String key = pairConfig.optString(StringDecoder.decryptString(new byte[]{}, 3), "");
                String value = pairConfig.optString(StringDecoder.decryptString(new byte[]{}, 43), "");
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    pairedKey = key;
                    portKey = value;
                }
            }

            com.bytedance.sdk.openadsdk.core.remote.keys.store.PairedKeyStore.update(pairedKey, portKey);
            retryMax = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 252), 0);
            flags = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 110), 0);
            maxWaitTime = serverConfig.optLong(StringDecoder.decryptString(new byte[]{}, 30), 3000);
            autoCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 64), 0);
            frameCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 48), 0);
            errorCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 206), 0);
            broadcastLevel = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 81), 2);
            concurrency = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 87), 1);

            getPrefs().edit().putBoolean(StringDecoder.decryptString(new byte[]{}, 26), serverConfig.optBoolean(StringDecoder.decryptString(new byte[]{}, 212), false)).apply();
            cacheCount = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 49), 0);
            showClose = serverConfig.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 183), true);

            configState = FeatureFlags.parse(serverConfig.optString(StringDecoder.decryptString(new byte[]{}, 15)));

            cacheState = ToggleState.parse(serverConfig.optString(Base64Decryptor.decodeString(new byte[]{}, 67)));

            started = serverConfig.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 202), false);

            adRound = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 68), 0);
            closed = serverConfig.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 153), false);

            pendingCache = serverConfig.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 49), false);

            poolSize = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 190), 1);
            sampleSize = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 253), 1);
            isDebug = serverConfig.optBoolean(StringDecoder.decryptString(new byte[]{}, 7), false);
            verbose = serverConfig.optBoolean(StringDecoder.decryptString(new byte[]{}, 128), true);
            level = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 180), 1);

            JSONObject playback = serverConfig.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 88));
            if (playback != null) {
                paused = playback.optBoolean(StringDecoder.decryptString(new byte[]{}, 28), false);
                checked = playback.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 106), false);
                matched = playback.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 145), false);
            }
            AdStatistics.refresh();
            ready = serverConfig.optBoolean(StringDecoder.decryptString(new byte[]{}, 204), false);

            int parallelCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 45));
            MultiWebview.setMaxWebViewCount(parallelCount);
            getClient().put(StringDecoder.decryptString(new byte[]{}, 86), parallelCount);

            new com.bytedance.sdk.openadsdk.core.dj.cache.AdCacheStore().processConfig(serverConfig);
        }

        JSONObject switchConfig = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 61));
        if (switchConfig != null) {
            editor.setSwitchOn(switchConfig.optInt(StringDecoder.decryptString(new byte[]{}, 229), 1));
        }
        editor.commit();

        WebInterceptor.loadRules(json);
        AdSettings.parseGlobalParams(json);
        AdStrategyConfig.applyJsonConfig(json);
        AdSettingsManager.parseSettings(json);
        ConfigCache.updateFromJson(json);

        new com.bytedance.sdk.openadsdk.core.task.TaskRunner(Base64Decryptor.decodeString(new byte[]{}, 252))
                .execute(new Runnable() {
            @Override
            public void run() {
                AdResourceManager.update(json, new AdResourceManager.ResourceListener() {
                    @Override
                    public void onResourceRemoved(AdResourceManager.ResourcePackage resource) {
                        AdResourceManager.removeResource(adSession, resource);
                    }

                    @Override
                    public void onResourceAdded(AdResourceManager.ResourcePackage resource) {
                        AdResourceManager.addResource(adSession, resource);
                    }
                });
            }
        });

        SamplingConfig.parseConfig(json);

        lastFetchTime = System.currentTimeMillis();

        allowedHosts.clear();
        JSONArray allowedDomains = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 198));
        if (allowedDomains != null) {
            for (int i = 0, count = allowedDomains.length(); i < count; i++) {
                String host = allowedDomains.optString(i);
                if (!TextUtils.isEmpty(host)) {
                    allowedHosts.add(host);
                }
            }
        }

        synchronized (allowKeys) {
            allowKeys.clear();
            JSONArray markKeys = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 10));
            if (markKeys != null) {
                for (int i = 0, count = markKeys.length(); i < count; i++) {
                    String key = markKeys.optString(i);
                    if (!TextUtils.isEmpty(key)) {
                        allowKeys.add(key);
                    }
                }
            }
        }

        synchronized (allowedIds) {
            allowedIds.clear();
            JSONArray deeplinkUrls = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 129));
            if (deeplinkUrls != null) {
                for (int i = 0, count = deeplinkUrls.length(); i < count; i++) {
                    String url = deeplinkUrls.optString(i);
                    if (!TextUtils.isEmpty(url)) {
                        allowedIds.add(url);
                    }
                }
            }
        }

        JSONObject storeConfig = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 198));
        if (storeConfig != null) {
            String storeTag = storeConfig.toString();
            extraRaw = storeTag;
        } else {
            extraRaw = "";
        }
        extraJson2 = storeConfig;

        try {
            JSONObject metadata = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 236));
            if (metadata != null) {
                tagWord = metadata.toString();
                extras.clear();
                Iterator<String> keys = metadata.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object valueObj = metadata.opt(key);
                    extras.put(key, valueObj);
                }
            }
        } catch (Exception ignored) {}

        if (AdConfigManager.getInstance().isForceFlag()) {
            saveEntries(json);
        } else if (!AdSdkManager.get().isReady()) {
            saveEntries(json);
        }

        TraceLogger.log(15, appName);

        if (TraceLogger.isEnabled()) {
            JSONObject networkProbe = null;
            if (serverConfig != null) {
                networkProbe = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 90));
            }
            if (networkProbe != null) {
                if (networkProbe.has(StringDecoder.decryptString(new byte[]{}, 87))) {
                    try {
                        URL targetUrl = new URL(networkProbe.optString(StringDecoder.decryptString(new byte[]{}, 115)));
                        String host = targetUrl.getHost();
                        if (!TextUtils.isEmpty(host)) {
                            AdSdkManager.get().setHost(host);
                        }
                    } catch (MalformedURLException ignored) {}
                }
                String currentHost = AdSdkManager.get().getHost();
                if (!TextUtils.isEmpty(currentHost)) {
                    if (networkProbe.has(StringDecoder.decryptString(new byte[]{}, 97))) {
                        AdSdkManager.get().setPrimaryValue(networkProbe.optString(Base64Decryptor.decodeString(new byte[]{}, 119)));
                    }
                    if (networkProbe.has(Base64Decryptor.decodeString(new byte[]{}, 162))) {
                        AdSdkManager.get().setSecondaryValue(networkProbe.optString(Base64Decryptor.decodeString(new byte[]{}, 179)));
                    }
                }
            }
        }

        roundMode = json.optInt(StringDecoder.decryptString(new byte[]{}, 217), roundMode);
        adsJson = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 31));
        if (adsJson != null) {
            com.bykv.vk.openvk.component.video.config.VKReportParser.parse(adsJson);
        }

        syncState();
        persist();
        LogFacade.reportConfig(adInfo2);
        notifyStateChanged();
    }
}
