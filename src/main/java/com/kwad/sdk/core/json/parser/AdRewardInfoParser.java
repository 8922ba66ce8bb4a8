/*
 * Copies the reward settings of AdInfo.AdRewardInfo between fields and JSON: two timing ints with
 * decoded fallback values, a landing-page int, two switches and two nested strategy models.
 * parseJson casts the model and reads each key with opt calls, so absent or mistyped values fall
 * back to defaults. toJson always writes the two timings and the nested models. It leaves out a
 * zero landing-page value and false switches.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdRewardInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseFields((AdInfo.AdRewardInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildJson((AdInfo.AdRewardInfo)model, object);
   }

   private static void parseFields(AdInfo.AdRewardInfo info, JSONObject object) {
      if (object != null) {
         // Each fallback is a decoded string turned into an Integer and unboxed. new Integer
         // throws NumberFormatException on a non-numeric string before optInt even runs.
         info.skipShowTime = object.optInt(StringDecoder.decryptString(new byte[]{}, 44), new Integer(StringDecoder.decryptString(new byte[]{}, 192)));
         info.rewardTime = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 248), new Integer(Base64Decryptor.decodeString(new byte[]{}, 166)));
         info.showLandingPage = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 78));
         // optBoolean gives false for a missing key, which matches toJson writing a switch only
         // when it is true.
         info.rewardVideoEndCardSwitch = object.optBoolean(StringDecoder.decryptString(new byte[]{}, 39));
         info.recommendAggregateSwitch = object.optBoolean(StringDecoder.decryptString(new byte[]{}, 71));
         // Both nested models are rebuilt on every parse, so their parseJson sees null when the
         // key is missing.
         info.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
         info.callBackStrategyInfo.parseJson(object.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 55)));
         info.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
         info.rewardFraudVerifyInfo.parseJson(object.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 30)));
      }

   }

   private static JSONObject buildJson(AdInfo.AdRewardInfo info, JSONObject object) {
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      // The timings are written even when they equal their parse fallbacks, so they always appear
      // in the output.
      JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 252), info.skipShowTime);
      JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 100), info.rewardTime);
      // default values are left out of the output
      if (info.showLandingPage != 0) {
         JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 36), info.showLandingPage);
      }

      if (info.rewardVideoEndCardSwitch) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 102), info.rewardVideoEndCardSwitch);
      }

      if (info.recommendAggregateSwitch) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 245), info.recommendAggregateSwitch);
      }

      JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 124), info.callBackStrategyInfo);
      JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{}, 178), info.rewardFraudVerifyInfo);
      return json;
   }
}
