/*
 * Converts a StatusModel's single status number to and from an org.json object. The key name comes
 * from a decoder call at run time. A missing key reads as 0, and 0 is never written, so the
 * default survives a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.StatusHandler.StatusModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class StatusJsonParser implements JsonParser2 {
   @Override
   public final void fromJson(JsonModel model, JSONObject json) {
      parseFields((StatusModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((StatusModel)model, json);
   }

   /**
    * A null json leaves status untouched; a missing or non-numeric value sets it to 0.
    */
   private static void parseFields(StatusModel model, JSONObject json) {
      if (json != null) {
         model.status = json.optInt(Base64Decryptor.decodeString(new byte[0], 248));
      }
   }

   private static JSONObject writeFields(StatusModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // With status 0 the returned object gains no entry.
      if (model.status != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 227), model.status);
      }

      return result;
   }
}
