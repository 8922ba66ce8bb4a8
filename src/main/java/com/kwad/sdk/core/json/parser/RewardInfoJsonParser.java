/*
 * Converts a RewardInfoModel to and from an org.json object through one private static helper for
 * reading and one for writing. The two number fields read as 0 when absent, and zero is never
 * written, so a round trip keeps the values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.model.RewardInfoModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardInfoJsonParser implements JsonParser2 {
   @Override
   public final void fromJson(JsonModel model, JSONObject json) {
      parseFields((RewardInfoModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((RewardInfoModel)model, json);
   }

   /**
    * A null json leaves the model unchanged; otherwise optLong and optInt return 0 for missing or
    * non-numeric values.
    */
   private static void parseFields(RewardInfoModel model, JSONObject json) {
      if (json != null) {
         model.rewardTime = json.optLong(Base64Decryptor.decodeString(new byte[0], 4));
         model.rewardType = json.optInt(StringDecoder.decryptString(new byte[0], 218));
      }
   }

   private static JSONObject writeFields(RewardInfoModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Zero values are left out and read back as 0; writes go into the caller's json when given.
      if (model.rewardTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 235), model.rewardTime);
      }

      if (model.rewardType != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 94), model.rewardType);
      }

      return result;
   }
}
