/*
 * Copies the single int state of TachikomaState between the model and a JSON object; toJson reuses
 * the supplied object, or creates one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaStateParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFields((TachikomaState)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((TachikomaState)model, json);
   }

   private static void parseFields(TachikomaState state, JSONObject jobj) {
      if (jobj != null) {
         // A missing key leaves state at 0, the same value that writeFields treats as unset.
         state.state = jobj.optInt(Base64Decryptor.decodeString(new byte[]{}, 115));
      }
   }

   private static JSONObject writeFields(TachikomaState state, JSONObject jobj) {
      JSONObject result = jobj;
      if (jobj == null) {
         result = new JSONObject();
      }

      // State 0 is omitted, so the key appears in the output only for a non-zero state.
      if (state.state != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 149), state.state);
      }

      return result;
   }
}
