/*
 * Single shared instance that reports whether AppLauncher has finished initializing, and reads or
 * writes one long in KvPrefs under decoded keys, returning 0 when nothing is stored.
 */
package app.binding3;

import app.cache2.KvPrefs;
import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;

public final class KeyValueStore {

    public static final KeyValueStore INSTANCE = new KeyValueStore();

    private KeyValueStore() {
    }

    public final boolean isReady() {
        return AppLauncher.getInstance().isInitialized();
    }

    public final long getValue() {
        return KvPrefs.INSTANCE.getLong3(StringDecoder.decode(new byte[]{}, 87), 0L);
    }

    public final void setValue(long value) {
        KvPrefs.INSTANCE.putLong(Base64Decryptor.decodeString(new byte[]{}, 12), value);
    }

}
