/*
 * Converts the strong-style e-commerce patch data of a play-detail ad between a PatchEcInfo model
 * and a JSONObject. parseJson and toJson cast the generic model to PatchEcInfo and delegate to
 * private static workers, so nothing is stored between calls. Nine string fields and one int are
 * read: missing or JSON-null strings become empty, and a missing int becomes 0. Serializing writes
 * only non-empty strings and a non-zero int, so those default values produce no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PatchEcInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Casting to PatchEcInfo means any other JsonModel type throws ClassCastException.
      parsePatchEcInfo((AdStyleInfo.PlayDetailInfo.PatchEcInfo) model, json);
   }

   /**
    * A null json leaves info untouched; otherwise all ten fields are overwritten, including those
    * whose keys are missing.
    */
   private static void parsePatchEcInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo info, JSONObject json) {
      if (json != null) {
         // optString returns "" for a missing key and "null" for a JSON null; comparing with
         // JSONObject.NULL.toString() turns the latter, and a literal "null" string, into empty.
         info.strongStyleItemId = json.optString(StringDecoder.decryptString(new byte[]{}, 194));
         if (JSONObject.NULL.toString().equals(info.strongStyleItemId)) {
            info.strongStyleItemId = "";
         }

         info.strongStylePicUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 231));
         if (JSONObject.NULL.toString().equals(info.strongStylePicUrl)) {
            info.strongStylePicUrl = "";
         }

         info.strongStyleItemUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 8));
         if (JSONObject.NULL.toString().equals(info.strongStyleItemUrl)) {
            info.strongStyleItemUrl = "";
         }

         // Prices and commission amounts stay strings exactly as sent, so no rounding happens
         // here; a numeric JSON value such as 12.5 is turned into its text "12.5" by optString.
         info.strongStyleItemPrice = json.optString(Base64Decryptor.decodeString(new byte[]{}, 1));
         if (JSONObject.NULL.toString().equals(info.strongStyleItemPrice)) {
            info.strongStyleItemPrice = "";
         }

         info.strongStylePriceAfterComm = json.optString(StringDecoder.decryptString(new byte[]{}, 188));
         if (JSONObject.NULL.toString().equals(info.strongStylePriceAfterComm)) {
            info.strongStylePriceAfterComm = "";
         }

         info.strongStyleUserCommAmountBuying = json.optString(Base64Decryptor.decodeString(new byte[]{}, 36));
         if (JSONObject.NULL.toString().equals(info.strongStyleUserCommAmountBuying)) {
            info.strongStyleUserCommAmountBuying = "";
         }

         info.strongStyleUserCommAmountSharing = json.optString(StringDecoder.decryptString(new byte[]{}, 63));
         if (JSONObject.NULL.toString().equals(info.strongStyleUserCommAmountSharing)) {
            info.strongStyleUserCommAmountSharing = "";
         }

         info.nebulaKwaiLink = json.optString(Base64Decryptor.decodeString(new byte[]{}, 59));
         if (JSONObject.NULL.toString().equals(info.nebulaKwaiLink)) {
            info.nebulaKwaiLink = "";
         }

         info.linkCode = json.optString(StringDecoder.decryptString(new byte[]{}, 52));
         if (JSONObject.NULL.toString().equals(info.linkCode)) {
            info.linkCode = "";
         }

         // optInt gives 0 when the key is missing or the value cannot be coerced, as with "abc"; a
         // string "7" becomes 7.
         info.platformTypeCode = json.optInt(StringDecoder.decryptString(new byte[]{}, 105));
      }
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toPatchEcInfoJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) model, json);
   }

   /**
    * A non-null json is filled in place and returned; a null json gets a new JSONObject instead.
    */
   private static JSONObject toPatchEcInfoJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Each string is written only when non-null and non-empty, so a strongStyleItemId of ""
      // leaves no key at all.
      if (info.strongStyleItemId != null && !info.strongStyleItemId.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 192), info.strongStyleItemId);
      }

      if (info.strongStylePicUrl != null && !info.strongStylePicUrl.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 16), info.strongStylePicUrl);
      }

      if (info.strongStyleItemUrl != null && !info.strongStyleItemUrl.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 35), info.strongStyleItemUrl);
      }

      if (info.strongStyleItemPrice != null && !info.strongStyleItemPrice.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 163), info.strongStyleItemPrice);
      }

      if (info.strongStylePriceAfterComm != null && !info.strongStylePriceAfterComm.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 23), info.strongStylePriceAfterComm);
      }

      if (info.strongStyleUserCommAmountBuying != null && !info.strongStyleUserCommAmountBuying.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 160), info.strongStyleUserCommAmountBuying);
      }

      if (info.strongStyleUserCommAmountSharing != null && !info.strongStyleUserCommAmountSharing.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 187), info.strongStyleUserCommAmountSharing);
      }

      if (info.nebulaKwaiLink != null && !info.nebulaKwaiLink.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 149), info.nebulaKwaiLink);
      }

      if (info.linkCode != null && !info.linkCode.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 140), info.linkCode);
      }

      // 0 is treated as unset, so a platformTypeCode of 0 produces no key.
      if (info.platformTypeCode != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 3), info.platformTypeCode);
      }

      // This is the input json when one was given, so callers may ignore the return value in that
      // case.
      return result;
   }
}
