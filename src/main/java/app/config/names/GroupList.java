/*
 * Builds a version by removing, from one system property, the text formed by another property plus
 * a fixed suffix. getDescription depends on getVersion: it parses the leading number of that
 * version to choose between two fixed strings.
 */
package app.config.names;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.DeviceUtils;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class GroupList extends PlatformInfo {
    @Override
    public String getDescription() {
        int versionNumber = 0;
        try {
            String version = getVersion();
            // split treats the separator as a regular expression, and only the first piece is
            // parsed as an integer.
            versionNumber = Integer.parseInt(version.split(StringDecoder.decryptString(new byte[] {}, 194))[0]);
        } catch (Exception e) {
            // Any failure, such as a non-numeric first piece, is printed and mapped to a third
            // fixed string instead of being thrown.
            e.printStackTrace();
            return Base64Decryptor.decodeString(new byte[] {}, 54);
        }
        // A leading number of 6 or more selects the first string; 5 or less selects the second.
        return versionNumber > 5
                ? StringDecoder.decryptString(new byte[] {}, 191)
                : Base64Decryptor.decodeString(new byte[] {}, 161);
    }

    @Override
    public String getVersion() {
        String prop1 = DeviceUtils.getSystemProperty(Base64Decryptor.decodeString(new byte[] {}, 122));
        String prop2 = DeviceUtils.getSystemProperty(StringDecoder.decryptString(new byte[] {}, 28));

        String prefix = StringBuilderHelper.newBuilder(prop1)
                .append(Base64Decryptor.decodeString(new byte[] {}, 52))
                .toString();
        // Every occurrence of prefix is removed from prop2.
        return prop2.replace(prefix, "");
    }
}
