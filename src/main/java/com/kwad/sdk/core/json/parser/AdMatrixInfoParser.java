/*
 * Maps an AdMatrixInfo to and from a JSONObject. parseJson fills its styles and adDataV2
 * sub-models and its list of tags from the object, and toJson writes those three members back.
 * Both entry points cast the model, so passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseFields((AdMatrixInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildJson((AdMatrixInfo)model, object);
   }

   /**
    * A null object leaves every field as it was. Otherwise each member is replaced with a fresh
    * instance, so values from an earlier parse never survive.
    */
   private static void parseFields(AdMatrixInfo info, JSONObject object) {
      if (object != null) {
         info.styles = new AdMatrixInfo.Styles();
         info.styles.parseJson(object.optJSONObject(StringDecoder.decryptString(new byte[]{}, 46)));
         info.adDataV2 = new AdMatrixInfo.AdDataV2();
         info.adDataV2.parseJson(object.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 211)));
         // The list is reset even when the array key is missing, which leaves an empty list rather
         // than a stale one.
         info.tag = new ArrayList();
         JSONArray array = object.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 180));
         if (array != null) {
            int i = 0;

            while(true) {
               if (i >= array.length()) {
                  break;
               }

               // Each index gets its own tag. An element that is not an object makes optJSONObject
               // return null, yet a tag is still created and added, so a three-element array
               // always yields three tags.
               BaseJsonModel matrixTag = new AdMatrixInfo.MatrixTag();
               matrixTag.parseJson(array.optJSONObject(i));
               ((List) info.tag).add(matrixTag);
               ++i;
            }
         }
      }

   }

   private static JSONObject buildJson(AdMatrixInfo info, JSONObject object) {
      // When the caller passes an object, its existing keys are kept and that same instance is
      // returned with the new keys added.
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 191), info.styles);
      JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{}, 173), info.adDataV2);
      JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 207), info.tag);
      return json;
   }
}
