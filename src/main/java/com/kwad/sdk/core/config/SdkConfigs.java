/*
 * Holds the SDK's remote configuration in two forms: a lazily built SdkConfigData snapshot parsed
 * from stored JSON, and many typed config items reached through ConfigItems. init runs once per
 * successful call sequence: it registers the items, loads their stored values, builds the
 * snapshot, and only then sets the loaded flag. getConfigValue and the typed OrDefault helpers
 * built on it can be called before init has finished: they load just the requested item and
 * schedule init on a background task. Most other public getters read one ConfigItems field
 * directly. Some turn an int into a flag by comparing it with 1, 2 or 0, or convert units and
 * clamp ranges.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.components.ad.common.config.CommonAdConfigs;
import com.kwad.components.ad.feed.config.FeedConfigs;
import com.kwad.components.ad.fullscreen.config.FullscreenConfig;
import com.kwad.components.ad.interstitial.config.InterstitialConfigs;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.splashscreen.config.SplashScreenConfigs;
import com.kwad.sdk.components.ComponentHolder;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.SwitchConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.filter.AdFilter;
import com.kwad.sdk.core.network.idc.model.IdcConfigData;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.CounterStore;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SdkConfigs {
    /**
     * Volatile so that a snapshot written by one thread is seen by getConfig's unlocked fast path
     * on other threads. It is null until loadConfig or setConfig first assigns it.
     */
    private static volatile SdkConfigData cachedConfig;
    /**
     * Serializes worker-thread loads in getConfig with setConfig. The main-thread branch of
     * getConfig does not take it.
     */
    private static final Object mLock = new Object();
    /**
     * Becomes true only as the last step of init. Both isLoaded and getConfigValue's lazy path
     * depend on it.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Always returns false; nothing else in this class reads it.
     */
    public static boolean isDisabled() {
        return false;
    }

    /**
     * Calls each ad-format config class's init in a fixed order. init calls this after
     * ConfigItems.init and before ConfigRegistry.loadAll.
     */
    @ForInvoker(methodId = "initConfigList")
    private static void initConfigList() {
        CommonAdConfigs.init();
        FeedConfigs.init();
        FullscreenConfig.init();
        InterstitialConfigs.init();
        RewardConfig.init();
        SplashScreenConfigs.init();
    }

    /**
     * Class-level synchronization plus the loaded check serialize concurrent calls, and any call
     * after a successful one returns at once. Such concurrent calls can come from several
     * background tasks queued by getConfigValue. If any step throws, loaded stays false, so the
     * next call runs every step again.
     */
    @WorkerThread
    public static synchronized void init(final Context context) {
        if (loaded.get()) {
            return;
        }
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 100), Base64Decryptor.decodeString(new byte[]{}, 209));
        ConfigItems.init();
        initConfigList();
        ConfigRegistry.loadAll(context);
        // Called only for its side effect. Both of getConfig's load branches leave the parsed
        // snapshot in cachedConfig, so later reads take the fast path.
        getConfig();
        // Set last so that isLoaded reports true only after registration, value loading and the
        // snapshot have all completed.
        loaded.set(true);
    }

    /**
     * Gives an item's effective value: the loaded value, or the item's default when that value is
     * null. Before init completes, it loads this single item synchronously so the caller does not
     * wait for a full load. It also queues a full init on TaskExecutor. Every call made in that
     * window queues another task; those tasks return immediately once loaded is set.
     */
    public static <T> T getConfigValue(@NonNull ConfigItem<T> configItem) {
        // Not loaded yet: load this item now and schedule the full load in the background
        if (!isLoaded()) {
            final Context context = ServiceProvider.getContext();
            ConfigRegistry.loadItem(context, configItem);
            TaskExecutor.execute(new Task() {
                @Override
                public final void doTask() {
                    SdkConfigs.init(context);
                }
            });
        }
        T value = configItem.getValue();
        return value != null ? value : configItem.getDefault();
    }

    /**
     * Unboxes the effective value from getConfigValue and falls back to the item's default when
     * that value is null.
     */
    public static int getIntOrDefault(IntConfigItem configItem) {
        Integer num = getConfigValue(configItem);
        return num == null ? configItem.getDefault() : num.intValue();
    }

    public static long getLongOrDefault(LongConfigItem configItem) {
        Long l = getConfigValue(configItem);
        return l == null ? configItem.getDefault().longValue() : l.longValue();
    }

    /**
     * Tests the effective value, not the default, whenever a value is present. For example, a
     * loaded value of 0 with a default of 5 gives false, because num is non-null and 0 is not
     * greater than 0. The default is consulted only when getConfigValue returns null.
     */
    public static boolean isIntPositive(IntConfigItem configItem) {
        Integer num = getConfigValue(configItem);
        boolean positive = false;
        if (num != null) {
            if (num.intValue() > 0) {
                positive = true;
            }
            return positive;
        } else if (configItem.getDefault().intValue() > 0) {
            positive = true;
        }
        return positive;
    }

    public static double getDoubleOrDefault(DoubleConfigItem doubleConfigItem) {
        Double d = getConfigValue(doubleConfigItem);
        return d == null ? doubleConfigItem.getDefault().doubleValue() : d.doubleValue();
    }

    public static boolean getBooleanOrDefault(BooleanConfigItem booleanConfigItem) {
        Boolean bool = getConfigValue(booleanConfigItem);
        return bool == null ? booleanConfigItem.getDefault().booleanValue() : bool.booleanValue();
    }

    /**
     * Returns the item's JSON object, or its default object when the effective value is null.
     */
    public static JSONObject getJsonOrDefault(SwitchConfigItem switchConfigItem) {
        JSONObject jSONObject = getConfigValue(switchConfigItem);
        return jSONObject != null ? jSONObject : switchConfigItem.getDefault();
    }

    public static String getStringOrDefault(StringConfigItem stringConfigItem) {
        String value = getConfigValue(stringConfigItem);
        return value != null ? value : stringConfigItem.getDefault();
    }

    public static boolean isLoaded() {
        return loaded.get();
    }

    /**
     * This getter and most of those below read the item directly rather than through
     * getConfigValue, so they never trigger the single-item load or the background init.
     */
    public static int getIntEX() {
        return ConfigItems.intSetting112.getIntValue();
    }

    public static long getLongEY() {
        return ConfigItems.longSetting113.getLongValue();
    }

    public static int getIntEZ() {
        return ConfigItems.intSetting114.getIntValue();
    }

    /**
     * True for any positive value of intSetting21; getIntEc returns the same item's raw number.
     */
    public static boolean isCountPositiveEa() {
        return ConfigItems.intSetting21.getIntValue().intValue() > 0;
    }

    /**
     * Only exactly 1 counts as on, so 2 or -1 give false.
     */
    public static boolean isFlagEb() {
        return ConfigItems.intSetting22.getIntValue().intValue() == 1;
    }

    public static int getIntEc() {
        return ConfigItems.intSetting21.getIntValue();
    }

    public static List<String> getStringListEe() {
        return ConfigItems.listSetting39.getStringList();
    }

    @NonNull
    public static List<String> getStringListEf() {
        return ConfigItems.listSetting38.getStringList();
    }

    public static int getIntEg() {
        return ConfigItems.intSetting117.getIntValue();
    }

    public static int getIntEh() {
        return ConfigItems.intSetting118.getIntValue();
    }

    public static String getStringEi() {
        return ConfigItems.stringSetting33.getValue();
    }

    public static String getStringEj() {
        return ConfigItems.stringSetting34.getValue();
    }

    public static boolean isFlagEk() {
        return ConfigItems.intSetting9.getIntValue().intValue() == 1;
    }

    public static int getIntEl() {
        return ConfigItems.intSetting10.getIntValue();
    }

    public static boolean isFlagEm() {
        return ConfigItems.intSetting11.getIntValue().intValue() == 1;
    }

    public static int getIntEn() {
        return ConfigItems.intSetting12.getIntValue();
    }

    public static int getIntEo() {
        return ConfigItems.intSetting47.getIntValue();
    }

    public static int getIntEp() {
        return ConfigItems.intSetting48.getIntValue();
    }

    public static int getIntEq() {
        return ConfigItems.intSetting49.getIntValue();
    }

    /**
     * Treats the stored value as minutes. The long literal makes the multiplication run in long
     * arithmetic, so 5 becomes 300000 and large minute counts do not overflow int.
     */
    public static long getIntervalMillis() {
        return ConfigItems.intSetting50.getIntValue().intValue() * 60000L;
    }

    public static boolean isFlagEs() {
        return ConfigItems.intSetting59.getIntValue().intValue() == 1;
    }

    public static boolean isFlagEt() {
        return ConfigItems.intSetting60.getIntValue().intValue() == 1;
    }

    public static int getIntEu() {
        return ConfigItems.intSetting67.getIntValue();
    }

    public static boolean isFlagEv() {
        return ConfigItems.booleanSetting68.getBooleanValue();
    }

    public static boolean isFlagEw() {
        return AdFilter.isAllowed();
    }

    /**
     * Unlike its neighbours, this goes through getBooleanOrDefault and so takes getConfigValue's
     * lazy-load path before init.
     */
    public static boolean isFlagEx() {
        return getBooleanOrDefault(ConfigItems.booleanSetting74);
    }

    /**
     * Inverts the stored boolean, so a stored false yields true.
     */
    public static boolean isNotFlagEy() {
        return !ConfigItems.booleanSetting75.getBooleanValue();
    }

    public static boolean isFlagEz() {
        return getBooleanOrDefault(ConfigItems.booleanSetting73);
    }

    public static boolean isFlagAI() {
        return ConfigItems.intSetting56.getIntValue().intValue() == 1;
    }

    /**
     * Uses exact float equality, so 0.99 or 1.01 give false.
     */
    public static boolean isFlagFa() {
        return ConfigItems.floatSetting115.getFloatValue().floatValue() == 1.0f;
    }

    public static boolean isFlagFb() {
        return ConfigItems.intSetting116.isEnabled();
    }

    public static boolean isFlagFc() {
        return ConfigItems.intSetting119.isEnabled();
    }

    public static String getStringFd() {
        return ConfigItems.stringSetting120.getValue();
    }

    public static String getStringFe() {
        return ConfigItems.stringSetting121.getValue();
    }

    public static String getStringFf() {
        return ConfigItems.stringSetting122.getValue();
    }

    public static boolean isFlagFg() {
        return ConfigItems.booleanSetting124.getBooleanValue();
    }

    public static int getIntFh() {
        return ConfigItems.intSetting125.getIntValue();
    }

    public static int getIntFi() {
        return ConfigItems.intSetting127.getIntValue();
    }

    public static boolean isFlagFj() {
        return ConfigItems.booleanSetting132.getBooleanValue();
    }

    public static int getIntFk() {
        return ConfigItems.intSetting133.getIntValue();
    }

    public static boolean isFlagFl() {
        return ConfigItems.intSetting157.isEnabled();
    }

    public static boolean isFlagFm() {
        return ConfigItems.intSetting159.isEnabled();
    }

    public static boolean isFlagFn() {
        return ConfigItems.booleanSetting164.getBooleanValue();
    }

    public static int getIntFo() {
        return ConfigItems.intSetting166.getIntValue();
    }

    public static int getIntFp() {
        return ConfigItems.intSetting165.getIntValue();
    }

    public static long getLongFq() {
        return ConfigItems.longSetting19.getLongValue();
    }

    public static long getLongFr() {
        return ConfigItems.longSetting20.getLongValue();
    }

    public static boolean isFlagFs() {
        return ConfigItems.booleanSetting1.getBooleanValue();
    }

    public static Long getLongFt() {
        return ConfigItems.longSetting2.getLongValue();
    }

    /**
     * Shares intSetting170 with isFlagBm as a two-bit style code: 1 enables this one only, 2
     * enables isFlagBm only, 3 enables both, and any other value enables neither.
     */
    public static boolean isFlagFu() {
        int intValue = ConfigItems.intSetting170.getIntValue();
        return intValue == 1 || intValue == 3;
    }

    public static long getLongFv() {
        return ConfigItems.longSetting171.getLongValue();
    }

    public static String getStringFw() {
        return ConfigItems.optionalStringSetting174.getValue();
    }

    public static boolean isFlagAK() {
        return ConfigItems.intSetting57.getIntValue().intValue() == 1;
    }

    public static boolean isFlagAL() {
        return ConfigItems.intSetting55.getIntValue().intValue() == 1;
    }

    public static String getImei() {
        return ConfigItems.defaultSetting69.getImei();
    }

    public static String getOaid() {
        return ConfigItems.defaultSetting69.getOaid();
    }

    public static List<String> getStringListAO() {
        return ConfigItems.listSetting37.getStringList();
    }

    public static boolean isFlagAP() {
        return ConfigItems.intSetting81.getIntValue().intValue() == 1;
    }

    public static boolean isFlagAQ() {
        return ConfigItems.booleanSetting82.getBooleanValue();
    }

    public static boolean isFlagAR() {
        return ConfigItems.intSetting84.getIntValue().intValue() == 1;
    }

    public static String getUserAgent() {
        return ConfigItems.stringSetting83.getValue();
    }

    public static boolean isFlagAT() {
        return ConfigItems.booleanSetting107.getBooleanValue();
    }

    public static boolean isFlagAU() {
        return ConfigItems.booleanSetting108.getBooleanValue();
    }

    /**
     * Reads cachedConfig directly instead of calling getConfig, so it never triggers a load.
     * Before a snapshot exists it returns 200.
     */
    public static int getGoodIdcThresholdMs() {
        return cachedConfig != null ? cachedConfig.goodIdcThresholdMs : 200;
    }

    public static int getIntAW() {
        return ConfigItems.intSetting110.getIntValue();
    }

    public static double getDoubleAX() {
        return (double) ConfigItems.floatSetting92.getFloatValue().floatValue();
    }

    public static boolean isFlagAY() {
        return ConfigItems.booleanSetting130.getBooleanValue();
    }

    public static int getIntAu() {
        return ConfigItems.intSetting3.getIntValue();
    }

    /**
     * The ComponentHolder lookup's result is discarded; the return value depends only on
     * intSetting8 being exactly 1.
     */
    public static boolean isDevelopModeEnabled() {
        ComponentHolder.get(DevelopMangerComponents.class);
        return ConfigItems.intSetting8.getIntValue().intValue() == 1;
    }

    public static boolean isFlagBc() {
        return ConfigItems.booleanSetting145.getBooleanValue();
    }

    @Deprecated
    public static int getIntBd() {
        return ConfigItems.intSetting26.getIntValue();
    }

    public static boolean isFlagBe() {
        return ConfigItems.intSetting149.isEnabled();
    }

    public static boolean isFlagBk() {
        return ConfigItems.booleanSetting168.getBooleanValue();
    }

    public static int getIntBl() {
        return ConfigItems.intSetting169.getIntValue();
    }

    /**
     * Counterpart of isFlagFu on the same item: true for 2 or 3.
     */
    public static boolean isFlagBm() {
        int intValue = ConfigItems.intSetting170.getIntValue();
        return intValue == 2 || intValue == 3;
    }

    public static boolean isFlagBs() {
        return ConfigItems.intSetting160.isEnabled();
    }

    public static boolean isFlagDU() {
        return ConfigItems.intSetting13.getIntValue().intValue() == 1;
    }

    public static int getIntDV() {
        return ConfigItems.intSetting14.getIntValue();
    }

    public static int getIntDW() {
        return ConfigItems.intSetting15.getIntValue();
    }

    /**
     * Tests intSetting17 for any positive value rather than for exactly 1.
     */
    public static boolean isCountPositiveDX() {
        return ConfigItems.intSetting17.getIntValue().intValue() > 0;
    }

    /**
     * Reads the same item as getIntDW but is true only when its value is exactly 2.
     */
    public static boolean isFlagDY() {
        return ConfigItems.intSetting15.getIntValue().intValue() == 2;
    }

    public static int getIntDZ() {
        return ConfigItems.intSetting16.getIntValue();
    }

    public static boolean isFlagEA() {
        return ConfigItems.intSetting77.getIntValue().intValue() == 1;
    }

    public static int getIntEB() {
        return ConfigItems.intSetting78.getIntValue();
    }

    /**
     * Takes one of three paths. A non-null cached snapshot is returned immediately. On the main
     * thread the snapshot is loaded without taking mLock, so that thread never waits on a worker
     * holding the lock. Other threads recheck the cache under mLock, so only one of them parses at
     * a time.
     */
    @NonNull
    public static SdkConfigData getConfig() {
        SdkConfigData sdkConfigData = cachedConfig;
        if (sdkConfigData != null) {
            return sdkConfigData;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger2.d(StringDecoder.decryptString(new byte[]{}, 0), Base64Decryptor.decodeString(new byte[]{}, 235));
            cachedConfig = loadConfig();
            return cachedConfig;
        }
        synchronized (mLock) {
            if (cachedConfig != null) {
                SdkConfigData sdkConfigData2 = cachedConfig;
                return sdkConfigData2;
            }
            // loadConfig assigns cachedConfig itself, so this branch also fills the cache even
            // though it returns the local result.
            return loadConfig();
        }
    }

    /**
     * Replaces the snapshot under mLock so the swap cannot interleave with a worker-thread load.
     * Afterwards getConfig's fast path returns the new object.
     */
    public static void setConfig(@NonNull SdkConfigData sdkConfigData) {
        synchronized (mLock) {
            cachedConfig = sdkConfigData;
        }
    }

    /**
     * Assigns a new empty SdkConfigData to cachedConfig first and parses the stored JSON into that
     * same object. An empty store or a parse failure therefore still leaves a non-null snapshot
     * with SdkConfigData's own defaults.
     */
    private static SdkConfigData loadConfig() {
        cachedConfig = new SdkConfigData();
        String configJson = CounterStore.readConfigJson(ServiceProvider.getContext());
        // A null or empty stored string skips parsing and only logs.
        if (!TextUtils.isEmpty(configJson)) {
            try {
                cachedConfig.parseJson(new JSONObject(configJson));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        } else {
            Logger2.d(StringDecoder.decryptString(new byte[]{}, 243), StringDecoder.decryptString(new byte[]{}, 193));
        }
        return cachedConfig;
    }

    public static boolean isFlagEE() {
        return ConfigItems.intSetting23.getIntValue().intValue() == 1;
    }

    public static boolean isFlagEF() {
        return ConfigItems.intSetting24.getIntValue().intValue() == 1;
    }

    public static boolean isFlagEG() {
        return ConfigItems.booleanSetting27.getBooleanValue();
    }

    public static boolean isFlagEH() {
        return ConfigItems.intSetting106.getIntValue().intValue() == 1;
    }

    public static int getIntEI() {
        return ConfigItems.intSetting25.getIntValue();
    }

    public static int getIntEJ() {
        return ConfigItems.intSetting86.getIntValue();
    }

    public static int getIntEK() {
        return ConfigItems.intSetting85.getIntValue();
    }

    public static boolean isFlagEL() {
        return ConfigItems.intSetting87.getIntValue().intValue() == 1;
    }

    public static boolean isFlagEM() {
        return ConfigItems.booleanSetting88.getBooleanValue();
    }

    /**
     * Accepts only ratios in the range above 0 up to 1 inclusive; anything else gives 0.3. For
     * example, 0.5 stays 0.5, while 0, -1 and 1.5 all become 0.3. Writing the test as negated
     * comparisons also sends NaN to 0.3, since both comparisons are false for NaN.
     */
    public static float getRatioEN() {
        float floatValue = ConfigItems.floatSetting89.getFloatValue();
        if (!(floatValue > 0.0f) || !(floatValue <= 1.0f)) {
            return 0.3f;
        }
        return floatValue;
    }

    public static float getFloatEO() {
        return ConfigItems.floatSetting91.getFloatValue();
    }

    public static float getFloatEP() {
        return ConfigItems.floatSetting90.getFloatValue();
    }

    public static boolean isFlagEQ() {
        return ConfigItems.booleanSetting93.getBooleanValue();
    }

    public static boolean isFlagER() {
        return ConfigItems.booleanSetting97.getBooleanValue();
    }

    public static boolean isCountPositiveES() {
        return ConfigItems.intSetting98.getIntValue().intValue() > 0;
    }

    public static boolean isFlagET() {
        return ConfigItems.intSetting105.getIntValue().intValue() == 1;
    }

    public static long getLongEU() {
        return ConfigItems.longSetting103.getLongValue();
    }

    public static boolean isFlagEV() {
        return ConfigItems.intSetting109.isEnabled();
    }

    public static IdcConfigData getIdcConfig() {
        return ConfigItems.interstitialSetting111.getValue();
    }

    /**
     * Bitwise test against the mask stored in longSetting28: true if flag shares any set bit with
     * it. For example, with a mask of 6, flag 4 gives 4 & 6 = 4, which is true. Flag 1 gives 1 & 6
     * = 0, which is false.
     */
    public static boolean isMaskEnabled(long flag) {
        return (flag & ConfigItems.longSetting28.getLongValue().longValue()) != 0L;
    }

    /**
     * Looks up an int by key in textSetting163; what an absent key yields is decided by that item.
     */
    public static int getKeyedInt(String key) {
        return ConfigItems.textSetting163.getInt(key);
    }

    /**
     * Looks the key up in genericSetting44 and maps an absent key, or a null value, to 0.
     */
    public static int getIntForKey(String key) {
        Integer value = ConfigItems.genericSetting44.getValue(key);
        if (value != null) {
            return value;
        }
        return 0;
    }

    public static boolean isFlagGS() {
        return ConfigItems.booleanSetting96.getBooleanValue();
    }

    public static String getLogObiwanData() {
        return ConfigItems.optionalStringSetting102.getValue();
    }

    /**
     * Returns the item's stored count as is, with no clamping.
     */
    public static int getTKErrorDetailCount() {
        return ConfigItems.intSetting158.getIntValue();
    }

    @NonNull
    public static List<String> getTKPreloadMemCacheTemplates() {
        return ConfigItems.listSetting154.getStringList();
    }

    public static boolean isFlagYK() {
        return ConfigItems.booleanSetting123.getBooleanValue();
    }

    /**
     * These remaining named getters each return one item's current value directly. None of them
     * checks isLoaded or applies a fallback beyond what the item itself provides.
     */
    public static boolean isTkEnabled() {
        return ConfigItems.tkEnabled.getBooleanValue();
    }

    public static boolean allowAdWithoutPreload() {
        return ConfigItems.adWithoutPreloadAllowed.getBooleanValue();
    }

    /**
     * Returned as stored; no unit conversion happens here, unlike getIntervalMillis.
     */
    public static int getPreloadSizeKb() {
        return ConfigItems.preloadSizeKb.getIntValue();
    }

    public static int getVideoCacheType() {
        return ConfigItems.videoCacheType.getIntValue();
    }

    /**
     * Returned unchecked, whereas getRatioEN clamps its ratio into range.
     */
    public static float getVisibleRatio() {
        return ConfigItems.visibleRatio.getFloatValue();
    }

    public static int getDefaultRewardSeconds() {
        return ConfigItems.defaultRewardSeconds.getIntValue();
    }

    public static boolean isRewardActionEnabled() {
        return ConfigItems.rewardActionEnabled.getBooleanValue();
    }

    public static int getOpenNsCount() {
        return ConfigItems.openNsCount.getIntValue();
    }

    public static int getVideoPreCacheValue() {
        return ConfigItems.videoPreCacheValue.getIntValue();
    }

    public static boolean getBannerConfigFlag() {
        return ConfigItems.bannerConfigFlag.getBooleanValue();
    }

    public static int getBannerAdNum() {
        return ConfigItems.bannerAdNum.getIntValue();
    }

    public static boolean isShownAdFilterEnabled() {
        return ConfigItems.shownAdFilterEnabled.getBooleanValue();
    }

    public static boolean isDfpIdForced() {
        return ConfigItems.dfpIdForced.getBooleanValue();
    }

    public static boolean isFrameReportEnabled() {
        return ConfigItems.frameReportEnabled.getBooleanValue();
    }

    public static List<String> getStringList() {
        return ConfigItems.appListPackages.getStringList();
    }

    public static int getMaxShowCount() {
        return ConfigItems.maxShowCount.getIntValue();
    }

    public static int getShowIntervalHours() {
        return ConfigItems.showIntervalHours.getIntValue();
    }

    public static String getTkArmSoUrl() {
        return ConfigItems.tkArmSoUrl.getValue();
    }

    public static String getTkArm64SoUrl() {
        return ConfigItems.tkArm64SoUrl.getValue();
    }

    public static List<String> getConfiguredHosts() {
        return ConfigItems.configuredHosts.getStringList();
    }

    public static boolean isH5PreloadEnabled() {
        return ConfigItems.h5PreloadEnabled.getBooleanValue();
    }
}
