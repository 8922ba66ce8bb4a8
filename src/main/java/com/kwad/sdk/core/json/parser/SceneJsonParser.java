/*
 * Maps the integer scene of a SceneModel to and from a JSONObject. It casts the generic model to
 * SceneModel and hands off to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.SceneModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject object) {
    parseScene((SceneModel) model, object);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject object) {
    return toJson((SceneModel) model, object);
  }

  private static void parseScene(SceneModel sceneModel, JSONObject object) {
    if (object == null) {
      return;
    }

    // A missing or non-numeric value leaves scene at 0.
    sceneModel.scene = object.optInt(StringDecoder.decryptString(new byte[]{}, 204));
  }

  private static JSONObject toJson(SceneModel sceneModel, JSONObject object) {
    // With no target object a new one is created. Otherwise the caller's object gets the entry and
    // is returned.
    if (object == null) {
      object = new JSONObject();
    }

    // A scene of 0 is not written, so the output has no key for it and parses back to 0.
    if (sceneModel.scene != 0) {
      JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 184), sceneModel.scene);
    }

    return object;
  }
}
