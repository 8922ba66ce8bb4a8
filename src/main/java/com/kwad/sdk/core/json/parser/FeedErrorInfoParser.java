/*
 * Maps the four long fields of a FeedErrorInfo (material type, width, feed type and error type) to
 * and from JSON. Parsing reads each with optLong; building writes only non-zero fields into the
 * given object, or into a new one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class FeedErrorInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFeedErrorInfo((FeedErrorInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildFeedErrorInfoJson((FeedErrorInfo)model, json);
   }

   private static void parseFeedErrorInfo(FeedErrorInfo info, JSONObject json) {
      if (json != null) {
         // optLong returns 0 for a missing or non-numeric key, so absent fields come back as 0.
         info.materialType = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 27));
         info.width = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 131));
         info.feedType = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 10));
         info.errorType = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 91));
      }
   }

   private static JSONObject buildFeedErrorInfoJson(FeedErrorInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Zero means unset: a materialType of 0 is left out here, and a later parse of an object
      // lacking the key also yields 0.
      if (info.materialType != 0L) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 213), info.materialType);
      }

      if (info.width != 0L) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 126), info.width);
      }

      if (info.feedType != 0L) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 39), info.feedType);
      }

      if (info.errorType != 0L) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 69), info.errorType);
      }

      return result;
   }
}
