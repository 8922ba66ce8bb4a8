/*
 * Converts a reward-video task info model to and from a JSONObject through the parseJson and
 * toJson pair, using decoded strings as keys. On read, JSON null text in templateId becomes empty
 * and the four int fields use decoded numeric fallbacks. On write, an empty templateId is skipped
 * and all four ints are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardVideoTaskInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A model of any other type fails this cast with ClassCastException.
        parseFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jsonObject);
    }

    private static void parseFields(
            AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jsonObject) {
        // A null object returns at once, so the model keeps whatever it held before.
        if (jsonObject == null) {
            return;
        }
        rewardVideoTaskInfo.templateId = jsonObject.optString(
                Base64Decryptor.decodeString(new byte[]{}, 158));
        // optString turns a JSON null value into the text "null", so that text is mapped to "". A
        // missing key gives "" without this step.
        if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
            rewardVideoTaskInfo.templateId = "";
        }
        // Each fallback is a decoded string parsed into an Integer and unboxed. It replaces a
        // missing or non-int value for showTime, duration, taskType and thresholdTime alike.
        rewardVideoTaskInfo.showTime = jsonObject.optInt(
                StringDecoder.decryptString(new byte[]{}, 72), new Integer(Base64Decryptor.decodeString(new byte[]{}, 6)));
        rewardVideoTaskInfo.duration = jsonObject.optInt(
                StringDecoder.decryptString(new byte[]{}, 228), new Integer(Base64Decryptor.decodeString(new byte[]{}, 41)));
        rewardVideoTaskInfo.taskType = jsonObject.optInt(
                StringDecoder.decryptString(new byte[]{}, 241), new Integer(Base64Decryptor.decodeString(new byte[]{}, 105)));
        rewardVideoTaskInfo.thresholdTime = jsonObject.optInt(
                Base64Decryptor.decodeString(new byte[]{}, 89), new Integer(Base64Decryptor.decodeString(new byte[]{}, 235)));
    }

    private static JSONObject writeFields(
            AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jsonObject) {
        // Keys are added to the caller's object; a new one is made only when the argument is null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = rewardVideoTaskInfo.templateId;
        // Null and empty templateId values are left out, and they read back as "" on the next
        // parse.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 48), rewardVideoTaskInfo.templateId);
        }
        // These ints are written unconditionally, zero included, so a stored 0 is not swapped for
        // the parse-side fallback when it is read again.
        JsonUtils.putValue(jsonObject,
                StringDecoder.decryptString(new byte[]{}, 227), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(jsonObject,
                StringDecoder.decryptString(new byte[]{}, 78), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(jsonObject,
                Base64Decryptor.decodeString(new byte[]{}, 132), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(jsonObject,
                StringDecoder.decryptString(new byte[]{}, 19), rewardVideoTaskInfo.thresholdTime);
        return jsonObject;
    }
}
