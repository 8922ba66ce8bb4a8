/*
 * Holds one public string, KEY, which the static initializer decodes once from bytes when the
 * class first loads and never changes afterwards.
 */
package app.config.loader;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;

/**
 * Application constants
 */
public final class AppConstants {

    public static final AppConstants INSTANCE = null;
    public static final String KEY;

    static {
        StringDecoder.decode(new byte[]{}, 71);
        KEY = Base64Decryptor.decodeString(new byte[]{}, 87);
        StringDecoder.decode(new byte[]{}, 238);
    }
}
