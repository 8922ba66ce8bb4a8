/*
 * Builds a text that describes the device's system build by testing fields of Build and values
 * read through an external command. getRomInfo runs the checks in a fixed order and returns the
 * first matching description, falling back to Build.DISPLAY. Each check either lowercases a value
 * with the default locale and tests it for a fixed substring, or tests whether a property is
 * non-empty. getSystemProperty starts a new process for every lookup, so one getRomInfo call may
 * run several processes.
 */
package com.bytedance.diagnostics;

import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import app.crypto.Base64Decryptor;

public class RomInfoUtils {

    private static final CharSequence prefix = Base64Decryptor.decodeString(new byte[]{}, 221);
    /**
     * Fixed substrings that isDisplayTokenPresent and isVersionTokenPresent match against
     * lowercased values.
     */
    private static final CharSequence displayToken = StringDecoder.decryptString(new byte[]{}, 126);
    private static final CharSequence versionToken = StringDecoder.decryptString(new byte[]{}, 193);

    /**
     * Joins a prefix, a property value, a separator and Build.VERSION.INCREMENTAL, and returns an
     * empty string when the RomDetector check fails.
     */
    public static String getIncrementalInfo() {
        if (RomDetector.isClassPresent()) {
            return new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 27)).append(getSystemProperty(StringDecoder.decryptString(new byte[]{}, 177))).append(Base64Decryptor.decodeString(new byte[]{}, 113)).append(Build.VERSION.INCREMENTAL).toString();
        }
        return "";
    }

    /**
     * False when the property is empty or could not be read; otherwise it is a case-insensitive
     * substring test.
     */
    public static boolean isVersionTokenPresent() {
        String systemProperty = getSystemProperty(StringDecoder.decryptString(new byte[]{}, 161));
        return !TextUtils.isEmpty(systemProperty) && systemProperty.toLowerCase(Locale.getDefault()).contains(versionToken);
    }
    public static String getDisplayInfo() {
        if (hasSystemProp()) {
            return new StringBuilder(StringDecoder.decryptString(new byte[]{}, 4)).append(getSystemProperty(StringDecoder.decryptString(new byte[]{}, 154))).append(Base64Decryptor.decodeString(new byte[]{}, 103)).append(Build.DISPLAY).toString();
        }
        return "";
    }
    /**
     * Uses a value from RomDetector rather than getSystemProperty, and that value starts the
     * result, followed by a separator and Build.DISPLAY.
     */
    public static String getRomVersionInfo() {
        String readDefaultProperty = RomDetector.readDefaultValue();
        if (readDefaultProperty != null && readDefaultProperty.toLowerCase(Locale.getDefault()).contains(StringDecoder.decryptString(new byte[]{}, 169))) {
            return new StringBuilder(readDefaultProperty).append(Base64Decryptor.decodeString(new byte[]{}, 146)).append(Build.DISPLAY).toString();
        }
        return "";
    }
    public static String getManufacturerInfo() {
        if (isTargetManufacturer()) {
            return new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 116)).append(getSystemProperty(Base64Decryptor.decodeString(new byte[]{}, 236))).append(Base64Decryptor.decodeString(new byte[]{}, 42)).append(Build.DISPLAY).toString();
        }
        return "";
    }
    /**
     * Manufacturer and brand are concatenated before the test, so a token found in either one, or
     * spanning the join, matches.
     */
    public static boolean isTargetBrand() {
        String str = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String lowerCase = str.toLowerCase(Locale.getDefault());
        return lowerCase.contains(Base64Decryptor.decodeString(new byte[]{}, 41)) || lowerCase.contains(StringDecoder.decryptString(new byte[]{}, 141));
    }
    /**
     * Returns Build.DISPLAY unchanged when it contains the token, and an empty string otherwise.
     */
    public static String getDisplayVersion() {
        String str = Build.DISPLAY;
        return (str == null || !str.toLowerCase(Locale.getDefault()).contains(Base64Decryptor.decodeString(new byte[]{}, 139))) ? "" : str;
    }
    public static boolean isTargetManufacturer() {
        String str = Build.MANUFACTURER;
        return !TextUtils.isEmpty(str) && str.toLowerCase(Locale.getDefault()).contains(Base64Decryptor.decodeString(new byte[]{}, 52));
    }
    /**
     * Each property is read by its own process, and the two values are joined by a fixed separator
     * without checking that either was found.
     */
    public static String getPropsVersion() {
        return getSystemProperty(Base64Decryptor.decodeString(new byte[]{}, 54)) + StringDecoder.decryptString(new byte[]{}, 136) + getSystemProperty(StringDecoder.decryptString(new byte[]{}, 109));
    }

    public static String getSimpleVersion() {
        return getSystemProperty(Base64Decryptor.decodeString(new byte[]{}, 147)) + StringDecoder.decryptString(new byte[]{}, 111) + Build.DISPLAY;
    }
    public static String getDisplayWithProp() {
        return Build.DISPLAY + StringDecoder.decryptString(new byte[]{}, 127) + getSystemProperty(Base64Decryptor.decodeString(new byte[]{}, 125));
    }

    /**
     * True only when the command printed a non-empty first line for this property.
     */
    public static boolean hasSystemProp() {
        return !TextUtils.isEmpty(getSystemProperty(Base64Decryptor.decodeString(new byte[]{}, 21)));
    }

    /**
     * Order decides the result: a device that passes an earlier check never reaches a later one,
     * even if it would match that too. getIncrementalInfo and getManufacturerInfo repeat the test
     * that guards their branch, so there they build their full text and never return empty.
     */
    public static String getRomInfo() {
        if (RomDetector.isClassPresent()) {
            return getIncrementalInfo();
        }
        if (RomDetector.isBuildMarkerMatch()) {
            return getDisplayVersion();
        }
        if (isTargetManufacturer()) {
            return getManufacturerInfo();
        }

        // Unlike the branches above, this one is chosen by a non-empty result, not by a separate
        // test.
        String romVersionInfo = getRomVersionInfo();
        if (!TextUtils.isEmpty(romVersionInfo)) {
            return romVersionInfo;
        }
        if (isVersionTokenPresent()) {
            return getPropsVersion();
        }
        if (isDisplayTokenPresent()) {
            return getDisplayWithProp();
        }

        if (isTargetBrand()) {
            return getSimpleVersion();
        }

        // getDisplayInfo returns empty unless hasSystemProp finds its property, and in that case
        // it reads a second property in one more process.
        String displayInfo = getDisplayInfo();
        if (!TextUtils.isEmpty(displayInfo)) {
            return displayInfo;
        }

        // Final fallback when none of the checks above matched.
        return Build.DISPLAY;
    }

    public static boolean isDisplayTokenPresent() {
        String str = Build.DISPLAY;
        return !TextUtils.isEmpty(str) && str.toLowerCase(Locale.getDefault()).contains(displayToken);
    }

    // Runs a command with the given argument appended and returns the first line of its output.
    private static String getSystemProperty(String str) {
        // Stays an empty string if the command cannot be started or read, and if the command
        // prints nothing, readLine returns null, which becomes the result.
        String str2 = "";
        BufferedReader bufferedReader = null;
        try {
            // The argument is appended to a fixed command text through String.valueOf, so a null
            // argument becomes the text "null".
            Process exec = Runtime.getRuntime().exec(StringDecoder.decryptString(new byte[]{}, 219).concat(String.valueOf(str)));
            bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
            str2 = bufferedReader.readLine();
            // Only the first output line is used, and the process is destroyed right after it is
            // read, without waiting for it to finish.
            exec.destroy();
        } catch (Throwable ignored) {
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        return str2;
    }
}
