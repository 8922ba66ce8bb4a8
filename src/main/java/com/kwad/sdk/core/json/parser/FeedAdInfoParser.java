/*
 * Reads and writes an AdStyleInfo.FeedAdInfo's template config string and height ratio. Parsing
 * copies both fields from the object; building writes each only when it holds a value, into the
 * caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class FeedAdInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFeedAdInfo((AdStyleInfo.FeedAdInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildFeedAdInfoJson((AdStyleInfo.FeedAdInfo)model, json);
   }

   private static void parseFeedAdInfo(AdStyleInfo.FeedAdInfo info, JSONObject json) {
      if (json != null) {
         // A missing key gives an empty string from optString.
         info.templateConfig = json.optString(Base64Decryptor.decodeString(new byte[]{}, 110));
         String value = info.templateConfig;
         // optString yields the literal "null" for JSON nulls
         if (JSONObject.NULL.toString().equals(value)) {
            info.templateConfig = "";
         }

         // optDouble returns NaN when the key is missing or not numeric, so heightRatio becomes
         // NaN rather than 0 in that case.
         info.heightRatio = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 123));
      }
   }

   private static JSONObject buildFeedAdInfoJson(AdStyleInfo.FeedAdInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      String value = info.templateConfig;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 196), info.templateConfig);
      }

      // Zero is treated as unset and omitted; NaN is not equal to 0.0, so it passes this test.
      if (info.heightRatio != 0.0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 252), info.heightRatio);
      }

      return result;
   }
}
