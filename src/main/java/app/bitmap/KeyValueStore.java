/*
 * Static wrappers that send every get, put, remove and clear to one multi-process MMKV store,
 * whose id comes from xorDecode. init2 initializes MMKV when its root directory is empty and runs
 * a migration of older values into that store. Call it before the wrappers.
 */
package app.bitmap;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.tencent.mmkv.MMKV;

import app.crypto.Base64Decryptor;

public final class KeyValueStore {

    private KeyValueStore() {
    }

    /**
     * Computed once when the class loads, so the store id stays fixed for the process.
     */
    private static final String storeId = new String(xorDecode(new byte[]{}, 29));
    private static boolean initialized;

    /**
     * MMKV setup and migration run only until a call completes. UsageTracker init runs on every
     * call, and initialized is set after it.
     */
    public static void init2(Context context) {
        if (!initialized) {
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrateLegacy(context);
        }
        UsageTracker.shared().init();
        initialized = true;
    }

    private static void migrateLegacy(Context context) {
        // Runs only when a stored int is 0 and a stored flag is false. If the default MMKV holds 0
        // under one key, an int from another default-MMKV key is copied in. Otherwise a private
        // SharedPreferences file is imported. A boolean true is then written under a decoded key.
        if (getInt4(StringDecoder.decryptString(new byte[]{}, 27), 0) == 0
                && !getBoolean3(StringDecoder.decryptString(new byte[]{}, 157), false)) {
            if (MMKV.defaultMMKV().getInt(StringDecoder.decryptString(new byte[]{}, 162), 0) == 0) {
                int oldisNew = MMKV.defaultMMKV().getInt(Base64Decryptor.decodeString(new byte[]{}, 246), 0);
                putInt3(StringDecoder.decryptString(new byte[]{}, 226), oldisNew);
            } else {
                SharedPreferences sp = context.getSharedPreferences(Base64Decryptor.decodeString(new byte[]{}, 172), Context.MODE_PRIVATE);
                getStore().importFromSharedPreferences(sp);
            }
            putBoolean3(StringDecoder.decryptString(new byte[]{}, 124), true);
        }
    }

    public static void putString3(String key, String value) {
        getStore().putString(key, value);
    }

    public static String getString5(String key, String defaultVal) {
        return getStore().getString(key, defaultVal);
    }

    public static void putInt3(String key, int value) {
        getStore().putInt(key, value);
    }

    public static int getInt4(String key, int defaultVal) {
        return getStore().getInt(key, defaultVal);
    }

    public static void putLong3(String key, long value) {
        getStore().putLong(key, value);
    }

    public static long getLong4(String key, long defaultVal) {
        return getStore().getLong(key, defaultVal);
    }

    public static void putFloat3(String key, float value) {
        getStore().putFloat(key, value);
    }

    public static float getFloat3(String key, float defaultVal) {
        return getStore().getFloat(key, defaultVal);
    }

    public static void putBoolean3(String key, boolean value) {
        getStore().putBoolean(key, value);
    }

    public static boolean getBoolean3(String key, boolean defaultVal) {
        return getStore().getBoolean(key, defaultVal);
    }

    public static boolean contains2(String key) {
        return getStore().contains(key);
    }

    public static void remove3(String key) {
        getStore().remove(key);
    }

    public static void clearAll2() {
        getStore().clearAll();
    }

    /**
     * The same chained-XOR reversal as DomainConfig.decryptKey, done in place, using only the
     * mask's low byte. Example: {2, 7} with mask 3 gives {1, 5} (7^2=5, then 2^3=1).
     */
    private static byte[] xorDecode(byte[] encoded, Integer mask) {
        for (int i = encoded.length - 1; i > 0; i--) {
            encoded[i] ^= encoded[i - 1];
        }
        encoded[0] ^= mask.byteValue();
        return encoded;
    }

    /**
     * Looks the store up by id on every call instead of keeping it in a field; MULTI_PROCESS_MODE
     * lets several processes share its data.
     */
    public static MMKV getStore() {
        return MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE);
    }
}
