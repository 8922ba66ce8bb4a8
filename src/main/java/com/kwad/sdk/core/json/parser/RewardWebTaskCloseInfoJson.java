/*
 * Converts the close info of a reward web task to and from a JSONObject using decoded keys. It
 * covers only a template id string and a card-type int. parseJson maps JSON null text to "" and
 * reads the int with a default of 0. toJson leaves out an empty id and a zero card type, so values
 * that parse to their defaults are omitted when written.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Passing any other JsonModel type throws ClassCastException at this cast.
        parseFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jsonObject);
    }

    private static void parseFields(
            AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rewardWebTaskCloseInfo.templateId = jsonObject.optString(
                StringDecoder.decryptString(new byte[]{}, 180));
        // A JSON null value comes back from optString as the text "null" and is reset to "". A
        // missing key already yields "".
        if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
            rewardWebTaskCloseInfo.templateId = "";
        }
        // There is no explicit fallback, so a missing or non-int value gives 0.
        rewardWebTaskCloseInfo.webConfirmCardType = jsonObject.optInt(
                Base64Decryptor.decodeString(new byte[]{}, 8));
    }

    private static JSONObject writeFields(
            AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = rewardWebTaskCloseInfo.templateId;
        // Null or empty ids are skipped, which matches the "" that a missing key produces on read.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(new byte[]{}, 197), rewardWebTaskCloseInfo.templateId);
        }
        // A zero card type is left out, and it reads back as 0 anyway.
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 183), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return jsonObject;
    }
}
