/*
 * Serializes a view's width, height and optional type into a new JSON object.
 */
package com.kwad.components.core.webview.tachikoma.model;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ViewParams extends JsonParseable {

  // -1 means the type is not written to the JSON.
  public int type = -1;
  public int width;
  public int height;

  @Override
  public final JSONObject toJson() {

    JSONObject json = new JSONObject();
    JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 248), width);
    JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 216), height);
    // Width and height are always passed to putValue, even when they are 0. Type is added only
    // when it was set, so type 2 adds a third key.
    if (type != -1) {
      JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 20), type);
    }
    return json;
  }
}
