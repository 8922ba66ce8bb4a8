/*
 * Reads and writes the keyword list of FilterReporter.FilterConfig. parseJson replaces the list
 * with a fresh ArrayList and copies the array elements in order. toJson hands the list to
 * JsonUtils.putValue without a null or empty check and returns the JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.filter.FilterReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommercialEventJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    FilterReporter.FilterConfig target = (FilterReporter.FilterConfig) jsonModel;
    if (jsonObject == null) {
      return;
    }

    // The list is replaced before the key is looked up, so a missing or non-array value leaves an
    // empty list, not the earlier contents.
    target.keywords = new ArrayList<>();
    JSONArray jsonArrayKeywords = jsonObject.optJSONArray(Base64Decryptor.decrypt(new byte[]{},
        200));
    if (jsonArrayKeywords != null) {
      for (int i = 0; i < jsonArrayKeywords.length(); i++) {
        // Elements must be strings: opt returns the raw element, and the cast throws
        // ClassCastException for any other type, including JSON null.
        target.keywords.add((String) jsonArrayKeywords.opt(i));
      }
    }
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    FilterReporter.FilterConfig target = (FilterReporter.FilterConfig) jsonModel;
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 10), target.keywords);
    return jsonObject;
  }
}
