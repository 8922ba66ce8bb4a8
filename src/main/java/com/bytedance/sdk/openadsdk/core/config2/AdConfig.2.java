package com.bytedance.sdk.openadsdk.core.config2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.store.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.config.AdResourceManager;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdSlotSettings;
import com.bytedance.sdk.openadsdk.core.log.ReportConfig;
import com.bytedance.sdk.openadsdk.core.config.JsonWrapper;
import com.bytedance.sdk.openadsdk.core.config.AdStrategyConfig;
import com.bytedance.sdk.openadsdk.core.config.ConfigCache;
import com.bytedance.sdk.openadsdk.core.web.detect.BlankScreenDetector;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import app.crypto.Base64Decryptor;
import org.json.JSONObject;

public class AdConfig implements ConfigProvider {
    private AdStrategyConfig strategyConfig;
    private boolean adaptiveEnabled;
    private String bannerStyle;
    private String feedbackConfig;
    private boolean highlightEnabled;
    private long lastUpdateTime;
    private ExtraSettings extraSettings;
    private JSONObject configJson;
    private int retryInterval;
    private String sessionKey;
    private String mediaPolicy;
    private String deviceId;
    private JSONObject rewardJson;
    private String regionCode;
    private JSONObject userJson;
    private NativeExpressConfig nativeExpressConfig;
    private boolean webViewEnabled;
    private JSONObject windowJson;
    private String customCacheKey;
    private BlankScreenDetector blankScreenDetector;
    private String cacheVersion;
    private JsonWrapper configCache;
    private int maxCacheSize = Integer.MAX_VALUE;
    private Set<String> blockedSlots = Collections.synchronizedSet(new HashSet<>());
    private int maxImpressions = Integer.MAX_VALUE;
    private int maxClicks = Integer.MAX_VALUE;
    private int maxRequests = Integer.MAX_VALUE;
    private int maxFailures = Integer.MAX_VALUE;
    private String serverVersion = null;
    private int maxPreloads = Integer.MAX_VALUE;
    private int maxRetries = Integer.MAX_VALUE;
    private int minInterval = Integer.MIN_VALUE;
    private int minDuration = Integer.MIN_VALUE;
    private int minThreshold = Integer.MIN_VALUE;
    private int timeoutOverride = -1;
    private int minVolume = Integer.MIN_VALUE;
    private String templateVersion = null;
    public int reportMode = 0;
    private int minBitrate = Integer.MIN_VALUE;
    private int maxBuffer = Integer.MAX_VALUE;
    public int pageSize = 10;
    private int maxConcurrent = Integer.MAX_VALUE;
    private com.bytedance.sdk.openadsdk.core.template.TemplateConfig templateConfig = null;
    private com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig dislikeConfig = null;
    private boolean forceEnabled = false;
    private int maxIdleTime = Integer.MAX_VALUE;
    private String mediationVersion = "";
    private int expireTime = Integer.MAX_VALUE;
    private int maxBackoff = Integer.MAX_VALUE;
    private long syncTime = 0L;
    private Set<String> whitelist = new ConcurrentSkipListSet<>();
    private Set<String> blacklist = new ConcurrentSkipListSet<>();
    private Set<String> preloadSlots = new ConcurrentSkipListSet<>();
    private int refreshInterval = Integer.MAX_VALUE;
    private long waitTimeout = 2147483647L;
    private int maxAdCount = Integer.MAX_VALUE;
    private int maxLevel = Integer.MAX_VALUE;
    private int playLimit = Integer.MAX_VALUE;
    private int threshold = Integer.MAX_VALUE;
    private int apiMode = 0;
    private long startTime = 0L;
    private int maxBytes = Integer.MAX_VALUE;
    private JSONObject networkJson = null;
    private JSONObject layoutJson = null;
    private int initRetries = 3;
    private int priority = BASE_PRIORITY;
    private int fetchGap = Integer.MAX_VALUE;
    private int fetchTimeout = Integer.MAX_VALUE;
    private String backupDeviceId = null;
    private int maxQueue = Integer.MAX_VALUE;
    private int maxGroup = Integer.MAX_VALUE;
    private int maxWait = Integer.MAX_VALUE;
    private int videoMode = 0;
    private float clickRatio = 0.0F;
    private float heightRatio = 0.0F;
    private boolean lazyLoad = false;
    private float normalWeight = 8.5F;
    private float weight = 7.3F;
    private String extraQuery = null;
    private String referrer = null;
    private String queryKey = Base64Decryptor.decodeString(new byte[]{}, 170);
    private int maxSegments = Integer.MAX_VALUE;
    private int dailyLimit = Integer.MAX_VALUE;
    private int bufferMultiplier = 3;
    private int jitterFactor = 2;
    private float floorPrice = -1.0F;
    private float priceCap = 2.1474836E09F;
    private JSONObject clickJson = null;
    private int checkInterval = Integer.MAX_VALUE;
    private int columnCount = 2;
    private JSONObject overlayJson = null;
    private JSONObject sceneJson = null;
    private boolean retryEnabled = false;
    private int prefetchCount = 3;
    private int jumpMode = 0;
    private int waterfallMode = 1;
    private int eventLimit = Integer.MAX_VALUE;
    private JSONObject zoneJson = null;
    private int impressionKind = 0;
    private int gestureFlags = 0;
    private int hoverMode = 0;
    private String headerRule = null;
    private int exposureWeight = 1;
    private boolean exposureCheck = true;
    private boolean zoomEnabled = false;
    private JSONObject guideJson = null;
    private int trackCount = 1;
    private String queryGroup = Base64Decryptor.decodeString(new byte[]{}, 214);
    private int trackRate = 0;
    private PlaySettings playSettings = new PlaySettings();
    private int offlineFlag = 0;
    private int localMode = 0;
    private String sharedValue = "";
    private String channelName = StringDecoder.decode(new byte[]{}, 86);
    private int exposureIndex = -1;
    private long jsVersion = -1L;
    private int yieldMode = 0;
    private long fetchMaxAge = 2147483647L;
    private int autoLimit = Integer.MAX_VALUE;
    private int overflowLimit = Integer.MAX_VALUE;
    private int errorLimit = Integer.MAX_VALUE;
    private String trafficTag = "";

    // Writes the current configuration to the key-value store and the shared preferences.
    private void persist() {
        getClient();
        this.adSession.put(StringDecoder.decode(new byte[]{}, 201), deviceId);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 237), matched);
        if (!StringDecoder.decode(new byte[]{}, 144).equals(customCacheKey) && !TextUtils.isEmpty(customCacheKey)) {
            this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 39), customCacheKey);
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(Base64Decryptor.decodeString(new byte[]{}, 252), deviceId);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 109), backupDeviceId);
        editor.putString(StringDecoder.decode(new byte[]{}, 70), backupDeviceId);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 221), regionCode);
        if (configJson != null) {
            this.adSession.put(StringDecoder.decode(new byte[]{}, 169), configJson.toString());
        }
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 158), lastUpdateTime);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 76), fetchTimeout);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 104), cacheVersion);
        KeyValueStore cacheStore = this.adSession;
        String cacheKey = StringDecoder.decode(new byte[]{},
                241);
        JsonWrapper configCache = this.configCache;
        String emptyValue = "";
        cacheStore.put(cacheKey, configCache != null ? configCache.toString() : "");
        KeyValueStore detectorStore = this.adSession;
        String detectorKey = Base64Decryptor.decodeString(new byte[]{}, 24);
        BlankScreenDetector blankScreenDetector = this.blankScreenDetector;
        detectorStore.put(detectorKey, blankScreenDetector != null ? blankScreenDetector.toString() : "");
        this.adSession.put(StringDecoder.decode(new byte[]{},
                8), expireTime);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 37), refreshInterval);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 145), maxLevel);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 44),
                waitTimeout);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 3), maxAdCount);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{},
                48), playLimit);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 197), threshold);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 185),
                timeoutOverride);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 31), minVolume);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{},
                61), startTime);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 72), apiMode);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 141), maxConcurrent);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 248), reportMode);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 206), minBitrate);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 68), maxBytes);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 102),
                maxBuffer);
        if (networkJson != null) {
            this.adSession.put(StringDecoder.decode(new byte[]{}, 158), networkJson.toString());
        }
        if (userJson != null) {
            this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 178), userJson.toString());
        }
        if (rewardJson != null) {
            this.adSession.put(StringDecoder.decode(new byte[]{},
                    13), rewardJson.toString());
        }
        this.adSession.put(StringDecoder.decode(new byte[]{},
                32), eventLimit);
        if (zoneJson != null) {
            this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 73), zoneJson.toString());
        }
        if (windowJson != null) {
            this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 124), windowJson.toString());
        }
        KeyValueStore layoutStore = this.adSession;
        String layoutKey = StringDecoder.decode(new byte[]{}, 151);
        JSONObject layoutJson = this.layoutJson;
        layoutStore.put(layoutKey, layoutJson == null ? "" : layoutJson.toString());
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{},
                211), initRetries);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 144), priority);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 239), pageSize);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 110), maxCacheSize);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 134), blockedSlots);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 59), maxImpressions);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 138), maxRetries);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 93), maxClicks);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 117), maxRequests);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 150), serverVersion);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 107), maxPreloads);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 193), maxFailures);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 191),
                maxBackoff);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 173), maxQueue);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 93), maxGroup);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 100), maxWait);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 224), videoMode);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 176), clickRatio);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 238), heightRatio);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 224), normalWeight);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 134), weight);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 163), lazyLoad);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 81), highlightEnabled);
        KeyValueStore pendingStore = this.adSession;
        String pendingKey = StringDecoder.decode(new byte[]{}, 88);
        int pendingCount = this.pendingCount;
        pendingStore.put(pendingKey, pendingCount == Integer.MAX_VALUE ? 0 : pendingCount);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 165), dailyLimit);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 28), bufferMultiplier);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 40), jitterFactor);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 169), adaptiveEnabled);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 183), syncTime);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 17),
                whitelist);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 129), blacklist);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 118), preloadSlots);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 150), sessionKey);
        KeyValueStore switchStore = this.adSession;
        String switchKey = StringDecoder.decode(new byte[]{}, 213);
        Boolean switchState = this.switchState;
        switchStore.put(switchKey, switchState != null ? switchState.booleanValue() : false);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 133), templateVersion);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 10), extraQuery);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 79), referrer);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 89), queryKey);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 109), maxSegments);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 87), mediationVersion);
        KeyValueStore sceneStore = this.adSession;
        String sceneKey = Base64Decryptor.decodeString(new byte[]{}, 101);
        JSONObject sceneJson = this.sceneJson;
        sceneStore.put(sceneKey, sceneJson != null ? sceneJson.toString() : "");
        this.adSession.put(StringDecoder.decode(new byte[]{},
                163), cacheCount);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 88), showClose);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{},
                206), configState.toString());
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 214),
                playSettings.toString());
        this.adSession.put(StringDecoder.decode(new byte[]{}, 253), ready);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 101), fetchGap);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 221), defaultPriority);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 33), adRound);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 90), webViewEnabled);
        this.adSession.put(StringDecoder.decode(new byte[]{},
                44), closed);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 232), pendingCache);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 220), poolSize);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 159), sampleSize);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 36), verbose);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 109),
                level);
        if (!TextUtils.isEmpty(feedbackConfig)) {
            this.adSession.put(StringDecoder.decode(new byte[]{}, 127), feedbackConfig);
        }
        if (!TextUtils.isEmpty(mediaPolicy)) {
            this.adSession.put(StringDecoder.decode(new byte[]{}, 103), mediaPolicy);
        }
        KeyValueStore nativeStore = this.adSession;
        String nativeKey = Base64Decryptor.decodeString(new byte[]{}, 183);
        NativeExpressConfig nativeExpressConfig = this.nativeExpressConfig;
        nativeStore.put(nativeKey, nativeExpressConfig != null ? nativeExpressConfig.toString() : "");
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 208), floorPrice);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 162), jsVersion);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 213), exposureIndex);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 161), priceCap);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 51), checkInterval);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 143), columnCount);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 22), retryEnabled);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 29), prefetchCount);
        KeyValueStore templateStore = this.adSession;
        String templateKey = Base64Decryptor.decodeString(new byte[]{}, 42);
        com.bytedance.sdk.openadsdk.core.template.TemplateConfig templateConfig = this.templateConfig;
        templateStore.put(templateKey, templateConfig != null ? templateConfig.toString() : "");
        KeyValueStore dislikeStore = this.adSession;
        String dislikeKey = Base64Decryptor.decodeString(new byte[]{}, 145);
        com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig dislikeConfig = this.dislikeConfig;
        dislikeStore.put(dislikeKey, dislikeConfig != null ? dislikeConfig.toString() : "");
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 97), forceEnabled);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 42), exposureCheck);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 131), zoomEnabled);
        KeyValueStore extraStore = this.adSession;
        String extraKey = StringDecoder.decode(new byte[]{}, 194);
        ExtraSettings extraSettings = this.extraSettings;
        extraStore.put(extraKey, extraSettings != null ? extraSettings.toString() : "");
        KeyValueStore guideStore = this.adSession;
        String guideKey = StringDecoder.decode(new byte[]{}, 113);
        JSONObject guideJson = this.guideJson;
        guideStore.put(guideKey, guideJson != null ? guideJson.toString() : "");
        KeyValueStore extStore = this.adSession;
        String extKey = Base64Decryptor.decodeString(new byte[]{}, 50);
        JSONObject extJson = this.extJson;
        extStore.put(extKey, extJson != null ? extJson.toString() : "");
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 84), gestureFlags);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 203), hoverMode);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 110), headerRule);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 92), exposureWeight);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 160), trackCount);
        editor.putInt(StringDecoder.decode(new byte[]{}, 109),
                trackRate);
        editor.putInt(StringDecoder.decode(new byte[]{}, 170), offlineFlag);
        editor.putString(Base64Decryptor.decodeString(new byte[]{}, 189), channelName);
        editor.putString(Base64Decryptor.decodeString(new byte[]{}, 182), portKey);
        editor.apply();
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 222), localMode);
        // In local mode the shared value is also written to the shared store.
        if (localMode == 1) {
            if (com.bytedance.sdk.openadsdk.core.monitor.MonitorManager.getInstance().isEnabled()) {
                getSharedStore().put(StringDecoder.decode(new byte[]{}, 79), sharedValue);
            } else if (!AdSdkManager.get().isReady()) {
                getSharedStore().put(Base64Decryptor.decodeString(new byte[]{}, 62), sharedValue);
            }
        }
        if (strategyConfig != null) {
            this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 191), strategyConfig.toString());
        }
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{},
                212), blockMode);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 171), bannerStyle);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 204), jumpMode);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 74), waterfallMode);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 159), impressionKind);
        if (overlayJson != null) {
            this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 62), overlayJson.toString());
        }
        if (clickJson != null) {
            this.adSession.put(StringDecoder.decode(new byte[]{}, 228),
                    clickJson.toString());
        }
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 208), queryGroup);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 115), maxIdleTime);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 127), started);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 45), yieldMode);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 158), fetchMaxAge);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 124), autoLimit);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 39), overflowLimit);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 58), errorLimit);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 251),
                dgLevel);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 186),
                concurrency);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 95), retryInterval);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 34), prefetched);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 123), cleared);
        this.adSession.put(StringDecoder.decode(new byte[]{},
                38), initialized);
        KeyValueStore optionStore = this.adSession;
        String optionKey = StringDecoder.decode(new byte[]{}, 76);
        JSONObject optionJson = this.optionJson;
        optionStore.put(optionKey, optionJson != null ? optionJson.toString() : emptyValue);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 68), minInterval);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 101), minThreshold);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 114), minDuration);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 219), trafficTag);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 224), paused);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 233), checked);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 151), retryMax);
        AdSettings.save(this.adSession);
        AdResourceManager.save(this.adSession);
        com.bytedance.sdk.openadsdk.core.config.WebInterceptor.save(this.adSession);
        ConfigCache.save(this.adSession);
        AdSlotSettings.save(this.adSession);
        ReportConfig.save(this.adSession);
    }
}
