/*
 * Converts ThirdPartyUserInfo between its model fields and JSON: two identity strings, two ints
 * and an interest string. parseJson reads each key with opt getters and turns missing values into
 * 0 or "". toJson writes only non-default fields into a supplied object or a new one. Each key
 * comes from a decoder call at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.ThirdPartyUserInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ThirdPartyUserInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFields((ThirdPartyUserInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((ThirdPartyUserInfo)model, json);
   }

   private static void parseFields(ThirdPartyUserInfo userInfo, JSONObject jobj) {
      if (jobj != null) {
         userInfo.thirdUserId = jobj.optString(StringDecoder.decryptString(new byte[]{}, 160));
         // optString reports a JSON null as "null"; resetting it to "" keeps that text from being
         // stored and later written back.
         if (JSONObject.NULL.toString().equals(userInfo.thirdUserId)) {
            userInfo.thirdUserId = "";
         }

         userInfo.thirdUserName = jobj.optString(StringDecoder.decryptString(new byte[]{}, 143));
         if (JSONObject.NULL.toString().equals(userInfo.thirdUserName)) {
            userInfo.thirdUserName = "";
         }

         // A missing age or gender reads as 0, which is the value writeFields skips.
         userInfo.thirdAge = jobj.optInt(StringDecoder.decryptString(new byte[]{}, 45));
         userInfo.thirdGender = jobj.optInt(Base64Decryptor.decodeString(new byte[]{}, 183));
         userInfo.thirdInterest = jobj.optString(StringDecoder.decryptString(new byte[]{}, 181));
         if (JSONObject.NULL.toString().equals(userInfo.thirdInterest)) {
            userInfo.thirdInterest = "";
         }
      }
   }

   private static JSONObject writeFields(ThirdPartyUserInfo userInfo, JSONObject jobj) {
      JSONObject result = jobj;
      if (jobj == null) {
         result = new JSONObject();
      }

      // Both null and "" count as absent, so an id cleared during parsing is not emitted.
      if (userInfo.thirdUserId != null && !userInfo.thirdUserId.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 140), userInfo.thirdUserId);
      }

      if (userInfo.thirdUserName != null && !userInfo.thirdUserName.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 230), userInfo.thirdUserName);
      }

      // A real value of 0 cannot be told apart from "not set" and is dropped; a reader still gets
      // 0 through optInt.
      if (userInfo.thirdAge != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 179), userInfo.thirdAge);
      }

      if (userInfo.thirdGender != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 209), userInfo.thirdGender);
      }

      if (userInfo.thirdInterest != null && !userInfo.thirdInterest.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 89), userInfo.thirdInterest);
      }

      return result;
   }
}
