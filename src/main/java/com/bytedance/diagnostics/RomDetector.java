/*
 * Heuristic device checks built on Build fields, a class lookup and the first line of a shell
 * command's output. isRomMatch first tests a target string, or the command output when no target
 * is given, and then falls back to the brand and manufacturer test. Text comparisons lowercase
 * with the default locale and then match by prefix. The class-lookup result is stored in the
 * shared flag RuntimeFlags.classPresent.
 */
package com.bytedance.diagnostics;

import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import app.crypto.Base64Decryptor;
import com.bytedance.upload.RuntimeFlags;

public class RomDetector {

    /**
     * Set after a lookup that returns or throws an Exception, so in those cases Class.forName runs
     * only once. An Error from the lookup leaves it false.
     */
    private static boolean checked;

    /**
     * After a failed lookup this returns whatever the shared flag holds, rather than a hard-coded
     * false.
     */
    public static boolean isClassPresent() {
        if (!checked) {
            try {
                Class.forName(StringDecoder.decryptString(new byte[] {  }, 239));
                RuntimeFlags.classPresent = true;
                checked = true;
                return true;
            } catch (Exception ignored) {
                checked = true;
            }
        }
        return RuntimeFlags.classPresent;
    }

    public static boolean isBuildMarkerMatch() {
        // Matches when the display string contains one marker or the user string equals another
        // exactly.
        return Build.DISPLAY.contains(StringDecoder.decryptString(new byte[] {  }, 89)) || Build.USER.equals(Base64Decryptor.decodeString(new byte[] {  }, 166));
    }

    public static boolean isBrandOrManufacturerMatch() {
        try {
            String brand = Build.BRAND;
            // The brand is checked first; the manufacturer is checked only when the brand does not
            // match. Any throwable gives false.
            if (!TextUtils.isEmpty(brand) && brand.toLowerCase(Locale.getDefault()).startsWith(Base64Decryptor.decodeString(new byte[] {  }, 49))) {
                return true;
            }
            String manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                return false;
            }
            return manufacturer.toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decryptString(new byte[] {  }, 45));
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean isRomMatch(String targetRom) {
        // A null or empty target is replaced by the command output. If that is also empty, only
        // the brand and manufacturer test decides.
        if (TextUtils.isEmpty(targetRom)) {
            targetRom = readDefaultValue();
        }
        if (!TextUtils.isEmpty(targetRom) && targetRom.toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decryptString(new byte[] {  }, 202))) {
            return true;
        }
        return isBrandOrManufacturerMatch();
    }

    public static String readDefaultValue() {
        return readCommandOutput(Base64Decryptor.decodeString(new byte[] {  }, 30));
    }

    // Runs the command with the given argument and returns its first output line
    private static String readCommandOutput(String argument) {
        String line = null;
        BufferedReader input = null;
        try {
            // String.valueOf turns a null argument into the text "null". Runtime.exec(String)
            // splits the command line on whitespace.
            Process p = Runtime.getRuntime().exec(Base64Decryptor.decodeString(new byte[] {  }, 49).concat(String.valueOf(argument)));
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (Throwable th) {
            IoUtils.closeQuietly(input);
            // If the failure happens before readLine, this returns null.
            return line;
        }
        IoUtils.closeQuietly(input);
        return line;
    }
}
