/*
 * Maps a TachikomaInfo4's integer type and status and its url string to and from JSON. Parsing
 * reads all three when the object is non-null; building writes type and status only when non-zero
 * and url only when non-empty, into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseTachikomaInfo((TachikomaInfo4)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildTachikomaInfoJson((TachikomaInfo4)model, json);
   }

   private static void parseTachikomaInfo(TachikomaInfo4 info, JSONObject json) {
      if (json != null) {
         // optInt gives 0 for a missing or non-numeric key, which matches the zero that building
         // treats as unset.
         info.type = json.optInt(StringDecoder.decryptString(new byte[]{}, 47));
         info.status = json.optInt(StringDecoder.decryptString(new byte[]{}, 159));
         // A missing url key gives an empty string.
         info.url = json.optString(StringDecoder.decryptString(new byte[]{}, 22));
         String value = info.url;
         // optString yields the literal "null" for JSON nulls
         if (JSONObject.NULL.toString().equals(value)) {
            info.url = "";
         }
      }
   }

   private static JSONObject buildTachikomaInfoJson(TachikomaInfo4 info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // For example, type 0 and status 3 produce output holding only status and, if set, url.
      if (info.type != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 254), info.type);
      }

      if (info.status != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 47), info.status);
      }

      String value = info.url;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 10), info.url);
      }

      return result;
   }
}
