/*
 * Converts a DailyShowLimit's show count and last show time to and from a JSONObject; the
 * interface methods cast the model and delegate to private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.frequency.DailyShowLimit;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CacheInfoJsonParser
implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((DailyShowLimit) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((DailyShowLimit) paramJsonModel, paramJSONObject);
  }
  
  private static void parseJson(DailyShowLimit paramDailyShowLimit, JSONObject paramJSONObject)
  {
    // Null input leaves both fields as they were, while a missing key sets the field to 0 through
    // optInt or optLong.
    if (paramJSONObject == null) {
      return;
    }
    paramDailyShowLimit.showCount = paramJSONObject.optInt(StringDecoder.decryptString(new byte[0], 82));
    paramDailyShowLimit.lastShowTime = paramJSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 1));
  }
  
  private static JSONObject toJson(DailyShowLimit paramDailyShowLimit, JSONObject paramJSONObject)
  {
    // When the caller supplies an object it is filled in place and returned; otherwise a new one
    // is created.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A count of 0 and a time of 0L are skipped, so a model with neither set adds no keys to the
    // object.
    if (paramDailyShowLimit.showCount != 0) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 57), paramDailyShowLimit.showCount);
    }
    if (paramDailyShowLimit.lastShowTime != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 213), paramDailyShowLimit.lastShowTime);
    }
    return localJSONObject;
  }
}
