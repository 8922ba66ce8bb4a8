/*
 * Converts AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo to and from JSON: two long values, one
 * int style and three strings. The JsonParser2 overrides cast to this type and call private static
 * methods. fromJson assigns all six fields in the order they are read. toJson writes each field
 * only when it differs from its default of 0, 0L, null or "". Keys are built at runtime by decoder
 * calls.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DetailTopToolBarInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, jsonObject);
    }

    private static void fromJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optLong returns 0L for a missing key or an unreadable value, and it accepts numeric
        // strings. A JSON double is truncated toward zero, so 2.9 becomes 2.
        detailTopToolBarInfo.callButtonShowTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 136));
        detailTopToolBarInfo.callButtonDescription = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
            detailTopToolBarInfo.callButtonDescription = "";
        }
        detailTopToolBarInfo.rewardIconUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
            detailTopToolBarInfo.rewardIconUrl = "";
        }
        detailTopToolBarInfo.rewardCallDescription = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
            detailTopToolBarInfo.rewardCallDescription = "";
        }
        // style and maxTimeOut use the same 0 fallback as the other numeric reads, so a partial
        // object resets them instead of keeping earlier values.
        detailTopToolBarInfo.style = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 12));
        detailTopToolBarInfo.maxTimeOut = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 133));
    }

    /**
     * Because defaults are skipped, a model filled by fromJson from an empty object serializes
     * back to an empty object.
     */
    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // The comparison is with 0L because the field is a long. Negative values count as non-zero
        // and are written.
        if (detailTopToolBarInfo.callButtonShowTime != 0L) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 145), detailTopToolBarInfo.callButtonShowTime);
        }

        if (detailTopToolBarInfo.callButtonDescription != null && !detailTopToolBarInfo.callButtonDescription.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 125), detailTopToolBarInfo.callButtonDescription);
        }

        if (detailTopToolBarInfo.rewardIconUrl != null && !detailTopToolBarInfo.rewardIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 41), detailTopToolBarInfo.rewardIconUrl);
        }

        if (detailTopToolBarInfo.rewardCallDescription != null && !detailTopToolBarInfo.rewardCallDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 151), detailTopToolBarInfo.rewardCallDescription);
        }

        if (detailTopToolBarInfo.style != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 105), detailTopToolBarInfo.style);
        }

        if (detailTopToolBarInfo.maxTimeOut != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 69), detailTopToolBarInfo.maxTimeOut);
        }

        return jsonObject;
    }
}
