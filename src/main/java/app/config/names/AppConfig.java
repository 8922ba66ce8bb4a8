/*
 * Supplies a fixed description string, and a version read from a system property with a fallback
 * property, trimmed of its first character.
 */
package app.config.names;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.DeviceUtils;
import app.crypto.Base64Decryptor;

public class AppConfig extends PlatformInfo {
    @Override
    public String getDescription() {
        return Base64Decryptor.decodeString(new byte[] {}, 7);
    }

    @Override
    public String getVersion() {
        String fallbackProperty = StringDecoder.decryptString(new byte[] {}, 16);
        String versionName = DeviceUtils.getSystemProperty(Base64Decryptor.decodeString(new byte[] {}, 62));
        // Fall back to the second property when the first one holds the marker value
        if (TextUtils.equals(StringDecoder.decryptString(new byte[] {}, 190), versionName)) {
            versionName = DeviceUtils.getSystemProperty(fallbackProperty);
        }
        // Drops the first character only when there is one, so for example "x5" becomes "5" and an
        // empty value stays empty.
        if (!versionName.isEmpty()) {
            versionName = versionName.substring(1);
        }
        return versionName;
    }
}
