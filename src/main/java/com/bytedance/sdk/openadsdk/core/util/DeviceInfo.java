/*
 * Gathers device and environment readings (CPU and storage figures, screen and battery state,
 * brightness, volume, accessibility, signal strength, orientation, device class and local IP
 * addresses) and keeps most of them in static volatile caches, each with its own lifetime. Getters
 * check a sentinel or a timestamp first and query the system only when the cached value is missing
 * or older than its window, so repeated calls stay cheap. Two broadcast receivers and a network
 * listener push state in from outside: the receivers update screen, start time, battery and
 * volume, and the listener raises flags that force the next orientation read and IP load to start
 * fresh. IP addresses pass through three layers: in-memory results, encoded records persisted
 * through AdConfigStore with a time, and live enumeration of network interfaces, where reflection
 * is tried before the public API. buildDeviceInfoJson, putDeviceIdentifiers and putRomInfo copy
 * some of these values into JSON.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.panglearmor.sensor.RecordStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.MemoryUtils;
import com.bytedance.sdk.component.utils.NetworkStateMonitor;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;
import com.bytedance.sdk.openadsdk.core.deeplink.AdSdkCheckHelper;
import com.bytedance.sdk.openadsdk.core.device.DeviceIdentity;
import com.bytedance.sdk.openadsdk.core.executor.ExecutorSettings;
import com.bytedance.sdk.openadsdk.core.executor.ThreadTask;
import com.bytedance.sdk.openadsdk.core.info.InstallInfo;
import com.bytedance.sdk.openadsdk.config.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.settings.config.model.DownloadConfig;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.bytedance.sdk.openadsdk.state.recorder.ActivityStateRecorder;

import app.crypto.Base64Decryptor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so every cache and flag here is shared by the whole process, and the
 * register and load methods can be called from any thread.
 */
public class DeviceInfo {

    /**
     * Set to true by ConfigChangeListener when the network type changes; loadIpAddresses clears it
     * with getAndSet, so only one caller re-resolves addresses per change, and while it is true
     * isIpCacheValid reports the in-memory IPs as stale.
     */
    private static AtomicBoolean ipRefreshPending = new AtomicBoolean(false);

    /**
     * Raised on each network change and cleared by getOrientation through getAndSet, so the first
     * orientation read after a change queries the system and later reads use the cached value.
     */
    private static AtomicBoolean configChanged = new AtomicBoolean(false);
    /**
     * Holds the last network type value seen (refreshDeviceInfo seeds it and the listener compares
     * against it); -1 means no value has been recorded yet, so the first callback always counts as
     * a change.
     */
    private static AtomicInteger uiModeType = new AtomicInteger(-1);

    /**
     * These flags make registration idempotent; they are set only after registerReceiver returns
     * without throwing.
     */
    private static volatile boolean screenReceiverRegistered;
    private static volatile boolean batteryReceiverRegistered;
    // Cached screen state; revalidated periodically
    private static volatile boolean screenOn = true;
    /**
     * Measured in SystemClock.elapsedRealtime milliseconds, not wall-clock time, so changing the
     * system clock does not affect the 10-second recheck in isScreenOn.
     */
    private static long screenCheckTime = 0;

    /**
     * Kept so the unregister methods can pass the same instance that was registered.
     */
    private static volatile BatteryReceiver batteryReceiver;
    private static volatile ScreenReceiver screenReceiver;


    /**
     * -1 means orientation has not been read yet.
     */
    private static volatile int orientation = -1;
    private static String cachedHostName;
    private static volatile String cachedIdentifier;

    /**
     * -1 means not resolved; once set by getDeviceType it is kept for the rest of the process.
     */
    private static volatile int deviceType = -1;
    private static volatile long cachedIdentifierTime;
    /**
     * The signal caches hold the last formatted strings from getSignalStrength and are reused for
     * 60 seconds together with the matching times below.
     */
    private static volatile String wifiSignalCache = null;
    private static volatile String cellSignalCache = null;
    private static volatile long wifiSignalTime;
    private static volatile long cellSignalTime;


    /**
     * -2 means never read, -1 means the setting could not be read, and any other value is a 0.0 to
     * 1.0 fraction rounded to one decimal.
     */
    private static volatile float brightness = -2.0f;
    private static volatile long brightnessTime;

    /**
     * -1 means unknown; 0 and 1 are the disabled and enabled answers, reused for 60 seconds.
     */
    private static volatile int accessibilityEnabled = -1;
    private static volatile long accessibilityTime;

    /**
     * -1 is the unset sentinel; setStoredTimestamp ignores -1 so it can never overwrite a real
     * value.
     */
    private static volatile long storedTimestamp = -1;

    /**
     * Initialized when the class loads and moved forward by ScreenReceiver on one of its actions.
     */
    private static volatile long startTime = System.currentTimeMillis();

    /**
     * -1 means the volume has not been read; BatteryReceiver can refresh it through
     * setMusicVolume.
     */
    private static volatile int musicVolume = -1;

    /**
     * Results of the last loadIpAddresses call (and of the live fallback in resolveIpAddresses),
     * reused for 30 minutes by isIpCacheValid.
     */
    private static volatile String ipv4Address;
    private static volatile String ipv6Address;
    private static volatile long ipLookupTime;

    /**
     * Filled by resolveIpAddresses and by the stored records in loadIpAddresses; when both are
     * non-empty, getIpAddresses can answer from them at once.
     */
    private static volatile String cachedIpv4;
    private static volatile String cachedIpv6;

    /**
     * Returns true unless the remote switch list is enabled and holds a matching entry that turns
     * the feature off. It walks the JSON array and takes the first object whose first checked key
     * is present and whose second key equals the expected value, then returns that object's flag,
     * defaulting to true. A missing match, a non-object element or unparseable JSON all fall back
     * to true, so collection stays on by default.
     */
    public static boolean isConfigAllowed() {
        if (!SdkContext.getSettings().isSwitchListEnabled()) {
            return true;
        }
        String config = AdSdkManager.getInstance().getSwitchConfig();
        try {
            JSONArray configArray = new JSONArray(config);
            int length = configArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = configArray.optJSONObject(i);
                if (item != null && !item.isNull(Base64Decryptor.decodeString(new byte[]{}, 9))
                        && Base64Decryptor.decodeString(new byte[]{}, 190).equals(item.optString(Base64Decryptor.decodeString(new byte[]{}, 152)))) {
                    return item.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 193), true);
                }
            }
            return true;
        } catch (JSONException e) {
            return true;
        }
    }

    /**
     * True when more than duration milliseconds have passed since timestamp; with timestamp 1000,
     * duration 30000 and now 31001, the gap 30001 exceeds the window, so the value is expired. A
     * timestamp of 0 makes any real duration count as expired.
     */
    private static boolean isExpired(long timestamp, long duration) {
        return System.currentTimeMillis() - timestamp > duration;
    }

    /**
     * The in-memory IPs count as valid only if no network change is pending, the last lookup is
     * under 30 minutes old and an IPv4 address is present; an IPv6-only result is therefore
     * reloaded on each call.
     */
    private static boolean isIpCacheValid() {
        return !ipRefreshPending.get() && !isExpired(ipLookupTime, 1000 * 60 * 30) && !TextUtils.isEmpty(ipv4Address);
    }

    /**
     * Takes a snapshot of CPU count, maximum and minimum CPU frequency, a property read from a
     * file, data and cache directory sizes, free memory and a browser-file flag. Each value is
     * written to AdConfigStore and mirrored into a static field on AdUtils, so later readers can
     * use either copy without recomputing. Without a context the method does nothing at all.
     */
    public static void reportDeviceInfo() {
        Context context = SdkContext.getContext();
        if(context == null) {
            return;
        }

        int cpuCount = AdUtils.getProcessorCount();
        AdConfigStore.getInstance().putInt(StringDecoder.decryptString(new byte[]{}, 47), cpuCount);
        AdUtils.cachedCountSetting = cpuCount;

        // The processor count is read again here and passed in, so the frequency readers receive
        // the number of cores to scan.
        int cpuMaxFreq = AdUtils.readMaxFileValue(AdUtils.getProcessorCount());
        AdConfigStore.getInstance().putInt(Base64Decryptor.decodeString(new byte[]{}, 105), cpuMaxFreq);
        AdUtils.cachedMaxSetting = cpuMaxFreq;

        int cpuMinFreq = AdUtils.readMinFileValue(AdUtils.getProcessorCount());
        AdConfigStore.getInstance().putInt(Base64Decryptor.decodeString(new byte[]{}, 12), cpuMinFreq);
        AdUtils.cachedMinSetting = cpuMinFreq;

        // The property is stored only when the read returns non-null, so a failed read leaves any
        // earlier stored value in place.
        String bootTime = AdUtils.readPropertyFromFile(context, Base64Decryptor.decodeString(new byte[]{}, 42));
        if (null != bootTime) {
            AdConfigStore.getInstance().putString(StringDecoder.decryptString(new byte[]{}, 230), bootTime);
            AdUtils.cachedStringSetting = bootTime;
        }

        long dataSize = AdUtils.getDataDirSize();
        AdConfigStore.getInstance().putLong(StringDecoder.decryptString(new byte[]{}, 221), dataSize);
        AdUtils.cachedTimeSetting = dataSize;

        long memFree = MemoryUtils.getFreeMemory();
        AdConfigStore.getInstance().putLong(StringDecoder.decryptString(new byte[]{}, 166), memFree);
        AdUtils.cachedDataLimit = memFree;

        long cacheSize = AdUtils.getCacheDirSize();
        AdConfigStore.getInstance().putLong(Base64Decryptor.decodeString(new byte[]{}, 0), cacheSize);
        AdUtils.cachedLongValue = cacheSize;

        // Stored as 1 or 0 rather than a boolean, matching the other integer entries.
        int packageInstalled = AdUtils.hasBrowserFiles() ? 1 : 0;
        AdConfigStore.getInstance().putInt(Base64Decryptor.decodeString(new byte[]{}, 39), packageInstalled);
        AdUtils.cachedIntSetting = packageInstalled;
    }

    /**
     * Unregisters only if registration succeeded earlier; any error from the framework, such as
     * for a receiver that is no longer registered, is logged instead of thrown.
     */
    public static void unregisterBatteryReceiver() {
        try {
            if (batteryReceiverRegistered) {
                if (batteryReceiver != null) {
                    SdkContext.getContext().getApplicationContext().unregisterReceiver(batteryReceiver);
                }
                return;
            }
            return;
        } catch (Throwable e) {
            Logger2.printError(e);
        }
    }

    /**
     * Registers once per process on the application context, so the receiver outlives any single
     * activity; failures are swallowed and leave the flag false, so a later call tries again.
     */
    public static void registerBatteryReceiver(Context context) {
        if (batteryReceiverRegistered) {
            return;
        }
        try {
            batteryReceiver = new BatteryReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decryptString(new byte[]{}, 159));
            filter.addAction(StringDecoder.decryptString(new byte[]{}, 208));
            context.getApplicationContext().registerReceiver(batteryReceiver, filter);
            batteryReceiverRegistered = true;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Seeds screenOn from PowerManager before listening, so the cache is correct even before the
     * first broadcast arrives. The seed and the registration are in separate try blocks, so a
     * failing power service does not stop the receiver from being registered.
     */
    public static void registerScreenReceiver(Context context) {
        if (screenReceiverRegistered) {
            return;
        }
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 249));
            if (powerManager != null) {
                screenOn = powerManager.isScreenOn();
            }
        } catch (Throwable e) {
            Logger2.printError(e);
        }
        try {
            screenReceiver = new ScreenReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Base64Decryptor.decodeString(new byte[]{}, 113));
            filter.addAction(StringDecoder.decryptString(new byte[]{}, 164));
            filter.addAction(StringDecoder.decryptString(new byte[]{}, 222));
            context.getApplicationContext().registerReceiver(screenReceiver, filter);
            screenReceiverRegistered = true;
        } catch (Throwable e) {
            Logger2.printError(e);
        }
    }

    /**
     * Same guard as unregisterBatteryReceiver: nothing happens unless registration succeeded
     * earlier.
     */
    public static void unregisterScreenReceiver() {
        try {
            if (screenReceiverRegistered) {
                if (screenReceiver != null) {
                    SdkContext.getContext().getApplicationContext().unregisterReceiver(screenReceiver);
                }
                return;
            }
            return;
        } catch (Throwable e) {
            Logger2.printError(e);
        }
    }

    /**
     * A fresh listener is created per call, so calling this more than once passes more than one
     * listener to NetworkStateMonitor.
     */
    public static void registerConfigListener(Context context) {
        NetworkStateMonitor.register(new ConfigChangeListener(), context);
    }


    /**
     * Returns its argument so callers can set and test in one expression; isScreenOn only
     * re-queries the system while this value is false.
     */
    public static boolean setScreenOn(boolean on) {
        screenOn = on;
        return on;
    }


    /**
     * Masks the low four bits of uiMode (the UI mode type) and compares with 4, the television
     * type; a uiMode of 0x24 masks to 4 and counts as a TV, while any error counts as not a TV.
     */
    public static boolean isTelevision(Context context) {
        boolean isTv = false;
        try {
            int mode = context.getResources().getConfiguration().uiMode;
            if ((mode & 15) == 4) {
                isTv = true;
            }
        } catch (Throwable th) {
            // ignore
        }
        return isTv;
    }


    /**
     * The low four bits of screenLayout are the size class; 3 (large) or 4 (extra large) pass, so
     * a layout of 0x13 masks to 3 and counts as large.
     */
    public static boolean isLargeScreen(Context context) {
        try {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            return (configuration.screenLayout & 15) >= 3;
        } catch (Throwable th) {
            //ignore
        }
        return false;
    }

    /**
     * The first successful read is kept for the process; later changes arrive only through
     * setMusicVolume. Failures return 0 without caching, so the next call tries again.
     */
    public static int getMusicVolume() {
        if (musicVolume >= 0) {
            return musicVolume;
        }
        try {
            AudioManager audioManager = (AudioManager) SdkContext.getContext().getSystemService(StringDecoder.decryptString(new byte[]{}, 215));
            if (audioManager == null) {
                return 0;
            }
            // Stream 3 is the music stream in AudioManager.
            musicVolume = audioManager.getStreamVolume(3);
            return musicVolume;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int setMusicVolume(int i) {
        musicVolume = i;
        return i;
    }

    public static float getBrightness() {
        // The stored value is reused for 30 seconds, but -2 (never read) always forces a read.
        if (brightness != -2f && !isExpired(brightnessTime, 30000)) {
            return brightness;
        }
        int brightValue = -1;
        try {
            Context context = SdkContext.getContext();
            if (context != null) {
                // The system setting is read with -1 as the default, so a missing setting takes
                // the unreadable path below.
                brightValue = Settings.System.getInt(context.getContentResolver(), Base64Decryptor.decodeString(new byte[]{}, 146), -1);
            }
        } catch (Throwable th) {
            Logger2.warn(StringDecoder.decryptString(new byte[]{}, 25), th.getMessage());
        }
        if (brightValue < 0) {
            brightness = -1.0f;
        } else {
            // Scales the 0 to 255 setting to a fraction with one decimal: a value of 128 gives 128
            // / 255 = 0.502, times 10 is 5.02, rounded to 5, then 0.5.
            brightness = Math.round(((float) brightValue) / 255f * 10.0f) / 10.0f;
        }
        // The time is stored on both paths, so a failed read is also cached for 30 seconds as -1.
        brightnessTime = System.currentTimeMillis();
        return brightness;
    }

    /**
     * @return 0: disabled  - 1: enabled  - -1: unknown
     */
    public static int isAccessibilityEnabled() {
        // Reuses the answer for 60 seconds; -1 is never cached, so an unknown state is re-queried
        // on every call.
        if (accessibilityEnabled != -1 && !isExpired(accessibilityTime, 60000)) {
            return accessibilityEnabled;
        }
        AccessibilityManager manager = (AccessibilityManager) SdkContext.getContext().getSystemService(StringDecoder.decryptString(new byte[]{}, 134));
        // Returns -1 without recording a time, so the next call asks the system again.
        if (manager == null) {
            return -1;
        }
        accessibilityEnabled = manager.isEnabled() ? 1 : 0;
        accessibilityTime = System.currentTimeMillis();
        return accessibilityEnabled;
    }

    /**
     * Resolves once per process to 3 for TV, 2 for a large screen and 1 otherwise. With useCache,
     * a persisted answer up to 2592000000 ms (30 days) old is tried first and the computed answer
     * is persisted afterwards; an unparseable stored value is ignored and the type is computed.
     */
    public static int getDeviceType(Context context, boolean useCache) {
        if (deviceType != -1) {
            return deviceType;
        }
        if (useCache) {
            String value = AdConfigStore.getInstance().getJsonValueIfFresh(Base64Decryptor.decodeString(new byte[]{}, 120), 2592000000L);
            try {
                if (!TextUtils.isEmpty(value)) {
                    deviceType = Integer.parseInt(value);
                }
            } catch (Exception e) {
            }
            if (deviceType != -1) {
                return deviceType;
            }
        }
        // TV is checked before screen size, so a TV with a large layout still reports 3.
        if (isTelevision(context)) {
            deviceType = 3;
        } else if (isLargeScreen(context)) {
            deviceType = 2;
        } else {
            deviceType = 1;
        }
        if (useCache) {
            AdConfigStore.getInstance().putJsonWithTime(Base64Decryptor.decodeString(new byte[]{}, 245), String.valueOf(deviceType));
        }
        return deviceType;
    }

    /**
     * Recomputes when nothing is cached yet or when a network change raised the flag; getAndSet
     * clears the flag in the same step, so concurrent callers do not both recompute.
     */
    public static int getOrientation() {
        if (orientation == -1 || configChanged.getAndSet(false)) {
            orientation = DeviceIdUtils.getOrientation(SdkContext.getContext());
        }
        return orientation;
    }

    /**
     * 0: wifi
     * 1: cell
     */
    public static String getNetworkSignal(int type) {
        // Each type has its own cache with a 60-second window; an empty cached string counts as
        // missing, and type values other than 0 and 1 are never cached.
        if (type == 0 && !TextUtils.isEmpty(wifiSignalCache) && !isExpired(wifiSignalTime, 60000)) {
            return wifiSignalCache;
        }
        if (type == 1 && !TextUtils.isEmpty(cellSignalCache) && !isExpired(cellSignalTime, 60000)) {
            return cellSignalCache;
        }
        String signal = getSignalStrength(type);
        if (type == 0) {
            wifiSignalCache = signal;
            wifiSignalTime = System.currentTimeMillis();
        } else if (type == 1) {
            cellSignalCache = signal;
            cellSignalTime = System.currentTimeMillis();
        }
        return signal;
    }

    /**
     * Builds a signal reading as a formatted string, with a different fixed marker for each case
     * where no number can be produced. Network type 4 takes the Wi-Fi branch; every other type
     * goes through the cellular checks, so a Wi-Fi request on a cellular network gets the marker
     * for a type mismatch.
     */
    private static String getSignalStrength(int type) {
        int level = -1;
        int networkType = DeviceIdUtils.getNetworkType(SdkContext.getContext());
        DownloadConfig downloadConfig = AdSdkManager.getInstance().getDownloadConfig();
        if (networkType == 4) {
            // WIFI
            try {
                // Wi-Fi RSSI is read only when the download config allows it; otherwise a fixed
                // marker is returned.
                if (type == 0 && downloadConfig.isWifiAllowed()) {
                    WifiInfo wifiInfo = AdSessionInfo.getWifiInfo();
                    if (wifiInfo == null) {
                        return Base64Decryptor.decodeString(new byte[]{}, 217);
                    }
                    return wifiInfo.getRssi() + StringDecoder.decryptString(new byte[]{}, 24);
                }
                return StringDecoder.decryptString(new byte[]{}, 154);
            } catch (Throwable ignored) {
                return StringDecoder.decryptString(new byte[]{}, 234);
            }
        }
        // Cell readings need both the cellular and telephony switches in the download config.
        if (!downloadConfig.isCellAllowed() || !downloadConfig.isTelephonyAllowed()) {
            return Base64Decryptor.decodeString(new byte[]{}, 113);
        }

        try {
            // Requires a request for type 1 and permission to read cell info; any other
            // combination returns a fixed marker.
            if (type != 1 || !AdSessionInfo.canReadCellInfo()) {
                return Base64Decryptor.decodeString(new byte[]{}, 117);
            }

            TelephonyManager telephonyManager = AdSessionInfo.getTelephonyManager();
            int sdkInt = Build.VERSION.SDK_INT;
            if (telephonyManager == null) {
                return Base64Decryptor.decodeString(new byte[]{}, 142);
            }

            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            if (cellInfos == null) {
                return Base64Decryptor.decodeString(new byte[]{}, 228);
            }

            // Only the first reported cell is used, typically the serving cell, and its dBm value
            // comes from the subtype's signal strength object.
            CellInfo cellInfo = cellInfos.get(0);
            if (cellInfo instanceof CellInfoGsm) {
                level = ((CellInfoGsm) cellInfo).getCellSignalStrength().getDbm();
            } else if (cellInfo instanceof CellInfoCdma) {
                level = ((CellInfoCdma) cellInfo).getCellSignalStrength().getDbm();
            } else if (cellInfo instanceof CellInfoLte) {
                level = ((CellInfoLte) cellInfo).getCellSignalStrength().getDbm();
            } else if (cellInfo instanceof CellInfoWcdma) {
                level = ((CellInfoWcdma) cellInfo).getCellSignalStrength().getDbm();
            } else if (sdkInt >= 29 && (cellInfo instanceof CellInfoNr)) {
                level = ((CellInfoNr) cellInfo).getCellSignalStrength().getDbm();
            } else if (sdkInt >= 29 && (cellInfo instanceof CellInfoTdscdma)) {
                level = ((CellInfoTdscdma) cellInfo).getCellSignalStrength().getDbm();
            } else {
                return Base64Decryptor.decodeString(new byte[]{}, 197);
            }

            // Integer.MIN_VALUE is treated as no reading and gets its own marker instead of a
            // number.
            if (Integer.MIN_VALUE != level) {
                return level + Base64Decryptor.decodeString(new byte[]{}, 184);
            }
            return StringDecoder.decryptString(new byte[]{}, 140);
        } catch (Throwable th) {
            return Base64Decryptor.decodeString(new byte[]{}, 40);
        }
    }

    public static long getStartTime() {
        return startTime;
    }

    public static long setStartTime(long time) {
        startTime = time;
        return time;
    }

    /**
     * Prefers the in-memory value and otherwise reads the stored one with -1 as default; the
     * stored value is not copied into memory, so each miss reads the store again.
     */
    public static long getStoredTimestamp() {
        if (storedTimestamp != -1) {
            return storedTimestamp;
        }
        return AdConfigStore.getInstance().getLong(Base64Decryptor.decodeString(new byte[]{}, 124), -1L);
    }

    /**
     * Skips the sentinel and repeated values, so the store is written only when the timestamp
     * actually changes.
     */
    public static void setStoredTimestamp(long j) {
        if (j == -1) {
            return;
        }
        if (storedTimestamp == j) {
            return;
        }
        storedTimestamp = j;
        AdConfigStore.getInstance().putLong(Base64Decryptor.decodeString(new byte[]{}, 166), j);
    }

    /**
     * Fills the request object in a fixed order; the first exception stops the filling and the
     * object is returned with whatever fields were already added, never null.
     */
    public static JSONObject buildDeviceInfoJson(int cacheConfig) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 232), AdSdkManager.getInstance().getPrimaryInfo());
            jSONObject.put(StringDecoder.decryptString(new byte[]{}, 150), AdSdkManager.getInstance().getSecondaryInfo());
            putDeviceIdentifiers(jSONObject);
            DeviceInfoUtils.putAdSizeInfo(jSONObject, cacheConfig);
            jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 160), AdSdkManager.getInstance().getExtraInfo());
            // Install info is added only when the given cache config is not a valid type in
            // AdConfigStore.
            if (!AdConfigStore.getInstance().isValidType(cacheConfig)) {
                jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 252), InstallInfo.getValue());
            }
            jSONObject.put(StringDecoder.decryptString(new byte[]{}, 252), DeviceIdentity.getDeviceId());
            jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 17), AdSdkCheckHelper.getInstance().getStatus());
            jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 174), DeviceIdentity.getAppLabel(SdkContext.getContext()));
        } catch (Exception ignored) {
        }
        return jSONObject;
    }

    /**
     * Uses its own try block, so a failure while reading identifiers leaves out only these fields
     * and buildDeviceInfoJson continues with the rest.
     */
    private static void putDeviceIdentifiers(JSONObject jSONObject) {
        try {
            jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 230), AdUtils.getDeviceIdentifier());
            jSONObject.put(StringDecoder.decryptString(new byte[]{}, 54), AdUtils.getSecondaryIdentifier());
            jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 158), AdUtils.getExtraIdentifier());
        } catch (Exception ignored) {
        }
    }

    /**
     * putOpt skips a null value, so ROM fields the helper cannot read are left out of the object
     * instead of stored as null. Two branches write different key sets depending on
     * RomUtils.isSpecialRom, and the brand field is added in both cases.
     */
    public static void putRomInfo(JSONObject jSONObject) throws JSONException {
        if (RomUtils.isSpecialRom()) {
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 18), Base64Decryptor.decodeString(new byte[]{}, 99));
            jSONObject.putOpt(StringDecoder.decryptString(new byte[]{}, 247), RomUtils.getRomName());
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 96), RomUtils.getRomVersion());
            jSONObject.putOpt(StringDecoder.decryptString(new byte[]{}, 203), RomUtils.getRomBuild());
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 64), RomUtils.getRomCode());
            // The feature state is encoded as 1 when enabled and 2 otherwise.
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 96), RomUtils.isRomFeatureEnabled(SdkContext.getContext()) ? 1 : 2);
        } else {
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 79), Base64Decryptor.decodeString(new byte[]{}, 3));
        }
        jSONObject.putOpt(StringDecoder.decryptString(new byte[]{}, 0), Build.BRAND);
    }

    /**
     * Returns a BCP 47 tag from the default locale, for example "en-US", or an empty string if the
     * tag is empty.
     */
    public static String getLanguage() {
        String languageTag = Locale.getDefault().toLanguageTag();
        if (!TextUtils.isEmpty(languageTag)) {
            return languageTag;
        }
        return "";
    }

    /**
     * Lists IPv6 addresses of two named interfaces as small JSON objects with a type and an
     * uppercase address. The interface check and the switch-list check come first, and each
     * returns an empty array; any exception during the walk is logged and the entries built so far
     * are returned.
     */
    public static JSONArray getIpAddressesJson() {
        JSONArray jSONArray = new JSONArray();
        try {
            if (NetworkInterface.getNetworkInterfaces() == null) {
                return new JSONArray();
            }

            if (!isConfigAllowed()) {
                return new JSONArray();
            }

            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (StringDecoder.decryptString(new byte[]{}, 70).equals(name) || Base64Decryptor.decodeString(new byte[]{}, 230).equals(name)) {
                    for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                        String hostAddress = inetAddress.getHostAddress();
                        // A colon marks an IPv6 textual address, so IPv4 addresses are skipped
                        // here.
                        if (!TextUtils.isEmpty(hostAddress) && hostAddress.indexOf(':') >= 0) {
                            // The position of '%' marks the scope suffix, for example
                            // "fe80::1%wlan0"; cutting there keeps only "fe80::1" before
                            // uppercasing.
                            int indexOf = hostAddress.indexOf('%');
                            if (Base64Decryptor.decodeString(new byte[]{}, 143).equals(name)) {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 234), Base64Decryptor.decodeString(new byte[]{}, 210));
                                jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 235), (indexOf >= 0 ? hostAddress.substring(0, indexOf) : hostAddress).toUpperCase());
                                jSONArray.put(jSONObject);
                            } else if (Base64Decryptor.decodeString(new byte[]{}, 224).equals(name)
                                    || Base64Decryptor.decodeString(new byte[]{}, 158).equalsIgnoreCase(hostAddress.split(StringDecoder.decryptString(new byte[]{}, 55))[0])) {
                                String substring = indexOf >= 0 ? hostAddress.substring(0, indexOf) : hostAddress;
                                JSONObject jSONObject2 = new JSONObject();
                                jSONObject2.put(StringDecoder.decryptString(new byte[]{}, 122), Base64Decryptor.decodeString(new byte[]{}, 143));
                                jSONObject2.put(StringDecoder.decryptString(new byte[]{}, 207), substring.toUpperCase());
                                jSONArray.put(jSONObject2);
                            }
                        }
                    }
                }
            }
            return jSONArray;
        } catch (Exception e) {
            Logger2.printError(e);
        }
        return jSONArray;
    }

    /**
     * Walks all network interfaces and stops as soon as one IPv4 and one IPv6 address are found;
     * index 0 holds IPv4 and index 1 IPv6, and a slot with no address stays "". Any error ends the
     * walk and returns whatever was found, with no exception to the caller.
     */
    private static String[] resolveIpAddresses() {
        String[] iparray = {"", ""};
        try {
            Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            boolean hasIpv4 = false;
            boolean hasIpv6 = false;
            while (iterator.hasNext()) {
                for (InetAddress inetAddress : getInterfaceAddresses(iterator.next())) {
                    boolean isIpv4 = inetAddress instanceof Inet4Address;
                    // Once a family has been found through the public-API path, further addresses
                    // of that family are skipped.
                    if (isIpv4 && hasIpv4 || !isIpv4 && hasIpv6) {
                        continue;
                    }
                    // The reflective read is tried first; when it completes without an exception
                    // the public-API path is skipped for that address, whether or not it stored a
                    // value.
                    if (resolveIpFromField(isIpv4, inetAddress, iparray)) {
                        if (!TextUtils.isEmpty(iparray[0]) && !TextUtils.isEmpty(iparray[1])) {
                            return iparray;
                        }
                        continue;
                    }
                    String hostAddress = inetAddress.getHostAddress();
                    // Addresses starting with the filtered prefix are skipped.
                    if (!TextUtils.isEmpty(hostAddress) && !hostAddress.startsWith(Base64Decryptor.decodeString(new byte[]{}, 16))) {
                        if (isIpv4) {
                            // The raw address goes into the in-memory caches and an encoded copy
                            // is persisted through AdConfigStore, which loadIpAddresses later
                            // reads back.
                            String encoded = JsonUtils.encode(hostAddress);
                            AdConfigStore.getInstance().setFileName(encoded);
                            iparray[0] = hostAddress;
                            cachedIpv4 = hostAddress;
                            ipv4Address = hostAddress;
                            if (hasIpv6) {
                                return iparray;
                            }
                            hasIpv4 = true;
                            continue;
                        }
                        // The scope suffix is cut before the IPv6 check, so "2001:db8::1%wlan0" is
                        // tested as "2001:db8::1".
                        int indexOf = hostAddress.indexOf('%');
                        if (indexOf >= 0) {
                            hostAddress = hostAddress.substring(0, indexOf);
                        }
                        if (isValidIpv6(hostAddress)) {
                            String encoded = JsonUtils.encode(hostAddress);
                            AdConfigStore.getInstance().setIp(encoded);
                            iparray[1] = hostAddress;
                            cachedIpv6 = hostAddress;
                            ipv6Address = hostAddress;
                            if (hasIpv4) {
                                return iparray;
                            }
                            hasIpv6 = true;
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
        return iparray;
    }

    /**
     * Prefers the address array held in the interface's internal field and falls back to
     * getInetAddresses when the field is absent, of another type or unreadable.
     */
    private static List<InetAddress> getInterfaceAddresses(NetworkInterface networkInterface) {
        if (networkInterface == null) {
            return Collections.emptyList();
        }
        try {
            Object field = ReflectionHelper.getFieldValue(networkInterface, Base64Decryptor.decodeString(new byte[]{}, 91), StringDecoder.decryptString(new byte[]{}, 32), null);
            if (!(field instanceof InetAddress[])) {
                return Collections.list(networkInterface.getInetAddresses());
            }
            return Arrays.asList((InetAddress[]) field);
        } catch (Throwable ignored) {
            return Collections.list(networkInterface.getInetAddresses());
        }
    }

    // Reads the raw address out of the InetAddress internals through reflection
    private static boolean resolveIpFromField(boolean isIpv4, InetAddress inetAddress, String[] iparray) {
        // Returns true for a family whose slot is already filled, so the caller treats that
        // address as handled without more reflection.
        try {
            if (isIpv4 && !TextUtils.isEmpty(iparray[0])) {
                return true;
            }
            if (!isIpv4 && !TextUtils.isEmpty(iparray[1])) {
                return true;
            }
            // The first read yields the internal holder object; the address itself is then read
            // from a field of that holder, whose class is taken at runtime.
            Field declaredField = isIpv4 ? InetAddress.class.getDeclaredField(StringDecoder.decryptString(new byte[]{}, 64)) : Inet6Address.class.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 64));
            declaredField.setAccessible(true);
            Object obj = declaredField.get(inetAddress);
            Class<?> cls = obj.getClass();
            if (isIpv4) {
                Field declaredField2 = cls.getDeclaredField(StringDecoder.decryptString(new byte[]{}, 230));
                declaredField2.setAccessible(true);
                Object obj2 = declaredField2.get(obj);
                int i = 0;
                if (obj2 instanceof Integer) {
                    i = ((Integer) obj2).intValue();
                }
                // Unpacks the big-endian int into four octets: 0xC0A80001 gives 192, 168, 0, 1.
                byte[] bytes = {(byte) ((i >> 24) & 255), (byte) ((i >> 16) & 255), (byte) ((i >> 8) & 255), (byte) (i & 255)};
                String ipv4 = formatIpv4(bytes);
                // A first octet of 127 is loopback, so the slot stays empty while the method still
                // returns true.
                if (bytes[0] != 127) {
                    iparray[0] = ipv4;
                }
            } else {
                Field declaredField3 = cls.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 248));
                declaredField3.setAccessible(true);
                Object obj3 = declaredField3.get(obj);
                if (obj3 instanceof byte[]) {
                    String ipv6 = formatIpv6((byte[]) obj3);
                    if (isValidIpv6(ipv6)) {
                        iparray[1] = ipv6;
                    }
                }
            }
            // True means reflection completed even if no value was stored; only an exception
            // returns false and sends the caller to the public API.
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Masks each byte with 255 so signed bytes print as 0 to 255; byte -64 prints as 192.
     */
    private static String formatIpv4(byte[] bArr) {
        StringBuilder sb = new StringBuilder(15);
        sb.append(bArr[0] & 255);
        sb.append(Base64Decryptor.decodeString(new byte[]{}, 55));
        sb.append(bArr[1] & 255);
        sb.append(Base64Decryptor.decodeString(new byte[]{}, 70));
        sb.append(bArr[2] & 255);
        sb.append(StringDecoder.decryptString(new byte[]{}, 56));
        sb.append(bArr[3] & 255);
        return sb.toString();
    }

    /**
     * Joins eight 16-bit groups in lowercase hex with no leading zeros and no "::" compression, so
     * bytes 0x20, 0x01, 0x0d, 0xb8 begin the text "2001" then "db8", and a zero group prints as
     * "0". The input must hold at least 16 bytes.
     */
    private static String formatIpv6(byte[] bArr) {
        StringBuilder sb = new StringBuilder(39);
        for (int i = 0; i < 8; i++) {
            int byteIndex = i << 1;
            // The & 65280 mask drops the sign extension of the high byte: byte 0xFE is -2, -2 << 8
            // is 0xFFFFFE00, and the mask leaves 0xFE00.
            sb.append(Integer.toHexString(((bArr[byteIndex] << 8) & 65280) | (bArr[byteIndex + 1] & 255)));
            if (i < 7) {
                sb.append(Base64Decryptor.decodeString(new byte[]{}, 162));
            }
        }
        return sb.toString();
    }

    // Asks a reflectively loaded helper for the NI_NUMERICHOST form of the address
    private static boolean resolveIpViaNumericHost(boolean isIpv4, InetAddress inetAddress, String[] iparray) {
        try {
            if (isIpv4 && !TextUtils.isEmpty(iparray[0])) {
                return true;
            }
            if (!isIpv4 && !TextUtils.isEmpty(iparray[1])) {
                return true;
            }
            Class<?> cls = Class.forName(Base64Decryptor.decodeString(new byte[]{}, 206));
            Field declaredField = cls.getDeclaredField(StringDecoder.decryptString(new byte[]{}, 96));
            declaredField.setAccessible(true);
            Object obj = declaredField.get(cls);
            Method method = obj.getClass().getMethod(StringDecoder.decryptString(new byte[]{}, 4), InetAddress.class, Integer.TYPE);
            method.setAccessible(true);
            Object invoke = method.invoke(obj, inetAddress, Integer.valueOf(OsConstants.NI_NUMERICHOST));
            if (invoke == null) {
                return false;
            }
            String hostAddress = (String) invoke;
            if (hostAddress.startsWith(Base64Decryptor.decodeString(new byte[]{}, 106))) {
                return true;
            }
            if (isIpv4) {
                iparray[0] = hostAddress;
            } else {
                int indexOf = hostAddress.indexOf('%');
                if (indexOf >= 0) {
                    hostAddress = hostAddress.substring(0, indexOf);
                }
                if (!isValidIpv6(hostAddress)) {
                    return true;
                }
                iparray[1] = hostAddress;
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Accepts only text whose first character is 2, 3 or 5 and whose second is a hex digit, so
     * "2001:db8::1" passes, while link-local "fe80::1" and loopback "0:0:0:0:0:0:0:1" fail.
     */
    private static boolean isValidIpv6(String ipv6) {
        if (TextUtils.isEmpty(ipv6)) {
            return false;
        }
        char first = ipv6.charAt(0);
        if (first != '2' && first != '3' && first != '5') {
            return false;
        }
        if (ipv6.length() < 2) {
            return false;
        }
        char second = ipv6.charAt(1);
        if (second >= '0' && second <= '9') {
            return true;
        }
        if (second >= 'a' && second <= 'f') {
            return true;
        }
        if (second >= 'A' && second <= 'F') {
            return true;
        }
        return false;
    }

    /**
     * Uses the in-memory address while it is valid and otherwise runs the full load, which may
     * return a stored or freshly resolved value.
     */
    public static String getIpv4Address() {
        if (isIpCacheValid()) {
            return ipv4Address;
        }
        return loadIpAddresses(false)[0];
    }

    public static String getIpv6Address() {
        if (isIpCacheValid()) {
            return ipv6Address;
        }
        return loadIpAddresses(false)[1];
    }

    /**
     * Returns a pair of empty strings when the switch list disables collection. When async
     * execution is enabled and both cached addresses are present, it answers from the cache at
     * once and schedules a refresh on a background task with priority 5, so the cache is updated
     * for later callers; otherwise it enumerates interfaces on the calling thread.
     */
    public static String[] getIpAddresses() {
        if (!isConfigAllowed()) {
            return new String[]{"", ""};
        }
        if (ExecutorSettings.isAsyncEnabled() && !TextUtils.isEmpty(cachedIpv4) && !TextUtils.isEmpty(cachedIpv6)) {
            new ThreadTask(StringDecoder.decryptString(new byte[]{}, 164)).setPriority(5).execute(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo.refreshIpAddresses();
                }
            });
            return new String[]{cachedIpv4, cachedIpv6};
        }
        return resolveIpAddresses();
    }

    public static String[] refreshIpAddresses() {
        return resolveIpAddresses();
    }

    /**
     * Chooses between in-memory, stored and live addresses. A valid in-memory result is returned
     * as is; otherwise the stored IPv4 and IPv6 records, each an encoded address with a time, are
     * read. With z set, any stored address is returned without age checks. After a network change
     * the live lookup runs and stored values are used only if it finds nothing; otherwise stored
     * entries older than one hour are dropped and the live lookup runs only if both are gone. The
     * chosen pair becomes the in-memory result with a new lookup time.
     */
    public static String[] loadIpAddresses(boolean z) {
        if (isIpCacheValid()) {
            return new String[]{ipv4Address, ipv6Address};
        }
        String[] iparray = {"", ""};
        String ipConfig = AdConfigStore.getInstance().getFileName();
        String ipv4Str = null;
        long v4Time = 0;
        String ipv6Str = null;
        long v6Time = 0;
        try {
            if (ipConfig != null) {
                JSONObject ipv4Json = new JSONObject(ipConfig);
                ipv4Str = JsonUtils.decode(ipv4Json.getString(Base64Decryptor.decodeString(new byte[]{}, 90)));
                v4Time = ipv4Json.getLong(StringDecoder.decryptString(new byte[]{}, 85));
            }
            String ipv6Config = AdConfigStore.getInstance().getIp();
            if (ipv6Config != null) {
                JSONObject ipv6Json = new JSONObject(ipv6Config);
                ipv6Str = JsonUtils.decode(ipv6Json.getString(StringDecoder.decryptString(new byte[]{}, 135)));
                v6Time = ipv6Json.getLong(StringDecoder.decryptString(new byte[]{}, 168));
            }
        } catch (JSONException e) {
        }
        if (ipv4Str != null || ipv6Str != null) {
            iparray[0] = ipv4Str;
            cachedIpv4 = ipv4Str;
            iparray[1] = ipv6Str;
            cachedIpv6 = ipv6Str;
            if (z) {
                return iparray;
            }
        }
        String[] shouldReport = iparray;
        if (ipRefreshPending.getAndSet(false)) {
            shouldReport = ensureIpAddresses();
            if (TextUtils.isEmpty(shouldReport[0]) && TextUtils.isEmpty(shouldReport[1])) {
                shouldReport[0] = ipv4Str == null ? "" : ipv4Str;
                shouldReport[1] = ipv6Str != null ? ipv6Str : "";
            }
        } else {
            // 3600000 ms is one hour: a record stored at 10:00 is still used at 10:59 but dropped
            // at 11:01, which forces a live lookup if IPv6 is also missing.
            if (ipv4Str != null && System.currentTimeMillis() - v4Time > 3600000) {
                ipv4Str = null;
            }
            String validIpv6 = null;
            if (ipv6Str == null || System.currentTimeMillis() - v6Time <= 3600000) {
                validIpv6 = ipv6Str;
            }
            if (TextUtils.isEmpty(ipv4Str) && TextUtils.isEmpty(validIpv6)) {
                shouldReport = ensureIpAddresses();
            } else {
                shouldReport[0] = ipv4Str;
                shouldReport[1] = validIpv6;
            }
        }
        ipv4Address = shouldReport[0];
        ipv6Address = shouldReport[1];
        // The lookup time is updated even when both addresses are empty; isIpCacheValid still
        // rejects that result because it needs a non-empty IPv4.
        ipLookupTime = System.currentTimeMillis();
        return shouldReport;
    }

    /**
     * When the live lookup finds neither address, the stored IPv4 record is reset to an empty
     * string.
     */
    private static String[] ensureIpAddresses() {
        String[] ips = getIpAddresses();
        if (TextUtils.isEmpty(ips[0]) && TextUtils.isEmpty(ips[1])) {
            AdConfigStore.getInstance().setFileName("");
        }
        return ips;
    }

    /**
     * Ignores empty input; otherwise persists an encoded copy with a time and keeps the raw value
     * in memory for 30 minutes.
     */
    public static void setCachedIdentifier(String identifier) {
        if (TextUtils.isEmpty(identifier)) {
            return;
        }
        String encoded = JsonUtils.encode(identifier);
        AdConfigStore.getInstance().putJsonWithTime(StringDecoder.decryptString(new byte[]{}, 34), encoded);
        cachedIdentifier = identifier;
        cachedIdentifierTime = System.currentTimeMillis();
    }

    /**
     * Tries memory first, then a stored value up to 1800000 ms (30 minutes) old. With neither, it
     * uses the given fallback, or the IPv4 address when the fallback is null. The result is then
     * reused for another 30 minutes.
     */
    public static String getCachedIdentifier(String fallback) {
        if (!TextUtils.isEmpty(cachedIdentifier) && !isExpired(cachedIdentifierTime, 1800000L)) {
            return cachedIdentifier;
        }
        String stored = AdConfigStore.getInstance().getJsonValueIfFresh(Base64Decryptor.decodeString(new byte[]{}, 44), 1800000L);
        if (TextUtils.isEmpty(stored)) {
            cachedIdentifier = fallback == null ? getIpv4Address() : fallback;
        } else {
            cachedIdentifier = JsonUtils.decode(stored);
        }
        cachedIdentifierTime = System.currentTimeMillis();
        return cachedIdentifier;
    }

    /**
     * Warms the caches in one pass, for example from a background task. The network type is
     * recorded first so the listener's next callback is compared against the current type, and the
     * IP load runs before the identifier lookup, so a null fallback there can use the fresh IPv4
     * address.
     */
    public static void refreshDeviceInfo() {
        uiModeType.set(DeviceIdUtils.getNetworkType(SdkContext.getContext()));
        getOrientation();
        getBrightness();
        isAccessibilityEnabled();
        getNetworkSignal(0);
        getNetworkSignal(1);
        loadIpAddresses(false);
        getCachedIdentifier(null);
    }

    /**
     * Trusts the receiver while the screen is on; while the cache says off, it asks
     * PowerManager.isInteractive at most once every 10 seconds, which corrects a missed broadcast.
     */
    public static boolean isScreenOn() {
        if (!screenOn && SystemClock.elapsedRealtime() - screenCheckTime >= 10000) {
            screenCheckTime = SystemClock.elapsedRealtime();
            try {
                PowerManager powerManager = (PowerManager) SdkContext.getContext().getSystemService(StringDecoder.decryptString(new byte[]{}, 3));
                if (powerManager != null) {
                    screenOn = powerManager.isInteractive();
                }
            } catch (Throwable th) {
                Logger2.printError(th);
            }
        }
        return screenOn;
    }

    /**
     * The three accessors expose the shared flags to ConfigChangeListener and any other caller
     * that needs to reset or read them.
     */
    public static AtomicBoolean getIpRefreshPending() {
        return ipRefreshPending;
    }

    public static AtomicBoolean getConfigChangedFlag() {
        return configChanged;
    }

    public static AtomicInteger getUiModeType() {
        return uiModeType;
    }

    /**
     * Stored OAID of the device (the one core.device.DeviceInfo caches), or the given default
     */
    public static String getOaid(String defVal) {
        return AdConfigStore.getInstance().getKeyCache(defVal);
    }

    /**
     * Whether the active network is a cellular one
     */
    public static boolean isMobile(Context context) {
        // Any failure, a missing service or no active network counts as not cellular.
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_MOBILE;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Diagonal of the screen in inches, from the display's pixel size and density
     */
    public static float getScreenSizeInches() {
        // Converts pixel sizes to inches with the per-axis density, then applies Pythagoras: 1080
        // / 420 = 2.57 and 2340 / 420 = 5.57 give a diagonal of sqrt(6.61 + 31.04), about 6.14
        // inches. Any error returns 0.
        try {
            android.util.DisplayMetrics dm = SdkContext.getContext().getResources().getDisplayMetrics();
            float w = dm.widthPixels / dm.xdpi;
            float h = dm.heightPixels / dm.ydpi;
            return (float) Math.sqrt(w * w + h * h);
        } catch (Throwable th) {
            return 0f;
        }
    }

    /**
     * Listens through NetworkStateMonitor and treats the int argument as the new network type.
     */
    public static class ConfigChangeListener implements NetworkStateMonitor.Listener {
        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean z, int i) {
            // Repeated callbacks with the same type are ignored, so the flags are raised only on a
            // real change.
            if (DeviceInfo.getUiModeType().get() == i) {
                return;
            }
            DeviceInfo.getUiModeType().set(i);
            // Setting both flags makes the next IP load bypass the 30-minute cache and the next
            // orientation read query the system.
            DeviceInfo.getIpRefreshPending().set(true);
            DeviceInfo.getConfigChangedFlag().set(true);
            // The network state is recorded only while reporting is enabled.
            if (!AdSdkManager.getInstance().isReportDisabled()) {
                RecordStore.getInstance().recordNetworkState(i);
            }
        }
    }

    /**
     * Handles three actions, one per branch of handleScreenIntent; work is posted to the screen
     * handler so onReceive returns at once.
     */
    public static class ScreenReceiver extends BroadcastReceiver {
        /**
         * A static bridge that lets the posted Runnable call the private handler.
         */
        public static void dispatchIntent(ScreenReceiver screenReceiver, Intent intent) {
            screenReceiver.handleScreenIntent(intent);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            HandlerUtils.getScreenHandler().post(new Runnable() {
                @Override
                public void run() {
                    ScreenReceiver.dispatchIntent(ScreenReceiver.this, intent);
                }
            });
        }

        private void handleScreenIntent(Intent intent) {
            if (StringDecoder.decryptString(new byte[]{}, 250).equals(intent.getAction())) {
                // This action marks the screen on; the next branch marks it off, which makes
                // isScreenOn start its periodic rechecks.
                DeviceInfo.setScreenOn(true);
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 184), Base64Decryptor.decodeString(new byte[]{}, 153));
            } else if (Base64Decryptor.decodeString(new byte[]{}, 108).equals(intent.getAction())) {
                DeviceInfo.setScreenOn(false);
                Logger2.debug(StringDecoder.decryptString(new byte[]{}, 1), StringDecoder.decryptString(new byte[]{}, 95));
                if (!AdSdkManager.getInstance().isReportDisabled()) {
                    // The event is recorded on an executor, off the handler thread, and only while
                    // reporting is enabled.
                    AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 240)) {
                        @Override
                        public void run() {
                            RecordStore.getInstance().recordEvent(intent.getAction());
                        }
                    });
                }
            } else if (Base64Decryptor.decodeString(new byte[]{}, 243).equals(intent.getAction())) {
                // The third action moves the start time to the current wall-clock time.
                DeviceInfo.setStartTime(System.currentTimeMillis());
            }
        }
    }

    public static class BatteryReceiver extends BroadcastReceiver {
        public static void dispatchIntent(BatteryReceiver batteryReceiver, Intent intent) {
            batteryReceiver.handleBatteryIntent(intent);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // A null intent is dropped before posting, so handleBatteryIntent never receives null.
            if (intent == null) {
                return;
            }
            HandlerUtils.getReceiverHandler().post(new Runnable() {
                @Override
                public void run() {
                    BatteryReceiver.dispatchIntent(BatteryReceiver.this, intent);
                }
            });
        }

        /**
         * Updates BatteryState for the first matching action and, for another action, may refresh
         * the cached music volume. Status is -1 when the state extra is missing, 1 when it equals
         * 2, 0 for any other value, and 2 when the boolean extra is false.
         */
        private void handleBatteryIntent(Intent intent) {
            if (Base64Decryptor.decodeString(new byte[]{}, 135).equals(intent.getAction())) {
                boolean booleanExtra = intent.getBooleanExtra(Base64Decryptor.decodeString(new byte[]{}, 208), false);
                if (booleanExtra) {
                    int intExtra = intent.getIntExtra(StringDecoder.decryptString(new byte[]{}, 192), -1);
                    if (intExtra == -1) {
                        BatteryState.batteryStatus = -1;
                    } else if (intExtra == 2) {
                        BatteryState.batteryStatus = 1;
                    } else {
                        BatteryState.batteryStatus = 0;
                    }
                } else {
                    BatteryState.batteryStatus = 2;
                }
                // The level extra times 100, divided by the scale extra, gives a percentage: level
                // 45 with scale 100 gives 45.0.
                BatteryState.batteryLevel = (float) (intent.getIntExtra(StringDecoder.decryptString(new byte[]{}, 44), -1) * 100) / intent.getIntExtra(StringDecoder.decryptString(new byte[]{}, 33), -1);
                if (!AdSdkManager.getInstance().isReportDisabled()) {
                    // The charging change is passed on only while reporting is enabled.
                    ActivityStateRecorder.onChargingChanged(booleanExtra);
                }
            }

            // Read before the action test and guarded separately, so a failing extra leaves -1 and
            // matches neither branch below.
            int intExtra2 = -1;
            try {
                intExtra2 = intent.getIntExtra(StringDecoder.decryptString(new byte[]{}, 17), -1);
            } catch (Exception e3) {
            }

            if (Base64Decryptor.decodeString(new byte[]{}, 86).equals(intent.getAction())) {
                // The value 3 triggers a re-read of the stream 3 volume on the work handler,
                // keeping getMusicVolume current after the event.
                if (intExtra2 == 3) {
                    HandlerUtils.getWorkHandler().post(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 8)) {
                        @Override
                        public void run() {
                            try {
                                AudioManager audioManager = (AudioManager) SdkContext.getContext().getSystemService(Base64Decryptor.decodeString(new byte[]{}, 195));
                                if (audioManager == null) {
                                    return;
                                }
                                DeviceInfo.setMusicVolume(audioManager.getStreamVolume(3));
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Holds the last battery values written by BatteryReceiver; -1 status means no broadcast has
     * set it yet.
     */
    public static class BatteryState {

        public static int batteryStatus = -1;
        public static float batteryLevel = 0.0f;

        /**
         * 电池电量
         *
         * @param ctx 上下文
         */
        public static float getBatteryLevel(Context ctx) {
            // The recorder is updated with the context before the field is returned; it does not
            // change the returned value here, which comes from the last broadcast.
            ActivityStateRecorder.updateBatteryLevel(ctx);
            return batteryLevel;
        }

        /**
         * 电池状态
         *
         * @param ctx 上下文
         */
        public static int getBatteryStatus(Context ctx) {
            // Same order as getBatteryLevel: the recorder update runs first, then the value from
            // the last broadcast is returned.
            ActivityStateRecorder.updateBatteryStatus(ctx);
            return batteryStatus;
        }

    }

    /**
     * OAID provider version, hardware info and device summary reported with requests; none are collected here
     */
    public static String getOaidVersion() {
        return null;
    }

    public static String getHardwareInfo() {
        return null;
    }

    public static String getSummary() {
        return null;
    }
}
