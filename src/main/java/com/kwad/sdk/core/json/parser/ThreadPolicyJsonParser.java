/*
 * Converts the maximum thread count, minimum thread count and interval of ThreadPolicy to and from
 * JSON. parseJson reads them with optInt and optLong, which default to 0. toJson adds each one
 * only when it is non-zero and returns the given or new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadPolicy;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ThreadPolicyJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    ThreadPolicy target = (ThreadPolicy) jsonModel;
    if (jsonObject == null) {
      return;
    }

    // Values are stored as read; the code does not compare the minimum with the maximum or reject
    // negatives.
    target.maxThreads = jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 46));
    target.minThreads = jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 235));
    target.interval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 180));
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    ThreadPolicy target = (ThreadPolicy) jsonModel;
    if (jsonObject == null) {
      // A null argument yields a fresh JSONObject, so the returned object is never null.
      jsonObject = new JSONObject();
    }

    if (target.maxThreads != 0) {
      JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 91), target.maxThreads);
    }
    if (target.minThreads != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 19), target.minThreads);
    }
    if (target.interval != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 63), target.interval);
    }
    return jsonObject;
  }
}
