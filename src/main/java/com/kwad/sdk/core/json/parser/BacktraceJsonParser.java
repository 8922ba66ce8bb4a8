/*
 * Maps a Backtrace, made of a list of BackTraceElement frames plus an int mFrame field, to and
 * from JSON. Parsing rebuilds the list from a JSONArray by giving each entry to the element's own
 * parseJson. toJson writes the list through JsonUtils.putValue and writes mFrame only when it is
 * non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException for any model that is not a Backtrace.
    parseBacktrace((Backtrace) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toBacktrace((Backtrace) paramJsonModel, paramJSONObject);
  }
  
  private static void parseBacktrace(Backtrace paramBacktrace, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The list is replaced before reading, so earlier frames are discarded. A missing array leaves
    // an empty list rather than null.
    paramBacktrace.mBacktraces = new ArrayList();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(Base64Decryptor.decodeString(new byte[0], 121));
    BackTraceElement localBackTraceElement;
    if (localJSONArray != null) {
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        localBackTraceElement = new BackTraceElement();
        // Every array slot adds one element, even when optJSONObject returns null for a non-object
        // slot. The list length therefore always equals the array length.
        localBackTraceElement.parseJson(localJSONArray.optJSONObject(i));
        paramBacktrace.mBacktraces.add(localBackTraceElement);
      }
    }
    // A missing key reads as 0, the same value toJson leaves out.
    paramBacktrace.mFrame = paramJSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 56));
  }
  
  private static JSONObject toBacktrace(Backtrace paramBacktrace, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // The list is written with no emptiness check, unlike mFrame below.
    JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 46), paramBacktrace.mBacktraces);
    if (paramBacktrace.mFrame != 0) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 141), paramBacktrace.mFrame);
    }
    return localJSONObject;
  }
}
