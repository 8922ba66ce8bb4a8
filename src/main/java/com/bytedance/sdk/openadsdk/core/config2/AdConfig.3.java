package com.bytedance.sdk.openadsdk.core.config2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.bridge.ValueSetBuilder;
import app.crypto.StringDecryptor;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.bridge.ValueReader;
import com.bytedance.sdk.openadsdk.common.state.ActivityStateRecorder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionCounter;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdSdkResult;
import com.bytedance.sdk.openadsdk.core.config.JsonWrapper;
import com.bytedance.sdk.openadsdk.core.hs.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig;
import com.bytedance.sdk.openadsdk.core.env.EnvCheck;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.log.ReportConfig;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.value.ValueWrapper;
import com.text.codec.StringDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONObject;

public class AdConfig implements ConfigProvider {
    private AdSdkResult adInfo;
    private boolean enabled;
    private volatile KeyValueStore defaultStore;
    private long lastUpdateTime;
    private int fetchState;
    private SharedPreferences prefs;
    public volatile KeyValueStore settingsStore;
    private boolean isDebug;
    private JsonWrapper cacheEntry;
    private int modeValue = Integer.MAX_VALUE;
    private int reservedSetting = Integer.MAX_VALUE;
    private int expireTime = Integer.MAX_VALUE;
    private String nameTag = null;
    private int maxWaitMs = Integer.MAX_VALUE;
    private int minThreshold = Integer.MIN_VALUE;
    private int maxDuration = Integer.MIN_VALUE;
    private int minLevel = Integer.MIN_VALUE;
    private String tagText = null;
    public int featureFlag = 0;
    private int retryBudget = Integer.MAX_VALUE;
    private ReportConfig adInfo2 = null;
    private DislikeConfig dislikeInfo = null;
    private int budgetLimit = Integer.MAX_VALUE;
    private long lastFetchTime = 0L;
    private Set<String> allowedHosts = new ConcurrentSkipListSet<>();
    private Set<String> extraIds = new ConcurrentSkipListSet<>();
    private int pendingCount = Integer.MAX_VALUE;
    private int frameLimit = Integer.MAX_VALUE;
    private int playLimit = Integer.MAX_VALUE;
    private int threshold = Integer.MAX_VALUE;
    private int storedCount = 0;
    private long defaultTime = 0L;
    private int attemptCount = 0;
    private long syncTime = 0L;
    private int chunkCount = 3;
    private final int defaultPriority = ActivityStateRecorder.getDefaultPriority();
    private int priority = defaultPriority;
    private int sizeLimit = Integer.MAX_VALUE;
    private String appName = null;
    private int sceneType = Integer.MAX_VALUE;
    private float ratio = 0.0F;
    private String extraText = null;
    private int retryCount = 3;
    private float globalRatio = 2.1474836E09F;
    private JSONObject configJson = null;
    private int cacheLimit = Integer.MAX_VALUE;
    private int concurrency = 2;
    private int errorLimit = Integer.MAX_VALUE;
    private boolean liveEnabled = true;
    private boolean statusFlag = false;
    private JSONObject extraJson = null;
    private int totalCount = 0;
    private int prefsCount = 0;
    private String storedString = StringDecoder.decryptString(new byte[]{}, 86);
    private long limitTime = 2147483647L;
    private int limitCount = Integer.MAX_VALUE;
    private int frameCount = Integer.MAX_VALUE;
    private int reportFlag = Integer.MAX_VALUE;
    private int levelValue = Integer.MAX_VALUE;
    private volatile int networkType = Integer.MAX_VALUE;
    private volatile SharedPreferences prefsSecondary = null;
    private Object lock = new Object();
    private boolean initialized = false;
    private boolean loaded = false;
    private int switchValue = Integer.MAX_VALUE;

    private SharedPreferences getPrefs() {
        if (this.prefs == null) {
            this.prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), getPrefsName(), 0);
        }
        return this.prefs;
    }

    private KeyValueStore getSettingsStore() {
        if (this.settingsStore == null) {
            this.settingsStore = NetworkHelper.newRequest(getSettingsKey());
        }
        return this.settingsStore;
    }

    public static String getPrefsName() {
        return StringDecryptor.decryptString(new byte[]{}, 106);
    }

    public static String getSettingsKey() {
        if (EnvCheck.isEnabled()) {
            return StringDecryptor.decryptString(new byte[]{}, 164);
        }
        return StringDecoder.decryptString(new byte[]{}, 190);
    }

    private String buildKey(String tag) {
        return StringDecoder.decryptString(new byte[]{}, 157).concat(String.valueOf(tag));
    }

    public static void refreshState() {
        AdConfig config = SdkContext.getAdConfig();
        if (config != null) {
            boolean sr = config.isCmAllowed();
            boolean current = ValueReader.from(AdSdkManager.getInstance().getBridge()).booleanValue(1);
            if (current != sr) {
                AdSdkManager.getInstance().getBridge().apply(
                        ValueSetBuilder.create(10, Void.class)
                                .set(0, new ParamBuilder().put(StringDecryptor.decryptString(new byte[]{}, 201), ValueWrapper.of(sr))).build());
            }

            if (config.liveEnabled && config.adInfo != null) {
                LiveStateManager.getInstance().start();
            }
            AdSessionCounter.refresh();
            DeviceInfo.getInstance().init(SdkContext.getContext());
        }
    }

    public static String getSecondaryPrefsName() {
        if (EnvCheck.isEnabled()) {
            return StringDecryptor.decryptString(new byte[]{}, 69);
        }
        return StringDecoder.decryptString(new byte[]{}, 100);
    }

    public ReportConfig getAdInfo2() {
        return adInfo2;
    }

    public boolean isFrameCountOne() {
        if (this.frameCount == Integer.MAX_VALUE) {
            this.frameCount = getClient().get(StringDecryptor.decryptString(new byte[]{}, 14), 0);
        }
        return this.frameCount == 1;
    }

    public String getNameTag() {
        if (TextUtils.equals(this.nameTag, StringDecoder.decryptString(new byte[]{}, 103))) {
            this.nameTag = getClient().get(StringDecoder.decryptString(new byte[]{}, 112),
                    StringDecryptor.decryptString(new byte[]{}, 224));
        }
        return this.nameTag;
    }

    public Set<String> getExtraIds() {
        if (this.extraIds.size() == 0) {
            return null;
        }
        return this.extraIds;
    }

    public JSONObject getConfigJson() {
        if (this.configJson == null) {
            String str = getClient().get(StringDecryptor.decryptString(new byte[]{}, 167), "");
            try {
                this.configJson = new JSONObject(str);
            } catch (Exception e) {
                // Ignore
            }
        }
        return this.configJson;
    }

    public int getPrefsCount() {
        if (this.prefsCount == 0) {
            this.prefsCount = getPrefs().getInt(StringDecoder.decryptString(new byte[]{}, 218), 0);
        }
        return this.prefsCount;
    }

    public boolean isFetchStateOne() {
        return this.fetchState == 1;
    }

    public boolean isThresholdEnabled() {
        if (this.threshold == Integer.MAX_VALUE) {
            this.threshold = getClient().get(StringDecoder.decryptString(new byte[]{}, 0), 1);
        }
        return this.threshold != 0;
    }

    public boolean isFeatureEnabled() {
        if (this.featureFlag == 0) {
            this.featureFlag = getClient().get(StringDecoder.decryptString(new byte[]{}, 93), 0);
        }
        return featureFlag == 1;
    }

    public int getModeValue() {
        if (modeValue == Integer.MAX_VALUE) {
            this.modeValue = getClient().get(StringDecoder.decryptString(new byte[]{}, 187), 2);
        }
        return modeValue;
    }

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

    public boolean isPlayLimitOne() {
        if (this.playLimit == Integer.MAX_VALUE) {
            this.playLimit = getClient().get(StringDecoder.decryptString(new byte[]{}, 219), 0);
        }
        return this.playLimit == 1;
    }

    public int getSceneType() {
        if (this.sceneType == Integer.MAX_VALUE) {
            this.sceneType = getClient().get(StringDecryptor.decryptString(new byte[]{}, 165), 500);
        }
        return this.sceneType;
    }

    public boolean isDebugEnabled() {
        return this.isDebug;
    }

    public boolean isSwitchValueOne() {
        if (this.switchValue == Integer.MAX_VALUE) {
            this.switchValue = getClient().get(StringDecryptor.decryptString(new byte[]{}, 179), 0);
        }
        return this.switchValue == 1;
    }

    public boolean isNetworkEnabled() {
        if (this.networkType == Integer.MAX_VALUE) {
            this.networkType = getClient().get(StringDecoder.decryptString(new byte[]{}, 100), 1);
        }
        return this.networkType == 1;
    }

    public boolean isStatusFlag() {
        return this.statusFlag;
    }

    public int getMaxDuration() {
        if (this.maxDuration == Integer.MIN_VALUE) {
            this.maxDuration = getClient().get(StringDecoder.decryptString(new byte[]{}, 245), -1);
        }
        return this.maxDuration;
    }

    public boolean isGlobalRatioOne() {
        if (this.globalRatio == 2.1474836E09F) {
            this.globalRatio = getClient().get(StringDecryptor.decryptString(new byte[]{}, 85), 1.0F);
        }
        return (int) this.globalRatio == 1.0F;
    }

    public int getMaxWaitMs() {
        if (this.maxWaitMs == Integer.MAX_VALUE) {
            this.maxWaitMs = getClient().get(StringDecoder.decryptString(new byte[]{}, 72), 0);
        }
        return this.maxWaitMs;
    }

    public String getPortKey() {
        if (TextUtils.isEmpty(this.portKey)) {
            this.portKey = getPrefs().getString(StringDecoder.decryptString(new byte[]{}, 129), "");
        }
        return this.portKey;
    }

    public boolean isPriorityEnabled() {
        if (this.priority == defaultPriority) {
            this.priority = getClient().get(StringDecoder.decryptString(new byte[]{}, 24), defaultPriority);
        }
        return this.priority == 1;
    }

    public void initSecondaryPrefs() {
        if (this.prefsSecondary == null) {
            synchronized (this.lock) {
                if (this.prefsSecondary == null) {
                    this.prefsSecondary = PluginDirs.getSharedPreferences(SdkContext.getContext(), getSecondaryPrefsName(), 0);
                }
            }
        }
    }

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

    public JSONObject getExtraJson() {
        return this.extraJson;
    }

    public boolean isReportEnabled() {
        if (this.reportFlag == Integer.MAX_VALUE) {
            this.reportFlag = getClient().get(StringDecoder.decryptString(new byte[]{}, 1), 0);
        }
        return this.reportFlag == 1;
    }

    public String getStoredString() {
        if (TextUtils.isEmpty(this.storedString)) {
            this.storedString = getPrefs().getString(StringDecoder.decryptString(new byte[]{}, 167), "");
        }
        return this.storedString;
    }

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

    public long getSyncTime() {
        if (this.syncTime == defaultTime) {
            this.syncTime = getClient().get(StringDecoder.decryptString(new byte[]{}, 44), this.defaultTime);
        }
        return this.syncTime;
    }

    public String getAppName() {
        if (TextUtils.isEmpty(this.appName)) {
            this.appName = AdConfigManager.getInstance().getUrl();
        }
        return this.appName;
    }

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

}
