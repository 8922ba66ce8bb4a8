/*
 * Typed key-value storage in which each primitive and String getter takes a default value, and
 * setters, removal and clearing go with them. Byte arrays, Serializable values and Parcelable
 * values are read by key alone, with a class token for the typed objects. The nested helpers wrap
 * the typed getters: each rejects a non-null extra Object, then picks the type's zero value or the
 * caller's default from a bit in the mask before calling the store.
 */
package app.prefs2;

import android.os.Parcelable;

import com.strings.codec.runtime.StringDecoder;

import java.io.Serializable;

import app.crypto.Base64Decryptor;

public interface KeyValueStore {
  boolean getBoolean(String key, boolean defValue);

  void putBoolean2(String key, boolean value);

  int getInt(String key, int defValue);

  void putInt2(String key, int value);

  String getString(String key, String defValue);
  void putString2(String key, String value);
  long getLong(String key, long defValue);

  void putLong2(String key, long value);

  float getFloat(String key, float defValue);
  void putFloat2(String key, float value);

  double getDouble(String key, double defValue);
  void putDouble(String key, double value);

  /**
   * Unlike the primitive getters, this takes no default value, so the caller handles the
   * missing-key case.
   */
  byte[] getBytes(String key);
  void putBytes(String key, byte[] value);

  <T extends Serializable> T getSerializable(String key, Class<T> cls);

  void putSerializable(String key, Serializable value);

  <T extends Parcelable> T getParcelable(String key, Class<T> cls);

  void putParcelable(String key, Parcelable value);

  void remove(String key);

  void clear2();

  /**
   * Every helper here shares one shape: (store, key, default, mask, obj). Bit 2 of mask decides
   * whether the caller's default is replaced by the type's zero value.
   */
  final class KeyValueStoreDefaults {
    /**
     * Example: getLong(store, "k", 5L, 2, null) calls store.getLong("k", 0L). A mask of 0 or 1
     * passes 5L, and a mask of 3 also yields 0L, because only bit 2 is tested.
     */
    public static long getLong(KeyValueStore store, String key, long defValue, int mask, Object obj) {
      // A non-null obj aborts with UnsupportedOperationException before the store is read.
      if (obj != null) {
        throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 46));
      }
      return store.getLong(key, (mask & 2) != 0 ? 0L : defValue);
    }

    public static String getString(KeyValueStore store, String key, String defValue, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 122));
      }
      // With bit 2 set, the fallback becomes the empty string rather than null or the given
      // default.
      return store.getString(key, (mask & 2) != 0 ? "" : defValue);
    }

    public static int getInt(KeyValueStore store, String key, int defValue, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException(StringDecoder.decryptString(new byte[]{}, 112));
      }
      return store.getInt(key, (mask & 2) != 0 ? 0 : defValue);
    }

    public static boolean getBoolean(KeyValueStore store, String key, boolean defValue, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException(StringDecoder.decryptString(new byte[]{}, 133));
      }
      return store.getBoolean(key, (mask & 2) != 0 ? false : defValue);
    }

    public static double getDouble(KeyValueStore store, String key, double defValue, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException(StringDecoder.decryptString(new byte[]{}, 212));
      }
      return store.getDouble(key, (mask & 2) != 0 ? 0.0 : defValue);
    }

    public static float getFloat(KeyValueStore store, String key, float defValue, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException(StringDecoder.decryptString(new byte[]{}, 169));
      }
      return store.getFloat(key, (mask & 2) != 0 ? 0.0f : defValue);
    }
  }
}
