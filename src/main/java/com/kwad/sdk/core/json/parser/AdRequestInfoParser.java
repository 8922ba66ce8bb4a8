/*
 * Copies four fields of an AdRequestInfo2 between the model and a JSONObject in both directions.
 * parseJson reads them out of a JSON object, and toJson writes them into a given or a new one.
 * Each public method casts the generic JsonModel and hands off to a private static helper, so
 * passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdRequestInfo2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdRequestInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFrom((AdRequestInfo2) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeTo((AdRequestInfo2) model, json);
   }

   /**
    * A null json leaves the request untouched. optString yields "" for a missing key, but a JSON
    * null comes back as the text "null", so that text is mapped to "" and both cases look alike.
    * optInt gives 0 for a missing or non-numeric value.
    */
   private static void parseFrom(AdRequestInfo2 request, JSONObject json) {
      if (json != null) {
         request.requestId = json.optString(StringDecoder.decryptString(new byte[0], 32));
         if (JSONObject.NULL.toString().equals(request.requestId)) {
            request.requestId = "";
         }

         request.sessionId = json.optString(Base64Decryptor.decodeString(new byte[0], 8));
         if (JSONObject.NULL.toString().equals(request.sessionId)) {
            request.sessionId = "";
         }

         request.requestType = json.optInt(Base64Decryptor.decodeString(new byte[0], 50));
         request.adCount = json.optInt(Base64Decryptor.decodeString(new byte[0], 32));
      }
   }

   /**
    * Writes only fields that differ from their defaults: null or empty strings and zero ints are
    * left out, so a requestType of 0 adds no key at all. A null json gets a fresh object, and that
    * object is what is returned.
    */
   private static JSONObject writeTo(AdRequestInfo2 request, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      if (request.requestId != null && !request.requestId.equals("")) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 206), request.requestId);
      }

      if (request.sessionId != null && !request.sessionId.equals("")) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 252), request.sessionId);
      }

      if (request.requestType != 0) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 64), request.requestType);
      }

      if (request.adCount != 0) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 74), request.adCount);
      }

      return target;
   }
}
