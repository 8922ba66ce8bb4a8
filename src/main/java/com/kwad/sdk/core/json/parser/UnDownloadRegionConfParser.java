/*
 * Moves three int settings of the nested UnDownloadRegionConf type between the model and JSON.
 * Reading defaults each missing key to 0 through optInt. Writing skips any setting equal to 0 and
 * adds the rest to the given object, or to a new one when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class UnDownloadRegionConfParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel object, JSONObject json) {
      // The cast fails with ClassCastException if any other JsonModel is passed.
      parseFields((AdInfo.UnDownloadRegionConf)object, json);
   }

   @Override
   public final JSONObject toJson(JsonModel object, JSONObject json) {
      return writeFields((AdInfo.UnDownloadRegionConf)object, json);
   }

   private static void parseFields(AdInfo.UnDownloadRegionConf uconf, JSONObject jobj) {
      // A null input leaves all three settings as they were.
      if (jobj != null) {
         uconf.materialJumpType = jobj.optInt(StringDecoder.decryptString(new byte[]{}, 239));
         uconf.actionBarType = jobj.optInt(Base64Decryptor.decodeString(new byte[]{}, 165));
         uconf.describeBarType = jobj.optInt(Base64Decryptor.decodeString(new byte[]{}, 92));
      }
   }

   private static JSONObject writeFields(AdInfo.UnDownloadRegionConf uconf, JSONObject jobj) {
      JSONObject result = jobj;
      if (jobj == null) {
         result = new JSONObject();
      }

      // Each setting is written only when non-zero, so 0 serves as the "no value" marker in both
      // directions.
      if (uconf.materialJumpType != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 115), uconf.materialJumpType);
      }

      if (uconf.actionBarType != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 99), uconf.actionBarType);
      }

      if (uconf.describeBarType != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 18), uconf.describeBarType);
      }

      return result;
   }
}
