/*
 * Moves the eleven settings of ThreadConfig, a name and ten int or long sizing and timing values,
 * between the model and a JSONObject. parseJson assigns every field, so keys absent from the input
 * reset fields to 0 or the empty string rather than leaving earlier values. toJson writes into the
 * passed object, creating one when it is null, leaves out each field that is zero or empty, and
 * returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ThreadConfigJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast comes before the null check, so a model of another type throws ClassCastException
    // even when jsonObject is null.
    ThreadConfig target = (ThreadConfig) jsonModel;
    if (jsonObject == null) {
      return;
    }

    target.name = jsonObject.optString(StringDecoder.decode(new byte[]{}, 249));
    // optString gives "null" for a JSON null, which is replaced with the empty string.
    if (JSONObject.NULL.toString().equals(target.name)) {
      target.name = "";
    }
    // The int fields use optInt, which returns 0 for absent or non-numeric values, so a priority,
    // size or count of 0 cannot be told apart from a missing key.
    target.priority = jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 178));
    target.coreSize = jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 181));
    target.maxSize = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 173));
    target.queueSize = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 218));
    // The long timing fields are read through optLong with the same 0 default.
    target.keepAliveTime = jsonObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 171));
    target.timeout = jsonObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 108));
    target.interval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 94));
    target.retryCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 108));
    target.delay = jsonObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 233));
    target.count = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 86));
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    ThreadConfig target = (ThreadConfig) jsonModel;
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // Null and empty names are both omitted.
    if (target.name != null && !target.name.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 31), target.name);
    }
    // Each numeric field is written only when non-zero, so a zero value is absent from the output
    // and reads back as 0 through the optInt and optLong defaults.
    if (target.priority != 0) {
      JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 159), target.priority);
    }
    if (target.coreSize != 0) {
      JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 168), target.coreSize);
    }
    if (target.maxSize != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 205), target.maxSize);
    }
    if (target.queueSize != 0) {
      JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 112), target.queueSize);
    }
    if (target.keepAliveTime != 0) {
      JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 106), target.keepAliveTime);
    }
    if (target.timeout != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 58), target.timeout);
    }
    if (target.interval != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 21), target.interval);
    }
    if (target.retryCount != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 153), target.retryCount);
    }
    if (target.delay != 0) {
      JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 166), target.delay);
    }
    if (target.count != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 190), target.count);
    }
    return jsonObject;
  }
}
