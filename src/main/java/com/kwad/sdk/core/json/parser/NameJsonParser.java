/*
 * Serialises the single name string of DialogHandler.RewardInfoModel to and from JSON for the
 * JsonParser2 interface. parseJson and toJson cast the model and delegate to private static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.DialogHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NameJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException unless the model is a DialogHandler.RewardInfoModel.
    parseName((DialogHandler.RewardInfoModel) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toName((DialogHandler.RewardInfoModel) paramJsonModel, paramJSONObject);
  }
  
  private static void parseName(DialogHandler.RewardInfoModel paramRewardInfoModel, JSONObject paramJSONObject)
  {
    // A null object leaves the name as it was.
    if (paramJSONObject == null) {
      return;
    }
    paramRewardInfoModel.name = paramJSONObject.optString(Base64Decryptor.decodeString(new byte[0], 3));
    // A JSON null reads back as the text "null" and is mapped to an empty string.
    if (JSONObject.NULL.toString().equals(paramRewardInfoModel.name)) {
      paramRewardInfoModel.name = "";
    }
  }
  
  private static JSONObject toName(DialogHandler.RewardInfoModel paramRewardInfoModel, JSONObject paramJSONObject)
  {
    // Writes into the caller's object when one is given, otherwise into a new one.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A null or empty name is omitted, and a missing key parses back as an empty string.
    if ((paramRewardInfoModel.name != null) && (!paramRewardInfoModel.name.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 219), paramRewardInfoModel.name);
    }
    return localJSONObject;
  }
}
