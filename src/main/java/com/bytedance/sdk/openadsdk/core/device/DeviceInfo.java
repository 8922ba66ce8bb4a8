/*
 * Gathers device, app and environment attributes for SDK requests in three layers that share
 * static caches. Static getters return identifiers and manifest data, and several keep their
 * result in static fields. A private singleton collects boot time, storage, memory, a link-local
 * IPv6 address and an installed-package list once in init. populate then copies those values into
 * a caller's JSON, so init must succeed first or populate writes empty defaults. buildDeviceInfo
 * assembles a large attribute object, reusing values stored in AdConfigStore until a minute after
 * recordStartTime, and otherwise re-reading them and committing them back through one editor. The
 * scheme helpers report which configured URI schemes the value cache marks enabled or disabled.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.utils.UserAgentUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.net.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AppIdProvider;

import java.util.Locale;
import java.util.Objects;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;
import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.EventPayload;
import com.bytedance.sdk.openadsdk.core.util.DeviceUtils;
import com.bytedance.sdk.openadsdk.core.util.EnvReporter;
import java.io.File;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import android.net.Uri;
import android.os.Build;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.AdManagerProvider;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.permission.PermissionInfo;
import com.bytedance.sdk.openadsdk.core.plugin.PluginHelper;
import com.bytedance.sdk.openadsdk.core.util.AdIdentityHelper;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.DeviceInfo3;
import com.bytedance.sdk.openadsdk.core.util.FileUtils;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.util.ValueCache;
import com.bytedance.sdk.openadsdk.core.vendor.VendorHelper;
import com.bytedance.sdk.openadsdk.vf.token.TokenManager;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONException;

public class DeviceInfo {

    /**
     * Process-wide cache for getDeviceId; once non-empty it is returned without touching storage.
     */
    private static String deviceId;
    /**
     * Filled by getMetaDataJson. It stays null until a read succeeds, so a failed read is retried
     * on the next call.
     */
    private static volatile String metaDataJson;
    /**
     * Application label cache, null until the first successful lookup.
     */
    private static volatile String appLabelCache;

    public static String getUserId() {
        return SdkManager.getInstance().getUserId();
    }

    /**
     * Resolves the ID in three steps and stops at the first non-empty one: the static cache, then
     * a value in AdConfigStore that is still within 2592000000 ms (30 days), then a fresh read
     * from the device. A fresh read is kept only when isValidIdList accepts it; it is then
     * upper-cased with the default locale and written back to the store. Any exception gives an
     * empty string.
     */
    @HungeonFlag
    public static String getDeviceId() {
        try {
            if (!TextUtils.isEmpty(deviceId)) return deviceId;
            String lastDeviceId = AdConfigStore.getInstance().getJsonValueIfFresh(
                    StringDecoder.decryptString(new byte[]{}, 42),
                    2592000000L);
            deviceId = lastDeviceId;
            if (!TextUtils.isEmpty(deviceId)) return deviceId;
            String tempDeviceId = com.bytedance.sdk.component.utils.DeviceIdReader.read(SdkContext.getContext());
            deviceId = tempDeviceId;
            if (isValidIdList(tempDeviceId)) {
                deviceId = tempDeviceId.toUpperCase(Locale.getDefault());
                AdConfigStore.getInstance().putString(
                        StringDecoder.decryptString(new byte[]{}, 203), deviceId);
                return deviceId;
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getOsType() {
        return StringDecoder.decryptString(new byte[]{}, 161);
    }

    public static String getNetworkType() {
        return NetworkUtils.getNetworkType();
    }

    public static String getSdkName() {
        return Base64Decryptor.decodeString(new byte[]{}, 175);
    }

    public static String getAppId() {
        return AppIdProvider.getAppId();
    }

    public static String getSdkType() {
        return Base64Decryptor.decodeString(new byte[]{}, 56);
    }

    public static String getUserAgent() {
        return UserAgentUtils.getUserAgent(SdkContext.getContext());
    }

    /**
     * Returns 0 when the package manager cannot find the app's own package; the exception is
     * logged, not thrown.
     */
    public static int getTargetSdkVersion(Context context) {
        int targetSdkVersion = 0;
        try {
            targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.exception(e);
        }
        return targetSdkVersion;
    }

    /**
     * Only a successful lookup fills the cache. Any failure, including a label that is not a
     * String, is swallowed, and the current cache, possibly null, is returned.
     */
    public static String getAppLabel(Context context) {
        try {
            if (appLabelCache != null) return appLabelCache;
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appLabelCache = (String) packageManager.getApplicationLabel(appInfo);
        } catch (Exception ignored) {
        }
        return appLabelCache;
    }

    /**
     * Serializes only the manifest meta-data entries whose lower-cased key contains a decoded
     * marker, turning each value into text and null values into an empty string. The result is
     * cached even when no key matches, giving "{}". A missing ApplicationInfo returns "" without
     * caching. Any error is logged and null is returned, because the cache was still unset.
     */
    public static String getMetaDataJson(Context context) {
        try {
            if (metaDataJson != null) {
                return metaDataJson;
            }
            ApplicationInfo appInfo = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return "";
            }
            JSONObject metaData = new JSONObject();
            Bundle metaDataBundle = appInfo.metaData;
            if (metaDataBundle != null && metaDataBundle.keySet() != null) {
                for (String key : metaDataBundle.keySet()) {
                    if (key == null ||
                            !key.toLowerCase().contains(Base64Decryptor.decodeString(new byte[]{}, 211))) {
                        continue;
                    }
                    Object valueObj = metaDataBundle.get(key);
                    String value = Objects.toString(valueObj, "");
                    metaData.putOpt(key, value);
                }
            }
            metaDataJson = metaData.toString();
        } catch (Throwable e) {
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 197), e);
        }
        return metaDataJson;
    }

    /**
     * Accepts the list only when it splits into at least 20 parts by the decoded separator and at
     * least one part differs from a decoded placeholder. Twenty parts that all equal the
     * placeholder are rejected, as is null or empty input.
     */
    private static boolean isValidIdList(String idList) {
        if (TextUtils.isEmpty(idList)) return false;
        String[] idArray = idList.split(Base64Decryptor.decodeString(new byte[]{}, 0));
        if (idArray == null || idArray.length < 20) return false;
        for (String id : idArray) {
            if (Base64Decryptor.decodeString(new byte[]{}, 198).equals(id))
                continue;
            return true;
        }
        return false;
    }

  /**
   * Single holder of the collected device facts; the private constructor makes every caller share
   * it through getInstance.
   */
  private static final DeviceInfo instance = new DeviceInfo();

  /**
   * Environment payload loaded in init or replaced by setProvider; populate nests its JSON only
   * when it is non-null.
   */
  private EventPayload provider;
  /**
   * Set only after every collector in init finishes without throwing, so a failed init is retried
   * in full on the next call.
   */
  private boolean initialized;

  /**
   * These start as empty strings and an empty array, which populate writes unchanged if init never
   * ran or a collector failed before them.
   */
  private String ipv6Address = "";
  private String romSize = "";
  private String ramSize = "";
  private String bootTime = "";
  private JSONArray appList = new JSONArray();

  private DeviceInfo() {
  }

  /**
   * Total size in bytes of the external storage volume as reported by StatFs, also kept as text in
   * romSize.
   */
  private Long collectRomSize() {
    File externalStorageDirectory = Environment.getExternalStorageDirectory();
    StatFs statFs = new StatFs(externalStorageDirectory.getPath());
    long totalBytes = statFs.getTotalBytes();
    romSize = String.valueOf(totalBytes);
    return totalBytes;
  }

  /**
   * Boot moment in wall-clock milliseconds: current time minus time since boot, e.g. 1,000,000 −
   * 400,000 = 600,000. A change to the wall clock shifts the result.
   */
  private Long collectBootTime() {
    long bootTimeValue = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    bootTime = String.valueOf(bootTimeValue);
    return bootTimeValue;
  }

  // Picks the last matching link-local IPv6 address of the named interface.
  private String collectIpv6Address() {
    // When configuration forbids collection, the method returns null before touching ipv6Address,
    // which keeps its previous value.
    if (!DeviceUtils.isConfigAllowed()) {
      return null;
    }
    String address = null;
    try {
      NetworkInterface networkInterface = NetworkInterface.getByName(Base64Decryptor.decodeString(new byte[]{}, 140));
      if (networkInterface != null) {
        Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
        if (inetAddresses != null) {
          while (inetAddresses.hasMoreElements()) {
            InetAddress inetAddress = inetAddresses.nextElement();
            if (inetAddress instanceof Inet6Address && inetAddress.isLinkLocalAddress()) {
              String hostAddress = inetAddress.getHostAddress();
              if (hostAddress != null && hostAddress.startsWith(StringDecoder.decryptString(new byte[]{}, 58))) {
                address = hostAddress;
              }
            }
          }
        }
      }
    } catch (Exception e) {
      Logger2.logError(e);
    }
    // A missing match becomes an empty string in the field, while the return value stays null.
    ipv6Address = TextUtils.isEmpty(address) ? "" : address;
    return address;
  }

  public static DeviceInfo getInstance() {
    return instance;
  }

  /**
   * When device info is disabled, it only clears initialized. The collectors run in order, and an
   * exception in one skips the rest and the provider load. Fields filled before the failure keep
   * their values, but initialized stays false.
   */
  public void init(Context context) {
    if (!SdkContext.get().isDeviceInfoEnabled()) {
      initialized = false;
      return;
    }
    if (initialized) {
      return;
    }

    try {
      collectIpv6Address();
      collectBootTime();
      collectRomSize();
      collectMemoryInfo(context);
      collectAppList(context);
      provider = EnvReporter.loadCachedInfo();

      initialized = true;
    } catch (Exception e) {
      Logger2.logError(e);
    }
  }

  // Install and update times of a fixed set of packages that are present on the device.
  private JSONArray collectAppList(Context context) {
    JSONArray arr = new JSONArray();
    try {
      Map<String, String> map = new HashMap<>();
      map.put(StringDecoder.decryptString(new byte[]{}, 95), StringDecoder.decryptString(new byte[]{}, 141));
      map.put(StringDecoder.decryptString(new byte[]{}, 235), StringDecoder.decryptString(new byte[]{}, 238));
      map.put(StringDecoder.decryptString(new byte[]{}, 143), StringDecoder.decryptString(new byte[]{}, 226));
      map.put(StringDecoder.decryptString(new byte[]{}, 186), Base64Decryptor.decodeString(new byte[]{}, 198));
      map.put(Base64Decryptor.decodeString(new byte[]{}, 37), Base64Decryptor.decodeString(new byte[]{}, 95));

      PackageManager pm = context.getPackageManager();
      // The map is a HashMap, so item order in the array is not fixed. A package that is not
      // installed makes getPackageInfo throw, and the inner catch skips just that entry.
      for (Map.Entry<String, String> entry : map.entrySet()) {
        try {
          PackageInfo packageInfo = pm.getPackageInfo(entry.getKey(), 0);
          long firstInstallTime = packageInfo.firstInstallTime;

          JSONObject item = new JSONObject();
          item.put(StringDecoder.decryptString(new byte[]{}, 30), entry.getValue());
          item.put(Base64Decryptor.decodeString(new byte[]{50, 81, 61, 61, 10}, 102), firstInstallTime);

          long lastUpdateTime;
          // The last update time is added only for two particular labels; other items carry just
          // the label and first install time.
          if (TextUtils.equals(entry.getValue(), StringDecoder.decryptString(new byte[]{}, 80))) {
            lastUpdateTime = packageInfo.lastUpdateTime;
            item.put(StringDecoder.decryptString(new byte[]{}, 116), lastUpdateTime);
          } else if (TextUtils.equals(entry.getValue(), Base64Decryptor.decodeString(new byte[]{88, 65, 61, 61, 10}, 201))) {
            lastUpdateTime = packageInfo.lastUpdateTime;
            item.put(StringDecoder.decryptString(new byte[]{}, 116), lastUpdateTime);
          }

          arr.put(item);
        } catch (Throwable e) {
        }
      }
      // appList is replaced only after the loop completes; per-entry failures never reach the
      // outer catch.
      appList = arr;
    } catch (Throwable e) {
    }
    return arr;
  }

  /**
   * Total RAM in bytes from the activity manager, also kept as text in ramSize.
   */
  private ActivityManager.MemoryInfo collectMemoryInfo(Context context) {
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 8));
    activityManager.getMemoryInfo(memoryInfo);
    long totalMem = memoryInfo.totalMem;
    ramSize = String.valueOf(totalMem);
    return memoryInfo;
  }

  /**
   * Swaps the payload that populate nests; passing null drops it from later output.
   */
  public void setProvider(EventPayload provider) {
    this.provider = provider;
  }

  /**
   * Writes the values gathered by init into the given object and adds nothing when device info is
   * disabled. The provider's JSON gets one field forced to 0 before it is nested. An error partway
   * stops the remaining puts but keeps those already written.
   */
  public void populate(JSONObject json) {
    if (!SdkContext.get().isDeviceInfoEnabled()) {
      return;
    }
    try {
      EventPayload sessionInfo = this.provider;
      if (sessionInfo != null) {
        JSONObject sessionJson = sessionInfo.toJson();
        sessionJson.put(Base64Decryptor.decodeString(new byte[]{}, 75), 0);
        json.put(Base64Decryptor.decodeString(new byte[]{}, 222), sessionJson);
      }

      json.put(StringDecoder.decryptString(new byte[]{}, 247), bootTime);
      json.put(StringDecoder.decryptString(new byte[]{}, 206), ramSize);
      json.put(StringDecoder.decryptString(new byte[]{}, 1), romSize);
      json.put(Base64Decryptor.decodeString(new byte[]{}, 202), ipv6Address);
      json.put(StringDecoder.decryptString(new byte[]{}, 203), appList);
    } catch (Exception e) {
      Logger2.logError(e);
    }
  }
    /**
     * True while a background scheme refresh runs; putSchemesAsync does not start another while it
     * is set.
     */
    private static AtomicBoolean isSyncing = new AtomicBoolean(false);
    /**
     * Once isExpired finds the window has passed, this stays true for the life of the process.
     */
    private static boolean expiredCache;
    private static volatile String cachedOaid;
    /**
     * Elapsed-realtime stamp from recordStartTime; -1 means not yet recorded, and isExpired
     * reports false until then.
     */
    private static long lastRefreshTime = -1L;

    /**
     * Only a non-empty cached value short-circuits; an empty or null stored value is looked up
     * again on every call.
     */
    public static String getOaid() {
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        cachedOaid = AdConfigStore.getInstance().getKeyCache(null);
        return cachedOaid;
    }

    public static AtomicBoolean getSyncing() {
        return isSyncing;
    }

    // Cached values count as stale once more than a minute has passed since recordStartTime().
    public static boolean isExpired() {
        if (expiredCache) return true;
        if (lastRefreshTime == -1) return false;
        // Example: stamped at 10,000 ms since boot, a check at 70,001 gives 60,001 > 60,000, which
        // marks the cache expired.
        expiredCache = SystemClock.elapsedRealtime() - lastRefreshTime > 60 * 1000L;
        return expiredCache;
    }

    public static void putSchemes(JSONObject json) throws JSONException {
        putSchemeLists(json);
    }

    /**
     * Only the first call sets the stamp, so the one-minute window in isExpired is measured from
     * that call.
     */
    public static void recordStartTime() {
        if (lastRefreshTime > -1) {
            return;
        }

        lastRefreshTime = SystemClock.elapsedRealtime();
    }

    public static JSONObject getDeviceInfo(Context context, int adnMi) {
        return buildDeviceInfo(context, adnMi);
    }

    /**
     * Fills one JSON object with identifiers, build data, screen, battery, memory and settings
     * values. Any throwable that is not caught inside is logged, and the object built so far is
     * returned, so callers may receive a partial result.
     */
    public static JSONObject buildDeviceInfo(Context ctx, int s) {
        JSONObject json = new JSONObject();
        try {
            PermissionInfo info = new PermissionInfo();
            // expired holds the negation of isExpired(), so it is true while the one-minute window
            // is still open and stored values may be reused.
            boolean expired = !isExpired();
            AdConfigStore.ConfigBuilder editor = new AdConfigStore.ConfigBuilder();
            String C;
            // The pattern repeats below. While the window is open and the store has a non-null
            // value, that value is sent, with an empty one passed as null, which org.json treats
            // as removing the key. Otherwise the live value is sent and recorded in the editor,
            // with null saved as an empty string.
            if (expired && (C = AdConfigStore.getInstance().getAdSlot(null)) != null) {
                json.put(Base64Decryptor.decodeString(new byte[]{},175), TextUtils.isEmpty(C) ? null : C);
            } else {
                json.put(StringDecoder.decryptString(new byte[]{},47), C = AdSessionInfo.getImei(info));
                editor.setAdSlot(C == null ? "" : C);
            }
            String g;
            if (expired && (g = AdConfigStore.getInstance().getSignature()) != null) {
                json.put(Base64Decryptor.decodeString(new byte[]{},161), TextUtils.isEmpty(g) ? null : g);
            } else {
                json.put(Base64Decryptor.decodeString(new byte[]{},190), g = AdSessionInfo.getMacAddress());
                editor.setSignature(g == null ? "" : g);
            }
            json.put(Base64Decryptor.decodeString(new byte[]{},239), getOaid());
            if (expired && (g = AdConfigStore.getInstance().getModel()) != null) {
                json.put(Base64Decryptor.decodeString(new byte[]{},191), TextUtils.isEmpty(g) ? null : g);
            } else {
                json.put(Base64Decryptor.decodeString(new byte[]{},2), g = AdSessionInfo.getAndroidId(info));
                editor.setModel(g == null ? "" : g);
            }
            // isValidType picks between the SIM operator and the serial; further down it also
            // decides whether the accessibility flag is sent.
            if (AdConfigStore.getInstance().isValidType(s)) {
                json.put(Base64Decryptor.decodeString(new byte[]{},147), AdSessionInfo.getSimOperator());
            } else {
                json.put(Base64Decryptor.decodeString(new byte[]{},107), AdSessionInfo.getSerial(info));
            }
            if (expired && (g = AdConfigStore.getInstance().getVersion()) != null) {
                json.put(StringDecoder.decryptString(new byte[]{},83), TextUtils.isEmpty(g) ? null : g);
            } else {
                json.put(StringDecoder.decryptString(new byte[]{},108), g = AdSessionInfo.getAppVersion(info));
                editor.setVersion(g == null ? "" : g);
            }
            // Boot time derived as wall clock minus elapsed time, sent next to the raw elapsed
            // time.
            json.put(StringDecoder.decryptString(new byte[]{},129), "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime()));
            json.put(StringDecoder.decryptString(new byte[]{},9), "" + SystemClock.elapsedRealtime());
            json.put(Base64Decryptor.decodeString(new byte[]{},235), DeviceInfo3.getCachedVersion());
            json.put(StringDecoder.decryptString(new byte[]{},120), DeviceInfo3.getRomVersion());
            json.put(Base64Decryptor.decodeString(new byte[]{},77), AdSessionInfo.getDeviceBrand());
            json.put(StringDecoder.decryptString(new byte[]{},242), com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getDeviceType(ctx, expired));
            json.put(Base64Decryptor.decodeString(new byte[]{},137), 1);
            json.put(StringDecoder.decryptString(new byte[]{},7), Build.VERSION.SDK_INT);
            json.put(Base64Decryptor.decodeString(new byte[]{},59), "" + Build.VERSION.RELEASE);
            json.put(StringDecoder.decryptString(new byte[]{},49), Build.MANUFACTURER);
            json.put(StringDecoder.decryptString(new byte[]{},240), AdSessionInfo.getCarrier());
            json.put(Base64Decryptor.decodeString(new byte[]{},180), Locale.getDefault().getLanguage());
            json.put(StringDecoder.decryptString(new byte[]{},224), com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getLanguage());
            if (expired && (g = AdConfigStore.getInstance().getDeviceId2()) != null) {
                json.put(StringDecoder.decryptString(new byte[]{},162), TextUtils.isEmpty(g) ? null : g);
            } else {
                json.put(StringDecoder.decryptString(new byte[]{},89), g = AdSessionInfo.getNetworkOperator(info));
                editor.setDeviceId(g == null ? "" : g);
            }
            int[] size = ScreenUtils2.getScreenBounds(ctx);
            json.put(StringDecoder.decryptString(new byte[]{},230), size[0]);
            json.put(Base64Decryptor.decodeString(new byte[]{},174), size[1]);
            json.put(Base64Decryptor.decodeString(new byte[]{},2), AdIdentityHelper.resolveId(expired));
            json.put(StringDecoder.decryptString(new byte[]{},143), FileUtils.totalSize);
            json.put(StringDecoder.decryptString(new byte[]{},163), com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getLanguage());
            float brightness = com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getBrightness();
            // Rounds brightness up to one decimal, e.g. 0.43 becomes ceil(4.3) / 10 = 0.5.
            json.put(StringDecoder.decryptString(new byte[]{},241), Math.ceil(brightness * 10) / 10);
            // Sent as 1 when the screen is off and 0 when it is on.
            json.put(Base64Decryptor.decodeString(new byte[]{},105), !com.bytedance.sdk.openadsdk.core.util.DeviceInfo.isScreenOn() ? 1 : 0);
            json.put(Base64Decryptor.decodeString(new byte[]{},150), AdUtils.getUserAgent());
            json.put(Base64Decryptor.decodeString(new byte[]{},109), AdUtils.getAppVersionCode());
            json.put(Base64Decryptor.decodeString(new byte[]{},239), AdUtils.getAppVersionName());
            json.put(Base64Decryptor.decodeString(new byte[]{},30), (int) com.bytedance.sdk.openadsdk.core.util.DeviceInfo.BatteryState.getBatteryLevel(ctx));
            json.put(StringDecoder.decryptString(new byte[]{},108), com.bytedance.sdk.openadsdk.core.util.DeviceInfo.BatteryState.getBatteryStatus(ctx));
            String memory = AdUtils.getTotalMemoryKb();
            // The memory text is parsed as a long and multiplied by 1024, e.g. "2048" becomes
            // "2097152". A non-numeric value throws and ends the build through the outer catch.
            json.put(StringDecoder.decryptString(new byte[]{},249), String.valueOf(Long.parseLong(memory) * 1024));
            json.put(Base64Decryptor.decodeString(new byte[]{},9), String.valueOf(AdUtils.getCachedKeyLong()));
            json.put(StringDecoder.decryptString(new byte[]{},86), String.valueOf(AdUtils.getCachedLongConfig()));
            json.put(StringDecoder.decryptString(new byte[]{},161), String.valueOf(AdUtils.getCachedTimeConfig()));
            json.put(StringDecoder.decryptString(new byte[]{},182), AdUtils.getCachedIntConfig());
            if (!AdConfigStore.getInstance().isValidType(s)) {
                json.put(StringDecoder.decryptString(new byte[]{},179), com.bytedance.sdk.openadsdk.core.util.DeviceInfo.isAccessibilityEnabled());
            }
            if (expired && (g = AdConfigStore.getInstance().getDeviceId()) != null) {
                json.put(StringDecoder.decryptString(new byte[]{},13), TextUtils.isEmpty(g) ? null : g);
            } else {
                json.put(StringDecoder.decryptString(new byte[]{},81), g = AdSessionInfo.getUserAgent());
                editor.setChannel(g == null ? "" : g);
            }
            if (expired && (g = AdConfigStore.getInstance().getSecretKey()) != null) {
                json.put(Base64Decryptor.decodeString(new byte[]{},195), TextUtils.isEmpty(g) ? null : g);
            } else {
                json.put(StringDecoder.decryptString(new byte[]{},36), g = AdSessionInfo.getDeviceModel());
                editor.setSecretKey(g == null ? "" : g);
            }

            if (expired && (g = AdConfigStore.getInstance().getUuid()) != null) {
                json.put(StringDecoder.decryptString(new byte[]{},242), TextUtils.isEmpty(g) ? null : g);
            } else {
                json.put(Base64Decryptor.decodeString(new byte[]{},11), g = AdSessionInfo.getAppName());
                editor.setUuid(g == null ? "" : g);
            }

            if (expired && (g = AdConfigStore.getInstance().getExtra()) != null) {
                json.put(StringDecoder.decryptString(new byte[]{},145), TextUtils.isEmpty(g) ? null : g);
            } else {
                json.put(Base64Decryptor.decodeString(new byte[]{},65), g = AdSessionInfo.getPackageName());
                editor.setExtra(g == null ? "" : g);
            }
            // Unlike the other reuse branches, a stored vendor that is empty is sent as it is
            // rather than as null.
            if (expired && (g = AdConfigStore.getInstance().getVendor()) != null) {
                json.put(StringDecoder.decryptString(new byte[]{},131), g);
            } else {
                json.put(Base64Decryptor.decodeString(new byte[]{},194), g = VendorHelper.getVendor(ctx));
                editor.setVendor(g == null ? "" : g);
            }
            // Commits every live value recorded above in one step; values reused from the store
            // are not written again.
            editor.commit();
            g = ReportHelper.getStatusSnapshot();
            json.put(StringDecoder.decryptString(new byte[]{},209), g);

            // This branch requires a non-empty stored value, not just a non-null one, and records
            // nothing in the editor.
            if (expired && !TextUtils.isEmpty(g = AdConfigStore.getInstance().getImei())) {
                json.put(Base64Decryptor.decodeString(new byte[]{},124), g);
            } else {
                g = AdManagerProvider.getInstance().getConfig();
                json.put(Base64Decryptor.decodeString(new byte[]{},108), g);
            }
            g = TokenManager.getToken();
            json.put(Base64Decryptor.decodeString(new byte[]{},133), g);
            long time = com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getStoredTimestamp();
            // A stored timestamp of -1 means there is none, and the key is left out.
            if (time != -1) {
                json.put(StringDecoder.decryptString(new byte[]{},72), time);
            }
            json.put(StringDecoder.decryptString(new byte[]{},233), com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getMusicVolume());
            g = EnvReporter.fetchInfoString();
            if (g != null) {
                json.put(Base64Decryptor.decodeString(new byte[]{},247), g);
            }
            try {
                // Parses a plugin setting as a double. A NumberFormatException puts -1 under
                // another key, while a null setting raises NullPointerException, which the outer
                // catch handles, so the ROM info is skipped.
                double startUpToNow = Double.parseDouble(PluginHelper.getInstance().getString(
                                Base64Decryptor.decodeString(new byte[]{86, 106, 78, 72, 73, 48, 103, 84, 85, 53, 110, 78, 120, 65, 61, 61, 10},153),
                                StringDecoder.decryptString(new byte[]{},139)
                        )
                );

                json.put(Base64Decryptor.decodeString(new byte[]{53, 73, 72, 49, 107, 102, 113, 104, 55, 68, 82, 51, 100, 68, 84, 73, 10},196), startUpToNow);
            } catch (NumberFormatException ex) {
                json.put(Base64Decryptor.decodeString(new byte[]{},125), -1);
            }
            com.bytedance.sdk.openadsdk.core.util.DeviceInfo.putRomInfo(json);
        } catch (Throwable e) {
            Logger2.logError(e);
        }
        return json;
    }

    /**
     * Splits cached scheme states into enabled and disabled lists. Only cache entries whose key is
     * in the configured set are kept, and each is reported as its URI scheme. With a JSON object,
     * it adds each non-empty list and stores the enabled list on a background task. With null, it
     * stores the enabled list on the calling thread and adds nothing; the background refresh in
     * putSchemesAsync takes this path.
     */
    private static void putSchemeLists(final JSONObject json) throws JSONException {
        Set<String> injectedSet = SdkContext.getInstance().getSchemeSet();
        // A missing or empty configured set leaves both the object and the stored list untouched.
        if (injectedSet == null || injectedSet.size() <= 0) {
            return;
        }
        // three days in milliseconds
        long timeout = 259200000;


        Map<String, Boolean> map = ValueCache.getAll3(timeout);
        final JSONArray disabledList = new JSONArray();
        final JSONArray enabledList = new JSONArray();
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            String packageName = entry.getKey();
            if (!injectedSet.contains(packageName)) {
                continue;
            }

            // Only the scheme part of the key goes into the lists, so two keys with the same
            // scheme add it twice.
            Uri uri = Uri.parse(packageName);
            String scheme = uri.getScheme();
            Boolean enabled = entry.getValue();
            // Unboxing means a null flag in the cache throws NullPointerException out of this
            // method.
            if (enabled) {
                enabledList.put(scheme);
            } else {
                disabledList.put(scheme);
            }
        }

        if (json != null && enabledList.length() > 0) {
            json.put(StringDecoder.decryptString(new byte[]{},17), enabledList);
        }
        if (json != null && disabledList.length() > 0) {
            json.put(Base64Decryptor.decodeString(new byte[]{},74), disabledList);
        }
        if (json == null) {
            AdConfigStore.getInstance().setBlockedList(enabledList);
            return;
        }

        TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{},238)) {
            @Override
            public void run() {
                AdConfigStore.getInstance().setBlockedList(enabledList);
            }
        });
    }

    /**
     * When this type is allowed and a stored list exists, that list is used and refreshed in the
     * background; otherwise the lists are computed synchronously. A stored empty array adds
     * nothing to the object but still starts a refresh.
     */
    public static void putSchemesAsync(JSONObject json, int s) throws JSONException {
        if (!AdConfigManager.getInstance().isAllowed(s)) {
            putSchemeLists(json);
            return;
        }

        JSONArray array = AdConfigStore.getInstance().getBlockedList();
        if (array == null) {
            putSchemeLists(json);
            return;
        }
        if (array.length() > 0) {
            json.put(StringDecoder.decryptString(new byte[]{},57), array);
        }

        if (isSyncing.get()) {
            return;
        }
        // The flag is set before the task starts and cleared after putSchemes(null) even when that
        // throws, so a failed refresh does not block later ones.
        isSyncing.set(true);
        TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{},241)) {
            @Override
            public void run() {
                try {
                    putSchemes(null);
                } catch (Exception ignore) {
                }
                isSyncing.set(false);
            }
        });
    }

    /**
     * Any exception yields two empty strings; the flag passed on is the negation of isExpired().
     */
    public static String[] getDeviceIdArray(int s) {
        try {
            return com.bytedance.sdk.openadsdk.core.util.DeviceInfo.loadIpAddresses(!isExpired());
        } catch (Exception e) {
        }
        return new String[]{"", ""};
    }

    public static String getFilteredValue(String key, int s) {
        return com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getCachedIdentifier(key);
    }}
