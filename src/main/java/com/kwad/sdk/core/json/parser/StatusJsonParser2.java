/*
 * Converts the integer status and error message of a JsResultModel to and from a JSONObject. It
 * casts the generic model and delegates to private static helpers. Default values are omitted on
 * output and restored on input.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.ClickJsHandler.JsResultModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class StatusJsonParser2 implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject object) {
    parseResult((JsResultModel) model, object);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject object) {
    return toJson((JsResultModel) model, object);
  }

  private static void parseResult(JsResultModel result, JSONObject object) {
    if (object == null) {
      return;
    }

    result.status = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 187));
    // A missing key gives "". A JSON null, read back as the text "null", is also turned into ""
    // below.
    result.errorMsg = object.optString(StringDecoder.decryptString(new byte[]{}, 65));
    if (JSONObject.NULL.toString().equals(result.errorMsg)) {
      result.errorMsg = "";
    }

  }

  private static JSONObject toJson(JsResultModel result, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }

    // Status 0 and a null or empty message are both skipped. A result with default values
    // therefore serializes to an empty object, and parsing that object restores 0 and "".
    if (result.status != 0) {
      JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 145), result.status);
    }

    if (result.errorMsg != null && !result.errorMsg.equals("")) {
      JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 78), result.errorMsg);
    }

    return object;
  }
}
