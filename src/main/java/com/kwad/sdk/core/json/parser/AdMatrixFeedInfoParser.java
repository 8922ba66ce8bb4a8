/*
 * Maps an AdMatrixInfo.FeedInfo to and from JSON. The JsonParser2 overrides cast the model and
 * delegate to static helpers that read or write only the nested interaction info.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdMatrixFeedInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFeedInfo((AdMatrixInfo.FeedInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildFeedInfoJson((AdMatrixInfo.FeedInfo)model, json);
   }

   private static void parseFeedInfo(AdMatrixInfo.FeedInfo info, JSONObject json) {
      if (json != null) {
         // Each non-null parse replaces interactionInfo with a new instance, even when the nested
         // object is missing; a null json leaves the old instance in place.
         info.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
         info.interactionInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 113)));
      }
   }

   private static JSONObject buildFeedInfoJson(AdMatrixInfo.FeedInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      JsonUtils.putModel(result, Base64Decryptor.decodeString(new byte[]{}, 130), info.interactionInfo);
      return result;
   }
}
