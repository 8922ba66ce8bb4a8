/*
 * Identifies the device vendor and system build so display code can apply vendor-specific
 * navigation bar rules. The vendor checks test Build.MANUFACTURER for substrings. The other checks
 * run an external command through execAndReadLine and inspect the first line of its output. Every
 * string compared against comes from StringDecoder or Base64Decryptor.
 */
package app.floatwindow.util;

import android.os.Build;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    public static boolean isPrimaryVendor() {
        String manufacturer = Build.MANUFACTURER;
        // String.contains is case-sensitive, so the match depends on the exact letter case of the
        // manufacturer name.
        return manufacturer.contains(Base64Decryptor.decodeString(new byte[]{}, 102)) ||
                manufacturer.contains(StringDecoder.decryptString(new byte[]{}, 214));
    }

    public static boolean isSpecialVendorOne() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.contains(StringDecoder.decryptString(new byte[]{}, 111)) ||
                manufacturer.contains(StringDecoder.decryptString(new byte[]{}, 112));
    }

    public static boolean hasNonEmptyProperty() {
        // TextUtils.isEmpty treats null as empty, so a failed command gives false.
        return !android.text.TextUtils.isEmpty(execAndReadLine(StringDecoder.decryptString(new byte[]{}, 248)));
    }

    public static boolean isLegacyVendor() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.contains(StringDecoder.decryptString(new byte[]{}, 239)) ||
                manufacturer.contains(Base64Decryptor.decodeString(new byte[]{}, 127));
    }

    public static double getRomVersion() {
        try {
            String value = execAndReadLine(Base64Decryptor.decodeString(new byte[]{}, 171));
            if (!android.text.TextUtils.isEmpty(value)) {
                // When the separator is absent, indexOf gives -1, so parsing starts at index 0. A
                // separator at index 1 starts parsing at index 2.
                int parsePos = value.indexOf(StringDecoder.decryptString(new byte[]{}, 129)) + 1;
                value = value.substring(parsePos);
                double version = Double.parseDouble(value);
                return version;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the output is empty or null, or when parsing throws.
        return 4.0;
    }

    public static boolean isVendorC() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.contains(Base64Decryptor.decodeString(new byte[]{}, 13));
    }

    public static boolean isCustomRom() {
        String line = execAndReadLine(Base64Decryptor.decodeString(new byte[]{}, 105));
        if (android.text.TextUtils.isEmpty(line)) {
            return false;
        }
        // The first test is case-sensitive, while the second runs on the lower-cased line.
        return line.contains(Base64Decryptor.decodeString(new byte[]{}, 163)) ||
                line.toLowerCase().contains(Base64Decryptor.decodeString(new byte[]{}, 132));
    }

    // Runs the property command for the given property and returns the first line of its output, or null on failure.
    public static String execAndReadLine(String property) {
        BufferedReader reader = null;
        try {
            // Runs a command named by the trimmed decoded string, with the property as its single
            // argument. Only the first line of standard output is read.
            Process process = Runtime.getRuntime().exec(new String[]{StringDecoder.decryptString(new byte[]{}, 217).trim(), property});
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (Exception e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
            return null;
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            throw th;
        }
    }
}
