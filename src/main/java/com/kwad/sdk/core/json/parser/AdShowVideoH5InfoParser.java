/*
 * Maps AdInfo.AdShowVideoH5Info, a page-type int and three video switches, to and from JSON.
 * Parsing uses optInt and optBoolean, which give 0 and false for missing or mistyped keys. toJson
 * writes a field only when it differs from those defaults, into the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdShowVideoH5InfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseFields((AdInfo.AdShowVideoH5Info)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildJson((AdInfo.AdShowVideoH5Info)model, object);
   }

   /**
    * A null object leaves all four fields as they were. Otherwise each field is overwritten, even
    * when its key is absent.
    */
   private static void parseFields(AdInfo.AdShowVideoH5Info info, JSONObject object) {
      if (object != null) {
         info.showPageType = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 77));
         info.videoAutoLoopAtH5 = object.optBoolean(StringDecoder.decryptString(new byte[]{}, 252));
         info.videoMutedAtH5 = object.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 231));
         info.videoClickAtH5 = object.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 121));
      }

   }

   private static JSONObject buildJson(AdInfo.AdShowVideoH5Info info, JSONObject object) {
      // Reusing the caller's object keeps its other keys, and that same instance is returned.
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      // default values are left out of the output
      if (info.showPageType != 0) {
         JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 193), info.showPageType);
      }

      if (info.videoAutoLoopAtH5) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 139), info.videoAutoLoopAtH5);
      }

      if (info.videoMutedAtH5) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 95), info.videoMutedAtH5);
      }

      if (info.videoClickAtH5) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 142), info.videoClickAtH5);
      }

      return json;
   }
}
