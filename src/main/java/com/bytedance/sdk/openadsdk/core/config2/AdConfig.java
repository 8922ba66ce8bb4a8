/*
 * Holds the remote configuration as a large set of fields that are loaded lazily and backed by a
 * key-value store from getClient, with a few values also kept in shared preferences.
 * updateFromJson applies a fresh server response. It assigns the fields, passes sections to other
 * config components through a ConfigStore editor and static parsers, rebuilds the host and key
 * sets, and ends by calling persist, which writes everything back to the store. reloadConfig reads
 * the same store to rebuild the fields when no new response is at hand. Most getters treat a
 * starting value such as Integer.MAX_VALUE as "not loaded yet" and read the store on first use,
 * caching what they get. Per-type CacheEntry objects are looked up through getEntry and
 * fetchEntry: first the in-memory map, then the primary or secondary store, and otherwise a
 * default entry built by parseConfig.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.content.SharedPreferences;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.template.model.TemplateInfo;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.web.detect.BlankScreenDetector;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig;
import com.bytedance.sdk.openadsdk.core.config.ConfigCache;
import com.bytedance.sdk.openadsdk.core.entity.ConfigModel;
import com.bytedance.sdk.openadsdk.core.env.EnvHelper;
import com.bytedance.sdk.openadsdk.core.init.loader.CoreLoader;
import com.bytedance.sdk.openadsdk.core.log.ReportConfig;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressManager;
import com.bytedance.sdk.openadsdk.runtime.env.RuntimeEnv;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.Base64Decryptor;
import org.json.JSONObject;
import android.text.TextUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.config.AdResourceManager;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdSlotSettings;
import com.bytedance.sdk.openadsdk.core.config.JsonWrapper;
import com.bytedance.sdk.openadsdk.core.config.AdStrategyConfig;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig;
import app.bridge.ValueSetBuilder;
import com.app.crypto.strings.StringDecryptor;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.bridge.ValueReader;
import com.bytedance.sdk.openadsdk.core.AdSessionCounter;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdSdkResult;
import com.bytedance.sdk.openadsdk.core.hs.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.env.EnvCheck;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.value.ValueWrapper;
import java.util.ArrayList;
import android.net.Uri;
import android.os.Build;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.util.UrlRecords;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import java.util.Comparator;
import java.util.Iterator;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.cache2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.util.DeviceInfo3;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.WebInterceptor;
import com.bytedance.sdk.openadsdk.core.nativeexpress.AdProviderType;
import org.json.JSONException;
import com.bytedance.sdk.component.panglearmor.PangleArmorCodec;
import com.bytedance.sdk.openadsdk.core.util.AdModelParser;
import android.content.Context;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressSettings;
import com.bytedance.sdk.openadsdk.tools.TraceLogger;
import org.json.JSONArray;
import com.bytedance.sdk.component.net.HttpClientFactory;
import com.bytedance.sdk.component.panglearmor.sensor.SensorConfig;
import com.bytedance.sdk.openadsdk.core.config.AdSettingsManager;
import com.bytedance.sdk.openadsdk.core.config.SamplingConfig;
import com.bytedance.sdk.openadsdk.core.log.LogFacade;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressStyle;
import com.bytedance.sdk.openadsdk.core.pool.ConfigApplier;
import com.bytedance.sdk.openadsdk.core.util.AdStatistics;
import java.net.MalformedURLException;
import java.net.URL;
import com.bytedance.sdk.component.utils.DeviceIdUtils;

public class AdConfig implements ConfigProvider {

    /**
     * Static latch shared by every instance of the class; getCachedFlag sets it once and nothing
     * in this class clears it, so the first pendingCache value latched stays for the whole
     * process.
     */
    private static volatile boolean cacheLoaded;
    /**
     * Holds the value latched by getCachedFlag; it is meaningful only once cacheLoaded is true.
     */
    private static volatile boolean cachedValue;
    /**
     * Null default used by several string reads, such as clientKey and appId2; persist declares a
     * local variable of the same name holding an empty string, so the optionJson write there uses
     * "" and not this null.
     */
    private final static String emptyValue = null;
    private ConfigModel configModel;
    private boolean autoRefresh;
    private volatile KeyValueStore primaryStore;
    private String appName;
    private String deviceId;
    private boolean showClose;
    private long lastUpdateTime;
    /**
     * Replaced wholesale by FeatureFlags.parse in both updateFromJson and reloadConfig; isStatusOk
     * and isMarked read its flags, and persist stores its toString form.
     */
    private FeatureFlags configState = new FeatureFlags();
    private JSONObject configJson;
    /**
     * Integer.MAX_VALUE means not loaded yet; isNetworkEnabled fills it from the store on first
     * use, and setNetworkType both updates it and writes it back.
     */
    private volatile int networkType = Integer.MAX_VALUE;
    private String cacheKey;
    private String regionCode;
    private final String lookupKey = StringDecoder.decryptString(new byte[]{}, 128);
    private SharedPreferences prefs;
    public volatile KeyValueStore sharedStore;
    private JSONObject extJson;
    private String configKey;
    private JSONObject optionJson;
    private NativeExpressManager expressManager;
    private boolean ready;
    private JSONObject globalConfig;
    private String deviceToken = "";
    private BlankScreenDetector blankScreenDetector;
    private String appId;
    private JsonWrapper configCache;
    private int adRound = Integer.MAX_VALUE;
    private Set<String> whitelistKeys = Collections.synchronizedSet(new HashSet<>());
    private int retryMax = Integer.MAX_VALUE;
    private int playLimit = Integer.MAX_VALUE;
    private int bannerTimeout = -1;
    private int frameCount = Integer.MAX_VALUE;
    private String fallbackUrl = null;
    private int preloadCount = Integer.MAX_VALUE;
    private int maxDuration = Integer.MIN_VALUE;
    private int minLevel = Integer.MIN_VALUE;
    private int endLevel = Integer.MAX_VALUE;
    private int bottomLimit = Integer.MIN_VALUE;
    private int selectedIndex = -1;
    private int sceneType = Integer.MAX_VALUE;
    private String mediaPolicy = null;
    public int visibilityFlag = 0;
    private int refreshRate = Integer.MAX_VALUE;
    private int bidTimeout = Integer.MAX_VALUE;
    public int maxParallelCount = 10;
    private int interval = Integer.MAX_VALUE;
    private ReportConfig reportConfig = null;
    private DislikeConfig dislikeConfig = null;
    private boolean enabled = false;
    private int threshold = Integer.MAX_VALUE;
    /**
     * Per-type CacheEntry cache shared by getEntry and fetchEntry. loadFromPrefs,
     * loadFromSecondaryPrefs and saveEntries put parsed entries here, and saveEntries clears it
     * before refilling. Default entries built for unknown types are not stored, so a type with no
     * saved entry goes back to the store on every lookup.
     */
    private final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();
    private Map<String, TemplateInfo> adTemplates = new HashMap<>();
    private Set<String> blockedKeys = Collections.synchronizedSet(new HashSet<>());
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private JSONObject adsJson = null;
    private String desc = "";
    private int cacheLimit = Integer.MAX_VALUE;
    private int budget = Integer.MAX_VALUE;
    /**
     * Set to the current time by updateFromJson and restored by reloadConfig. getAllowedHostList
     * and getSortedPendingUrls return null once it is more than two days old, and also while it is
     * still 0, because 0 plus two days is long past.
     */
    private long lastFetchTime = 0L;
    /**
     * Skip-list sets keep their members sorted and allow iteration while another thread writes;
     * updateFromJson and reloadConfig clear and refill this one.
     */
    private Set<String> allowedHosts = new ConcurrentSkipListSet<>();
    /**
     * Besides being a concurrent set, this one is also locked on itself by the code that rebuilds
     * it and by getSortedPendingUrls, which iterates it, so a reader does not see it between the
     * clear and the refill.
     */
    private Set<String> allowKeys = new ConcurrentSkipListSet<>();
    private Set<String> excludedIds = new ConcurrentSkipListSet<>();
    private int errorLimit = Integer.MAX_VALUE;
    private int fetchTimeout = Integer.MAX_VALUE;
    private int expireTime = Integer.MAX_VALUE;
    private int maxItems = Integer.MAX_VALUE;
    private int maxWaitMs = Integer.MAX_VALUE;
    private volatile int poolSize = Integer.MAX_VALUE;
    private int maxBytes = Integer.MAX_VALUE;
    private int requestCount = 0;
    private long requestTime = 0L;
    private int attemptCount = 0;
    private long requestInterval = 0L;
    private int maxAdCount = Integer.MAX_VALUE;
    private JSONObject extraConfig = null;
    private JSONObject extraJson = null;
    private int retryCount = Integer.MAX_VALUE;
    /**
     * Captured once at construction from the runtime environment; priority starts equal to it, and
     * isPriorityEnabled treats that equality as "not loaded yet".
     */
    private final int defaultPriority = RuntimeEnv.getDefaultLevel();
    private int priority = defaultPriority;
    private final String defaultChannel = StringDecoder.decryptString(new byte[]{}, 128);
    private int fetchLimit = Integer.MAX_VALUE;
    private int timeout = Integer.MAX_VALUE;
    private String hostName = null;
    private String pathName = null;
    private int queueSize = Integer.MAX_VALUE;
    private int connectTimeout = Integer.MAX_VALUE;
    private int writeTimeout = Integer.MAX_VALUE;
    private int loggingLevel = 0;
    private float clickRatio = 0.0F;
    private float heightRatio = 0.0F;
    private boolean lowMemory = false;
    private float maxScale = 8.5F;
    private float minScale = 7.3F;
    private String eventTag = null;
    private String reportTag = null;
    private String defaultKey = Base64Decryptor.decodeString(new byte[]{}, 170);
    private volatile int sampleSize = Integer.MAX_VALUE;
    private int yieldLimit = Integer.MAX_VALUE;
    private int batchSize = Integer.MAX_VALUE;
    private int minBatch = 2;
    private volatile boolean loading = false;
    private float displayRatio = -1.0F;
    private float globalRatio = 2.1474836E09F;
    private JSONObject keyConfig = null;
    private int cacheInterval = Integer.MAX_VALUE;
    private int concurrency = Integer.MAX_VALUE;
    private JSONObject overrideConfig = null;
    private JSONObject sceneConfig = null;
    private boolean restricted = false;
    private int prefetchCount = 3;
    private int jumpMode = 0;
    private int workerCount = 1;
    private int eventLimit = Integer.MAX_VALUE;
    private JSONObject zoneConfig = null;
    private int initMode = 0;
    private String iconUrl = null;
    private int gestureFlag = 0;
    private int hoverMode = 0;
    private String hostRegion = null;
    private int windowCount = 1;
    private boolean allowed = true;
    private boolean paused = false;
    private JSONObject groupConfig = null;
    private int taskCount = 1;
    private String queryKey = Base64Decryptor.decodeString(new byte[]{}, 214);
    private int trackMode = 0;
    private RequestSettings requestSettings = new RequestSettings();
    private int offsetMode = 0;
    private int lineCount = 0;
    private String sessionTag = "";
    private String contentKey = StringDecoder.decryptString(new byte[]{}, 86);
    private String endpointKey = Base64Decryptor.decodeString(new byte[]{}, 87);
    private int lastIndex = -1;
    private long lastSyncTime = -1L;
    private int yieldCount = 0;
    private long maxInterval = 2147483647L;
    private int autoLimit = Integer.MAX_VALUE;
    private int outLimit = Integer.MAX_VALUE;
    private int errorThreshold = Integer.MAX_VALUE;
    private int downgradeLevel = Integer.MAX_VALUE;
    private int jitterLimit = Integer.MAX_VALUE;
    private volatile int keepAliveLimit = Integer.MAX_VALUE;
    private volatile SharedPreferences mainPrefs = null;
    private com.bytedance.sdk.openadsdk.core.template.TemplateConfig templateConfig = null;
    private volatile SharedPreferences cachePrefs = null;
    /**
     * Guards only the lazy creation of prefsSecondary in initSecondaryPrefs; no other state is
     * protected by this lock.
     */
    private Object lock = new Object();
    public volatile KeyValueStore metaStore = null;
    private JSONObject optionalConfig = null;
    private volatile boolean loaded = false;
    private boolean injected = false;
    private boolean initialized = false;
    public int cycleCount = 0;
    private ReportSettings reportSettings = new ReportSettings();
    private boolean dataCollection = true;
    private boolean downloadEnabled = false;
    private int rebootCount = 0;
    private int maxExposure = Integer.MAX_VALUE;
    private boolean started = false;
    private int updateType = 0;
    private Map<String, Object> extras = new HashMap<>();
    private String tagWord = "";
    private Boolean easyMode = null;
    private int localMode = 0;
    private boolean debugEnabled = false;
    private boolean checked = false;
    private boolean matched = false;
    private boolean cleared = false;
    private int quotaLimit = Integer.MAX_VALUE;
    private volatile boolean fetching = false;
    private volatile int networkLimit = Integer.MAX_VALUE;
    private volatile int memoryLimit = Integer.MAX_VALUE;
    private boolean prefetchEnabled = true;
    private int versionCode = 1;
    private int installIndex = 0;

    // Runs the core loader on a background task.
    private void scheduleCoreTask() {
        // The task is only queued, so the method returns at once and CoreLoader.load runs later on
        // the executor's thread; callers must not assume loading has finished when this returns.
        TaskExecutor.execute(new NamedRunnable("") {
            @Override
            public void run() {
                CoreLoader.load();
            }
        });
    }

    // Picks one of two encoded keys depending on the environment switch.
    public static String getSettingsKey() {
        // getSettingsStore passes the key chosen here to NetworkHelper.newRequest, so this switch
        // decides which store backs appId in isStoredKey and deviceCid in reloadConfig. The store
        // is cached after its first creation, so a later flip of the switch does not move it.
        if (EnvHelper.isSwitched()) {
            return StringDecoder.decryptString(new byte[]{}, 82);
        }
        return Base64Decryptor.decodeString(new byte[]{}, 71);
    }
    private AdStrategyConfig strategyConfig;
    private boolean adaptiveEnabled;
    private String bannerStyle;
    private String feedbackConfig;
    private boolean highlightEnabled;
    private ExtraSettings extraSettings;
    private int retryInterval;
    private String sessionKey;
    private JSONObject rewardJson;
    private JSONObject userJson;
    private NativeExpressConfig nativeExpressConfig;
    private boolean webViewEnabled;
    private JSONObject windowJson;
    private String customCacheKey;
    private String cacheVersion;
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
    private boolean forceEnabled = false;
    private int maxIdleTime = Integer.MAX_VALUE;
    private String mediationVersion = "";
    private int maxBackoff = Integer.MAX_VALUE;
    private long syncTime = 0L;
    private Set<String> whitelist = new ConcurrentSkipListSet<>();
    private Set<String> blacklist = new ConcurrentSkipListSet<>();
    private Set<String> preloadSlots = new ConcurrentSkipListSet<>();
    private int refreshInterval = Integer.MAX_VALUE;
    private long waitTimeout = 2147483647L;
    private int maxLevel = Integer.MAX_VALUE;
    private int apiMode = 0;
    private long startTime = 0L;
    private JSONObject networkJson = null;
    private JSONObject layoutJson = null;
    private int initRetries = 3;
    private int fetchGap = Integer.MAX_VALUE;
    private String backupDeviceId = null;
    private int maxQueue = Integer.MAX_VALUE;
    private int maxGroup = Integer.MAX_VALUE;
    private int maxWait = Integer.MAX_VALUE;
    private int videoMode = 0;
    private boolean lazyLoad = false;
    private float normalWeight = 8.5F;
    private float weight = 7.3F;
    private String extraQuery = null;
    private String referrer = null;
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
    private int waterfallMode = 1;
    private JSONObject zoneJson = null;
    private int impressionKind = 0;
    private int gestureFlags = 0;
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
    private String sharedValue = "";
    private String channelName = StringDecoder.decode(new byte[]{}, 86);
    private int exposureIndex = -1;
    private long jsVersion = -1L;
    private int yieldMode = 0;
    private long fetchMaxAge = 2147483647L;
    private int overflowLimit = Integer.MAX_VALUE;
    private String trafficTag = "";

    // Writes the current configuration to the key-value store and the shared preferences.
    private void persist() {
        // Creates adSession if it does not exist yet; every later put in this method uses the
        // field directly and depends on this call having run first.
        getClient();
        this.adSession.put(StringDecoder.decode(new byte[]{}, 201), deviceId);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 237), matched);
        // customCacheKey is saved only when it is non-empty and differs from one encoded constant,
        // so that constant and an empty key never overwrite what is already stored.
        if (!StringDecoder.decode(new byte[]{}, 144).equals(customCacheKey) && !TextUtils.isEmpty(customCacheKey)) {
            this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 39), customCacheKey);
        }
        // One editor collects every preference write in this method; it is applied once further
        // down, after the last putString and putInt.
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(Base64Decryptor.decodeString(new byte[]{}, 252), deviceId);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 109), backupDeviceId);
        editor.putString(StringDecoder.decode(new byte[]{}, 70), backupDeviceId);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 221), regionCode);
        // configJson is skipped when null rather than written as an empty string, so a value
        // stored earlier stays in place until a new object arrives.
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
        // A null configCache is written as an empty string, which replaces any older stored text.
        // Reading it back yields "" rather than a stale object.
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
        // These JSON sections are written only when present, unlike the empty-string writes around
        // them, so an absent section keeps its last stored value across a reload.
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
        // layoutJson is always written, using an empty string when it is null, so a cleared layout
        // is cleared in the store as well.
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
        // The unset marker Integer.MAX_VALUE is stored as 0. For example, with no pending count
        // yet the store receives 0, and a real count of 4 is stored as 4.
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
        // A null switchState is stored as false, so the stored flag is always a definite boolean.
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
        // apply commits the preference batch asynchronously. The values are visible through
        // getPrefs at once but may reach disk later, and any preference write after this line
        // would need a fresh editor.
        editor.apply();
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 222), localMode);
        // In local mode the shared value is also written to the shared store.
        if (localMode == 1) {
            // With the monitor enabled, the shared value goes under one key. Otherwise it is
            // written under a second key, but only while the SDK manager is not ready; in every
            // other case nothing is written to the shared store.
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
                degradeLevel);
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
        // emptyValue here is the local empty string declared above, not the null static field, so
        // a missing optionJson is stored as "".
        optionStore.put(optionKey, optionJson != null ? optionJson.toString() : emptyValue);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 68), minInterval);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 101), minThreshold);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 114), minDuration);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 219), trafficTag);
        this.adSession.put(Base64Decryptor.decodeString(new byte[]{}, 224), paused);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 233), checked);
        this.adSession.put(StringDecoder.decode(new byte[]{}, 151), retryMax);
        // These static savers each write their own section into the same store. reloadConfig calls
        // loaders from several of the same classes to read those sections back.
        AdSettings.saveRemoteParams(this.adSession);
        AdResourceManager.saveEnabled(this.adSession);
        com.bytedance.sdk.openadsdk.core.config.WebInterceptor.saveRules(this.adSession);
        ConfigCache.saveToStore(this.adSession);
        AdSlotSettings.save(this.adSession);
        // String.valueOf writes the text "null" when adInfo2 is null, so this key always receives
        // a string.
        this.adSession.put(StringDecoder.decode(new byte[]{}, 36), String.valueOf(adInfo2));
    }
    private AdSdkResult adInfo;
    private volatile KeyValueStore defaultStore;
    private int fetchState;
    public volatile KeyValueStore settingsStore;
    private boolean isDebug;
    private JsonWrapper cacheEntry;
    private int modeValue = Integer.MAX_VALUE;
    private int reservedSetting = Integer.MAX_VALUE;
    private String nameTag = null;
    private String tagText = null;
    public int featureFlag = 0;
    private int retryBudget = Integer.MAX_VALUE;
    private ReportConfig adInfo2 = null;
    private DislikeConfig dislikeInfo = null;
    private int budgetLimit = Integer.MAX_VALUE;
    private Set<String> extraIds = new ConcurrentSkipListSet<>();
    /**
     * Integer.MAX_VALUE marks an unset count; persist stores 0 instead of that marker, so a reload
     * never sees the marker value.
     */
    private int pendingCount = Integer.MAX_VALUE;
    private int frameLimit = Integer.MAX_VALUE;
    private int storedCount = 0;
    private long defaultTime = 0L;
    private int chunkCount = 3;
    private int sizeLimit = Integer.MAX_VALUE;
    private float ratio = 0.0F;
    private String extraText = null;
    private boolean liveEnabled = true;
    private boolean statusFlag = false;
    private int totalCount = 0;
    private int prefsCount = 0;
    private String storedString = StringDecoder.decryptString(new byte[]{}, 86);
    private long limitTime = 2147483647L;
    private int limitCount = Integer.MAX_VALUE;
    private int reportFlag = Integer.MAX_VALUE;
    private int levelValue = Integer.MAX_VALUE;
    private volatile SharedPreferences prefsSecondary = null;
    private int switchValue = Integer.MAX_VALUE;

    /**
     * Opens the preferences file named by getPrefsName with mode 0, which is Context.MODE_PRIVATE,
     * and caches it in prefs. persist, reloadConfig and several getters share this one instance.
     */
    private SharedPreferences getPrefs() {
        if (this.prefs == null) {
            this.prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), getPrefsName(), 0);
        }
        return this.prefs;
    }

    /**
     * Lazily creates the store named by getSettingsKey and caches it in the public settingsStore
     * field; isStoredKey and reloadConfig read from it.
     */
    private KeyValueStore getSettingsStore() {
        if (this.settingsStore == null) {
            this.settingsStore = NetworkHelper.newRequest(getSettingsKey());
        }
        return this.settingsStore;
    }

    /**
     * The same name is used for cachePrefs, the fallback that loadFromPrefs and saveEntries open
     * when getClient yields no store, so both paths read and write the same file.
     */
    public static String getPrefsName() {
        return StringDecryptor.decryptString(new byte[]{}, 106);
    }

    /**
     * String.valueOf turns a null tag into the text "null", so a null tag produces a key instead
     * of throwing.
     */
    private String buildKey(String tag) {
        return StringDecoder.decryptString(new byte[]{}, 157).concat(String.valueOf(tag));
    }

    /**
     * Static refresh of state that other components derive from the current config. It does
     * nothing when the context has no AdConfig yet.
     */
    public static void refreshState() {
        AdConfig config = SdkContext.getAdConfig();
        if (config != null) {
            boolean sr = config.isCmAllowed();
            // Reads the bridge's current boolean at index 1 and pushes the isCmAllowed value only
            // when the two differ, so repeated calls with unchanged state make no bridge update.
            boolean current = ValueReader.from(AdSdkManager.getInstance().getBridge()).booleanValue(1);
            if (current != sr) {
                AdSdkManager.getInstance().getBridge().apply(
                        ValueSetBuilder.create(10, Void.class)
                                .set(0, new ParamBuilder().put(StringDecryptor.decryptString(new byte[]{}, 201), ValueWrapper.of(sr))).build());
            }

            // The live state manager starts only when live support is on and parseConfig2 has
            // stored a result in adInfo; a null adInfo skips the start.
            if (config.liveEnabled && config.adInfo != null) {
                LiveStateManager.getInstance().start();
            }
            AdSessionCounter.refresh();
            DeviceInfo.getInstance().init(SdkContext.getContext());
        }
    }

    /**
     * Names the file behind prefsSecondary. The environment check runs on each call, but
     * initSecondaryPrefs uses the name only when it first opens the file, so a later change of
     * environment does not switch files.
     */
    public static String getSecondaryPrefsName() {
        if (EnvCheck.isEnabled()) {
            return StringDecryptor.decryptString(new byte[]{}, 69);
        }
        return StringDecoder.decryptString(new byte[]{}, 100);
    }

    public ReportConfig getAdInfo2() {
        return adInfo2;
    }

    /**
     * Loads frameCount from the store while it holds Integer.MAX_VALUE. updateFromJson also sets
     * it from the server section with a default of 0, and only the value 1 counts as true.
     */
    public boolean isFrameCountOne() {
        if (this.frameCount == Integer.MAX_VALUE) {
            this.frameCount = getClient().get(StringDecryptor.decryptString(new byte[]{}, 14), 0);
        }
        return this.frameCount == 1;
    }

    /**
     * Reloads from the store while the field equals one encoded constant rather than while it is
     * empty. updateFromJson's applyConfig and reloadConfig also assign nameTag, so those writes
     * decide whether this getter reads the store again.
     */
    public String getNameTag() {
        if (TextUtils.equals(this.nameTag, StringDecoder.decryptString(new byte[]{}, 103))) {
            this.nameTag = getClient().get(StringDecoder.decryptString(new byte[]{}, 112),
                    StringDecryptor.decryptString(new byte[]{}, 224));
        }
        return this.nameTag;
    }

    /**
     * Returns null rather than an empty set, so callers must check for null; a non-empty result is
     * the live field itself, not a copy.
     */
    public Set<String> getExtraIds() {
        if (this.extraIds.size() == 0) {
            return null;
        }
        return this.extraIds;
    }

    /**
     * Parses the stored JSON once. On a parse error the field stays null and the next call tries
     * again. getConfigJson2, reloadConfig and updateFromJson all write the same configJson field,
     * so whichever fills it first decides what both getters return.
     */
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

    /**
     * Zero is both the "not loaded" marker and the default, so while the stored count is 0 every
     * call reads the preferences again; a non-zero count is cached.
     */
    public int getPrefsCount() {
        if (this.prefsCount == 0) {
            this.prefsCount = getPrefs().getInt(StringDecoder.decryptString(new byte[]{}, 218), 0);
        }
        return this.prefsCount;
    }

    /**
     * fetchState is set only from the server section in updateFromJson, defaulting to 0, so this
     * is false until a response carries the value 1.
     */
    public boolean isFetchStateOne() {
        return this.fetchState == 1;
    }

    /**
     * Any non-zero value counts as enabled. With nothing stored, the default 1 makes this true,
     * and updateFromJson also sets threshold directly from the server.
     */
    public boolean isThresholdEnabled() {
        if (this.threshold == Integer.MAX_VALUE) {
            this.threshold = getClient().get(StringDecoder.decryptString(new byte[]{}, 0), 1);
        }
        return this.threshold != 0;
    }

    /**
     * As with getPrefsCount, 0 is both the marker and the default, so a disabled flag is read
     * again on every call. Only the value 1 counts as enabled.
     */
    public boolean isFeatureEnabled() {
        if (this.featureFlag == 0) {
            this.featureFlag = getClient().get(StringDecoder.decryptString(new byte[]{}, 93), 0);
        }
        return featureFlag == 1;
    }

    /**
     * Returns the stored mode, defaulting to 2 when nothing is stored; the value is cached once it
     * differs from Integer.MAX_VALUE.
     */
    public int getModeValue() {
        if (modeValue == Integer.MAX_VALUE) {
            this.modeValue = getClient().get(StringDecoder.decryptString(new byte[]{}, 187), 2);
        }
        return modeValue;
    }

    /**
     * 172,800,000 ms is 48 hours. For example, if lastFetchTime was three days ago the method
     * returns null. Within the window it returns a new ArrayList copy, so callers can change the
     * result without touching allowedHosts.
     */
    public List<String> getAllowedHostList() {
        if (this.lastFetchTime + 172800000L < System.currentTimeMillis()) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (String s : this.allowedHosts) {
            arrayList.add(s);
        }
        return arrayList;
    }

    /**
     * playLimit is also set by updateFromJson with a default of 0 and is persisted; only the value
     * 1 makes this true.
     */
    public boolean isPlayLimitOne() {
        if (this.playLimit == Integer.MAX_VALUE) {
            this.playLimit = getClient().get(StringDecoder.decryptString(new byte[]{}, 219), 0);
        }
        return this.playLimit == 1;
    }

    /**
     * Defaults to 500 when nothing is stored; updateFromJson and reloadConfig assign the same
     * field with the same default.
     */
    public int getSceneType() {
        if (this.sceneType == Integer.MAX_VALUE) {
            this.sceneType = getClient().get(StringDecryptor.decryptString(new byte[]{}, 165), 500);
        }
        return this.sceneType;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * switchValue may already hold the value from parseSwitch during updateFromJson; the store is
     * read only while it is still Integer.MAX_VALUE, and only 1 counts as on.
     */
    public boolean isSwitchValueOne() {
        if (this.switchValue == Integer.MAX_VALUE) {
            this.switchValue = getClient().get(StringDecryptor.decryptString(new byte[]{}, 179), 0);
        }
        return this.switchValue == 1;
    }

    /**
     * With nothing stored the default 1 makes this true; setNetworkType changes the same field and
     * persists it.
     */
    public boolean isNetworkEnabled() {
        if (this.networkType == Integer.MAX_VALUE) {
            this.networkType = getClient().get(StringDecoder.decryptString(new byte[]{}, 100), 1);
        }
        return this.networkType == 1;
    }

    public boolean isStatusFlag() {
        return this.statusFlag;
    }

    /**
     * Uses Integer.MIN_VALUE as its marker because -1 is the meaningful default here;
     * updateFromJson and reloadConfig both assign -1 when the key is absent.
     */
    public int getMaxDuration() {
        if (this.maxDuration == Integer.MIN_VALUE) {
            this.maxDuration = getClient().get(StringDecoder.decryptString(new byte[]{}, 245), -1);
        }
        return this.maxDuration;
    }

    /**
     * The cast truncates before comparing. For example, a stored ratio of 1.7 becomes 1 and
     * returns true, while 0.9 becomes 0 and returns false. The field starts at a large float
     * marker, and the store is read only while it equals that marker.
     */
    public boolean isGlobalRatioOne() {
        if (this.globalRatio == 2.1474836E09F) {
            this.globalRatio = getClient().get(StringDecryptor.decryptString(new byte[]{}, 85), 1.0F);
        }
        return (int) this.globalRatio == 1.0F;
    }

    /**
     * Default 0; updateFromJson's applyConfig and reloadConfig also set maxWaitMs, so this reads
     * the store only when neither has run.
     */
    public int getMaxWaitMs() {
        if (this.maxWaitMs == Integer.MAX_VALUE) {
            this.maxWaitMs = getClient().get(StringDecoder.decryptString(new byte[]{}, 72), 0);
        }
        return this.maxWaitMs;
    }

    /**
     * Reads from the preferences file, not the key-value store, because persist writes portKey
     * through the preferences editor; updateFromJson sets it from the pair section.
     */
    public String getPortKey() {
        if (TextUtils.isEmpty(this.portKey)) {
            this.portKey = getPrefs().getString(StringDecoder.decryptString(new byte[]{}, 129), "");
        }
        return this.portKey;
    }

    /**
     * The store is read only while priority still equals defaultPriority. If the stored value also
     * equals it, every call reads again. Only the value 1 makes this true.
     */
    public boolean isPriorityEnabled() {
        if (this.priority == defaultPriority) {
            this.priority = getClient().get(StringDecoder.decryptString(new byte[]{}, 24), defaultPriority);
        }
        return this.priority == 1;
    }

    /**
     * Ensures the secondary preferences exist before handing them out, so the result is non-null
     * whenever PluginDirs can open the file.
     */
    public SharedPreferences getSecondaryStore() {
        initSecondaryPrefs();
        return this.prefsSecondary;
    }

    /**
     * Uses the same store name as getDefaultStore but caches the result in its own field, so the
     * two getters may hold separate store objects; persist writes the shared value through this
     * one.
     */
    public KeyValueStore getSharedStore() {
        if (this.sharedStore == null) {
            this.sharedStore = NetworkHelper.newRequest(getDefaultStoreName());
        }
        return this.sharedStore;
    }

    /**
     * Double-checked locking: prefsSecondary is volatile, so the unlocked first check is enough
     * once the file is open. Only a call that finds it null takes the lock, and the second check
     * keeps the file from being opened twice.
     */
    public void initSecondaryPrefs() {
        if (this.prefsSecondary == null) {
            synchronized (this.lock) {
                if (this.prefsSecondary == null) {
                    this.prefsSecondary = PluginDirs.getSharedPreferences(SdkContext.getContext(), getSecondaryPrefsName(), 0);
                }
            }
        }
    }

    /**
     * The store is created and cached even when it is then withheld, so a later switch to mode 1
     * returns that same instance without creating another.
     */
    public KeyValueStore getDefaultStore() {
        if (defaultStore == null) {
            defaultStore = NetworkHelper.newRequest(getDefaultStoreName());
        }
        // The store is only handed out in mode 1
        if (NetworkHelper.getMode() != 1) {
            return null;
        }
        return defaultStore;
    }

    /**
     * Parses adsJson from the store once. Any Throwable is logged and the field stays null, so the
     * next call tries again. updateFromJson and reloadConfig both replace adsJson directly.
     */
    public JSONObject getExtraJson() {
        if (adsJson == null) {
            try {
                String s = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 156), "");
                if (!TextUtils.isEmpty(s)) {
                    adsJson = new JSONObject(s);
                }
            } catch (Throwable e) {
                Logger.log(StringDecoder.decryptString(new byte[]{}, 143), e.getMessage());
            }
        }

        return adsJson;
    }

    /**
     * Default 0, so reporting is off until the store holds 1; the value is cached after the first
     * read.
     */
    public boolean isReportEnabled() {
        if (this.reportFlag == Integer.MAX_VALUE) {
            this.reportFlag = getClient().get(StringDecoder.decryptString(new byte[]{}, 1), 0);
        }
        return this.reportFlag == 1;
    }

    /**
     * Starts from an encoded constant and reads the preferences only when that value is empty;
     * once non-empty it is never read again.
     */
    public String getStoredString() {
        if (TextUtils.isEmpty(this.storedString)) {
            this.storedString = getPrefs().getString(StringDecoder.decryptString(new byte[]{}, 167), "");
        }
        return this.storedString;
    }

    /**
     * The marker is 3 and the store default is 5, and any result outside 1..100 is replaced by 5.
     * For example, a stored 0 or 150 returns 5, and 20 returns 20. A stored 3 is returned but
     * keeps the field at its marker, so the store is read on every call.
     */
    public int getChunkCount() {
        if (this.chunkCount == 3) {
            this.chunkCount = getClient().get(StringDecryptor.decryptString(new byte[]{}, 233), 5);
        }
        int count = this.chunkCount;
        boolean inRange = true;
        if (count <= 0 || count > 100) {
            inRange = false;
        }
        if (!inRange) {
            return 5;
        }
        return count;
    }

    /**
     * defaultTime is 0 and is the marker here, so a stored time of 0 is read again on every call;
     * updateFromJson does not touch syncTime.
     */
    public long getSyncTime() {
        if (this.syncTime == defaultTime) {
            this.syncTime = getClient().get(StringDecoder.decryptString(new byte[]{}, 44), this.defaultTime);
        }
        return this.syncTime;
    }

    /**
     * Falls back to the URL held by AdConfigManager while appName is empty; updateFromJson sets
     * appName from the response, with an encoded default.
     */
    public String getAppName() {
        if (TextUtils.isEmpty(this.appName)) {
            this.appName = AdConfigManager.getInstance().getUrl();
        }
        return this.appName;
    }

    /**
     * Parses the stored text once into a JsonWrapper; updateFromJson replaces the field by
     * wrapping its section, so after an update this returns the new wrapper without reading the
     * store.
     */
    public JsonWrapper getCacheEntry() {
        if (this.cacheEntry == null) {
            this.cacheEntry = JsonWrapper.parse(getClient().get(StringDecryptor.decryptString(new byte[]{}, 10), ""));
        }
        return this.cacheEntry;
    }

    public DislikeConfig getDislikeInfo() {
        return this.dislikeInfo;
    }

    public int getTotalCount() {
        return this.totalCount;
    }
    private int level;

    private int bSetting = Integer.MAX_VALUE;
    private int gLimit = Integer.MAX_VALUE;
    private int dMin = Integer.MIN_VALUE;
    private int kkMin =  Integer.MIN_VALUE;
    private String cacheDir = null;
    private int beCount = Integer.MAX_VALUE;
    private int ifCount = Integer.MAX_VALUE;
    private JSONObject adConfig;
    private long tyTimeout = 2147483647L;
    private boolean enabled2;
    private int ibCount = 3;
    private int hpCount = defaultPriority;
    private int ghTimeout = Integer.MAX_VALUE;
    private float hRatio = 0.0f;
    private boolean lqFlag = false;
    private float bottomRatio = 7.3f;
    private String eqString = null;
    private String brandName = Base64Decryptor.decodeString(new byte[]{}, 214);
    private int sgCount = Integer.MAX_VALUE;
    private int bmCount = 3;
    private int jjCount = 2;
    private volatile boolean kmFlag = false;
    private float fpRatio = -1.0f;
    private JSONObject kcJson = null;
    private int ciCount = Integer.MAX_VALUE;
    private String cacheKey2;
    private int jmCount = 0;
    private int wfCount = 1;
    private int eCount = Integer.MAX_VALUE;
    private int ikCount = 0;
    private int gfCount = 0;
    private int hvCount = 0;
    private String hrString = null;
    private int xwCount = 1;
    private JSONObject giJson = null;
    private int tcCount = 1;
    private int lnMode = 0;
    private long jsTime = -1L;
    private int flags = 0;
    private ConfigEntry settings;
    private boolean prefetched = false;
    private String cacheKeyName;
    private boolean verbose = true;

    /**
     * Returns the allowed keys that the recent URL records have not marked yet, in order of an
     * integer query parameter and with a pattern stripped from each. The result is a new list each
     * time.
     */
    public List<String> getSortedPendingUrls() {

        // Entries are only served within two days of the last fetch
        if (lastFetchTime + 172800000L < System.currentTimeMillis()) {
            return null;
        } else {
            // The URL records use a one-day window of 86,400,000 ms, which is separate from the
            // two-day freshness check above.
            Map<String, Boolean> all2 = UrlRecords.loadAll(1000 * 60 * 60 * 24);

            List<String> filteredUrls = new ArrayList<>();

            // Locks the set as reloadConfig and updateFromJson do while rebuilding it, so the
            // iteration never sees it half cleared.
            synchronized (allowKeys) {
                Iterator<String> iterator = allowKeys.iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();

                    // A key is kept only when its form with the encoded pattern removed is absent
                    // from the records, so a match against the records drops the key.
                    if (!all2.containsKey(next.replaceAll(Base64Decryptor.decodeString(new byte[]{}, 142), ""))) {
                        filteredUrls.add(next);
                    }
                }
            }

            // Compares the integer query parameter of each URL, so parameters 3 and 1 put the
            // second URL first. If either URL lacks the parameter or it is not a number, the pair
            // compares as equal and keeps its order from the set.
            Collections.sort(filteredUrls, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    try {
                        Uri uri1 = Uri.parse(s1);
                        Uri uri2 = Uri.parse(s2);
                        int o1 = Integer.parseInt(uri1.getQueryParameter(StringDecoder.decryptString(new byte[]{}, 38)));
                        int o2 = Integer.parseInt(uri2.getQueryParameter(Base64Decryptor.decodeString(new byte[]{}, 53)));
                        return o1 - o2;
                    } catch (Throwable e) {
                    }
                    return 0;
                }
            });

            int size = filteredUrls.size();
            for (int i = 0; i < size; i++) {
                String url = filteredUrls.get(i);

                // The pattern is removed only after sorting, because the comparator needs the
                // query parameter that this replacement may strip.
                url = url.replaceAll(StringDecoder.decryptString(new byte[]{}, 229), "");
                filteredUrls.set(i, url);
            }

            return filteredUrls;
        }
    }


    /**
     * Reads the store with getInt while dMin is Integer.MIN_VALUE; only 1 counts as splash mode,
     * and the default 0 means off.
     */
    public boolean isSplashMode() {
        if (dMin == Integer.MIN_VALUE) {
            dMin = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 209), 0);
        }

        return dMin == 1;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Two-level fallback: a stored value with an encoded default, then a second encoded constant
     * if that is also empty. The field starts non-empty, so the store is read only after something
     * else has set it empty.
     */
    public String getScriptUrl() {
        if (TextUtils.isEmpty(brandName)) {
            brandName = getClient().getString(StringDecoder.decryptString(new byte[]{}, 212), Base64Decryptor.decodeString(new byte[]{}, 104));
        }
        if (TextUtils.isEmpty(brandName)) {
            brandName = StringDecoder.decryptString(new byte[]{}, 7);
        }
        return brandName;
    }

    /**
     * Reads the debugMode flag of configState, which updateFromJson and reloadConfig replace by
     * parsing.
     */
    public boolean isStatusOk() {
        return configState.debugMode;
    }

    /**
     * Reads the store only while eqString is empty; the store default is an encoded constant, so
     * the result is cached after one call unless that is empty too.
     */
    public String getVersionName() {
        if (TextUtils.isEmpty(eqString)) {
            eqString = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 235), Base64Decryptor.decodeString(new byte[]{}, 49));
        }
        return eqString;
    }

    public boolean isNonDefaultType() {
        return jmCount != 1;
    }

    /**
     * flags defaults to 0, and updateFromJson sets it from the server section. With 0 this is
     * always false, and for example flags 26 on a device running API 24 returns true.
     */
    public boolean isBelowMinSdk() {
        return Build.VERSION.SDK_INT < flags;
    }

    public JSONObject getUserConfig() {
        return adConfig;
    }

    public int getMaxAttempts() {
        return errorLimit;
    }

    /**
     * No store read happens here. A missing value (Integer.MAX_VALUE) is turned into 1, so the
     * default is landscape; updateFromJson and setMaxWidth both write endLevel.
     */
    public boolean isLandscape() {
        if (endLevel == Integer.MAX_VALUE) {
            endLevel = 1;
        }
        return endLevel == 1;
    }

    /**
     * Default 1 makes this true when nothing is stored; the value is cached after the first read.
     */
    public boolean isEnabledFlag() {
        if (ciCount == Integer.MAX_VALUE) {
            ciCount = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 124), 1);
        }
        return ciCount == 1;
    }

    public boolean isMarked() {
        return configState.testMode;
    }

    /**
     * Any non-zero stored value enables swiping, and the default 1 makes it enabled when nothing
     * is stored.
     */
    public boolean isSwipeEnabled() {
        if (ifCount == Integer.MAX_VALUE) {
            ifCount = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 204), 1);
        }
        return ifCount != 0;
    }

    /**
     * Default 10. updateFromJson also assigns maxAdCount from the server section with the same
     * default, and persist stores it.
     */
    public int getMaxAdCount() {
        if (maxAdCount == Integer.MAX_VALUE) {
            maxAdCount = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 7), 10);
        }

        return maxAdCount;
    }

    public JSONObject getExtraConfig() {
        return extraConfig;
    }

    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Default 5000 ms, read as a long; the large long marker keeps a real stored value from being
     * mistaken for "not loaded".
     */
    public long getTimeoutMs() {
        if (tyTimeout == 2147483647L) {
            tyTimeout = getClient().getLong(Base64Decryptor.decodeString(new byte[]{}, 199), 5000L);
        }

        return tyTimeout;
    }

    public boolean isMatched() {
        return matched;
    }

    /**
     * sampleSize is volatile and also set by updateFromJson with a default of 1; this read happens
     * only while the marker remains.
     */
    public int getSampleSize() {

        if (sampleSize == Integer.MAX_VALUE) {
            sampleSize = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 85), 1);
        }
        return sampleSize;
    }

    /**
     * Backed by refreshRate, which reloadConfig assigns twice from different keys; the second read
     * there is the one that remains. updateFromJson also sets it with a default of 100.
     */
    public int getRequestLimit() {

        if (refreshRate == Integer.MAX_VALUE) {
            refreshRate = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 99), 100);
        }
        return refreshRate;
    }

    public int getAdRound() {
        return adRound;
    }

    /**
     * Default 1; sgCount is read from the store only while it holds Integer.MAX_VALUE.
     */
    public int getPreloadCount() {

        if (sgCount == Integer.MAX_VALUE) {
            sgCount = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 67), 1);
        }
        return sgCount;
    }

    public JSONObject getGlobalConfig() {
        return globalConfig;
    }

    /**
     * bmCount starts at 3 rather than at the marker, so the store is read only if something has
     * set it to Integer.MAX_VALUE. A negative value returns 3, for example -1 gives 3.
     */
    public int getRetryLimit() {
        if (bmCount == Integer.MAX_VALUE) {
            bmCount = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 79), 3);
        }

        return bmCount < 0 ? 3 : bmCount;
    }

    /**
     * Shares the cacheDir field with getCacheDir, which reads a different key and falls back to
     * non-empty constants; whichever getter fills the field first decides what both return.
     */
    public String getCachedUrl() {

        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 158), "");
        }

        return cacheDir;
    }

    /**
     * Both conditions must hold: the channel switch in SdkConfig and tcCount equal to 1, which is
     * its initial value.
     */
    public boolean isChannelMatched() {
        return SdkConfig.isChannelEnabled() && tcCount == 1;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Default 0, so this is false until the store holds 1.
     */
    public boolean isEnabled() {

        if (beCount == Integer.MAX_VALUE) {
            beCount = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 193), 0);
        }

        return beCount == 1;
    }

    /**
     * 1 is both the marker and the default, so while the value is 1 every call reads the store
     * again; a stored 0 is cached and keeps this false.
     */
    public boolean isOpen() {
        if (xwCount == 1) {
            xwCount = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 118), 1);
        }
        return xwCount == 1;
    }

    /**
     * Returns enabled2, which both updateFromJson and reloadConfig set, defaulting to false.
     */
    public boolean isReady() {
        return enabled2;
    }

    /**
     * Falls back to an encoded default through the store read; updateFromJson sets cacheKey2 from
     * the server section as well.
     */
    public String getCachedKeyName() {
        if (TextUtils.isEmpty(cacheKey2)) {
            cacheKey2 = getClient().getString(StringDecoder.decryptString(new byte[]{}, 103), StringDecoder.decryptString(new byte[]{}, 7));
        }
        return cacheKey2;
    }

    /**
     * bottomRatio starts at 7.3, so the store is read only if it has been set to 0; updateFromJson
     * and reloadConfig also assign it.
     */
    public float getDefaultScale() {

        if (bottomRatio == 0.0f) {
            bottomRatio = getClient().getFloat(StringDecoder.decryptString(new byte[]{}, 14), 7.3f);
        }
        return bottomRatio;
    }

    /**
     * Default 0 retries when nothing is stored; gLimit is cached after the first read.
     */
    public int getMaxRetries() {

        if (gLimit == Integer.MAX_VALUE) {
            gLimit = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 255), 0);
        }

        return gLimit;

    }

    /**
     * Returns the checked field, which updateFromJson sets from the playback section and persist
     * stores.
     */
    public boolean isPrefetched() {
        return checked;
    }

    /**
     * Returns null for a null or empty string, otherwise the parts split on an encoded separator.
     * The separator is used as a regular expression by String.split.
     */
    public String[] getServerList() {
        if (hrString != null && hrString.length() > 0) {
            return hrString.split(Base64Decryptor.decodeString(new byte[]{}, 149));
        }
        return null;
    }

    /**
     * Clamps to at least 1: for example wfCount 0 or -2 returns 1, and 3 returns 3.
     */
    public int getMinRatio() {
        return wfCount <= 0 ? 1 : wfCount;
    }

    public JSONObject getRawExtra() {
        return extraJson;
    }

    /**
     * Shares lastUpdateTime with getLastUpdateTime, which uses -1 as its marker and a different
     * key. Here 0 is the marker, so a stored 0 is read again on each call.
     */
    public long getCacheDuration() {

        if (lastUpdateTime == 0) {
            lastUpdateTime = getClient().getLong(StringDecoder.decryptString(new byte[]{}, 129), 0L);
        }
        return lastUpdateTime;
    }

    /**
     * 10 is both the marker and the default, so while the count is 10 every call reads the store.
     * updateFromJson and reloadConfig also set maxParallelCount.
     */
    public int getPageSize() {

        if (maxParallelCount == 10) {
            maxParallelCount = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 176), 10);
        }
        return maxParallelCount;
    }

    /**
     * Fallback chain: the stored value with an encoded default, then a second encoded constant if
     * both are empty; once non-empty it is cached.
     */
    public String getUserAgent() {

        if (TextUtils.isEmpty(configKey)) {
            configKey = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 237), StringDecoder.decryptString(new byte[]{}, 245));
        }
        if (TextUtils.isEmpty(configKey)) {
            configKey = Base64Decryptor.decodeString(new byte[]{}, 35);
        }
        return configKey;
    }

    public boolean isCleared() {
        return cleared;
    }
    private int switchMode = -1;
    private int enableFlag = Integer.MIN_VALUE;
    private int loadStrategy = Integer.MAX_VALUE;
    private int preloadFlag = Integer.MAX_VALUE;
    private long recordTime = 0;

    private int taskTimeout = Integer.MAX_VALUE;
    private String presetText = null;
    private String deviceId2 = null;
    private int armorMode = 0;
    private float scale = 0;
    private boolean logEnabled = false;
    private int maxCount = Integer.MAX_VALUE;

    private volatile boolean reportEnabled = false;
    private JSONObject extraJson2 = null;
    private boolean refreshFlag = false;
    private BlankScreenDetector adSlot;
    private String clientKey;
    private JSONObject cachedJson;
    private JSONObject responseJson;

    private int cacheFlag = Integer.MAX_VALUE;
    private JSONObject extraInfo = null;
    private int fetchMode = 0;
    private int sessionCount = 0;
    private boolean loadEnabled = true;
    private int stepCount = 1;
    private String defaultText = Base64Decryptor.decodeString(new byte[]{}, 214);
    private ToggleState cacheState = new ToggleState();
    private int extraCount = 0;
    private int tokenMode = 0;
    private long requestTimeout = Integer.MAX_VALUE;
    private int minThreads = Integer.MAX_VALUE;
    /**
     * Primary key-value store, created lazily by getClient and named by getStoreName. persist,
     * reloadConfig, saveEntries and the resource callbacks in updateFromJson all work through it.
     * It is volatile, so a store created on one thread is visible to the others.
     */
    public volatile KeyValueStore adSession = null;
    private boolean closed = false;
    private volatile boolean pendingCache = false;

    /**
     * The store is read while switchMode is -1, and -1 is also the default. The value 0 turns the
     * switch off. The value 1 turns it on only when the device is neither vendor A nor vendor B.
     * Any other value, including a missing -1, turns it on.
     */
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

    /**
     * Shares retryCount with getRetryCount2, which reads a different key, and with applyConfig,
     * which sets it from the cache section; whichever runs first fills the field.
     */
    public int getRetryCount() {
        if (retryCount == Integer.MAX_VALUE) {
            retryCount = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 179), 0);
        }
        return retryCount;
    }

    public boolean isFetchMode() {
        return fetchMode == 1;
    }

    /**
     * 0 is the marker and the store default is 300, so a stored 0 would be read again on each
     * call; updateFromJson and reloadConfig both default it to 300.
     */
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

    /**
     * A long field compared with the int marker Integer.MAX_VALUE. The default here is 3000, while
     * reloadConfig uses 5000 for the same field, so the value depends on which runs first.
     */
    public long getRequestTimeout() {
        if (requestTimeout == Integer.MAX_VALUE) {
            requestTimeout = getClient().getLong(StringDecoder.decryptString(new byte[]{}, 190), 3000L);
        }
        return requestTimeout;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Returns an empty string unless tokenMode is 1. Otherwise it prefers the in-memory token,
     * which updateFromJson sets when linkMode is 1, and falls back to the secondary preferences,
     * caching what it reads.
     */
    public String getDeviceToken() {
        if (tokenMode != 1) {
            return "";
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            return deviceToken;
        }

        return deviceToken = getSecondaryStore().getString(StringDecoder.decryptString(new byte[]{}, 111), deviceToken);
    }

    /**
     * Uses Integer.MIN_VALUE as its marker. Any non-zero value counts as enabled, and
     * updateFromJson sets the field from the server section with default 0.
     */
    public boolean isEnabled2() {
        if (enableFlag == Integer.MIN_VALUE) {
            enableFlag = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 8), 0);
        }
        return enableFlag != 0;
    }

    /**
     * Reuses the maxBytes field, which persist also stores and updateFromJson sets from the server
     * section; only 1 makes tracking enabled.
     */
    public boolean isTrackingEnabled() {
        if (maxBytes == Integer.MAX_VALUE) {
            maxBytes = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 79), 0);
        }
        return maxBytes == 1;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    /**
     * 0 is the marker and 1 the default, so a stored 0 leads to a store read on every call.
     */
    public float getScale() {
        if (scale == 0) {
            scale = getClient().getFloat(StringDecoder.decryptString(new byte[]{}, 69), 1f);
        }
        return scale;
    }

    /**
     * updateFromJson stores this as 1 or 0 from a server boolean, and reloadConfig restores it
     * from the store; only 1 counts as enabled.
     */
    public boolean isPreloadEnabled() {
        if (preloadFlag == Integer.MAX_VALUE) {
            preloadFlag = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 100), 0);
        }
        return preloadFlag == 1;
    }

    /**
     * Default 1; isSwitchOn2 is true exactly when this returns 1.
     */
    public int getLoadStrategy() {
        if (loadStrategy == Integer.MAX_VALUE) {
            loadStrategy = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 11), 1);
        }
        return loadStrategy;
    }

    /**
     * Fallback chain for deviceId: the stored value with an encoded default, then another encoded
     * constant. updateFromJson also sets deviceId from the server section, and persist writes it
     * to both the store and the preferences.
     */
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

    /**
     * A negative value is replaced by 1 and kept in the field, for example -5 becomes 1; 0 is
     * allowed through unchanged.
     */
    public int getConcurrency() {
        if (concurrency == Integer.MAX_VALUE) {
            concurrency = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 250), 1);
        }

        if (concurrency < 0) {
            concurrency = 1;
        }

        return concurrency;
    }

    /**
     * Default 100; updateFromJson and reloadConfig assign maxItems with the same default.
     */
    public int getMaxItems() {
        if (maxItems == Integer.MAX_VALUE) {
            maxItems = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 31), 100);
        }

        return maxItems;
    }

    /**
     * Backed by desc, which updateFromJson sets from the response and reloadConfig restores; this
     * reads the store only while it is empty.
     */
    public String getSessionToken() {
        if (TextUtils.isEmpty(desc)) {
            desc = getClient().getString(StringDecoder.decryptString(new byte[]{}, 248), "");
        }
        return desc;
    }

    /**
     * Values of 0 or below are replaced by 2, for example 0 gives 2 and 4 gives 4.
     */
    public int getMinThreads() {
        if (minThreads == Integer.MAX_VALUE) {
            minThreads = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 119), 2);
        }

        if (minThreads <= 0) {
            minThreads = 2;
        }
        return minThreads;
    }

    /**
     * Shares the ratio field with getRatio2. Here 0 is the marker and 4.5 the default, while
     * getRatio2 reads only when the value is negative, with default 0.
     */
    public float getRatio() {
        if (ratio == 0) {
            ratio = getClient().getFloat(Base64Decryptor.decodeString(new byte[]{}, 37), 4.5f);
        }

        return ratio;
    }

    public JSONObject getExtraJson2() {
        return extraJson2;
    }

    /**
     * -1 is the marker and 5 the default; updateFromJson and reloadConfig also set bannerTimeout
     * with default 5.
     */
    public int getBannerTimeout() {
        if (bannerTimeout == -1) {
            bannerTimeout = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 109), 5);
        }

        return bannerTimeout;
    }

    /**
     * Lazily creates the primary store from getStoreName and caches it in adSession, which is
     * volatile so that other threads see the store once it is set. Nearly every lazy getter goes
     * through here.
     */
    public KeyValueStore getClient() {
        if (adSession == null) {
            adSession = NetworkHelper.newRequest(getStoreName());
        }

        return adSession;
    }

    /**
     * A false value is read again on every call, so once the store holds true it is cached and
     * does not go back to false through this getter.
     */
    public boolean isLogEnabled() {
        if (!logEnabled) {
            logEnabled = getClient().getBoolean(StringDecoder.decryptString(new byte[]{}, 131), false);
        }

        return logEnabled;
    }

    /**
     * Reads the store while regionCode is empty; updateFromJson sets regionCode and persist writes
     * it.
     */
    public String getRegionCode() {
        if (TextUtils.isEmpty(regionCode)) {
            regionCode = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 114), "");
        }

        return regionCode;
    }

    /**
     * Default is the null emptyValue, so the result can be null when nothing is stored.
     */
    public String getClientKey() {
        if (TextUtils.isEmpty(clientKey)) {
            clientKey = getClient().getString(StringDecoder.decryptString(new byte[]{}, 184), emptyValue);
        }

        return clientKey;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isCrEnabled() {
        return crossCheckEnabled;
    }

    /**
     * Delegates to the ConfigStore switch, which updateFromJson sets through the editor from the
     * switch section; refreshState compares this with the bridge value.
     */
    public boolean isCmAllowed() {
        return ConfigStore.getInstance().isSwitchOn();
    }

    public boolean isLoadEnabled() {
        return loadEnabled;
    }

    /**
     * Default 5; reloadConfig also restores batchSize with the same default.
     */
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

    /**
     * Reads adSession directly instead of through getClient, so it depends on the store having
     * been created first; saveEntries calls getClient before it calls this.
     */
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
        // cacheLoaded and cachedValue are static, so the first value latched by any instance is
        // returned by every instance after that.
        if (!cacheLoaded) {
            cachedValue = pendingCache;
            cacheLoaded = true;
        }
        return cachedValue;
    }

    public BlankScreenDetector getTemplateConfig() {
        if (adSlot == null) {
            // Parses the stored text once. updateFromJson replaces adSlot from a JSON object in
            // the server section, so after an update this returns that object without a store
            // read.
            adSlot = BlankScreenDetector.fromJson(getClient().getString(StringDecoder.decryptString(new byte[]{}, 151), ""));
        }
        return adSlot;
    }

    public void applyPresetText() {
        this.presetText = StringDecoder.decryptString(new byte[]{}, 189);
    }

    public int getTimeoutSeconds() {
        // Default 0; expireTime is also set by applyConfig during updateFromJson and persisted.
        if (expireTime == Integer.MAX_VALUE) {
            expireTime = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 213), 0);
        }
        return expireTime;
    }

    public boolean isLoggingEnabled() {
        // loggingLevel starts at 0 and is set by updateFromJson and reloadConfig, each with
        // default 1.
        return loggingLevel == 1;
    }
    private AdModel mCacheAdModel;
    private boolean checkSdkConfigChange;
    private String appDataList;
    private String customConfigurl;
    private long mLastCacheTime;
    private ConfigEntry configEntry;
    private int eventMode;
    private String appId2;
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
    private int entryCount = Integer.MAX_VALUE;
    private int variantCount = Integer.MAX_VALUE;
    private int groupLimit = Integer.MAX_VALUE;
    private int displayMin = Integer.MIN_VALUE;
    private int clickMin = Integer.MIN_VALUE;
    private int idStrategy = Integer.MIN_VALUE;
    public int adFlag = 0;
    private int logMaxValue = Integer.MIN_VALUE;
    private int callbackMode = Integer.MAX_VALUE;
    private int poolMode = Integer.MAX_VALUE;
    private String rawExtJsonStr = "";
    private int slotCodeCount = Integer.MAX_VALUE;
    private Set<String> adFilterIds = new ConcurrentSkipListSet<>();
    private int pointCount = Integer.MAX_VALUE;
    private long mInnerAdCacheTime = 2147483647L;
    private int slotCodeLimit = Integer.MAX_VALUE;
    private int slotCodeMode = Integer.MAX_VALUE;
    private int displayMode = Integer.MAX_VALUE;
    private int defaultAttemptCount = 0;
    private long lastTimeout = 0L;
    private int appInfoCountMax = Integer.MAX_VALUE;
    private JSONObject extJsonObject = null;
    private int logUploadErrorMaxCount = 3;
    private int preMaxHeaderPluginCount = defaultPriority;
    private int cacheTimeoutCount = Integer.MAX_VALUE;
    private int serverTimeout = Integer.MAX_VALUE;
    private String queryParams = null;
    private boolean liteModeEnabled = false;
    private float widthScale = 8.5F;
    private String eventKey = null;
    private int segmentCount = Integer.MAX_VALUE;
    private int backupCount = 3;
    private int jobCount = 2;
    private float displayFactor = -1.0F;
    private JSONObject keyConfigJson = null;
    private int cacheItemCount = Integer.MAX_VALUE;
    private int channelCount = 2;
    private JSONObject starReportJson = null;
    private int historyCount = 0;
    private int maxShowCount = 1;
    private int eventLevel = Integer.MAX_VALUE;
    private JSONObject clickInfoJson = null;
    private int installKind = 0;
    /**
     * Starts as null and is used as the default for several string reads in reloadConfig, so those
     * fields end up null, not empty, when their key is missing.
     */
    private String path = null;
    private int historyImpression = 0;
    private int bufferQueueCount = 0;
    private String deviceInfo = null;
    private int dozeCount = 1;
    private boolean autoCloseEnabled = true;
    private JSONObject globalJson = null;
    private int primaryType = 1;
    private int sslExpiredTime = 0;
    private int mSignatureKey = 0;
    private int policy = 0;
    private String deviceCid = "";
    private String signCode = StringDecoder.decode(new byte[]{}, 86);
    private long jsTimestamp = -1L;
    /**
     * Boolean that may be null; persist writes false when it is null, so a reload sees false and
     * not a missing value.
     */
    private Boolean switchState;
    private int bannerCount = 0;
    private String signCodeSlot = "";
    private int defaultCacheCount = 0;
    private int retryNum = 0;
    private int flag = 0;
    private long mMaxClickTime = 3000L;
    private String portKey;
    private int blockMode = 0;
    private boolean flagA = false;
    private boolean bannerState = true;
    private int overflowCount = 0;
    private int errorRetryCount = 0;
    private int degradeLevel = 2;
    private int jobThreads = 1;
    private int keepAliveCount = 1;
    private boolean gestureEnabled = false;
    private int uploadType = 0;
    private boolean debugExtraEnabled = false;
    private boolean frequencyEnabled = false;
    private int kernelMode = 1;
    private int majorMode = 1;
    private boolean jsZoomEnabled = true;
    private int impressionInterval = 1;
    private boolean cacheEnabled = false;
    private boolean gestureGuideEnabled = false;
    private boolean crossCheckEnabled = false;

    /**
     * Restores the fields from the primary store without a network response, as the opposite of
     * persist. It is synchronized so two reloads cannot interleave. Each value is read with a
     * default. JSON sections are parsed only when their text is non-empty, and a parse error is
     * logged while the field keeps its earlier value. The sets are cleared and refilled, the
     * static loaders run near the end, and refreshDerived runs last.
     */
    @Override
    public synchronized void reloadConfig() {
        KeyValueStore cache = getClient();
        // loaded is set before any field is read, so it marks that a reload has begun, not that it
        // has finished.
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
        // path is null, so customConfigurl, sdkName and the other reads with path as their default
        // end up null when their key is missing.
        customConfigurl = cache.get(StringDecoder.decode(new byte[]{}, 54), path);
        sdkName = cache.get(Base64Decryptor.decode(new byte[]{}, 168), path);
        configJsonWrapper = JsonWrapper.parse(cache.get(StringDecoder.decode(new byte[]{}, 36), path));
        slotCodeCount = cache.get(Base64Decryptor.decode(new byte[]{}, 112), 1);
        slotCodeMode = cache.get(Base64Decryptor.decode(new byte[]{}, 69), 0);
        slotCodeLimit = cache.get(Base64Decryptor.decode(new byte[]{}, 227), 10);
        mInnerAdCacheTime = cache.get(StringDecoder.decode(new byte[]{}, 240), 5000L);
        // This second assignment to refreshRate, from a different key, is the value that remains
        // after the method.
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
        // The WebView limit is applied right away from the stored count, default 0, rather than
        // kept in a field.
        MultiWebview.setMaxWebViewCount(cache.get(StringDecoder.decode(new byte[]{}, 38), 0));
        String keyConfigJsonStr = cache.get(StringDecoder.decode(new byte[]{}, 71), "");
        if (!TextUtils.isEmpty(keyConfigJsonStr)) {
            try {
                // This fills the same configJson that getConfigJson fills lazily, so after a
                // reload that getter returns this object without reading the store.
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

        // Cleared here and refilled from the stored set further down, after several unrelated
        // reads.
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
        // An interval of 2 disables the HTTP client factory and any other value enables it; for
        // example the default 1 leaves it enabled.
        com.bytedance.sdk.component.net.HttpClientFactory.getInstance().setEnabled(interval != 2);
        cacheLimit = cache.get(StringDecoder.decode(new byte[]{}, 152), 0);
        // The default is a new empty set, so with nothing stored blockedKeys ends up empty after
        // the clear below.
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

        // Locked on the set itself, matching getSortedPendingUrls, so that reader never sees the
        // set between the clear and the refill.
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
                // The remote config is applied only after the star report parses; on a
                // JSONException the error is logged and the applier is not called.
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
                // The sensor config is updated only when the text parses, so a malformed value
                // leaves sensor settings as they were.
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
        // These two values come from the preferences file rather than from the key-value store.
        this.sslExpiredTime = getPrefs().getInt(Base64Decryptor.decode(new byte[]{}, 100), 0);
        this.mSignatureKey = getPrefs().getInt(Base64Decryptor.decode(new byte[]{}, 40), 0);
        this.bannerCount = cache.get(StringDecoder.decode(new byte[]{}, 246), 0);

        appDataList = cache.get(Base64Decryptor.decode(new byte[]{}, 176), "");
        this.policy = cache.get(StringDecoder.decode(new byte[]{}, 5), 0);

        // deviceCid is read from the settings store only when the policy is 1; with any other
        // policy it keeps its earlier value.
        if (this.policy == 1) {
            deviceCid = getSettingsStore().get(StringDecoder.decode(new byte[]{}, 160), "");
        }
        signCode = getPrefs().getString(Base64Decryptor.decode(new byte[]{}, 14), "");

        // The chained assignment stores the slot value in signCodeSlot and passes it, together
        // with signCode, to the sign-code store in one update.
        String signCodeSlotValue = this.signCodeSlot = getPrefs().getString(StringDecoder.decode(new byte[]{}, 134), "");
        com.bytedance.sdk.openadsdk.core.verify.code.store.SignCodeStore.update(signCode, signCodeSlotValue);

        primaryType = cache.get(StringDecoder.decode(new byte[]{}, 29), 1);
        String adModelJson = cache.get(StringDecoder.decode(new byte[]{}, 44), path);
        if (!TextUtils.isEmpty(adModelJson)) {
            // mCacheAdModel is replaced only when text is stored; with the null default from path,
            // a missing key leaves the old model.
            this.mCacheAdModel = AdModel.parse(adModelJson);
        }

        this.defaultCacheCount = cache.get(StringDecoder.decode(new byte[]{}, 161), 0);
        this.historyCount = cache.get(StringDecoder.decode(new byte[]{}, 83), 0);

        this.maxShowCount = cache.get(Base64Decryptor.decode(new byte[]{}, 108), 1);
        installKind = cache.get(Base64Decryptor.decode(new byte[]{}, 59), 0);
        bannerState = cache.get(StringDecoder.decode(new byte[]{}, 49), true);
        // Parsing an empty string when the key is missing still replaces configState, so whatever
        // FeatureFlags.parse returns for "" becomes the current flags.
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
            // With nothing stored, tagWord is "" and new JSONObject("") throws; the exception is
            // ignored and extras keeps its previous contents. A stored object with no keys also
            // leaves extras untouched.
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
        // Runs after every field and static loader, so the derived values it computes see the
        // fully restored state.
        refreshDerived();
    }


    private static final String TAG = null;
    private boolean autoLoad;
    private JSONObject settingsJson;
    private String settingsKey;
    private String settingsValue;
    private JsonWrapper jsonWrapper;
    private int minSize = Integer.MAX_VALUE;
    private int lazyLimit = Integer.MAX_VALUE;
    private int minBound = Integer.MIN_VALUE;
    private String pendingText = null;
    private String extraConfigRaw = "";
    private int lazyThreshold = Integer.MAX_VALUE;
    private int lazyInterval = Integer.MAX_VALUE;
    private int lazyCount = Integer.MAX_VALUE;
    /**
     * Unset marker for precache; isPrecache keeps reading the store for as long as precache equals
     * this value.
     */
    private int precacheUnset = 0;
    private int precache = 0;
    private int loadTimeout = Integer.MAX_VALUE;
    private int lazyDelay = Integer.MAX_VALUE;
    private int counter = 0;
    private float scaleFactor = 7.3f;
    private int retryLimit = 2;
    private int defaultMode = 1;
    private int lazyQuota = Integer.MAX_VALUE;
    private JSONObject extraSettingsJson = null;
    private int defaultLevel = 1;
    private boolean enabledFlag = true;
    private boolean optionalFlag = false;
    private int storedVersion = 0;
    private int lastState = -1;
    private int stateCount = 0;
    private int preload = Integer.MAX_VALUE;
    public int cacheCount = 0;
    private boolean allowSkip = true;
    private int skipMode = 0;
    /**
     * First tier of the offline-mode cache, filled from the store once and then copied into
     * offlineMode.
     */
    private Boolean storedOfflineMode = null;
    /**
     * Once this is non-null, isOfflineMode returns it without touching the store; only the version
     * check can still override it.
     */
    private Boolean offlineMode = null;

    /**
     * True only for the scenes 40001, 40002 and 4 and only when the armor codec reports ready.
     * updateFromJson passes a port to ConfigStore.Editor.setPort with 40001 as its default.
     */
    public boolean isArmorSupported() {
        int scene = getCurrentScene();

        return (scene == 40001 || scene == 40002 || scene == 4) && PangleArmorCodec.isReady();
    }

    /**
     * Fills the shared retryCount field from its own key if no other path has set it, and returns
     * 0 instead of the marker when the field is still Integer.MAX_VALUE.
     */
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

    /**
     * The store default here is 5, while updateFromJson assigns loadTimeout from the server
     * section with a default of 5000, so the value depends on which ran first.
     */
    @Override
    public int getLoadTimeout() {
        if (loadTimeout == Integer.MAX_VALUE) {
            loadTimeout = getClient().getInt(StringDecryptor.decryptString(new byte[]{}, 209), 5);
        }

        return loadTimeout;
    }

    /**
     * Returns the port held by ConfigStore; isArmorSupported compares it with its accepted scene
     * values.
     */
    @Override
    public int getCurrentScene() {
        return ConfigStore.getInstance().getPort();
    }

    /**
     * -1 is the marker, but lastUpdateTime is a long that starts at 0, so this reads the store
     * only once something has set it to -1. updateFromJson also sets it from the response.
     */
    @Override
    public long getLastUpdateTime() {
        if (lastUpdateTime == -1) {

            lastUpdateTime = getClient().getLong(Base64Decryptor.decodeString(new byte[]{}, 106), 0L);
        }
        return lastUpdateTime;
    }

    /**
     * Not cached: each call reads the store and overwrites autoLoad, so it always reflects the
     * stored value.
     */
    @Override
    public boolean isAutoLoad() {

        autoLoad = getClient().getBoolean(StringDecryptor.decryptString(new byte[]{}, 150), false);
        return autoLoad;
    }

    /**
     * Reads the store on every call and overwrites the public cacheCount, replacing any value that
     * updateFromJson assigned.
     */
    @Override
    public int getCacheCount() {

        cacheCount = getClient().getInt(StringDecryptor.decryptString(new byte[]{}, 172), 0);
        return cacheCount;
    }

    @Override
    public int getRetryLimit2() {
        return retryLimit;
    }

    /**
     * settings is assigned only in updateFromJson; reloadConfig restores the separate configEntry
     * field instead, so until an update runs this returns its initial null.
     */
    @Override
    public ConfigEntry getSettings() {
        return settings;
    }

    /**
     * The version check runs before the cached value on every call, so an older current version
     * yields false even after the flag has been cached.
     */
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

    /**
     * Default 0; preload is cached once it differs from the marker, and only 1 means preload.
     */
    @Override
    public boolean isPreload() {
        if (preload == Integer.MAX_VALUE) {
            preload = getClient().getInt(StringDecryptor.decryptString(new byte[]{}, 195), 0);
        }

        return preload == 1;
    }

    /**
     * Same field as getConfigJson but a different key, and a parse error is ignored without
     * logging; the field stays null and the next call retries.
     */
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

    /**
     * Reads the stored set only while blockedKeys is empty, and adds its members to the live
     * synchronized set, which is then returned. reloadConfig and applyConfig clear and refill the
     * same set.
     */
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

    /**
     * For example, a stored 0 is read again on every call, while a stored 1 or 2 is cached; only 1
     * makes this true.
     */
    @Override
    public boolean isPrecache() {
        // Reloaded for as long as the value still equals its unset default
        if (precache == precacheUnset) {
            precache = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 196), precacheUnset);
        }

        return precache == 1;
    }

    /**
     * Reads the store only while ratio is negative, but ratio starts at 0, so this returns the
     * shared value that getRatio fills unless something has made it negative.
     */
    @Override
    public float getRatio2() {
        if (ratio < 0f) {
            ratio = getClient().getFloat(StringDecryptor.decryptString(new byte[]{}, 235), 0f);

        }
        return ratio;
    }

    /**
     * Parses once and keeps the raw text in extraConfigRaw. On a JSONException the field stays
     * null and the next call retries. updateFromJson replaces extraConfig directly from the server
     * section.
     */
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

    /**
     * 0 is the marker and the default, so a stored version of 0 is read from the preferences on
     * every call.
     */
    @Override
    public int getStoredVersion() {
        if (storedVersion == 0) {
            storedVersion = getPrefs().getInt(Base64Decryptor.decodeString(new byte[]{}, 123), 0);
        }
        return storedVersion;
    }

    @Override
    public boolean isSwitchOn2() {
        return getLoadStrategy() == 1;
    }

    /**
     * priority starts at defaultPriority, not at Integer.MAX_VALUE, so the store is read here only
     * if something sets it to the marker. A negative value returns 3 without changing the field.
     */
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

    /**
     * Default 0; minSize is cached once it differs from Integer.MAX_VALUE.
     */
    @Override
    public int getMinSize() {
        if (minSize == Integer.MAX_VALUE) {
            minSize = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 112), 0);
        }

        return minSize;
    }

    /**
     * poolSize is volatile and is also set by updateFromJson with default 1 and persisted, so this
     * store read usually happens only before the first update.
     */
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

    /**
     * Builds a CacheEntry from one JSON section, or returns null for a null section. Every missing
     * key takes the default given here, so an empty object yields an entry of all defaults;
     * getEntry and fetchEntry rely on that for unknown types. apiLevel and placementType are
     * limited to 0..2.
     */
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
        // Values outside 0..2 are replaced: for example apiLevel 5 becomes 1 and placementType -1
        // becomes 0, while 2 passes through unchanged.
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

    /**
     * Looks the entry up through SdkContext.getConfig() rather than through this object directly.
     * Any exception during the lookup counts as "no cached config".
     */
    @Override
    public boolean hasCachedConfig(String key) {
        try {

            CacheEntry entry = SdkContext.getConfig().getEntry(String.valueOf(key));
            if (entry != null && entry.cacheData != null) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Fallback chain: the stored value with an encoded default, then another encoded constant. It
     * shares cacheDir with getCachedUrl and with updateFromJson, which sets it from the server
     * section with default "".
     */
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

    /**
     * Empty codes and two encoded exempt codes are never skipped. For any other code, the mode is
     * read lazily, and 0 is both its marker and default, so an unset mode is read again each call.
     */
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
            // Any mode other than 0 or 2 decides per code through the separated list in appId.
            return isStoredKey(code);
        }
    }

    /**
     * A null slot counts as ignored. For others, only an entry whose ignoreState is 1 is ignored;
     * getEntry always builds an entry, so a default entry decides when nothing is saved.
     */
    @Override
    public boolean isIgnored(String slotId) {
        if (slotId == null) {
            return true;
        }
        CacheEntry entry = SdkContext.getConfig().getEntry(slotId);
        if (entry.ignoreState == 1) {
            return true;
        }
        return false;
    }
    private int lowerBound = Integer.MIN_VALUE;
    private int lowerLimit = Integer.MIN_VALUE;
    private ExpressSettings adProvider;
    private int upperLimit = Integer.MAX_VALUE;
    private int checkCount = Integer.MAX_VALUE;

    /**
     * Lookup order is the in-memory map, then the primary store through loadFromPrefs, then a
     * default entry from a JSON holding only the type under an encoded key. A null type gets an
     * all-default entry. Neither default entry is cached, so repeated misses read the store each
     * time.
     */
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
                // JSONObject.put throws only for a null key or a non-finite number, neither of
                // which occurs with a decoded key and a string value, so this wrapping turns that
                // checked exception into an unchecked one.
                throw new RuntimeException(e);
            }
            entry = parseConfig(fallback);
        }
        return entry;
    }

    /**
     * Reads the saved JSON for one type from the primary store, or from cachePrefs when getClient
     * returns null, under a key from buildPrefsKey. Only successful parses are put into the map;
     * any Throwable is logged and null is returned so getEntry can fall back.
     */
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

    /**
     * Reads the same buildPrefsKey key from the secondary preferences, which saveEntries writes
     * only when caching is enabled. Missing text returns null and errors are logged, so fetchEntry
     * falls back to a default entry.
     */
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
        // The raw value is stored in switchValue before it is normalized. For example, a stored 7
        // leaves switchValue at 7 here but returns 1; updateFromJson then assigns that 1 back to
        // switchValue.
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
        // Loads appId lazily from the settings store while it is empty. An empty code or an empty
        // list returns false, and a match requires exact equality with one of the split parts.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (TextUtils.isEmpty(appId)) {
            appId = getSettingsStore().getString(StringDecoder.decryptString(new byte[]{}, 67), "");
        }
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        // The encoded separator is treated as a regular expression by String.split.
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

    /**
     * With a section, each value takes the section's entry or its default; with null, the same
     * fields are reset to fixed defaults. Either way blockedKeys is cleared first, so an absent
     * section empties it rather than keeping old keys.
     */
    private void applyConfig(JSONObject model) {
        if (model != null) {
            cacheLimit = model.optInt(Base64Decryptor.decodeString(new byte[]{}, 149), 0);
            JSONArray jsonArray = model.optJSONArray(StringDecoder.decryptString(new byte[]{}, 115));
            blockedKeys.clear();
            // Empty strings in the array are skipped, so blockedKeys never holds "".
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
        // Does nothing unless the response carries a non-empty array, so an empty or missing array
        // keeps the current entries and stored JSON. Otherwise the map is cleared and every
        // parsable element is cached in memory, written to the primary store (or to cachePrefs
        // when there is none), copied to the secondary preferences when caching is on, and traced.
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
                // optJSONObject returns null for an element that is not an object; parseConfig
                // then returns null and the element is skipped without being stored.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                CacheEntry entry = parseConfig(jsonObject);
                if (entry != null) {
                    entries.put(entry.entryType, entry);
                    // isCacheEnabled reads adSession directly; this depends on getClient having
                    // run above, which created the store.
                    if (isCacheEnabled()) {
                        // The secondary editor is created on the first entry that needs it; if
                        // prefsSecondary could not be opened, the secondary write is skipped.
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
                    // commit writes synchronously, unlike apply in persist, so the entries are on
                    // disk before this method returns. Failures are logged rather than thrown,
                    // which leaves the in-memory map already updated.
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

    /**
     * Goes through fetchEntry, so the secondary preferences are the store fallback, and an unknown
     * id yields the idValue of a default entry.
     */
    public int getValueById(int id) {
        return fetchEntry(String.valueOf(id)).idValue;
    }

    public int getValueByKey(String key) {
        return fetchEntry(String.valueOf(key)).keyValue;
    }

    /**
     * Uses fetchEntry on SdkContext.getConfig() rather than on this object, and treats any
     * exception as "no entry". Only an entry whose extra is non-null counts.
     */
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

    /**
     * Same lookup order as getEntry, except that the store tier is the secondary preferences. Both
     * methods share the entries map, so an entry cached by either is returned by both.
     */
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

    /**
     * Maps five known ad-type keys to a timeout from the express settings. Unknown keys, a missing
     * adProvider and any result of 0 or below all give 5000.
     */
    public int getTimeout(String key) {
        int result;
        ExpressSettings settings = this.adProvider;
        if (settings != null) {
            int timeout;
            char c = 65535;
            // The hash switch only narrows the candidates, and the equals check confirms each one;
            // a string that shares a hash but differs in text leaves c at 65535 and takes the
            // default branch.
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
        // Non-positive timeouts fall back to 5000: for example a settings value of 0 or -1 returns
        // 5000, while 3000 returns 3000.
        if (result > 0) {
            return result;
        }
        return 5000;
    }

    /**
     * Same scheme as getTimeout, but it asks the settings for retry timeouts; non-positive or
     * unmatched results also become 5000.
     */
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
    private String cacheKey3;

    private int baseSetting = Integer.MAX_VALUE;
    private int secondaryLevel = Integer.MIN_VALUE;
    private int modeCount = Integer.MAX_VALUE;
    private String extraRaw = "";
    private Set<String> allowedIds = new ConcurrentSkipListSet<>();

    private int displayCount = Integer.MAX_VALUE;
    private int baseCount = 0;
    private int currentCount = 0;
    private long storedTime = 0;
    private JSONObject auxJson = null;
    private int batchCount = 3;
    private int globalTimeout = Integer.MAX_VALUE;
    private int durationMs = Integer.MAX_VALUE;
    private float speedRatio = 0.0F;
    private float backoffRatio = 0.0F;
    private boolean speedEnabled = false;

    private String primaryText = null;
    private int methodType = Integer.MAX_VALUE;
    private int connectMode = Integer.MAX_VALUE;
    private int buttonMode = 3;
    private int downloadMode = 2;
    private float customRatio = -1f;
    private JSONObject ratioJson = null;
    private int renderStyle = Integer.MAX_VALUE;
    private int roundMode = 2;
    private JSONObject secondaryJson = null;
    private boolean renderControl = false;
    private int jumpCount = 0;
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
    private int offsetCount = 0;
    private int linkMode = 0;
    private String pairedKey = StringDecoder.decryptString(new byte[]{}, 86);
    private long scriptTime = -1;
    private long maxWaitTime = 2147483647L;
    private int autoCount = Integer.MAX_VALUE;
    private int errorCount = Integer.MAX_VALUE;
    private int broadcastLevel = Integer.MAX_VALUE;

    /**
     * Applies a remote settings JSON to this config and hands its sections to the
     * components that depend on them.
     */
    @Override
    public void updateFromJson(JSONObject json) {
        // Order matters in this method. Fields are assigned first. The ConfigStore editor gathers
        // values and commits once, after the switch section. The static parsers run next, the
        // resource update is queued on a background task, and the host and key sets are rebuilt.
        // persist then writes the new state to the store, and notifyStateChanged runs last, so
        // listeners see the object fully updated.
        primaryText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 16), Base64Decryptor.decodeString(new byte[]{}, 6));
        desc = json.optString(StringDecoder.decryptString(new byte[]{}, 58), "");
        appName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 166), Base64Decryptor.decodeString(new byte[]{}, 83));
        deviceId2 = json.optString(StringDecoder.decryptString(new byte[]{}, 193), StringDecoder.decryptString(new byte[]{}, 96));
        regionCode = json.optString(StringDecoder.decryptString(new byte[]{}, 102));
        configJson = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 210));
        lastUpdateTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 133));
        JSONObject adRequestConfig = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 143));
        // Values set on this editor are handed over by the single commit call after the switch
        // section; the reset below, by contrast, acts on ConfigStore at once.
        ConfigStore.Editor editor = new ConfigStore.Editor();
        if (adRequestConfig != null) {
            // The request timeout arrives in seconds and is stored in milliseconds: for example 3
            // becomes 3000; a missing value gives 0.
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
            // With no device section, ConfigStore is reset immediately instead of being edited, so
            // its device values are cleared.
            ConfigStore.getInstance().reset();
        }
        renderStyle = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 148), 1);
        renderControl = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 204), false);
        JSONObject cacheConfig = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 255));
        // applyConfig accepts null and resets its fields to defaults, so a response without this
        // section still clears blockedKeys.
        applyConfig(cacheConfig);
        JSONObject vastConfig = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 213));
        ratioJson = vastConfig;
        if (vastConfig != null) {
            // With a section, customRatio uses its own entry when present and otherwise copies
            // globalRatio, so a ratio of 1.5 with no custom entry gives 1.5 for both. Without a
            // section, globalRatio becomes 1.0 and customRatio keeps its previous value.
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
        // parseSwitch writes the raw value first and this assignment replaces it with the
        // normalized one, so after this line switchValue is always 0 or 1.
        switchValue = parseSwitch(json);
        Logger2.info(StringDecoder.decryptString(new byte[]{}, 21), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 61)).append(switchValue).toString());

        displayCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 162), 0);
        // Defaults to Integer.MAX_VALUE when absent, which isLandscape then treats as 1.
        endLevel = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 5), Integer.MAX_VALUE);
        budget = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 186), 1);
        maxItems = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 85), 100);

        // The whole response goes to AdConfigManager before the server section is read here, so
        // getAppName's fallback URL can reflect this response.
        AdConfigManager.getInstance().applyConfig(json);
        JSONObject serverConfig = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 188));
        // Everything in this block runs only when the server section exists; without it, all of
        // these fields keep their earlier values and nothing is written to the WebView limit or
        // the cache store.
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
            // adProvider is replaced only when the text is non-empty; getTimeout and
            // getRetryTimeout fall back to 5000 while it stays null.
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
            // Applies the same rule as reloadConfig: an interval of 2 disables the HTTP client
            // factory, and any other value enables it.
            HttpClientFactory.getInstance().setEnabled(interval != 2);
            playLimit = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 83), 0);
            maxAdCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 24), 10);
            loadTimeout = serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 73), 5000);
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

            // adConfig may be null when the section is missing, and it is passed to the editor as
            // it is.
            editor.applyJson(adConfig);
            editor.setSampleRate(serverConfig.optInt(Base64Decryptor.decodeString(new byte[]{}, 45), 100));

            JSONObject preloadInfo = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 108));
            // The three preload values change only when this sub-section exists; otherwise
            // prefetched, optionJson and cleared keep their earlier values.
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
            // The device token is taken only in link mode 1. getDeviceToken still returns it only
            // while tokenMode is 1.
            if (linkMode == 1) {
                deviceToken = serverConfig.optString(Base64Decryptor.decodeString(new byte[]{}, 46), "");
            }

            JSONObject pairConfig = serverConfig.optJSONObject(StringDecoder.decryptString(new byte[]{}, 0));
            // The pair changes only when both the key and the value are non-empty. The paired-key
            // store is updated after this check in every case, so an absent pair sends the
            // previous values again.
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

            // This preference is written through its own editor and applied at once, separately
            // from the batched editor in persist.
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

            // optInt without a default gives 0 when absent. The count is applied to the WebView
            // limit and stored immediately, ahead of persist.
            int parallelCount = serverConfig.optInt(StringDecoder.decryptString(new byte[]{}, 45));
            MultiWebview.setMaxWebViewCount(parallelCount);
            getClient().put(StringDecoder.decryptString(new byte[]{}, 86), parallelCount);

            new com.bytedance.sdk.openadsdk.core.dj.cache.AdCacheStore().processConfig(serverConfig);
        }

        JSONObject switchConfig = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 61));
        if (switchConfig != null) {
            // When the switch section exists but lacks the key, the switch is set to 1.
            editor.setSwitchOn(switchConfig.optInt(StringDecoder.decryptString(new byte[]{}, 229), 1));
        }
        // Hands all the editor's values to ConfigStore at once, so readers do not see some of them
        // updated and others not.
        editor.commit();

        WebInterceptor.loadRules(json);
        AdSettings.parseGlobalParams(json);
        AdStrategyConfig.applyJsonConfig(json);
        AdSettingsManager.parseSettings(json);
        ConfigCache.updateFromJson(json);

        // The resource update runs on a background task and may finish after this method returns.
        // Its callbacks add and remove resources through adSession, which persist has created by
        // then.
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

        // Opens the two-day window used by getAllowedHostList and getSortedPendingUrls.
        lastFetchTime = System.currentTimeMillis();

        // The host set is rebuilt from scratch: a missing array leaves it empty, and empty strings
        // are skipped.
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

        // Locked as in getSortedPendingUrls and reloadConfig, so the clear and the refill appear
        // as one step to that reader.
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
        // extraJson2 becomes null and extraRaw "" when the section is absent, so older values do
        // not survive an update.
        extraJson2 = storeConfig;

        try {
            JSONObject metadata = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 236));
            if (metadata != null) {
                // extras is replaced only when metadata is present; without it the earlier entries
                // remain, and an exception while copying leaves the map partly filled.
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

        // The per-type entries are saved when the force flag is set or while the SDK manager is
        // not ready; otherwise the current map and stored entries stay as they are.
        if (AdConfigManager.getInstance().isForceFlag()) {
            saveEntries(json);
        } else if (!AdSdkManager.get().isReady()) {
            saveEntries(json);
        }

        TraceLogger.log(15, appName);

        // The network probe is read only while tracing is on. The host is taken from the probe URL
        // when it parses, and the two probe values are set only if a host is known, either just
        // set or set earlier.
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

        // The current roundMode is the default, so a response without the key leaves it unchanged.
        roundMode = json.optInt(StringDecoder.decryptString(new byte[]{}, 217), roundMode);
        adsJson = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 31));
        if (adsJson != null) {
            com.bykv.vk.openvk.component.video.config.VKReportParser.parse(adsJson);
        }

        // syncState runs before persist, and the report and the state notification come after it,
        // so both see values that are already stored.
        syncState();
        persist();
        LogFacade.reportConfig(adInfo2);
        notifyStateChanged();
    }

    private int maxSetting = Integer.MAX_VALUE;
    private boolean liveConfigEnabled = true;

    /**
     * Return style type for given ad type id, normalized to the range 1..5.
     *
     * @param adTypeId 广告类型 id
     * @return 归一化后的 styleType（保证 >= 1）
     */
    public int getStyleType(int adTypeId) {
        // An entry's style outside 1..5 becomes 1: for example 0 or 7 returns 1, and 3 returns 3.
        // An unknown type gets a default entry, whose style goes through the same check.
        int result = 1;

        CacheEntry entry = getEntry(String.valueOf(adTypeId));
        result = entry.styleType;
        // fall back to 1 outside 1..5
        if (result > 0 && result <= 5) {
        } else {
            result = 1;
        }

        return result;
    }

    /**
     * Whether given switch type is enabled (==1).
     */
    public boolean isSwitchOn(String switchTypeStr) {

        // getEntry never returns null, so an unknown switch type is judged by a default entry;
        // only the value 1 counts as on.
        boolean enabled = false;

        CacheEntry entry = getEntry(String.valueOf(switchTypeStr));
        enabled = entry.switchOn == 1;

        return enabled;
    }

    /**
     * 获取缓存池状态
     *
     * @param adType 广告类型
     * @return 是否为空
     */
    public boolean isCacheEmpty(String adType) {
        // A null type counts as empty. Otherwise the result comes from the size of the context's
        // cache entry for that type.
        if (adType == null) {
            return true;
        }

        return SdkContext.getInstance().fetchCacheEntry(adType).size() == 0;
    }

    public int getSortOrder(String entry) {
        return getEntry(entry).sortOrder;
    }

    public boolean isSkipAllowed(int orientationType) {
        CacheEntry entry = getEntry(String.valueOf(orientationType));
        return entry.skipAllowed;
    }

    public boolean isFullScreen(String adType) {
        CacheEntry raw = getEntry(adType);
        int fullScreen = raw.getFullScreen();
        return fullScreen == 1;
    }

    public int getMinCount(int orientationType) {
        // Negative minimums are clamped to 0: for example -3 returns 0 and 2 returns 2.
        return Math.max(getEntry(String.valueOf(orientationType)).minCount, 0);
    }

    public int getMaxCount(int orientationType) {
        CacheEntry entry = getEntry(String.valueOf(orientationType));
        return entry.maxCount;
    }

    public int getTimeout2(String slotId) {
        // 1500 is returned only for a null slot; for any other slot, the entry's own timeout is
        // returned unchecked.
        int timeout = 1500;
        if (slotId == null) {
            return timeout;
        }
        CacheEntry entry = SdkContext.getInstance().getCacheEntry(slotId);
        return entry.timeoutSec;
    }

    public int getCacheType(int type) {
        CacheEntry entry = fetchEntry(String.valueOf(type));
        int result = entry.cacheType;

        // Only 0 to 4 pass through. Any other value, for example 7 or -1, returns 2, so
        // isModeEnabled treats unknown values as enabled.
        if (result == 0 || result == 1 || result == 2 || result == 3 || result == 4) {
            return result;
        }

        return 2;
    }

    public int getRetryCount(String entry) {
        return fetchEntry(entry).retryCount;
    }

    public int getRefreshInterval(int adTypeId) {
        // Negative intervals are clamped to 0, so callers never receive a negative refresh time.
        int interval = getEntry(String.valueOf(adTypeId)).refreshSec;
        return Math.max(interval, 0);
    }

    public boolean isVideoEnabled(int type) {
        CacheEntry entry = getEntry(String.valueOf(type));
        return entry.videoEnabled == 1;
    }

    public boolean isNetworkAllowed(String typeKey) {
        CacheEntry entry = SdkContext.getInstance().getCacheEntry(String.valueOf(typeKey));
        int networkMode = entry.networkMode;

        // Mode 1 requires Wi-Fi, mode 2 accepts any network type other than 0, and every other
        // mode disallows the network.
        if (networkMode == 1) {
            return DeviceIdUtils.isWifi(SdkContext.getContext());
        } else if (networkMode == 2) {
            return DeviceIdUtils.getNetworkType(SdkContext.getContext()) != 0;
        } else {
            return false;
        }
    }

    public long getExpireTime(String key) {
        CacheEntry raw = getEntry(key);
        return raw.expireMs;
    }

    public void setNetworkType(int networkType) {
        // Writes to the store only when the value changes, so repeated calls with the same type do
        // no I/O.
        if (this.networkType != networkType) {
            this.networkType = networkType;
            getClient().put(StringDecoder.decryptString(new byte[]{}, 94), this.networkType);
        }
    }

    @Override
    public void parseConfig2(JSONObject responseJson) {
        // A null response is ignored. When the switch object is absent, liveConfigEnabled keeps
        // its previous value, which starts as true.
        if (responseJson == null) {
            return;
        }
        JSONObject switchObj = responseJson.optJSONObject(StringDecoder.decryptString(new byte[]{}, 49));
        if (switchObj != null) {
            liveConfigEnabled = switchObj.optBoolean(StringDecoder.decryptString(new byte[]{}, 179), true);
        }
        if (liveConfigEnabled) {
            JSONObject adPayload = responseJson.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 183));
            if (adPayload != null) {
                // adInfo is replaced only when the payload is present, and the live state manager
                // is updated right after, so it sees the new result.
                adInfo = AdSdkResult.fromJson(adPayload);
                com.bytedance.sdk.openadsdk.core.live.LiveStateManager.getInstance().update();
            }
        }
    }

    // ==================== 缓存 ====================
    public <T> T getCachedValue(String key, T defaultValue) {
        // The cast is unchecked, so a value of the wrong type reaches the caller unchanged and
        // fails there, not inside this catch. A stored null value yields the default.
        try {
            if (extras.containsKey(key)) {
                Object v = extras.get(key);
                if (v != null) return (T) v;
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void setMaxWidth(int width) {
        // Writes endLevel, the same field that isLandscape reads and updateFromJson sets.
        endLevel = width;
    }

    public boolean isAutoPlay(String key) {
        return getEntry(key).autoPlay;
    }

    public boolean isRewardEnabled(AdModel adData, int type) {
        CacheEntry entry = SdkContext.getInstance().getCacheEntry(String.valueOf(type));
        boolean result = false;
        // When the reward type helper reports 4, the entry's video flag decides; for any other
        // type, its reward flag decides. Both flags must equal 1 to count as enabled.
        boolean isVideoScene = com.bytedance.sdk.openadsdk.core.component.reward.page.RewardTypeHelper.getType(adData) == 4;

        if (isVideoScene) {
            result = (entry.videoEnabled == 1);
        } else {
            result = (entry.rewardEnabled == 1);
        }
        return result;
    }

    public int getValueByType(String adType, int type) {
        // Types 0 and 9 use the plain timeout table and every other type uses the retry table;
        // both fall back to 5000.
        if (type == 0 || type == 9) {
            return getTimeout(adType);
        } else {
            return getRetryTimeout(adType);
        }
    }

    public boolean isModeEnabled(int adTypeId) {
        // False only when the cache type is 0; unknown stored values map to 2 in getCacheType and
        // so count as enabled.
        return getCacheType(adTypeId) != 0;
    }

    /**
     * @param adType 广告类型
     */
    public boolean isPreferred(String adType) {
        // An unknown ad type yields a default entry, so the result is that entry's preferred flag
        // rather than an error.
        CacheEntry entry = getEntry(adType);
        return entry.preferred;
    }

    private static boolean isValidType(int type) {
        // Accepts exactly 0, 1 and 2; parseConfig replaces anything else with its own fallback.
        return type == 0 || type == 1 || type == 2;
    }}
