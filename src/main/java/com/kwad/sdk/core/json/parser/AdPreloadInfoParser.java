/*
 * Reads and writes the four preload fields of AdInfo.AdPreloadInfo: an id, a type, tips text and a
 * validity period. parseJson casts the model and copies the values out of a JSONObject. toJson
 * writes them back but skips an empty id and a zero type.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdPreloadInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseFields((AdInfo.AdPreloadInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildJson((AdInfo.AdPreloadInfo)model, object);
   }

   private static void parseFields(AdInfo.AdPreloadInfo info, JSONObject object) {
      if (object != null) {
         // optString yields "null" for a JSON null; store it as empty instead
         info.preloadId = object.optString(StringDecoder.decryptString(new byte[]{}, 164));
         if (JSONObject.NULL.toString().equals(info.preloadId)) {
            info.preloadId = "";
         }

         // optInt gives 0 when the key is missing or not numeric, and toJson treats 0 as unset.
         info.preloadType = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 240));
         // The fallback text comes from the decoder call and is used when the key is missing.
         info.preloadTips = object.optString(StringDecoder.decryptString(new byte[]{}, 143), new String(Base64Decryptor.decodeString(new byte[]{}, 109)));
         // The fallback string is parsed by new Integer, which throws NumberFormatException if it
         // is not a decimal integer. The unboxed value becomes the default for a missing or
         // non-numeric key.
         info.validityPeriod = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 30), new Integer(StringDecoder.decryptString(new byte[]{}, 5)));
      }

   }

   private static JSONObject buildJson(AdInfo.AdPreloadInfo info, JSONObject object) {
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      // An empty id, which parseFields also produces for a missing key, is omitted, so a round
      // trip drops the key instead of writing an empty string.
      if (info.preloadId != null && !info.preloadId.equals("")) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 142), info.preloadId);
      }

      if (info.preloadType != 0) {
         JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 198), info.preloadType);
      }

      // Tips and validity period are written unconditionally, unlike the id and type.
      JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 179), info.preloadTips);
      JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 159), info.validityPeriod);
      return json;
   }
}
