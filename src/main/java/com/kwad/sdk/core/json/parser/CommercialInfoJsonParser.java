/*
 * Converts a CommercialEventModel to and from an org.json object through two private static
 * helpers, one for each direction. Key names are produced at call time by
 * StringDecoder.decryptString or Base64Decryptor.decodeString. Absent keys read as 0 or an empty
 * string, and toJson omits fields holding those values, so a write followed by a read returns the
 * same model.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.log.CommercialEventModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonParser2 {
   /**
    * Casts to CommercialEventModel, so a model of any other type throws ClassCastException.
    */
   @Override
   public final void fromJson(JsonModel model, JSONObject json) {
      parseFields((CommercialEventModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((CommercialEventModel)model, json);
   }

   /**
    * A null json returns at once and leaves the model as it was.
    */
   private static void parseFields(CommercialEventModel model, JSONObject json) {
      if (json != null) {
         model.status = json.optInt(Base64Decryptor.decodeString(new byte[0], 45));
         model.url = json.optString(StringDecoder.decryptString(new byte[0], 171));
         // optString yields the text of JSONObject.NULL for an explicit JSON null, so each string
         // field maps that text back to an empty string.
         if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
         }

         model.eventType = json.optString(StringDecoder.decryptString(new byte[0], 196));
         if (JSONObject.NULL.toString().equals(model.eventType)) {
            model.eventType = "";
         }

         model.eventName = json.optString(Base64Decryptor.decodeString(new byte[0], 145));
         if (JSONObject.NULL.toString().equals(model.eventName)) {
            model.eventName = "";
         }

         model.eventParam = json.optString(StringDecoder.decryptString(new byte[0], 217));
         if (JSONObject.NULL.toString().equals(model.eventParam)) {
            model.eventParam = "";
         }

         // eventCode and eventCount fall back to 0 when the key is missing or not numeric.
         model.eventCode = json.optInt(StringDecoder.decryptString(new byte[0], 29));
         model.eventCount = json.optInt(StringDecoder.decryptString(new byte[0], 46));
      }
   }

   /**
    * Uses the given json when non-null, so entries are added to the caller's object; otherwise a
    * new object is created and returned.
    */
   private static JSONObject writeFields(CommercialEventModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Only non-zero numbers and non-empty strings are written; a model with status 0 and empty
      // strings produces no entries.
      if (model.status != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 43), model.status);
      }

      if (model.url != null && !model.url.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 199), model.url);
      }

      if (model.eventType != null && !model.eventType.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 23), model.eventType);
      }

      if (model.eventName != null && !model.eventName.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 193), model.eventName);
      }

      if (model.eventParam != null && !model.eventParam.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 137), model.eventParam);
      }

      if (model.eventCode != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 159), model.eventCode);
      }

      if (model.eventCount != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 164), model.eventCount);
      }

      return result;
   }
}
