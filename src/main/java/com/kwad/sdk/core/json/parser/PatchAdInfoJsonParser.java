/*
 * Converts the patch-ad display settings of a play-detail ad between a PatchAdInfo model and a
 * JSONObject: weak-style and strong-style text, times and close flags, plus a portrait type.
 * parseJson and toJson are the JsonParser2 entry points; each casts the generic model and hands it
 * to a private static worker that touches only the objects passed in, so the class keeps no state
 * between calls. Each key name comes from a decoder call at the point of use. Parsing turns absent
 * strings into empty strings and absent numbers into zero. Serializing skips those empty and zero
 * values, but always writes the two close flags.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PatchAdInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Casting to PatchAdInfo means any other JsonModel type throws ClassCastException before a
      // field is touched.
      parsePatchAdInfo((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, json);
   }

   /**
    * A null json leaves info unchanged; a non-null one overwrites every one of the fifteen fields,
    * using defaults for keys that are absent.
    */
   private static void parsePatchAdInfo(AdStyleInfo.PlayDetailInfo.PatchAdInfo info, JSONObject json) {
      if (json != null) {
         // optString yields an empty string for a missing key, but a JSON null comes back as the
         // text "null", so the following check clears that too, and a real string value "null" is
         // cleared the same way.
         info.weakStyleIcon = json.optString(Base64Decryptor.decodeString(new byte[]{}, 31));
         if (JSONObject.NULL.toString().equals(info.weakStyleIcon)) {
            info.weakStyleIcon = "";
         }

         info.weakStyleTitle = json.optString(Base64Decryptor.decodeString(new byte[]{}, 181));
         if (JSONObject.NULL.toString().equals(info.weakStyleTitle)) {
            info.weakStyleTitle = "";
         }

         info.weakStyleDownloadingTitle = json.optString(StringDecoder.decryptString(new byte[]{}, 143));
         if (JSONObject.NULL.toString().equals(info.weakStyleDownloadingTitle)) {
            info.weakStyleDownloadingTitle = "";
         }

         info.weakStyleAdMark = json.optString(Base64Decryptor.decodeString(new byte[]{}, 208));
         if (JSONObject.NULL.toString().equals(info.weakStyleAdMark)) {
            info.weakStyleAdMark = "";
         }

         // A missing or non-numeric value gives 0, which toJson treats as unset.
         info.weakStyleAppearTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 1));
         // When the key is absent or not coercible to a boolean, the fallback is a decoded string
         // parsed by new Boolean, which is true only if that string equals "true" ignoring case.
         info.weakStyleEnableClose = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 123), (new Boolean(StringDecoder.decryptString(new byte[]{}, 113))).booleanValue());
         // typePortrait defaults to 0 when absent; toJson writes it only when it is non-zero.
         info.typePortrait = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 10));
         info.strongStyleCardUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 177));
         if (JSONObject.NULL.toString().equals(info.strongStyleCardUrl)) {
            info.strongStyleCardUrl = "";
         }

         info.strongStyleAppearTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 250));
         info.strongStyleTitle = json.optString(StringDecoder.decryptString(new byte[]{}, 182));
         if (JSONObject.NULL.toString().equals(info.strongStyleTitle)) {
            info.strongStyleTitle = "";
         }

         info.strongStyleSubTitle = json.optString(Base64Decryptor.decodeString(new byte[]{}, 12));
         if (JSONObject.NULL.toString().equals(info.strongStyleSubTitle)) {
            info.strongStyleSubTitle = "";
         }

         info.strongStyleAdMark = json.optString(StringDecoder.decryptString(new byte[]{}, 168));
         if (JSONObject.NULL.toString().equals(info.strongStyleAdMark)) {
            info.strongStyleAdMark = "";
         }

         // Follows the same fallback rule as weakStyleEnableClose, with its own decoded default
         // string.
         info.strongStyleEnableClose = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 249), (new Boolean(Base64Decryptor.decodeString(new byte[]{}, 104))).booleanValue());
         info.weakStyleShowTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 125));
         info.strongStyleShowTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 156));
      }
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toPatchAdInfoJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, json);
   }

   /**
    * When json is non-null, the caller's own object is filled and returned, so it is changed in
    * place; otherwise a fresh JSONObject is used.
    */
   private static JSONObject toPatchAdInfoJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A string is written only when it is non-null and non-empty, so a field cleared to ""
      // during parsing produces no key.
      if (info.weakStyleIcon != null && !info.weakStyleIcon.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 121), info.weakStyleIcon);
      }

      if (info.weakStyleTitle != null && !info.weakStyleTitle.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 211), info.weakStyleTitle);
      }

      if (info.weakStyleDownloadingTitle != null && !info.weakStyleDownloadingTitle.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 96), info.weakStyleDownloadingTitle);
      }

      if (info.weakStyleAdMark != null && !info.weakStyleAdMark.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 99), info.weakStyleAdMark);
      }

      // Zero counts as unset for the long and int fields, so a real value of 0 is never written.
      if (info.weakStyleAppearTime != 0L) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 248), info.weakStyleAppearTime);
      }

      // The close flags have no unset value and are written on every call, whether true or false.
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 75), info.weakStyleEnableClose);
      if (info.typePortrait != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 128), info.typePortrait);
      }

      if (info.strongStyleCardUrl != null && !info.strongStyleCardUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 98), info.strongStyleCardUrl);
      }

      if (info.strongStyleAppearTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 96), info.strongStyleAppearTime);
      }

      if (info.strongStyleTitle != null && !info.strongStyleTitle.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 3), info.strongStyleTitle);
      }

      if (info.strongStyleSubTitle != null && !info.strongStyleSubTitle.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 143), info.strongStyleSubTitle);
      }

      if (info.strongStyleAdMark != null && !info.strongStyleAdMark.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 234), info.strongStyleAdMark);
      }

      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 146), info.strongStyleEnableClose);
      if (info.weakStyleShowTime != 0L) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 159), info.weakStyleShowTime);
      }

      if (info.strongStyleShowTime != 0L) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 145), info.strongStyleShowTime);
      }

      // This is the caller's json when one was passed in, and a new object otherwise.
      return result;
   }
}
