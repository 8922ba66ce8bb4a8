/*
 * Converts a reward-video interaction info model to and from a JSONObject. parseJson casts the
 * generic model and fills its fields from the object, and toJson casts it and writes those fields
 * into the given object or a new one. Every key is a string decoded at run time. On read, JSON
 * null text in string fields becomes empty. On write, empty strings and a zero style are skipped,
 * the five timing ints are always written, and the nested style info goes through its own
 * parseJson and JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardVideoInteractInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The caller must pass a RewardVideoInteractInfo. Any other JsonModel fails this cast with
        // ClassCastException before any field is set.
        parseFields((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, jsonObject);
    }

    private static void parseFields(
            AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jsonObject) {
        // A null object leaves the model untouched, so values it already holds stay in place.
        if (jsonObject == null) {
            return;
        }
        rewardVideoInteractInfo.templateId = jsonObject.optString(
                Base64Decryptor.decodeString(new byte[]{}, 196));
        // optString returns the text "null" when the key holds JSON null, so this turns it back
        // into an empty string; a real string "null" is emptied too. A missing key already gives
        // "", so after this check templateId is never the literal "null".
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
        }
        // The fallback is a decoded string turned into an Integer and unboxed to the int that
        // optInt expects. It is used when the key is missing or its value cannot be read as an
        // int. The same pattern holds for the next four fields.
        rewardVideoInteractInfo.showTime = jsonObject.optInt(
                Base64Decryptor.decodeString(new byte[]{}, 255), new Integer(StringDecoder.decryptString(new byte[]{}, 20)));
        rewardVideoInteractInfo.duration = jsonObject.optInt(
                StringDecoder.decryptString(new byte[]{}, 165), new Integer(StringDecoder.decryptString(new byte[]{}, 215)));
        rewardVideoInteractInfo.rewardTime = jsonObject.optInt(
                Base64Decryptor.decodeString(new byte[]{}, 184), new Integer(Base64Decryptor.decodeString(new byte[]{}, 11)));
        rewardVideoInteractInfo.intervalShow = jsonObject.optInt(
                StringDecoder.decryptString(new byte[]{}, 0), new Integer(StringDecoder.decryptString(new byte[]{}, 104)));
        rewardVideoInteractInfo.dayMaxLimit = jsonObject.optInt(
                StringDecoder.decryptString(new byte[]{}, 51), new Integer(Base64Decryptor.decodeString(new byte[]{}, 164)));
        // style has no explicit fallback, so a missing key gives 0, which writeFields treats as
        // unset and leaves out.
        rewardVideoInteractInfo.style = jsonObject.optInt(
                Base64Decryptor.decodeString(new byte[]{}, 59));
        rewardVideoInteractInfo.successfulMsg = jsonObject.optString(
                StringDecoder.decryptString(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
        }
        rewardVideoInteractInfo.errorMsg = jsonObject.optString(
                StringDecoder.decryptString(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
        }
        // A new StyleInfo is always assigned, replacing any earlier one, even when the key is
        // absent. optJSONObject passes null to it when the key is missing or does not hold an
        // object.
        AdMatrixInfo.StyleInfo styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo = styleInfo;
        styleInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 28)));
    }

    /**
     * The caller's object is filled in place and returned; only a null argument gets a fresh
     * JSONObject.
     */
    private static JSONObject writeFields(
            AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = rewardVideoInteractInfo.templateId;
        // Null or empty strings are left out. Because a missing key reads back as "", a write
        // followed by a parse still ends with an empty templateId.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(new byte[]{}, 48), rewardVideoInteractInfo.templateId);
        }
        // These five ints are written even when they are 0. If a 0 were left out, parsing it back
        // would put the non-zero fallback in its place.
        JsonUtils.putValue(jsonObject,
                StringDecoder.decryptString(new byte[]{}, 152), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(jsonObject,
                Base64Decryptor.decodeString(new byte[]{}, 40), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(jsonObject,
                Base64Decryptor.decodeString(new byte[]{}, 95), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(jsonObject,
                Base64Decryptor.decodeString(new byte[]{}, 190), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(jsonObject,
                Base64Decryptor.decodeString(new byte[]{}, 25), rewardVideoInteractInfo.dayMaxLimit);
        // A zero style is left out, matching the parse side, where a missing key already yields 0.
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 119), rewardVideoInteractInfo.style);
        }
        String successfulMsg = rewardVideoInteractInfo.successfulMsg;
        if (successfulMsg != null && !successfulMsg.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(new byte[]{}, 171), rewardVideoInteractInfo.successfulMsg);
        }
        String errorMsg = rewardVideoInteractInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 15), rewardVideoInteractInfo.errorMsg);
        }
        // styleInfo is handed to JsonUtils as it is, including when it is null; how a null model
        // is handled depends on putJsonModel.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decryptString(new byte[]{}, 93), rewardVideoInteractInfo.styleInfo);
        return jsonObject;
    }
}
