/*
 * Converts a TachikomaToggleModel's enabled flag and toggleValue number to and from an org.json
 * object through private static helpers. Keys are produced by decoder calls at run time. Reading
 * gives false and 0 for absent keys, and writing omits exactly those values, so a round trip
 * reproduces the model.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaToggleHandler.TachikomaToggleModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaToggleJsonParser implements JsonParser2 {
   @Override
   public final void fromJson(JsonModel model, JSONObject json) {
      parseFields((TachikomaToggleModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((TachikomaToggleModel)model, json);
   }

   private static void parseFields(TachikomaToggleModel model, JSONObject json) {
      if (json != null) {
         // Both reads are skipped when json is null; optBoolean and optInt fall back to false and
         // 0.
         model.enabled = json.optBoolean(StringDecoder.decryptString(new byte[0], 144));
         model.toggleValue = json.optInt(StringDecoder.decryptString(new byte[0], 76));
      }
   }

   private static JSONObject writeFields(TachikomaToggleModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Only true is written, since a missing key already reads back as false.
      if (model.enabled) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 238), model.enabled);
      }

      // A zero toggleValue is left out; for example, enabled true with toggleValue 0 yields a
      // single entry.
      if (model.toggleValue != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 146), model.toggleValue);
      }

      return result;
   }
}
