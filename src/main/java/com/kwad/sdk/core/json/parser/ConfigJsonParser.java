/*
 * Copies four integer settings of a ConfigModel to and from a JSONObject. Both interface methods
 * cast the generic JsonModel to ConfigModel, so any other model type throws ClassCastException.
 * Each then hands off to a private static helper that reads or writes the fields under keys
 * returned at run time by decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.ConfigModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ConfigJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject object) {
    parseConfig((ConfigModel) model, object);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject object) {
    return toJson((ConfigModel) model, object);
  }

  private static void parseConfig(ConfigModel config, JSONObject object) {
    if (object == null) {
      return;
    } else {
      // When a key is missing or its value can't be read as a number, optInt returns the fallback,
      // which is parsed from a decoded string by new Integer. Every field is overwritten whether
      // or not its key is present.
      config.intervalMs = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 71), (new Integer(StringDecoder.decryptString(new byte[]{}, 145))).intValue());
      config.retryCount = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 50), (new Integer(StringDecoder.decryptString(new byte[]{}, 185))).intValue());
      config.timeoutMs = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 136), (new Integer(Base64Decryptor.decodeString(new byte[]{}, 170))).intValue());
      config.maxSize = object.optInt(StringDecoder.decryptString(new byte[]{}, 25), (new Integer(StringDecoder.decryptString(new byte[]{}, 232))).intValue());
    }
  }

  /**
   * A null target is replaced by a new object. Otherwise the entries are added to the caller's
   * object, which is also the return value. All four fields are written, including zeros.
   */
  private static JSONObject toJson(ConfigModel config, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }

    JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 178), config.intervalMs);
    JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 131), config.retryCount);
    JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 184), config.timeoutMs);
    JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 2), config.maxSize);
    return object;
  }
}
