/*
 * Maps CommercialDetailEvent fields to and from a JSON object: one string name, three long values
 * and one string of extra data. parseJson reads them with opt getters that default to 0 or an
 * empty string. toJson writes only the fields that differ from those defaults into a supplied or
 * new object. Keys are obtained from decoder calls at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.commercial.CommercialDetailEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ParamsInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFields((CommercialDetailEvent)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((CommercialDetailEvent)model, json);
   }

   private static void parseFields(CommercialDetailEvent event, JSONObject jobj) {
      if (jobj != null) {
         event.eventName = jobj.optString(Base64Decryptor.decodeString(new byte[]{}, 57));
         // A JSON null comes back from optString as "null" and is stored as "" instead.
         if (JSONObject.NULL.toString().equals(event.eventName)) {
            event.eventName = "";
         }

         // optLong keeps values beyond the int range; an absent key yields 0L.
         event.startTimestamp = jobj.optLong(Base64Decryptor.decodeString(new byte[]{}, 180));
         event.endTimestamp = jobj.optLong(Base64Decryptor.decodeString(new byte[]{}, 10));
         // costTime is read from its own key and is not computed here from the two timestamps.
         event.costTime = jobj.optLong(Base64Decryptor.decodeString(new byte[]{}, 58));
         event.extraInfo = jobj.optString(Base64Decryptor.decodeString(new byte[]{}, 26));
         if (JSONObject.NULL.toString().equals(event.extraInfo)) {
            event.extraInfo = "";
         }
      }
   }

   private static JSONObject writeFields(CommercialDetailEvent event, JSONObject jobj) {
      JSONObject result = jobj;
      if (jobj == null) {
         result = new JSONObject();
      }

      if (event.eventName != null && !event.eventName.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 79), event.eventName);
      }

      // A zero timestamp counts as unset and is omitted, so a value of exactly 0 is never written.
      if (event.startTimestamp != 0L) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 192), event.startTimestamp);
      }

      if (event.endTimestamp != 0L) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 137), event.endTimestamp);
      }

      if (event.costTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 26), event.costTime);
      }

      if (event.extraInfo != null && !event.extraInfo.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 83), event.extraInfo);
      }

      return result;
   }
}
