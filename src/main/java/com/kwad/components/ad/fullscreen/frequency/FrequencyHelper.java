/*
 * Decides whether a fullscreen ad may be shown by combining the ad's template type with a show
 * count stored per calendar day as JSON in SharedPreferences. recordShow loads the stored
 * ShowRecord, bumps or resets its count, and writes it back. shouldShowFullscreen reads the same
 * record and compares its count with the limit from FullscreenLimitConfig. Both methods go through
 * loadShowRecord, so an unreadable record behaves like no record.
 */
package com.kwad.components.ad.fullscreen.frequency;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.fullscreen.config.FullscreenLimitConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdRewardChecker;
import com.kwad.sdk.core.response.model.AdTemplate;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class FrequencyHelper {
   /**
    * Writes the record as a JSON string with apply(), which commits in the background. If the
    * context or the record is null, it only logs a debug line and stores nothing.
    */
   private static void saveShowRecord(Context context, ShowRecord record) {
      if (context != null && record != null) {
         String json = record.toJson().toString();
         byte[] encoded = new byte[0];
         SharedPreferences prefs = context.getSharedPreferences(Base64Decryptor.decodeString(encoded, 219), 0);
         encoded = new byte[0];
         String key = Base64Decryptor.decodeString(encoded, 60);
         prefs.edit().putString(key, json).apply();
      } else {
         byte[] encoded = new byte[0];
         String tag = StringDecoder.decryptString(encoded, 209);
         encoded = new byte[0];
         Logger2.d(tag, StringDecoder.decryptString(encoded, 16));
      }
   }

   /**
    * A missing or unparsable record leaves the limit check passing. For example, with a limit of 3
    * and a stored count of 3, reachedLimit returns true and this returns false; the ad must also
    * be a fullscreen template.
    */
   public static boolean shouldShowFullscreen(Context context, AdTemplate adTemplate) {
      boolean showLimitAllowed = true;
      ShowRecord showRecord = loadShowRecord(context);
      if (showRecord != null) {
         showLimitAllowed = !showRecord.reachedLimit(FullscreenLimitConfig.getShowLimit());
      }

      boolean isFullscreenTemplate = AdRewardChecker.isFullscreenTemplate(adTemplate);
      return isFullscreenTemplate && showLimitAllowed;
   }

   public static void recordShow(Context context) {
      ShowRecord showRecord = loadShowRecord(context);
      long now = System.currentTimeMillis();
      // With no usable stored record, a new record starts at the current time with a count of one.
      if (showRecord == null) {
         showRecord = new ShowRecord(now, 1);
      } else if (showRecord.isSameDay(now)) {
         ++showRecord.showCount;
      } else {
         showRecord.lastShowTime = now;
         showRecord.showCount = 1;
      }

      saveShowRecord(context, showRecord);
   }

   /**
    * Returns null for a null context. It also returns null when reading or parsing the stored JSON
    * throws; the exception is logged and swallowed.
    */
   @Nullable
   private static ShowRecord loadShowRecord(Context context) {
      if (context == null) {
         return null;
      } else {
         byte[] encoded = new byte[0];
         SharedPreferences prefs = context.getSharedPreferences(Base64Decryptor.decodeString(encoded, 40), 0);

         try {
            encoded = new byte[0];
            String key = Base64Decryptor.decodeString(encoded, 239);
            String recordJson = prefs.getString(key, null);
            JSONObject jsonObject = new JSONObject(recordJson);
            ShowRecord showRecord = new ShowRecord();
            showRecord.parseJson(jsonObject);
            return showRecord;
         } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return null;
         }
      }
   }
}
