/*
 * Copies the two integer fields of AutoCloseHandler.CloseResult between the model and a
 * JSONObject, in both directions. parseJson fills the model from JSON; toJson writes the model
 * into the given JSONObject, or a new one, leaves out fields equal to zero, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.h.webview.callback.AutoCloseHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdStyleJsonParser2 implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    AutoCloseHandler.CloseResult target = (AutoCloseHandler.CloseResult) jsonModel;
    if (jsonObject == null) {
      return;
    }

    // optInt yields 0 when the key is absent or not a number, so a missing field resets the model
    // value to 0 rather than keeping the earlier one.
    target.type = jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 90));
    target.remainingSeconds = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 124));
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    AutoCloseHandler.CloseResult target = (AutoCloseHandler.CloseResult) jsonModel;
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // Zero counts as unset and is omitted, so a model holding zeros produces fewer keys.
    if (target.type != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 173), target.type);
    }
    if (target.remainingSeconds != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 34), target.remainingSeconds);
    }
    return jsonObject;
  }
}
