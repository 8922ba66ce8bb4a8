/*
 * Maps the integer pageType of a PageInfo to and from a JSONObject. It casts the generic model to
 * PageInfo and delegates to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PageInfoJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject object) {
    parsePageInfo((PageInfo) model, object);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject object) {
    return toJson((PageInfo) model, object);
  }

  private static void parsePageInfo(PageInfo info, JSONObject object) {
    if (object == null) {
      return;
    }

    // optInt gives 0 when the key is missing or its value isn't numeric.
    info.pageType = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 253));
  }

  private static JSONObject toJson(PageInfo info, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }

    // Zero counts as unset and is omitted. A page type of 0 becomes an absent key, which parses
    // back to 0.
    if (info.pageType != 0) {
      JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 183), info.pageType);
    }

    return object;
  }
}
