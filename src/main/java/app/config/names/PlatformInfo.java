/*
 * Base type for device-specific version and description lookups. Each subclass implements
 * getVersion and getDescription from Build fields or system properties. forCurrentDevice
 * lowercases Build.BRAND and compares it with a series of fixed names; the first match decides
 * which subclass is created, and AppContextHolder covers any brand that matches none.
 */
package app.config.names;

import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public abstract class PlatformInfo {
    /**
     * Holds the runtime subclass's simple name, so a new GroupList() stores "GroupList" rather
     * than "PlatformInfo".
     */
    private final String className;

    public PlatformInfo() {
        className = getClass().getSimpleName();
    }

    public abstract String getVersion();

    public abstract String getDescription();

    /**
     * Checks run in order and stop at the first match, so a brand listed in two branches would get
     * the earlier subclass. A new instance is created on each call.
     */
    public static PlatformInfo forCurrentDevice() {
        String brand = Build.BRAND.toLowerCase();

        if (TextUtils.equals(brand, Base64Decryptor.decodeString(new byte[] {}, 221))) {
            return new GroupList();
        } else if (TextUtils.equals(brand, StringDecoder.decryptString(new byte[] {}, 117))
                || TextUtils.equals(brand, Base64Decryptor.decodeString(new byte[] {}, 96))) {
            return new ActivityLauncher();
        } else if (TextUtils.equals(brand, Base64Decryptor.decodeString(new byte[] {}, 185))
                || TextUtils.equals(brand, Base64Decryptor.decodeString(new byte[] {}, 233))) {
            return new AppLog2();
        } else if (TextUtils.equals(brand, Base64Decryptor.decodeString(new byte[] {}, 69))
                || TextUtils.equals(brand, Base64Decryptor.decodeString(new byte[] {}, 36))
                || TextUtils.equals(brand, Base64Decryptor.decodeString(new byte[] {}, 126))) {
            return new AppConfig();
        } else if (TextUtils.equals(brand, Base64Decryptor.decodeString(new byte[] {}, 237))) {
            return new ConfigNames();
        } else {
            // Unmatched brands get this fallback, which reports the raw Build.BRAND.
            return new AppContextHolder();
        }
    }
}
