/*
 * Gathers facts about the device and its display for the app: SDK and OS version strings, screen
 * and window sizes, network hardware addresses, telephony identifiers, system properties, and root
 * and emulator checks. Every method is static and works on its own with the platform APIs, except
 * for a few that share private helpers. getScreenSize picks getCurrentWindowSize or
 * getRealScreenSize by SDK level, and getMacAddress starts from getLocalIpAddress. Most failures
 * are caught and turned into an empty, zero or decoded default value instead of an exception,
 * except in the two CutoutUtil delegates. Literal strings are decoded at runtime through
 * StringDecoder or Base64Decryptor.
 */
package app.bitmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;
import app.device.notch.CutoutUtil;
import app.config.names.PlatformInfo;

public final class DeviceUtils {

  /**
   * The private constructor keeps this holder of static helpers from being instantiated.
   */
  private DeviceUtils() {
  }

  /**
   * Get SDK version
   */
  public static int getSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  /**
   * Get Local IP Address
   *
   * @return InetAddress
   */
  private static InetAddress getLocalIpAddress() {
    // The method returns the first address, across all interfaces, that is not loopback and whose
    // host text lacks a decoded substring. If no address qualifies, or interface listing throws
    // SocketException, it returns null.
    InetAddress inetAddress = null;
    try {
      for (Enumeration<NetworkInterface> networkInterface = NetworkInterface.getNetworkInterfaces(); networkInterface.hasMoreElements(); ) {
        NetworkInterface intf = networkInterface.nextElement();
        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
            .hasMoreElements(); ) {
          inetAddress = enumIpAddr.nextElement();
          if (!inetAddress.isLoopbackAddress() && !inetAddress.getHostAddress()
              .contains(StringDecoder.decryptString(new byte[]{}, 148))) {
            break;
          } else {
            // Resetting to null is what lets the outer check tell whether this interface produced
            // a match. Without it, the last rejected address of the interface would leak out as
            // the result.
            inetAddress = null;
          }
        }
        // Stops scanning further interfaces once one address has qualified.
        if (inetAddress != null) {
          break;
        }
      }
    } catch (SocketException e) {
      e.printStackTrace();
    }
    return inetAddress;
  }

  /**
   * Get WindowSize
   *
   * @param _context - current context
   * @return world screen size
   */
  @RequiresApi(api = Build.VERSION_CODES.R)
  private static Size2 getCurrentWindowSize(Context _context) {
    // A null context yields 0x0 rather than throwing.
    if (_context == null) {
      return new Size2(0, 0);
    }

    WindowManager windowManager = (WindowManager) _context.getSystemService(
        Base64Decryptor.decodeString(new byte[]{}, 156));
    if (windowManager != null) {

      // The current window metrics give the bounds of this app's window, so in split-screen or
      // freeform mode the size can be smaller than the physical display.
      Rect currentBounds = windowManager.getCurrentWindowMetrics().getBounds();

      return new Size2(currentBounds.width(), currentBounds.height());
    }
    return new Size2(0, 0);
  }

  /**
   * Get system property
   *
   * @param propName - property name
   * @return property value
   */
  public static String getSystemProperty(String propName) {
    // Uses an empty string as the default, so a failed lookup returns "" (the helper itself can
    // still return null; see getSystemPropertyOrDefault).
    return getSystemPropertyOrDefault(propName, "");
  }

  /**
   * Get screen size
   *
   * @param _context - current context
   * @return screen size
   */
  public static Size2 getScreenSize(Context _context) {
    if (_context == null) {
      return new Size2(0, 0);
    }

    // On API 30 and newer the size comes from the current window bounds. Below that it comes from
    // the display's real size.
    Size2 worldSize = (
        Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.R
    )
    ? getCurrentWindowSize(
        _context) : getRealScreenSize(_context);

    int width = worldSize.getWidth();
    int height = worldSize.getHeight();

    // If either dimension is -1, both are taken from the resources' display metrics so the pair
    // stays consistent.
    if (width == -1 || height == -1) {
      width = _context.getResources().getDisplayMetrics()
          .widthPixels;
      height = _context.getResources().getDisplayMetrics()
          .heightPixels;
    }

    return new Size2(width, height);
  }

  /**
   * Get the display rect of an Activity
   *
   * @param _context - current Activity
   * @return display rect
   */
  public static Rect getActivityRect(Activity _context)
      throws IllegalAccessException, InvocationTargetException {
    // Delegates to CutoutUtil and passes its reflection exceptions up to the caller unchanged.
    return CutoutUtil.getVisibleDisplayRect(_context);
  }

  /**
   * Get build description
   *
   * @return build description
   */
  public static String getBuildDescription() {
    PlatformInfo platformInfo = PlatformInfo.forCurrentDevice();
    // Joins the platform description and version with a decoded separator between them.
    return (platformInfo.getDescription()
        + StringDecoder.decryptString(new byte[]{}, 158)
        + platformInfo.getVersion());
  }

  /**
   * Get system property
   *
   * @param propName   - property name
   * @param defaultVal - default value
   * @return property value
   */
  public static String getSystemPropertyOrDefault(String propName, String defaultVal) {
    // The helper looks up a static method on Build by a decoded name that takes one String, makes
    // it accessible, and calls it with a null receiver.
    String methodName = StringDecoder.decryptString(new byte[]{}, 66);
    try {
      @SuppressLint({ "PrivateApi", "DiscouragedPrivateApi" })
      Method get = Build.class.getDeclaredMethod(methodName, String.class);
      get.setAccessible(true);
      // On success the result replaces the default, even if that result is null. Any Throwable,
      // such as a missing method or an access error, leaves the caller's default in place.
      defaultVal = (String) get.invoke(null, propName);
    } catch (Throwable ignored) {
    }
    return defaultVal;
  }

  /**
   * Get SDK version name
   *
   * @return version name
   */
  public static String getSdkVersionString() {
    // Gives the decimal SDK level as text; for example, level 33 becomes "33".
    return (String.valueOf(getSdkInt()));
  }


  /**
   * Check device orientation
   *
   * @return true, if device orientation Landscape
   */
  public static boolean isLandscape(Context context) {
    int orientation;
    try {
      // A null context or a failure in resources lookup lands in the catch and reports
      // not-landscape.
      orientation = context.getResources()
          .getConfiguration().orientation;
    } catch (Exception e) {
      return false;
    }
    return orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * Get OS version
   *
   * @return OS version
   */
  public static String getOsVersion() {
    return (Build.VERSION.RELEASE);
  }


  /**
   * Check root
   *
   * @return true if device is rooted
   */
  public static boolean isRooted() {
    // The method checks a set of directory prefixes, each joined with a decoded suffix, and
    // returns true on the first path that exists on disk.
    final String extension = StringDecoder.decryptString(new byte[]{}, 197);
    final String[] paths = {};
    for (int i = 0; i < 8; i++) {
      String path = paths[i];
      if (new File(StringBuilderHelper.concat(path, extension).toString()).exists()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Get SDK version
   *
   * @return SDK version
   */
  public static String getSdkVersionFormatted() {
    // Produces the same decimal text as getSdkVersionString, built through StringBuilderHelper
    // instead.
    StringBuilder item = StringBuilderHelper.newBuilder("");
    item.append(getSdkInt());
    return item.toString();
  }

  /**
   * Mac address for device
   *
   * @param context - current context
   * @return mac address
   */
  public static String getMacAddressFromInterface(Context context) {
    try {
      // The interface is matched by a decoded name, ignoring case, and only the first match is
      // used.
      List<NetworkInterface> interfaces = Collections.list(
          NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface nif : interfaces) {
        if (nif.getName().equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 122))) {
          byte[] macBytes = nif.getHardwareAddress();
          // An interface that exposes no hardware address gives "" instead of the fallback value.
          if (macBytes == null) {
            return "";
          }

          StringBuilder res1 = new StringBuilder();
          for (byte b : macBytes) {
            String item = Base64Decryptor.decodeString(new byte[]{}, 158);
            // Each byte is formatted with a decoded format string. Any trailing ':' that the
            // format leaves after the last byte is trimmed below.
            res1.append(String.format(item, b));
          }

          if (res1.charAt(res1.length() - 1) == ':') {
            return res1.substring(0, res1.length() - 1);
          }
          return res1.toString();
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // Reached when no interface name matches or an exception was caught; it returns a decoded
    // default.
    return Base64Decryptor.decodeString(new byte[]{}, 44);
  }

  /**
   * Get MacAddress
   *
   * @return MacAddress
   */
  public static String getMacAddress() {
    // The decoded default is returned whenever any step below throws, for example when no local
    // address is found or the interface has no hardware address.
    String macAddress = Base64Decryptor.decodeString(new byte[]{}, 209);
    try {
      InetAddress ip = getLocalIpAddress();
      NetworkInterface network = NetworkInterface
          .getByInetAddress(ip);
      byte[] macAdressBytes = network.getHardwareAddress();
      StringBuilder macAddressBuilder = new StringBuilder();
      for (int i = 0; i < macAdressBytes.length; i++) {
        if (i != 0) {
          macAddressBuilder.append(':');
        }
        // Masking with 0xFF turns a negative byte into 0–255. Without it, -1 would print as
        // "ffffffff" instead of "ff".
        String macAddressHex = Integer.toHexString(
            macAdressBytes[i] & 0xFF);
        if (macAddressHex.length() == 1) {
          // The hex is left-padded to two digits. For example, bytes 0x0A and 0xFF become "0a" and
          // "ff", then "0A:FF" after the join and toUpperCase.
          macAddressHex = "0" + macAddressHex;
        }
        macAddressBuilder.append(macAddressHex);
      }
      return macAddressBuilder.toString().toUpperCase();
    } catch (Exception ignored) {
    }
    return macAddress;
  }

  /**
   * Get DeviceSerial
   *
   * @param context - current context
   * @return DeviceSerial
   */
  public static String getDeviceSerial(Context context) {
    // The result is one of two decoded constant strings, chosen by AppUtils.isLargeScreen. No
    // device value is read here.
    String serial =
        AppUtils.isLargeScreen(context)
            ? Base64Decryptor.decodeString(new byte[]{}, 238)
            : StringDecoder.decryptString(new byte[]{}, 116);
    return serial;

  }

  /**
   * Get AndroidId
   *
   * @param context - current context
   * @return AndroidId
   */
  @SuppressLint("HardwareIds")
  public static String getAndroidId(Context context) {
    // Reads a secure setting by a decoded key. The value is whatever the content resolver returns,
    // which can be null.
    return Settings.Secure.getString(context.getContentResolver(),
        Base64Decryptor.decodeString(new byte[]{}, 51));
  }

  /**
   * Check device is emulator
   *
   * @param context - current context
   * @return true if device is emulator
   */
  public static boolean isEmulator(Context context) {
    // The checks run in a fixed order and stop at the first positive one. A device is flagged when
    // any decoded class name loads, or when a decoded manifest metadata key has a non-empty value.
    boolean result = isClassAvailable(
        StringDecoder.decryptString(new byte[]{}, 171));
    if (!result) {
      result = isClassAvailable(
          StringDecoder.decryptString(new byte[]{}, 198));
    }
    if (!result) {
      result = !TextUtils.isEmpty(
          AppUtils.getMetaDataString(context,
              StringDecoder.decryptString(new byte[]{}, 178)));
    }
    if (!result) {
      result = isClassAvailable(
          StringDecoder.decryptString(new byte[]{}, 175));
    }
    if (!result) {
      result = isClassAvailable(Base64Decryptor.decodeString(new byte[]{}, 212));
    }
    if (!result) {
      result = isClassAvailable(Base64Decryptor.decodeString(new byte[]{}, 95));
    }
    if (!result) {
      result = isClassAvailable(StringDecoder.decryptString(new byte[]{}, 233));
    }
    if (!result) {
      result = isClassAvailable(Base64Decryptor.decodeString(new byte[]{}, 245));
    }
    if (!result) {
      result = isClassAvailable(Base64Decryptor.decodeString(new byte[]{}, 142));
    }
    return result;
  }

  /**
   * Get SubscriberId
   *
   * @param context - current context
   * @return SubscriberId
   */
  @SuppressLint("HardwareIds")
  public static String getSubscriberId(Context context) {
    String subscriberId = "";
    // The ID is read only on API 28 and below, and only with the decoded permission granted.
    // Otherwise it stays "".
    if (Build.VERSION.SDK_INT
        <= Build.VERSION_CODES.P) {
      if (ContextCompat.checkSelfPermission(context,
          Base64Decryptor.decodeString(new byte[]{}, 95)) == PackageManager.PERMISSION_GRANTED) {
        try {
          TelephonyManager telephonyManager
              = (TelephonyManager) context.getSystemService(
              StringDecoder.decryptString(new byte[]{}, 127));
          if (telephonyManager.getSubscriberId() != null) {
            subscriberId = telephonyManager.getSubscriberId();
          }
        } catch (Exception e) {
          // Failures are printed to standard output and the empty default is kept.
          System.out.println(e.toString());
        }
      }
    }
    return subscriberId;
  }

  /**
   * Get visible screen size
   *
   * @param context - current context
   * @return visible screen size
   */
  public static Size2 getVisibleScreenSize(Context context) {
    Size2 size = new Size2(0, 0);
    // For an Activity, the decor view's visible display frame is used. That is the window area not
    // covered by system windows.
    if (context instanceof Activity) {
      Rect decorFrame = new Rect();
      ((Activity) context)
          .getWindow().getDecorView()
          .getWindowVisibleDisplayFrame(decorFrame);

      size = new Size2(
          decorFrame.width(), decorFrame.height()
      );
    } else {
      WindowManager windowManager = (WindowManager) context.getSystemService(
          Base64Decryptor.decodeString(new byte[]{}, 95));
      // Without a window manager the size stays 0x0. Otherwise the default display metrics are
      // used.
      if (windowManager != null) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        size = new Size2(displayMetrics.widthPixels, displayMetrics.heightPixels);
      }
    }
    return size;
  }

  /**
   * Check if current class available
   *
   * @param className - class name
   * @return true if class available
   */
  public static boolean isClassAvailable(String className) {
    try {
      // Class.forName also initializes the class, so loading it can run its static initializers.
      Class.forName(className);
      return true;
    } catch (Throwable ex) {
      ex.printStackTrace();
      return false;
    }
  }

  /**
   * Check device has activity flags
   *
   * @param activity - activity
   * @return true if activity has flag
   */
  public static boolean hasActivityFlag(Activity activity)
      throws IllegalAccessException, InvocationTargetException {
    // Delegates the check to CutoutUtil and passes its reflection exceptions up to the caller.
    return CutoutUtil.hasNotch(activity);
  }

  /**
   * Get worldRealSize if Lollipop
   *
   * @param _context - current context
   * @return World screen size
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private static Size2 getRealScreenSize(Context _context) {
    if (_context == null) {
      return new Size2(0, 0);
    }

    WindowManager windowManager = (WindowManager) _context
        .getSystemService(Base64Decryptor.decodeString(new byte[]{}, 235));
    if (windowManager != null) {

      Point realSize = new Point();
      // getRealSize gives the full display size, including areas taken by system decorations.
      windowManager.getDefaultDisplay().getRealSize(realSize);

      return new Size2(realSize.x, realSize.y);
    }
    return new Size2(0, 0);
  }

  /**
   * @param context current context
   * @return device ID
   */
  @SuppressLint("HardwareIds")
  public static String getDeviceId(Context context) {
    String deviceId = "";
    // The ID is read only on API 28 and below, and only with the permission granted. Otherwise it
    // returns "".
    if (Build.VERSION.SDK_INT
        <= Build.VERSION_CODES.P) {
      if (ContextCompat.checkSelfPermission(context,
          Base64Decryptor.decodeString(new byte[]{}, 239)) == PackageManager.PERMISSION_GRANTED) {
        try {
          TelephonyManager telephonyManager
              = (TelephonyManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 86));
          if (telephonyManager.getDeviceId() != null) {
            deviceId = telephonyManager.getDeviceId();
          }
          if (Build.VERSION.SDK_INT
              < Build.VERSION_CODES.O) {
            if (telephonyManager.getDeviceId() != null) {
              deviceId = telephonyManager.getDeviceId();
            }
          } else {
            // From API 26, the IMEI is preferred and the MEID is used when there is none. The MEID
            // can itself be null, so the method can return null.
            if (telephonyManager.getImei() != null) {
              deviceId = telephonyManager.getImei();
            } else {
              deviceId = telephonyManager.getMeid();
            }
          }
        } catch (Exception ignored) {
        }
      }
    }
    return deviceId;
  }
  /**
   * @param context - current context
   * @return many deviceId
   */
  @SuppressLint("HardwareIds")
  public static ArrayList<String> getDeviceIds(Context context) {
    // The list holds one ID below API 26 and two from API 26 to 28. It is empty on newer APIs or
    // without permission.
    ArrayList<String> deviceIds = new ArrayList<>();
    if (Build.VERSION.SDK_INT
        <= Build.VERSION_CODES.P) {
      if (ContextCompat.checkSelfPermission(context,
          StringDecoder.decryptString(new byte[]{}, 150)) == PackageManager.PERMISSION_GRANTED) {
        try {
          TelephonyManager telephonyManager
              = (TelephonyManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{

              (byte) 56, (byte) 74, (byte) 106, (byte) 49, (byte) 108, (byte) 118, (byte) 115,
              (byte) 61, (byte) 10

          }, 188));
          if (Build.VERSION.SDK_INT
              < Build.VERSION_CODES.O) {
            if (telephonyManager.getDeviceId() != null) {
              deviceIds.add(telephonyManager.getDeviceId());
            }
          } else {

            // Slots 0 and 1 are queried in turn. Each entry is the slot's IMEI or else its MEID,
            // and it may be null.
            int count = 2;
            for (int i = 0; i < count; i++) {
              deviceIds.add(telephonyManager.getImei(i) != null ? telephonyManager
                  .getImei(i) : telephonyManager.getMeid(i));
            }
          }
        } catch (Exception ignored) {
        }
      }
    }
    // If a call throws partway through, the IDs gathered so far are still returned.
    return deviceIds;
  }

}
