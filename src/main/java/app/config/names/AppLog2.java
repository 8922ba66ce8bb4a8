/*
 * Returns a fixed description string and a version taken from a system property. When that
 * property equals a marker value, the version comes from a second property instead.
 */
package app.config.names;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.DeviceUtils;
import app.crypto.Base64Decryptor;

public class AppLog2 extends PlatformInfo {
    @Override
    public String getDescription() {
        return StringDecoder.decryptString(new byte[] {}, 41);
    }

    @Override
    public String getVersion() {
        String versionProp = StringDecoder.decryptString(new byte[] {}, 197);
        String versionRaw = DeviceUtils.getSystemProperty(Base64Decryptor.decodeString(new byte[] {}, 27));

        if (TextUtils.equals(Base64Decryptor.decodeString(new byte[] {}, 183), versionRaw)) {
            versionRaw = DeviceUtils.getSystemProperty(versionProp);
        }
        // The value is returned untrimmed, unlike the other subclasses.
        return versionRaw;
    }
}
