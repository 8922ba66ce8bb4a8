package com.bytedance.sdk.openadsdk.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import com.obfuscation.strings.codec.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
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

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo {

  private static final DeviceInfo instance = new DeviceInfo();

  private EventPayload provider;
  private boolean initialized;

  private String ipv6Address = "";
  private String romSize = "";
  private String ramSize = "";
  private String bootTime = "";
  private JSONArray appList = new JSONArray();

  private DeviceInfo() {
  }

  private Long collectRomSize() {
    File externalStorageDirectory = Environment.getExternalStorageDirectory();
    StatFs statFs = new StatFs(externalStorageDirectory.getPath());
    long totalBytes = statFs.getTotalBytes();
    romSize = String.valueOf(totalBytes);
    return totalBytes;
  }

  private Long collectBootTime() {
    long bootTimeValue = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    bootTime = String.valueOf(bootTimeValue);
    return bootTimeValue;
  }

  // Picks the last matching link-local IPv6 address of the named interface.
  private String collectIpv6Address() {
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
    ipv6Address = TextUtils.isEmpty(address) ? "" : address;
    return address;
  }

  public static DeviceInfo getInstance() {
    return instance;
  }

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
      for (Map.Entry<String, String> entry : map.entrySet()) {
        try {
          PackageInfo packageInfo = pm.getPackageInfo(entry.getKey(), 0);
          long firstInstallTime = packageInfo.firstInstallTime;

          JSONObject item = new JSONObject();
          item.put(StringDecoder.decryptString(new byte[]{}, 30), entry.getValue());
          item.put(Base64Decryptor.decodeString(new byte[]{50, 81, 61, 61, 10}, 102), firstInstallTime);

          long lastUpdateTime;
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
      appList = arr;
    } catch (Throwable e) {
    }
    return arr;
  }

  private ActivityManager.MemoryInfo collectMemoryInfo(Context context) {
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 8));
    activityManager.getMemoryInfo(memoryInfo);
    long totalMem = memoryInfo.totalMem;
    ramSize = String.valueOf(totalMem);
    return memoryInfo;
  }

  public void setProvider(EventPayload provider) {
    this.provider = provider;
  }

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
}
