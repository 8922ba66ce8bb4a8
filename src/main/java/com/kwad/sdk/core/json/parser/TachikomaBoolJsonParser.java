/*
 * Converts a TachikomaBoolModel's single boolean to and from an org.json object. The key name
 * comes from a decoder call at run time. optBoolean reads a missing key as false, and toJson
 * writes only true, so false is carried by the key being absent.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaBoolModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaBoolJsonParser implements JsonParser2 {
   @Override
   public final void fromJson(JsonModel model, JSONObject json) {
      parseFields((TachikomaBoolModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((TachikomaBoolModel)model, json);
   }

   /**
    * A null json leaves value unchanged; optBoolean also accepts the strings true and false,
    * ignoring case.
    */
   private static void parseFields(TachikomaBoolModel model, JSONObject json) {
      if (json != null) {
         model.value = json.optBoolean(StringDecoder.decryptString(new byte[0], 200));
      }
   }

   private static JSONObject writeFields(TachikomaBoolModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // False is omitted because reading back a missing key already gives false.
      if (model.value) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 195), model.value);
      }

      return result;
   }
}
