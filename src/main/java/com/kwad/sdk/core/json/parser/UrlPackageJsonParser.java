/*
 * Maps the page number and identity string of URLPackage to and from JSON. parseJson sets both
 * fields, defaulting to 0 and the empty string. toJson writes them to the given or new JSONObject
 * only when page is non-zero and identity is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class UrlPackageJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    URLPackage target = (URLPackage) jsonModel;
    if (jsonObject == null) {
      return;
    }

    target.page = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 118));
    target.identity = jsonObject.optString(Base64Decryptor.decrypt(new byte[]{}, 29));
    // optString returns "null" for a JSON null value; it is stored as an empty string, which
    // toJson then leaves out.
    if (JSONObject.NULL.toString().equals(target.identity)) {
      target.identity = "";
    }
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    URLPackage target = (URLPackage) jsonModel;
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // Page 0 is treated as unset and is not written.
    if (target.page != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 52), target.page);
    }
    if (target.identity != null && !target.identity.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 183), target.identity);
    }
    return jsonObject;
  }
}
