/*
 * Reads and writes the single int flag of TachikomaFlag; unlike the other parsers, toJson writes
 * the flag even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaFlag;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaFlagParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFields((TachikomaFlag)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((TachikomaFlag)model, json);
   }

   private static void parseFields(TachikomaFlag flag, JSONObject jobj) {
      if (jobj != null) {
         // The fallback is built by parsing a decoded string into an Integer and unboxing it. This
         // runs on every call, even when the key is present, and a non-numeric string makes the
         // Integer constructor throw NumberFormatException.
         flag.flag = jobj.optInt(StringDecoder.decryptString(new byte[]{}, 197), new Integer(StringDecoder.decryptString(new byte[]{}, 217)));
      }
   }

   private static JSONObject writeFields(TachikomaFlag flag, JSONObject jobj) {
      JSONObject result = jobj;
      if (jobj == null) {
         result = new JSONObject();
      }

      // There is no default check here, so the output always carries this key, including for a
      // flag of 0.
      JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 22), flag.flag);
      return result;
   }
}
