/*
 * Holds facts about the device's ROM and system settings in static fields and answers eligibility
 * checks from them. initRomInfo fills the fields once, guarded by miuiFlag being null. When the
 * build brand or manufacturer matches a decoded prefix, it reads properties and methods by
 * reflection, plus a secure setting and an app-ops mode; otherwise it only sets miuiFlag to false.
 * Until then, and on devices that don't match, the getters return their defaults (null strings,
 * false flags, 1 for the ints), so every eligibility check is false. putDeviceStatus writes two of
 * these checks into JSON as 1 or 2.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.lang.reflect.Method;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class DeviceEnvironment {

    /**
     * Starts at 1 and is overwritten only by the reflected app-ops call in initRomInfo.
     * isAdEligible needs it to equal AppOpsManager.MODE_ALLOWED, which is 0.
     */
    private static int appOpsMode = 1;

    /**
     * Null means initRomInfo has not run yet; the same null check is what keeps initRomInfo from
     * running twice.
     */
    private static Boolean miuiFlag;

    /**
     * Stays null unless initRomInfo takes the matching-device branch; getMeizuFlag reads null as
     * false.
     */
    private static Boolean meizuFlag;

    /**
     * Defaults to 1, so isSecureAdAllowed passes only after initRomInfo has read 0 from the secure
     * settings.
     */
    private static int secureSetting = 1;

    /**
     * These four strings stay null on devices that don't match, and when their reflected call
     * fails.
     */
    private static String romSysVersion;

    private static String romSignature;

    private static String buildVersion;

    private static String emuiVersion;

    /**
     * True only when meizuFlag is true, the ROM signature starts with a decoded prefix while the
     * system version is non-empty, and the app-ops mode is allowed.
     */
    public static boolean isAdEligible() {
        return getMeizuFlag() && isRomPrefixMatch(getRomSignature(), getRomSysVersion()) && getAppOpsMode() ==
                AppOpsManager.MODE_ALLOWED;
    }

    public static String getRomSysVersion() {
        return romSysVersion;
    }

    public static String getEmuiVersion() {
        return emuiVersion;
    }

    public static int getSecureSetting() {
        return secureSetting;
    }

    /**
     * Checks BRAND first and falls back to MANUFACTURER. Either one matching its decoded prefix
     * after upper-casing is enough, and an empty field never matches.
     */
    public static boolean isMiuiDevice() {
        String brandPrefix = StringDecoder.decryptString(new byte[] {}, 207);
        String manufacturerPrefix = StringDecoder.decryptString(new byte[] {}, 222);
        if (!TextUtils.isEmpty(Build.BRAND)
                && Build.BRAND.toUpperCase().startsWith(brandPrefix)) {
            return true;
        }
        return !TextUtils.isEmpty(Build.MANUFACTURER)
                && Build.MANUFACTURER.toUpperCase().startsWith(manufacturerPrefix);
    }

    public static boolean getMeizuFlag() {
        if (meizuFlag == null) {
            return false;
        }
        return meizuFlag;
    }

    private static int getAppOpsMode() {
        return appOpsMode;
    }

    /**
     * Same brand-then-manufacturer test as isMiuiDevice, with a different pair of decoded
     * prefixes.
     */
    public static boolean isEmuiDevice() {
        String brandPrefix = StringDecoder.decryptString(new byte[] {}, 52);
        String manufacturerPrefix = StringDecoder.decryptString(new byte[] {}, 156);
        if (!TextUtils.isEmpty(Build.BRAND)
                && Build.BRAND.toUpperCase().startsWith(brandPrefix)) {
            return true;
        }
        return !TextUtils.isEmpty(Build.MANUFACTURER)
                && Build.MANUFACTURER.toUpperCase().startsWith(manufacturerPrefix);
    }

    public static boolean getMiuiFlag() {
        if (miuiFlag == null) {
            return false;
        }
        return miuiFlag;
    }

    public static String getBuildVersion() {
        return buildVersion;
    }

    public static boolean isSecureAdAllowed() {
        return getSecureSetting() == 0 && isAdEligible();
    }

    public static String getRomSignature() {
        return romSignature;
    }

    /**
     * Reads the setting live, with 0 when it is absent. A null context gives 1, which callers
     * treat as not allowed.
     */
    private static int readSecureFlag(Context context) {
        if (context != null) {
            return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decryptString(new byte[]{}, 155), 0);
        }
        return 1;
    }

    // Reads a value through a reflected two-argument static getter; falls back to defaultValue on failure.
    private static String invokeSystemProp(String key, String defaultValue) {
        try {
            Class<?> os = Class.forName(StringDecoder.decryptString(new byte[]{}, 246));
            Method method = os.getMethod(
                    Base64Decryptor.decodeString(new byte[]{}, 46), String.class, String.class);
            return (String) method.invoke(os, key, Base64Decryptor.decodeString(new byte[]{}, 181));
        } catch (Exception e) {
            // Ordinary exceptions are logged and errors are dropped silently; both fall through to
            // defaultValue.
            Logger2.logThrowable(e);
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }

    // Invokes a reflected no-argument static method and returns its result as text, or null on failure.
    private static String getSystemProp(String key) {
        try {
            Class<?> os = Class.forName(StringDecoder.decryptString(new byte[]{}, 38));
            Method method = os.getMethod(key);
            Object o = method.invoke(os);
            // A null result throws a NullPointerException here, which the catch turns into a null
            // return.
            return o.toString();
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Unlike isSecureAdAllowed, this reads the secure flag live from the given context instead of
     * using the cached value. It still needs meizuFlag, which only initRomInfo sets.
     */
    public static boolean isAdAllowed(Context context) {
        return context != null && readSecureFlag(context) == 0 && getMeizuFlag();
    }

    /**
     * A null object is ignored and a failed put is swallowed. 1 means the check passed and 2 that
     * it did not.
     */
    public static void putDeviceStatus(JSONObject obj) {
        if (obj == null) {
            return;
        }

        try {
            byte[] encoded = new byte[] { -32, -107, -27, -115, -38, -127,
                    -3, 62, 127, 125, 44, -48, -4, -23,
                    -26, 30, -6, 7 };
            obj.put(StringDecoder.decryptString(encoded, 146), isSecureAdAllowed() ? 1 : 2);
            obj.put(Base64Decryptor.decodeString(new byte[] {}, 188), isAdEligible() ? 1 : 2);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Both strings must be non-empty, but only the signature is tested against the decoded prefix;
     * the version just has to exist.
     */
    private static boolean isRomPrefixMatch(String signature, String sysVersion) {
        if (TextUtils.isEmpty(sysVersion)) {
            return false;
        }

        if (TextUtils.isEmpty(signature)) {
            return false;
        }

        return signature.startsWith(StringDecoder.decryptString(new byte[] {}, 165));
    }

    // Collects ROM details once; only done on matching devices, otherwise the flag is simply set to false.
    public static void initRomInfo() {
        if (miuiFlag == null) {
            if (isEmuiDevice() || isMiuiDevice()) {
                try {
                    Class<?> clz = Class.forName(Base64Decryptor.decodeString(new byte[] {}, 197));
                    Method m = clz.getMethod(StringDecoder.decryptString(new byte[] {}, 88));
                    Object rtn = m.invoke(clz);
                    String expected = Base64Decryptor.decodeString(new byte[] {}, 159);
                    // Calling equals on the decoded string tolerates a null or non-String result,
                    // which gives false.
                    if (expected.equals(rtn)) {
                        miuiFlag = true;
                    } else {
                        miuiFlag = false;
                    }
                } catch (Throwable e) {
                    miuiFlag = false;
                }

                if (romSysVersion == null) {
                    // Each string is fetched only while still null. A failed lookup stores null,
                    // which isRomPrefixMatch treats as no match.
                    romSysVersion = getSystemProp(StringDecoder.decryptString(new byte[] {}, 11));
                }
                if (romSignature == null) {
                    romSignature = getSystemProp(StringDecoder.decryptString(new byte[] {}, 127));
                }
                if (buildVersion == null) {
                    buildVersion = getSystemProp(Base64Decryptor.decodeString(new byte[] {}, 10));
                }

                if (emuiVersion == null) {
                    emuiVersion = getSystemProp(Base64Decryptor.decodeString(new byte[] {}, 9));
                }

                if (meizuFlag == null) {
                    // Set to false before the try so that an exception leaves a definite false. It
                    // becomes true only when both reflected properties equal their expected
                    // decoded values.
                    meizuFlag = false;
                    try {
                        String expectedValue = Base64Decryptor.decodeString(new byte[] {}, 206);
                        String propKey = StringDecoder.decryptString(new byte[] {}, 230);
                        String propDefault = Base64Decryptor.decodeString(new byte[] {}, 152);
                        meizuFlag = expectedValue.equals(invokeSystemProp(propKey, propDefault)) &&
                                        StringDecoder.decryptString(new byte[] {}, 33).equals(
                                                invokeSystemProp(StringDecoder.decryptString(new byte[] {}, 135),
                                                Base64Decryptor.decodeString(new byte[] {}, 237)));
                    } catch (Exception ignored) {
                    }
                }

                try {
                    // A missing setting gives 1. If the lookup throws, for example when there is
                    // no SDK context, the field keeps its previous value.
                    secureSetting = Settings.Secure.getInt(SdkContext.getContext().getContentResolver(),
                            StringDecoder.decryptString(new byte[] {}, 207), 1);
                } catch (Throwable ignored) {
                }

                try {
                    Class<?> appOpsClazz = Class.forName(Base64Decryptor.decodeString(new byte[] {}, 119));
                    final String methodName = StringDecoder.decryptString(new byte[] {}, 192);
                    Method opsMethod = appOpsClazz.getMethod(methodName, int.class);
                    // The reflected method takes this process's uid, and its Integer result
                    // replaces appOpsMode. On any failure the default of 1 stays.
                    appOpsMode = (Integer) opsMethod.invoke(appOpsClazz, Process.myUid());
                } catch (Throwable ignored) {
                }
            } else {
                // Devices that don't match only get this flag; the other fields keep their
                // defaults.
                miuiFlag = false;
            }
        }
    }
}
