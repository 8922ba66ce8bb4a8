/*
 * Converts a TachikomaStateModel's single state integer to and from an org.json object. The key
 * name comes from a decoder call at run time. A missing key reads as 0, and toJson leaves out 0,
 * so the default round-trips.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaStateModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser implements JsonParser2 {
   @Override
   public final void fromJson(JsonModel model, JSONObject json) {
      parseFields((TachikomaStateModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((TachikomaStateModel)model, json);
   }

   /**
    * With a null json the model keeps its state; otherwise missing or non-numeric values become 0.
    */
   private static void parseFields(TachikomaStateModel model, JSONObject json) {
      if (json != null) {
         model.state = json.optInt(StringDecoder.decryptString(new byte[0], 91));
      }
   }

   private static JSONObject writeFields(TachikomaStateModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A zero state adds no entry to the returned object.
      if (model.state != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 101), model.state);
      }

      return result;
   }
}
