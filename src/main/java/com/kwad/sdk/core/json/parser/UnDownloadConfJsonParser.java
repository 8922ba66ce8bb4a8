/*
 * Handles AdInfo.UnDownloadConf, whose only field here is a nested AdInfo.UnDownloadRegionConf.
 * parseJson builds a new region object and lets it parse its own sub-object; toJson delegates the
 * nested model to JsonUtils.putJsonModel and returns the JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class UnDownloadConfJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    AdInfo.UnDownloadConf target = (AdInfo.UnDownloadConf) jsonModel;
    if (jsonObject == null) {
      return;
    }

    // A new region object is created on every parse, even when the key is absent, and replaces any
    // earlier one.
    target.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
    // optJSONObject returns null when the key is missing or its value is not an object, and that
    // null is passed on to the region's parseJson.
    target.unDownloadRegionConf
        .parseJson(jsonObject.optJSONObject(Base64Decryptor.decrypt(new byte[]{},
            194)));
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    AdInfo.UnDownloadConf target = (AdInfo.UnDownloadConf) jsonModel;
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 80), target.unDownloadRegionConf);
    return jsonObject;
  }
}
