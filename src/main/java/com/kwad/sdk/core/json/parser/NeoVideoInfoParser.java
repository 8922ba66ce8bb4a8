/*
 * Maps an AdMatrixInfo.NeoVideoInfo to and from JSON, where the only field handled is a nested
 * AdInteractionInfo whose own parseJson does the inner work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NeoVideoInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFrom((AdMatrixInfo.NeoVideoInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeTo((AdMatrixInfo.NeoVideoInfo) model, json);
   }

   /**
    * When json is non-null, interactionInfo is always replaced with a new object, even if the
    * nested key is absent. In that case optJSONObject passes null to the inner parseJson.
    */
   private static void parseFrom(AdMatrixInfo.NeoVideoInfo info, JSONObject json) {
      if (json != null) {
         info.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
         info.interactionInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[0], 162)));
      }
   }

   private static JSONObject writeTo(AdMatrixInfo.NeoVideoInfo info, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      // Unlike the scalar parsers, no emptiness check guards this write, so how a null
      // interactionInfo is handled is up to JsonUtils.putModel.
      JsonUtils.putModel(target, Base64Decryptor.decodeString(new byte[0], 217), info.interactionInfo);
      return target;
   }
}
