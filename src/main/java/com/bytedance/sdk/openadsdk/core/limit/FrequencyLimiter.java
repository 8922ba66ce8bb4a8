/*
 * Counts how often each key is used per calendar day and reports whether today's count has reached
 * the daily limit from SdkContext. In a key-value store, each key maps to a JSON object whose
 * single entry is today's date string and its count. record writes that entry, isLimitReached
 * reads it, and both get the date string from getDateKey.
 */
package com.bytedance.sdk.openadsdk.core.limit;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class FrequencyLimiter {

  // Keeps only the counter for the current day; entries of earlier days are dropped.
  private static void incrementCount(String key) {
    if (TextUtils.isEmpty(key)) {
      return;
    }

    // A store is requested anew on each call; nothing is cached in this class.
    KeyValueStore store = NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[]{}, 91));

    try {
      String str = store.getString(key, "");
      // An absent value starts from an empty object; unparseable JSON throws into the catch below
      // and leaves the stored value untouched.
      JSONObject json = TextUtils.isEmpty(str) ? new JSONObject() : new JSONObject(str);
      String dateKey = getDateKey();
      int count = json.optInt(dateKey, 0);
      // Building a fresh object resets the count on a new day: stored {D1: 3} becomes {D1: 4} on
      // day D1 but {D2: 1} on day D2.
      JSONObject out = new JSONObject();
      out.put(dateKey, count + 1);

      store.putString(key, out.toString());
    } catch (Exception ignored) {
    }
  }

  public static void record(String key) {
    incrementCount(key);
  }

  public static boolean isLimitReached(String key) {
    if (TextUtils.isEmpty(key)) {
      return false;
    }
    try {
      KeyValueStore store = NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[]{}, 22));
      String str = store.getString(key, "");
      if (TextUtils.isEmpty(str)) {
        return false;
      }

      int limit = SdkContext.get().getDailyLimit();
      // A limit of zero or below turns capping off, so nothing is ever reported as reached.
      if (limit <= 0) {
        return false;
      }

      JSONObject json = new JSONObject(str);
      int count = json.optInt(getDateKey(), 0);
      if (count >= limit) {
        return true;
      }
    } catch (Exception ignored) {
    }
    return false;
  }

  @SuppressLint("SimpleDateFormat")
  private static String getDateKey() {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat(Base64Decryptor.decodeString(new byte[]{}, 1));
      return sdf.format(new Date(System.currentTimeMillis()));
    } catch (Exception e) {
    }
    return null;
  }
}
