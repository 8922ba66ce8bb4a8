package app.config.names;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import app.bitmap.DeviceUtils;

public class ConfigNames extends PlatformInfo {
    @Override
    public String getDescription() {
        return DeviceUtils.getSystemProperty(
                Base64Decryptor.decodeString(new byte[] {}, 152)
        );
    }

    @Override
    public String getVersion() {
        return DeviceUtils.getSystemProperty(
                StringDecoder.decryptString(new byte[] {}, 176)
        );
    }
}
