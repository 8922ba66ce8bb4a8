/*
 * Holds one shared set of ad settings: a switch, frequency, max count, mode, two flags and a base
 * URL. Each getter loads its value on first use from either a provider store or local
 * SharedPreferences, chosen by useRemote, and then keeps it in memory. applyConfig overwrites the
 * values from a JSON object and, unless persistence is disabled, writes them to whichever store is
 * active. scheduleStartup runs doStartup once in the background, which sends a request and may set
 * up caches and session providers. checkRemote or setUseRemote should run before the getters,
 * because a getter picks its store only when it first loads.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.apm.common.utility.Logger;
import com.bytedance.sdk.component.cache.prefs.ProviderStore;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.fileCache.GetRequest;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdCache;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager;
import com.bytedance.sdk.openadsdk.core.util.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.util.EnvReporter;
import com.bytedance.sdk.openadsdk.core.util.ValueCache;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdConfigManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile AdConfigManager instance;

    /**
     * Set by checkRemote after its first read, so the provider-store lookup happens only once.
     */
    private volatile boolean flagLoaded;
    /**
     * Chooses the store used by every getter and writer; it stays false until checkRemote or
     * setUseRemote sets it.
     */
    private AtomicBoolean useRemote = new AtomicBoolean(false);
    /**
     * Guards scheduleStartup so that doStartup runs at most once per instance.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    // Integer.MAX_VALUE marks a value that has not been loaded yet
    private AtomicInteger switchEnabled = new AtomicInteger(Integer.MAX_VALUE);
    private AtomicInteger frequency = new AtomicInteger(Integer.MAX_VALUE);
    /**
     * Null or empty means not loaded yet, so getUrl looks the value up again.
     */
    private volatile String url = null;
    private AtomicInteger maxCount = new AtomicInteger(Integer.MAX_VALUE);
    private AtomicInteger mode = new AtomicInteger(Integer.MAX_VALUE);
    private AtomicInteger flag = new AtomicInteger(Integer.MAX_VALUE);
    private AtomicInteger forceFlag = new AtomicInteger(Integer.MAX_VALUE);
    /**
     * Created lazily by the first local read or write and then reused.
     */
    private SharedPreferences prefs;

    private AdConfigManager() {

    }

    /**
     * Builds one PermissionProvider and passes that same instance to each AdSessionInfo call,
     * binding it before initialize and ending with finishSetup.
     */
    private void initSdk() {
        com.bytedance.sdk.openadsdk.core.permission.PermissionProvider ps = new com.bytedance.sdk.openadsdk.core.permission.PermissionProvider();
        AdSessionInfo.bindProvider(ps);
        AdSessionInfo.initialize();
        AdSessionInfo.applyProvider(ps);
        AdSessionInfo.registerProvider(ps);
        AdSessionInfo.updateProvider(ps);
        AdSessionInfo.installProvider(ps);
        AdSessionInfo.finishSetup();
    }

    private SharedPreferences getPrefs() {
        // Mode 0 is the private mode value of Android's Context.
        return PluginDirs.getSharedPreferences(SdkContext.getContext(), StringDecoder.decryptString(new byte[]{}, 22), 0);
    }

    /**
     * Runs the startup work on the background task from scheduleStartup; the cache, device-info
     * and session setup run only when the switch is enabled.
     */
    private void doStartup() {
        // Read once so both enabled blocks use the same value, even if applyConfig changes the
        // switch while startup runs.
        final boolean cOpen = isSwitchEnabled();
        if (cOpen) {
            SplashAdCache.releaseSdkContext();
            AdConfigStore.getInstance();
            DataCache.getInstance();
        }
        // Only the request sits in this try block, so a failure there is swallowed and the second
        // enabled block still runs.
        try {
            if (!com.bytedance.sdk.openadsdk.core.state.SdkState.isFetchDisabled()) {
                String path = Base64Decryptor.decodeString(new byte[]{}, 96);
                String remoteUrl = buildUrl(path);
                // buildUrl returns null when no base URL is available, and then no request is
                // sent.
                if (!TextUtils.isEmpty(remoteUrl)) {
                    GetRequest pr = ConfigManager.getInstance().getNetClient().newFetcher();
                    pr.setUrl(remoteUrl);
                    // The response is not used; the request is only sent
                    pr.enqueue(new DownloadCallback() {
                        @Override
                        public void onResponse(BaseRequest request, AdRequestInfo response) {

                        }

                        @Override
                        public void onFailure(BaseRequest request, IOException error) {

                        }
                    });
                }
            }
        } catch (Throwable t) {
        }
        // Device info, environment collection and session setup run only after the request has
        // been queued.
        if (cOpen) {
            DeviceInfo.buildDeviceInfoJson(3);
            com.bytedance.sdk.openadsdk.core.cache2.DeviceInfo.getDeviceInfo(SdkContext.getContext(), 3);
            EnvReporter.collectEnvSafely();
            initSdk();
            ValueCache.getAll3(259200000L);
        }
    }

    /**
     * Static wrapper that lets the anonymous runnable in scheduleStartup call the private
     * doStartup.
     */
    public static void startup(AdConfigManager instance) {
        instance.doStartup();
    }

    public static AtomicBoolean getStarted(AdConfigManager instance) {
        return instance.started;
    }

    /**
     * Deletes the provider-store entries and clears local prefs, then sets switch 0, frequency 7
     * and mode 0 in memory. These are not the sentinel, so the getters will not reload them:
     * isSwitchEnabled returns false until applyConfig runs. Flag, forceFlag, maxCount and url keep
     * their cached values. If deleteAll throws, the in-memory resets are skipped.
     */
    public void clearCache() {
        try {
            ProviderStore.deleteAll(Base64Decryptor.decodeString(new byte[]{}, 129));
            SharedPreferences.Editor spEdt = getPrefs().edit();
            spEdt.clear();
            spEdt.apply();
            switchEnabled.set(0);
            frequency.set(7);
            mode.set(0);
        } catch (Throwable e) {
        }

    }

    /**
     * Loads once from the active store with default 7 and caches the result. For example, a
     * missing key caches 7, and later calls return 7 without reading again. Any exception also
     * yields 7, but then nothing is cached.
     */
    public int getFrequency() {
        try {
            if (frequency.get() == Integer.MAX_VALUE) {
                if (useRemote.get()) {
                    String providerName = Base64Decryptor.decodeString(new byte[]{}, 158);
                    String frequencyKey = StringDecoder.decryptString(new byte[]{}, 185);
                    frequency.set(ProviderStore.getInt(providerName, frequencyKey, 7));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    String frequencyKey = Base64Decryptor.decodeString(new byte[]{}, 196);
                    frequency.set(prefs.getInt(frequencyKey, 7));
                }
            }
            return frequency.get();
        } catch (Throwable th) {
        }
        return 7;
    }

    /**
     * The flag is stored as an int, and only 1 counts as true, so a stored 2 gives false. A
     * missing key gives 0, and a failure returns false.
     */
    public boolean isFlag() {
        try {
            if (flag.get() == Integer.MAX_VALUE) {
                if (useRemote.get()) {
                    String providerName = Base64Decryptor.decodeString(new byte[]{}, 140);
                    String flagKey = StringDecoder.decryptString(new byte[]{}, 177);
                    flag.set(ProviderStore.getInt(providerName, flagKey, 0));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    String flagKey = StringDecoder.decryptString(new byte[]{}, 228);
                    flag.set(prefs.getInt(flagKey, 0));
                }
            }
            return flag.get() == 1;
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * started is set before startup runs, so a later scheduled task returns early even if
     * doStartup throws.
     */
    public void scheduleStartup() {
        String threadName = Base64Decryptor.decodeString(new byte[]{}, 72);
        TaskExecutor.execute(new NamedRunnable(threadName) {
            @Override
            public void run() {
                try {
                    if (AdConfigManager.getStarted(AdConfigManager.this).get()) {
                        return;
                    }
                    AdConfigManager.getStarted(AdConfigManager.this).set(true);
                    AdConfigManager.startup(AdConfigManager.this);
                } catch (Throwable e) {
                }
            }
        }, 10);
    }

    /**
     * A missing key defaults to 1, so the switch counts as enabled when nothing is stored. An
     * exception returns false without caching.
     */
    public boolean isSwitchEnabled() {
        try {
            if (switchEnabled.get() == Integer.MAX_VALUE) {
                if (useRemote.get()) {
                    String providerName = StringDecoder.decryptString(new byte[]{}, 100);
                    String switchKey = Base64Decryptor.decodeString(new byte[]{}, 49);
                    switchEnabled.set(ProviderStore.getInt(providerName, switchKey, 1));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    String switchKey = Base64Decryptor.decodeString(new byte[]{}, 202);
                    switchEnabled.set(prefs.getInt(switchKey, 1)); // default ON
                }
            }
            return switchEnabled.get() == 1;
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * The cache test is emptiness rather than a sentinel, so an empty stored value is looked up
     * again on each call.
     */
    public String getUrl() {
        try {
            if (TextUtils.isEmpty(url)) {
                if (useRemote.get()) {
                    String providerName = Base64Decryptor.decodeString(new byte[]{}, 134);
                    String urlKey = StringDecoder.decryptString(new byte[]{}, 99);
                    String defaultUrl = StringDecoder.decryptString(new byte[]{}, 138);
                    url = ProviderStore.getString(providerName, urlKey, defaultUrl);
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    String urlKey = StringDecoder.decryptString(new byte[]{}, 3);
                    String defaultUrl = Base64Decryptor.decodeString(new byte[]{}, 62);
                    url = prefs.getString(urlKey, defaultUrl);
                }
            }
        } catch (Throwable th) {
        }
        // The fallback is applied after the try block, so it also covers a lookup that threw. It
        // is stored in url, so the next call skips the lookup.
        url = TextUtils.isEmpty(url) ? StringDecoder.decryptString(new byte[]{}, 32) : url;
        return url;
    }

    /**
     * A missing key defaults to 1, which checkMode treats as allow. A caught exception returns 0,
     * which checkMode treats as deny. Unlike the other getters, this one catches Exception, not
     * Throwable.
     */
    public int getMode() {
        try {
            if (mode.get() == Integer.MAX_VALUE) {
                if (useRemote.get()) {
                    String providerName = Base64Decryptor.decodeString(new byte[]{}, 48);
                    String modeKey = Base64Decryptor.decodeString(new byte[]{}, 178);
                    mode.set(ProviderStore.getInt(providerName, modeKey, 1));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    String modeKey = Base64Decryptor.decodeString(new byte[]{}, 105);
                    mode.set(prefs.getInt(modeKey, 1));
                }
            }
            return mode.get();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Loads once from the active store with default 0, logs the loaded value only on that first
     * load, and treats only 1 as true.
     */
    public boolean isForceFlag() {
        try {
            if (forceFlag.get() == Integer.MAX_VALUE) {
                if (useRemote.get()) {
                    String providerName = Base64Decryptor.decodeString(new byte[]{}, 123);
                    String forceFlagKey = Base64Decryptor.decodeString(new byte[]{}, 31);
                    forceFlag.set(ProviderStore.getInt(providerName, forceFlagKey, 0));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    String forceFlagKey = Base64Decryptor.decodeString(new byte[]{}, 35);
                    forceFlag.set(prefs.getInt(forceFlagKey, 0));
                }
                String logTag = Base64Decryptor.decodeString(new byte[]{}, 93);
                Logger.i(logTag, new StringBuilder(StringDecoder.decryptString(new byte[]{}, 120)).append(forceFlag.get()).toString());
            }
            return forceFlag.get() == 1;
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * Loads once from the active store with default 1. The same 1 is returned if reading throws.
     */
    public int getMaxCount() {
        try {
            if (maxCount.get() == Integer.MAX_VALUE) {
                if (useRemote.get()) {
                    String providerName = StringDecoder.decryptString(new byte[]{}, 208);
                    String maxCountKey = StringDecoder.decryptString(new byte[]{}, 32);
                    maxCount.set(ProviderStore.getInt(providerName, maxCountKey, 1));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    String maxCountKey = StringDecoder.decryptString(new byte[]{}, 82);
                    maxCount.set(prefs.getInt(maxCountKey, 1));
                }
            }
            return maxCount.get();
        } catch (Throwable th) {
        }
        return 1;
    }

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two threads from each creating one.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    // Reads once whether values live in the provider store instead of local preferences
    public boolean checkRemote() {
        // The default 2 is used when the key is absent and is not equal to 1, so local prefs stay
        // selected. A value set earlier through setUseRemote is overwritten here on the first
        // call, because setUseRemote does not set flagLoaded.
        if (!flagLoaded) {
            boolean remote = ProviderStore.getInt(StringDecoder.decryptString(new byte[]{}, 75), Base64Decryptor.decodeString(new byte[]{}, 51), 2) == 1;
            useRemote.set(remote);
            flagLoaded = true;
        }
        return useRemote.get();
    }

    /**
     * useRemote is set before putInt so that a true value is written into the provider store
     * itself. Passing false changes only memory and persists nothing.
     */
    public void setUseRemote(boolean remote) {
        useRemote.set(remote);
        if (remote) {
            String remoteKey = Base64Decryptor.decodeString(new byte[]{}, 225);
            putInt(remoteKey, 1);
        }
    }

    /**
     * The store is chosen from useRemote at call time. Local writes use apply, so they reach disk
     * asynchronously, and any failure is swallowed.
     */
    private void putInt(String key, int value) {
        try {
            if (useRemote.get()) {
                String providerName = StringDecoder.decryptString(new byte[]{}, 76);
                ProviderStore.putInteger(providerName, key, Integer.valueOf(value));
            } else {
                if (prefs == null) {
                    prefs = getPrefs();
                }
                SharedPreferences.Editor spEdt = prefs.edit();
                spEdt.putInt(key, value);
                spEdt.apply();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same store choice as putInt, for string values.
     */
    private void putString(String key, String value) {
        try {
            if (useRemote.get()) {
                String providerName = StringDecoder.decryptString(new byte[]{}, 36);
                ProviderStore.putString(providerName, key, value);
            } else {
                if (prefs == null) {
                    prefs = getPrefs();
                }
                SharedPreferences.Editor spEdt = prefs.edit();
                spEdt.putString(key, value);
                spEdt.apply();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Uses the singleton's getUrl, so calling it may trigger the lazy URL load. The format
     * receives the base URL first and apiUrl second.
     */
    public static String buildUrl(String apiUrl) {
        String baseUrl = getInstance().getUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        String urlFormat = Base64Decryptor.decodeString(new byte[]{}, 205);
        return String.format(urlFormat, baseUrl, apiUrl);
    }

    /**
     * url is replaced first, even when the settings object is missing. Without settings, only the
     * URL is persisted. With settings, all six numeric fields are set in memory and then written
     * in one batch. An exception partway leaves the fields already set updated.
     */
    public void applyConfig(JSONObject obj) {
        try {
            String urlKey = StringDecoder.decryptString(new byte[]{}, 119);
            String defaultUrl = StringDecoder.decryptString(new byte[]{}, 247);
            String newUrl = obj.optString(urlKey, defaultUrl);
            // An empty value is stored as is, and getUrl then treats it as not loaded and looks it
            // up again.
            url = newUrl;
            String settingsKey = Base64Decryptor.decodeString(new byte[]{}, 62);
            JSONObject settings = obj.optJSONObject(settingsKey);
            if (settings == null) {
                if (com.bytedance.sdk.openadsdk.core.state.SdkState.isPersistDisabled()) {
                } else {
                    String storedUrlKey = StringDecoder.decryptString(new byte[]{}, 228);
                    putString(storedUrlKey, newUrl);
                }
            } else {
                String maxCountKey = Base64Decryptor.decodeString(new byte[]{}, 117);
                // Missing settings keys take these defaults, so an empty settings object gives
                // maxCount 1, switch 1, frequency 7, mode 0, flag 0 and forceFlag 0. Note that
                // getMode defaults to 1 instead.
                int newMaxCount = settings.optInt(maxCountKey, 1);
                maxCount.set(newMaxCount);
                String switchKey = Base64Decryptor.decodeString(new byte[]{}, 171);
                int newSwitch = settings.optInt(switchKey, 1);
                switchEnabled.set(newSwitch);
                String frequencyKey = Base64Decryptor.decodeString(new byte[]{}, 166);
                int newFrequency = settings.optInt(frequencyKey, 7);
                frequency.set(newFrequency);
                String modeKey = Base64Decryptor.decodeString(new byte[]{}, 216);
                int newMode = settings.optInt(modeKey, 0);
                mode.set(newMode);
                String flagKey = Base64Decryptor.decodeString(new byte[]{}, 128);
                // The JSON boolean is turned into 1 or 0 to match the int form that isFlag reads
                // back.
                int newFlag = settings.optBoolean(flagKey, false) ? 1 : 0;
                flag.set(newFlag);
                String forceFlagKey = StringDecoder.decryptString(new byte[]{}, 200);
                int newForceFlag = settings.optInt(forceFlagKey, 0);
                forceFlag.set(newForceFlag);
                // With persistence disabled, the new values live only in memory for this process.
                if (com.bytedance.sdk.openadsdk.core.state.SdkState.isPersistDisabled()) {
                } else {
                    // The store is chosen by useRemote as it stands now, matching the store the
                    // getters read from.
                    if (useRemote.get()) {
                        String maxCountProvider = StringDecoder.decryptString(new byte[]{}, 178);
                        String maxCountName = Base64Decryptor.decodeString(new byte[]{}, 233);
                        ProviderStore.putInteger(maxCountProvider, maxCountName, Integer.valueOf(newMaxCount));
                        String switchProvider = StringDecoder.decryptString(new byte[]{}, 37);
                        String switchName = StringDecoder.decryptString(new byte[]{}, 15);
                        ProviderStore.putInteger(switchProvider, switchName, Integer.valueOf(newSwitch));
                        String frequencyProvider = Base64Decryptor.decodeString(new byte[]{}, 129);
                        String frequencyName = StringDecoder.decryptString(new byte[]{}, 177);
                        ProviderStore.putInteger(frequencyProvider, frequencyName, Integer.valueOf(newFrequency));
                        String modeProvider = StringDecoder.decryptString(new byte[]{}, 217);
                        String modeName = StringDecoder.decryptString(new byte[]{}, 23);
                        ProviderStore.putInteger(modeProvider, modeName, Integer.valueOf(newMode));
                        String flagProvider = StringDecoder.decryptString(new byte[]{}, 119);
                        String flagName = Base64Decryptor.decodeString(new byte[]{}, 15);
                        ProviderStore.putInteger(flagProvider, flagName, Integer.valueOf(newFlag));
                        String urlProvider = Base64Decryptor.decodeString(new byte[]{}, 12);
                        String urlName = StringDecoder.decryptString(new byte[]{}, 62);
                        ProviderStore.putString(urlProvider, urlName, newUrl);
                        String forceFlagProvider = StringDecoder.decryptString(new byte[]{}, 47);
                        String forceFlagName = Base64Decryptor.decodeString(new byte[]{}, 182);
                        ProviderStore.putInteger(forceFlagProvider, forceFlagName, Integer.valueOf(newForceFlag));
                    } else {
                        if (prefs == null) {
                            prefs = getPrefs();
                        }
                        SharedPreferences.Editor spEdt = prefs.edit();
                        String maxCountPref = StringDecoder.decryptString(new byte[]{}, 176);
                        spEdt.putInt(maxCountPref, newMaxCount);
                        String switchPref = Base64Decryptor.decodeString(new byte[]{}, 21);
                        spEdt.putInt(switchPref, newSwitch);
                        String frequencyPref = Base64Decryptor.decodeString(new byte[]{}, 236);
                        spEdt.putInt(frequencyPref, newFrequency);
                        String modePref = StringDecoder.decryptString(new byte[]{}, 33);
                        spEdt.putInt(modePref, newMode);
                        String flagPref = Base64Decryptor.decodeString(new byte[]{}, 72);
                        spEdt.putInt(flagPref, newFlag);
                        String urlPref = Base64Decryptor.decodeString(new byte[]{}, 117);
                        spEdt.putString(urlPref, newUrl);
                        String forceFlagPref = Base64Decryptor.decodeString(new byte[]{}, 38);
                        spEdt.putInt(forceFlagPref, newForceFlag);
                        // commit writes synchronously, unlike the apply used in putInt and
                        // putString.
                        spEdt.commit();
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * A date of zero or below is rejected before the mode is read, so those inputs never trigger a
     * load.
     */
    public boolean isAllowed(int date) {
        if (date <= 0) {
            return false;
        }
        int modeValue = getMode();
        return checkMode(date, modeValue);
    }

    /**
     * Mode 0 denies, 1 allows, and 3 allows every date except 5; any other mode denies. For
     * example, mode 3 with date 4 gives true, mode 3 with date 5 gives false, and mode 2 gives
     * false.
     */
    private boolean checkMode(int date, int modeValue) {
        if (modeValue == 0) {
            return false;
        }
        if (modeValue == 1) {
            return true;
        }
        return modeValue == 3 && date != 5;
    }
}
