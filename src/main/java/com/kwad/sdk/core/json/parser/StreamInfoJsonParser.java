/*
 * Converts the four integer stream settings of a StreamInfoModel to and from an org.json object.
 * fromJson and toJson cast the generic model and delegate to private static helpers. Key names are
 * produced by StringDecoder or Base64Decryptor calls. Absent keys read as 0 and zero fields are
 * not written, so the two directions agree on defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.request.model.StreamRequestModel.StreamInfoModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class StreamInfoJsonParser implements JsonParser2 {
   @Override
   public final void fromJson(JsonModel model, JSONObject json) {
      parseFields((StreamInfoModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((StreamInfoModel)model, json);
   }

   /**
    * Skipped entirely when json is null; each optInt gives 0 for a missing or non-numeric value.
    */
   private static void parseFields(StreamInfoModel model, JSONObject json) {
      if (json != null) {
         model.streamType = json.optInt(StringDecoder.decryptString(new byte[0], 130));
         model.streamFormat = json.optInt(StringDecoder.decryptString(new byte[0], 241));
         model.streamQuality = json.optInt(StringDecoder.decryptString(new byte[0], 228));
         model.streamSource = json.optInt(Base64Decryptor.decodeString(new byte[0], 202));
      }
   }

   /**
    * Entries go into the caller's object when one is passed, otherwise into a new one that is
    * returned.
    */
   private static JSONObject writeFields(StreamInfoModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Each field is written only when non-zero; for example, type 2 with the other three at 0
      // yields a single entry.
      if (model.streamType != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 9), model.streamType);
      }

      if (model.streamFormat != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 157), model.streamFormat);
      }

      if (model.streamQuality != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 127), model.streamQuality);
      }

      if (model.streamSource != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 24), model.streamSource);
      }

      return result;
   }
}
