/*
 * Maps JsStatusBridge.JsStatusData, three strings for status, message and extra, to and from JSON.
 * parseJson casts the model and reads each string with optString, so a missing key yields an empty
 * string. toJson writes only the non-empty strings into the given object or a new one. A value
 * that parses as empty is therefore absent from the rebuilt JSON rather than written as "".
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsStatusBridge;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebPageInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseFields((JsStatusBridge.JsStatusData)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildJson((JsStatusBridge.JsStatusData)model, object);
   }

   /**
    * With a null object the three fields keep their prior values, which may be null. buildJson
    * tolerates that by checking for null before each write.
    */
   private static void parseFields(JsStatusBridge.JsStatusData data, JSONObject object) {
      if (object != null) {
         // optString yields "null" for a JSON null; store it as empty instead
         data.status = object.optString(Base64Decryptor.decodeString(new byte[]{}, 11));
         if (JSONObject.NULL.toString().equals(data.status)) {
            data.status = "";
         }

         data.message = object.optString(Base64Decryptor.decodeString(new byte[]{}, 5));
         if (JSONObject.NULL.toString().equals(data.message)) {
            data.message = "";
         }

         data.extra = object.optString(Base64Decryptor.decodeString(new byte[]{}, 47));
         if (JSONObject.NULL.toString().equals(data.extra)) {
            data.extra = "";
         }

      }
   }

   private static JSONObject buildJson(JsStatusBridge.JsStatusData data, JSONObject object) {
      // Writing into the caller's object keeps its existing keys, and the same instance is
      // returned.
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      // An empty or null status is skipped entirely, so the output may contain none of the three
      // keys.
      if (data.status != null && !data.status.equals("")) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 85), data.status);
      }

      if (data.message != null && !data.message.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 0), data.message);
      }

      if (data.extra != null && !data.extra.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 238), data.extra);
      }

      return json;
   }
}
