/*
 * The default device description: it reports Build.BRAND as its description, and the value of a
 * single system property as its version, with no fallback.
 */
package app.config.names;

import android.os.Build;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.DeviceUtils;

public class AppContextHolder extends PlatformInfo {
    @Override
    public String getDescription() {
        return Build.BRAND;
    }

    @Override
    public String getVersion() {
        return DeviceUtils.getSystemProperty(StringDecoder.decryptString(new byte[] {}, 48));
    }
}
