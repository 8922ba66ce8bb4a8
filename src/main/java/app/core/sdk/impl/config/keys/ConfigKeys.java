/*
 * Maps a small set of integer config keys to entries in KeyValueStore, keeping byte arrays as hex
 * strings and integers as ints. Callers pass one of the KEY_ constants, and each accessor switches
 * on it to pick a store key returned by a string decoder call. Keys outside a method's switch are
 * ignored on write and read back as an empty array or zero. Bytes round-trip through
 * DeviceInfo.toHex on write and DeviceInfo.hexToBytes on read.
 */
package app.core.sdk.impl.config.keys;

import android.content.Context;

import app.bitmap.KeyValueStore;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;

public final class ConfigKeys {

    public static final int KEY_12 = 12;
    public static final int KEY_15 = 15;
    public static final int KEY_16 = 16;
    public static final int KEY_19 = 19;
    public static final int KEY_20 = 20;
    public static final int KEY_21 = 21;
    public static final int KEY_22 = 22;
    public static final int KEY_23 = 23;
    public static final int KEY_24 = 24;
    public static final int KEY_25 = 25;

    private ConfigKeys() {
    }

    public static void init(Context context) {
    }

    /**
     * Writes only for keys 19, 20, 21, 22, 24 and 25; any other key, KEY_23 included, returns
     * before the store is touched. The data is hex-encoded first so it fits a string entry.
     */
    public static void putConfigBytes(int key, byte[] data) {
        String storeKey;
        switch (key) {
            case KEY_19:
                storeKey = Base64Decryptor.decodeString(new byte[] {}, 0x3F);
                break;
            case KEY_20:
                storeKey = Base64Decryptor.decodeString(new byte[] {}, 0x3B);
                break;
            case KEY_21:
                storeKey = Base64Decryptor.decodeString(new byte[] {}, 0x55);
                break;
            case KEY_22:
                storeKey = StringDecoder.decryptString(new byte[] {}, 0x45);
                break;
            case KEY_24:
                storeKey = Base64Decryptor.decodeString(new byte[] {}, 0x2C);
                break;
            case KEY_25:
                storeKey = Base64Decryptor.decodeString(new byte[] {}, 0x8C);
                break;
            default:
                return;
        }
        KeyValueStore.putString3(storeKey, DeviceInfo.toHex(data));
    }

    /**
     * Accepts the same six keys as putConfigBytes, and any other key returns a zero-length array
     * without a store read. A missing entry comes back as the empty default string, which is
     * passed to hexToBytes as is.
     */
    public static byte[] getConfigBytes(int key) {
        String storeKey;
        switch (key) {
            case KEY_19:
                storeKey = StringDecoder.decryptString(new byte[] {}, 0x11);
                break;
            case KEY_20:
                storeKey = Base64Decryptor.decodeString(new byte[] {}, 0x0E);
                break;
            case KEY_21:
                storeKey = StringDecoder.decryptString(new byte[] {}, 0x9D);
                break;
            case KEY_22:
                storeKey = Base64Decryptor.decodeString(new byte[] {}, 0xD7);
                break;
            case KEY_24:
                storeKey = StringDecoder.decryptString(new byte[] {}, 0x32);
                break;
            case KEY_25:
                storeKey = Base64Decryptor.decodeString(new byte[] {}, 0x74);
                break;
            default:
                return "".getBytes();
        }
        return DeviceInfo.hexToBytes(KeyValueStore.getString5(storeKey, ""));
    }

    /**
     * Only KEY_12 and KEY_23 have int entries, and any other key yields 0 without a store read.
     * Any exception from decoding or reading is printed and mapped to 0, so a failure looks the
     * same as an unset or zero value.
     */
    public static int getConfigInt(int key) {
        if (key != KEY_12) {
            try {
                return key == KEY_23 ? KeyValueStore.getInt4(StringDecoder.decryptString(new byte[] {}, 0xA7), 0) : 0;
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
        try {
            return KeyValueStore.getInt4(StringDecoder.decryptString(new byte[] {}, 0x38), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Accepts the same two keys as getConfigInt and silently drops the rest; unlike the getter, it
     * does not catch exceptions.
     */
    public static void storeConfigInt(int key, int value) {
        String storeKey;
        if (key != KEY_12) {
            if (key != KEY_23) {
                return;
            }
            storeKey = StringDecoder.decryptString(new byte[] {}, 0xF1);
        } else {
            storeKey = Base64Decryptor.decodeString(new byte[] {}, 0xF4);
        }
        KeyValueStore.putInt3(storeKey, value);
    }
}
