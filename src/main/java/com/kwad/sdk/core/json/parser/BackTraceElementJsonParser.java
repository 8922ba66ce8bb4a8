/*
 * Converts a BackTraceElement crash frame to and from a JSONObject for the JsonParser2 interface:
 * parseJson and toJson cast the generic JsonModel and hand it to private static helpers. Reading
 * fills six fields from optional keys. Writing emits a field only when it differs from its
 * default, so an element that holds only defaults serialises to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class BackTraceElementJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if the model passed in is not a BackTraceElement.
    parseElement((BackTraceElement) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toElement((BackTraceElement) paramJsonModel, paramJSONObject);
  }
  
  private static void parseElement(BackTraceElement paramBackTraceElement, JSONObject paramJSONObject)
  {
    // A null object leaves every field of the element as it was.
    if (paramJSONObject == null) {
      return;
    }
    paramBackTraceElement.mLine = paramJSONObject.optString(StringDecoder.decryptString(new byte[0], 4));
    // optString yields the text "null" for a JSON null value, so that text is mapped to an empty
    // string. A missing key already gives an empty string.
    if (JSONObject.NULL.toString().equals(paramBackTraceElement.mLine)) {
      paramBackTraceElement.mLine = "";
    }
    paramBackTraceElement.mMethodName = paramJSONObject.optString(StringDecoder.decryptString(new byte[0], 85));
    if (JSONObject.NULL.toString().equals(paramBackTraceElement.mMethodName)) {
      paramBackTraceElement.mMethodName = "";
    }
    paramBackTraceElement.mFileName = paramJSONObject.optString(StringDecoder.decryptString(new byte[0], 141));
    if (JSONObject.NULL.toString().equals(paramBackTraceElement.mFileName)) {
      paramBackTraceElement.mFileName = "";
    }
    // Missing or non-numeric keys give 0 for both numbers, and a missing flag gives false.
    paramBackTraceElement.mLineNumber = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 233));
    paramBackTraceElement.mIndex = paramJSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 162));
    paramBackTraceElement.mNeedClustering = paramJSONObject.optBoolean(StringDecoder.decryptString(new byte[0], 187));
  }
  
  private static JSONObject toElement(BackTraceElement paramBackTraceElement, JSONObject paramJSONObject)
  {
    // When the caller supplies an object, the fields are merged into it and the same instance is
    // returned. Otherwise a new object is created.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Null and empty strings are skipped, which matches what parsing produces for an absent key.
    if ((paramBackTraceElement.mLine != null) && (!paramBackTraceElement.mLine.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 30), paramBackTraceElement.mLine);
    }
    if ((paramBackTraceElement.mMethodName != null) && (!paramBackTraceElement.mMethodName.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 174), paramBackTraceElement.mMethodName);
    }
    if ((paramBackTraceElement.mFileName != null) && (!paramBackTraceElement.mFileName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 207), paramBackTraceElement.mFileName);
    }
    // A zero line number, a zero index and a false flag are omitted, because parsing restores
    // exactly those defaults when the key is absent.
    if (paramBackTraceElement.mLineNumber != 0L) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 63), paramBackTraceElement.mLineNumber);
    }
    if (paramBackTraceElement.mIndex != 0) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 235), paramBackTraceElement.mIndex);
    }
    if (paramBackTraceElement.mNeedClustering) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 9), paramBackTraceElement.mNeedClustering);
    }
    return localJSONObject;
  }
}
