/*
 * Reads an enabled flag and an integer mode from one nested JSON object. The static checks reach
 * this config through AdModel.getAdBottomInfo and return false when the model or config is
 * missing, and writeTo writes the two values back as a nested object.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchConfig {

   private boolean enabled;
   private int mode;

   public SwitchConfig(JSONObject json) {
      JSONObject ctrlInfo = json.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 31));
      if (null != ctrlInfo) {
         // Only the value 1 enables the flag, so 2 leaves it false. If the nested object is
         // absent, both fields stay false and 0.
         this.enabled = ctrlInfo.optInt(Base64Decryptor.decrypt(new byte[]{}, 146), 0) == 1;
         this.mode = ctrlInfo.optInt(StringDecoder.decode(new byte[]{}, 169), 0);
      }
   }

   private static SwitchConfig getConfig(AdModel ad) {
      if (ad == null) return null;
      return ad.getAdBottomInfo();
   }

   public static boolean isModeOne(AdModel ad) {
      SwitchConfig config = getConfig(ad);
      if (config == null) return false;
      return config.mode == 1;
   }

   public void writeTo(JSONObject val) {
      JSONObject ctrlInfo = new JSONObject();
      try {
         // Each put has its own try, so an error building the inner object is logged and the outer
         // put still runs.
         ctrlInfo.put(StringDecoder.decode(new byte[]{}, 146), this.enabled ? 1 : 0);
         ctrlInfo.put(StringDecoder.decode(new byte[]{}, 177), this.mode);
      } catch (JSONException e) {
         Logger2.logError(e);
      }
      try {
         val.put(Base64Decryptor.decrypt(new byte[]{}, 101), ctrlInfo);
      } catch (JSONException e) {
         Logger2.logError(e);
      }
   }

   public static boolean isEnabled(AdModel ad) {
      SwitchConfig config = getConfig(ad);
      if (config == null) return false;
      return config.enabled;
   }
}
