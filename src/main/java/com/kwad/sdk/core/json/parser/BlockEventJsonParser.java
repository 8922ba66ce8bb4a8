/*
 * Maps BlockEvent.BlockInfo to and from JSON: a timestamp, a repeat count, a blocked flag, a
 * message and a duration. parseJson reads each field with the opt getters, so absent keys become
 * defaults. toJson writes onto the caller's object, or a new one, and skips default values except
 * the repeat count.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class BlockEventJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    BlockEvent.BlockInfo target = (BlockEvent.BlockInfo) jsonModel;
    if (jsonObject == null) {
      return;
    }

    target.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 42));
    // Unlike the other fields, the repeat count falls back to an Integer parsed from a decoded
    // string, not to 0. new Integer throws NumberFormatException if that string is not a decimal
    // number, and the fallback is built on every call even when the key exists.
    target.repeatCount = jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 146), new Integer(
        Base64Decryptor.decrypt(new byte[]{}, 34)));
    target.blocked = jsonObject.optBoolean(Base64Decryptor.decrypt(new byte[]{}, 46));
    target.message = jsonObject.optString(StringDecoder.decode(new byte[]{}, 155));
    // optString returns the text "null" for a JSON null value, so that text is mapped back to an
    // empty string.
    if (JSONObject.NULL.toString().equals(target.message)) {
      target.message = "";
    }
    target.duration = jsonObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 152));
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    BlockEvent.BlockInfo target = (BlockEvent.BlockInfo) jsonModel;
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    if (target.timestamp != 0) {
      JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 65), target.timestamp);
    }
    // The repeat count has no zero check, so it is written even when it is 0.
    JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 98), target.repeatCount);
    if (target.blocked) {
      JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 17), target.blocked);
    }
    // Null and empty messages are both left out.
    if (target.message != null && !target.message.equals("")) {
      JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 195), target.message);
    }
    if (target.duration != 0) {
      JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 150), target.duration);
    }
    return jsonObject;
  }
}
