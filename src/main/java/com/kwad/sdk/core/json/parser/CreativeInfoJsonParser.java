/*
 * Converts the creativeId and adStyle of a CreativeParams to and from a JSONObject, casting the
 * generic model and delegating to private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.components.core.webview.jshandler.AdCreativeHandler.CreativeParams;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CreativeInfoJsonParser
implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((CreativeParams) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((CreativeParams) paramJsonModel, paramJSONObject);
  }
  
  private static void parseJson(CreativeParams paramCreativeParams, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The fallback values are decoded strings turned into numbers with Long.valueOf and
    // Integer.valueOf. They are computed on every call, even when the key is present, and a string
    // that is not a valid number throws NumberFormatException here.
    paramCreativeParams.creativeId = paramJSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 61), Long.valueOf(Base64Decryptor.decodeString(new byte[0], 187)).longValue());
    paramCreativeParams.adStyle = paramJSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 117), Integer.valueOf(StringDecoder.decryptString(new byte[0], 124)).intValue());
  }
  
  private static JSONObject toJson(CreativeParams paramCreativeParams, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Unlike the other parsers in this package, this one writes both values unconditionally, so a
    // zero id or style still appears in the output.
    JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 38), paramCreativeParams.creativeId);
    JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 166), paramCreativeParams.adStyle);
    return localJSONObject;
  }
}
