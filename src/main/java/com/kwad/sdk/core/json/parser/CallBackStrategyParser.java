/*
 * Converts AdInfo.CallBackStrategyInfo, two millisecond timings and two switches, between model
 * and JSON. The timings take decoded fallbacks when absent and are therefore always written. The
 * switches default to false and are written only when true. parseJson and toJson just cast and
 * delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CallBackStrategyParser implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseCallBackStrategyInfo((AdInfo.CallBackStrategyInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildCallBackStrategyInfo((AdInfo.CallBackStrategyInfo) jsonModel, jsonObject);
  }

  /**
   * Null input returns without touching any field.
   */
  private static void parseCallBackStrategyInfo(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // The fallback comes from parsing a decoded string with new Integer, which throws
    // NumberFormatException if that string is not an int. Java evaluates it on every call, even
    // when the key is present.
    callBackStrategyInfo.impressionCheckMs = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 54),
        new Integer(Base64Decryptor.decodeString(new byte[]{}, 35)).intValue());
    callBackStrategyInfo.callBackAdvanceMs = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 41),
        new Integer(StringDecoder.decryptString(new byte[]{}, 158)).intValue());
    // A missing key reads as false for both switches.
    callBackStrategyInfo.serverCheckSwitch = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 128));
    callBackStrategyInfo.rewardAdvanceSwitch = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 79));
  }

  private static JSONObject buildCallBackStrategyInfo(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Both timings are written unconditionally, since a left-out zero would come back as the
    // decoded fallback rather than 0.
    JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 199), callBackStrategyInfo.impressionCheckMs);
    JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 95), callBackStrategyInfo.callBackAdvanceMs);
    // Switches appear only when true; the reader's false default covers the omitted case.
    if (callBackStrategyInfo.serverCheckSwitch) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 115), callBackStrategyInfo.serverCheckSwitch);
    }
    if (callBackStrategyInfo.rewardAdvanceSwitch) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 211), callBackStrategyInfo.rewardAdvanceSwitch);
    }

    return jsonObject;
  }
}
