/*
 * Describes a device from Android system properties. getDescription reads one property and,
 * depending on whether it equals a fixed marker string, either joins a prefix, a separator and a
 * second property, or hands a template builder and the value to StringBuilderHelper.formatTimer.
 * getVersion reads a property, switches to another property when the first holds a marker, and
 * strips a fixed substring.
 */
package app.config.names;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.DeviceUtils;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class ActivityLauncher extends PlatformInfo {
    @Override
    public String getDescription() {

        String tpl = StringDecoder.decryptString(new byte[] {}, 31);
        String prefix = StringDecoder.decryptString(new byte[] {}, 98);
        String alt = Base64Decryptor.decodeString(new byte[] {}, 119);

        String propertyValue = DeviceUtils.getSystemProperty(StringDecoder.decryptString(new byte[] {}, 132));
        // TextUtils.equals also handles null values, so a missing property simply takes the
        // formatting branch below.
        if (TextUtils.equals(Base64Decryptor.decodeString(new byte[] {}, 117), propertyValue)) {
            return StringBuilderHelper.newBuilder(prefix).append(Base64Decryptor.decodeString(new byte[] {}, 56)).append(DeviceUtils.getSystemProperty(alt)).toString();
        }
        StringBuilder builder = StringBuilderHelper.newBuilder(tpl);
        return StringBuilderHelper.formatTimer(new byte[] {}, 238,
                builder, propertyValue);
    }

    @Override
    public String getVersion() {
        String versionProperty = Base64Decryptor.decodeString(new byte[] {}, 175);
        String systemVersion = DeviceUtils.getSystemProperty(StringDecoder.decryptString(new byte[] {}, 1));
        if (TextUtils.equals(StringDecoder.decryptString(new byte[] {}, 128), systemVersion)) {
            systemVersion = DeviceUtils.getSystemProperty(versionProperty);
        }
        // String.replace removes every occurrence of the fixed substring, not just the first.
        return systemVersion.replace(Base64Decryptor.decodeString(new byte[] {}, 199), "");
    }
}
