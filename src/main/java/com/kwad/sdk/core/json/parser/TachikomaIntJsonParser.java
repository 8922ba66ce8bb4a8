/*
 * Converts a TachikomaIntModel's single integer to and from an org.json object. Unlike most
 * parsers here, reading supplies a default taken from a decoded string instead of 0, and writing
 * always emits the value, zero included.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaIntModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaIntJsonParser implements JsonParser2 {
   @Override
   public final void fromJson(JsonModel model, JSONObject json) {
      parseFields((TachikomaIntModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((TachikomaIntModel)model, json);
   }

   private static void parseFields(TachikomaIntModel model, JSONObject json) {
      if (json != null) {
         // The fallback is parsed from a decoded string by the Integer constructor, which throws
         // NumberFormatException if that text is not a decimal int; the fallback applies when the
         // key is missing or not numeric.
         model.value = json.optInt(StringDecoder.decryptString(new byte[0], 59), (new Integer(Base64Decryptor.decodeString(new byte[0], 244))).intValue());
      }
   }

   private static JSONObject writeFields(TachikomaIntModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Written unconditionally: a missing key would read back as the decoded default, so writing
      // zero keeps it from being replaced unless that default is itself zero.
      JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 102), model.value);
      return result;
   }
}
