/*
 * Holds static sampling settings that parseConfig fills from a nested JSON object. getSampleRate
 * reads them to choose a rate for a given width and height. Until parseConfig sets a positive
 * maxSdkVersion, every call returns 1.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.os.Build;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class SamplingConfig {
   /**
    * Static fields shared process-wide. Each call to parseConfig overwrites them for all later
    * callers.
    */
   public static int sampleRate = 1;
   public static int minSize;
   public static int maxSdkVersion;

   /**
    * Expects a non-null json. If either nested object is missing, the previous values are kept.
    */
   public static void parseConfig(JSONObject json) {
      JSONObject fields = json.optJSONObject(StringDecoder.decode(new byte[]{}, 6));
      if (fields != null) {
         fields = fields.optJSONObject(StringDecoder.decode(new byte[]{}, 236));
         if (fields != null) {
            maxSdkVersion = fields.optInt(StringDecoder.decode(new byte[]{}, 162), 0);
            minSize = fields.optInt(Base64Decryptor.decrypt(new byte[]{}, 242), 0);
            sampleRate = fields.optInt(StringDecoder.decode(new byte[]{}, 56), 1);
         }
      }
   }

   public static int getSampleRate(int w, int h) {
      if (maxSdkVersion <= 0) {
         return 1;
      }
      // For example, with maxSdkVersion 28 a device on SDK 30 always gets 1.
      if (Build.VERSION.SDK_INT > maxSdkVersion) {
         return 1;
      }
      if (w == 0 || h == 0) {
         return 1;
      }
      // Both sides must be under minSize to skip sampling. With minSize 1000, a 100 by 2000 image
      // still gets the configured rate.
      if (w < minSize && h < minSize) {
         return 1;
      }
      // A rate of zero or a negative rate is raised to 1.
      return Math.max(1, sampleRate);
   }
}
