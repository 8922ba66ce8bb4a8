/*
 * Converts an AdStyleInfo.ExtraDisplayInfo to and from JSON, where its only field is a list of
 * expose-tag entries held in a JSON array. The overrides cast the model and delegate. Parsing
 * builds each entry through ExposeTagInfo.parseJson, and writing hands the whole list to
 * JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseExtraDisplayInfo((AdStyleInfo.ExtraDisplayInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildExtraDisplayInfoJson((AdStyleInfo.ExtraDisplayInfo)model, json);
   }

   private static void parseExtraDisplayInfo(AdStyleInfo.ExtraDisplayInfo info, JSONObject json) {
      if (json != null) {
         // The list is replaced on every non-null parse, so a missing array gives an empty list
         // and older entries are dropped.
         info.exposeTagInfoList = new ArrayList();
         JSONArray tagArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 54));
         if (tagArray != null) {
            for(int index = 0; index < tagArray.length(); ++index) {
               AdStyleInfo.ExposeTagInfo tagInfo = new AdStyleInfo.ExposeTagInfo();
               // One entry is added per array slot, in order; a slot that is not an object still
               // yields an entry, whose parseJson is given null.
               JSONObject tagJson = tagArray.optJSONObject(index);
               tagInfo.parseJson(tagJson);
               info.exposeTagInfoList.add(tagInfo);
            }
         }
      }
   }

   private static JSONObject buildExtraDisplayInfoJson(AdStyleInfo.ExtraDisplayInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 170), info.exposeTagInfoList);
      return result;
   }
}
