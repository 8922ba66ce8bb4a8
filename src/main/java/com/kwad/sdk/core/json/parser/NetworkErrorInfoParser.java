/*
 * Converts a NetworkErrorInfo, which holds a request's url, host, HTTP code, error message and
 * error code, to and from JSON. parseJson and toJson cast the incoming model and delegate to
 * private helpers. Reading turns missing or JSON-null strings into "" and missing ints into 0, and
 * writing omits those same default values. On write, a null target object is replaced by a new
 * one, which is what toJson returns.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkErrorInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NetworkErrorInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFrom((NetworkErrorInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeTo((NetworkErrorInfo) model, json);
   }

   /**
    * Does nothing on a null json. The "null" text check matters because optString renders a JSON
    * null as that four-letter string. Without it, a null url would be stored as "null" and later
    * written back out as real text.
    */
   private static void parseFrom(NetworkErrorInfo errorInfo, JSONObject json) {
      if (json != null) {
         errorInfo.url = json.optString(StringDecoder.decryptString(new byte[0], 91));
         if (JSONObject.NULL.toString().equals(errorInfo.url)) {
            errorInfo.url = "";
         }

         errorInfo.host = json.optString(Base64Decryptor.decodeString(new byte[0], 234));
         if (JSONObject.NULL.toString().equals(errorInfo.host)) {
            errorInfo.host = "";
         }

         // httpCode and errorCode use optInt, so a missing key or a value such as "abc" becomes 0,
         // the same value writeTo treats as absent.
         errorInfo.httpCode = json.optInt(StringDecoder.decryptString(new byte[0], 164));
         errorInfo.errorMsg = json.optString(StringDecoder.decryptString(new byte[0], 94));
         if (JSONObject.NULL.toString().equals(errorInfo.errorMsg)) {
            errorInfo.errorMsg = "";
         }

         errorInfo.errorCode = json.optInt(StringDecoder.decryptString(new byte[0], 226));
      }
   }

   /**
    * Each field is written only when it differs from its default. For example, an info with
    * httpCode 404 and errorCode 0 yields the httpCode key but no errorCode key.
    */
   private static JSONObject writeTo(NetworkErrorInfo errorInfo, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      if (errorInfo.url != null && !errorInfo.url.equals("")) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 2), errorInfo.url);
      }

      if (errorInfo.host != null && !errorInfo.host.equals("")) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 191), errorInfo.host);
      }

      if (errorInfo.httpCode != 0) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 62), errorInfo.httpCode);
      }

      if (errorInfo.errorMsg != null && !errorInfo.errorMsg.equals("")) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 87), errorInfo.errorMsg);
      }

      if (errorInfo.errorCode != 0) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 171), errorInfo.errorCode);
      }

      return target;
   }
}
