/*
 * Converts AdMatrixInfo.TemplateData, two long timing values plus a data string, to and from JSON.
 * parseJson overwrites all three fields, using 0 and the empty string for absent keys. toJson adds
 * only non-zero numbers and non-empty data to the given or new JSONObject and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TemplateDataJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    AdMatrixInfo.TemplateData target = (AdMatrixInfo.TemplateData) jsonModel;
    if (jsonObject == null) {
      return;
    }

    // optLong returns 0 when the key is absent or its value cannot be read as a number.
    target.templateShowTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 143));
    target.templateDelayTime = jsonObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 90));
    target.data = jsonObject.optString(StringDecoder.decode(new byte[]{}, 139));
    // A JSON null arrives as the text "null" from optString and is stored as an empty string
    // instead.
    if (JSONObject.NULL.toString().equals(target.data)) {
      target.data = "";
    }
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    AdMatrixInfo.TemplateData target = (AdMatrixInfo.TemplateData) jsonModel;
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    if (target.templateShowTime != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 248), target.templateShowTime);
    }
    if (target.templateDelayTime != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 173), target.templateDelayTime);
    }
    // This empty-string check pairs with the null mapping in parseJson, so a parsed JSON null is
    // not written back.
    if (target.data != null && !target.data.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 218), target.data);
    }
    return jsonObject;
  }
}
