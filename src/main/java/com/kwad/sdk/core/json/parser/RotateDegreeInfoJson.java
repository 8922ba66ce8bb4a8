/*
 * Converts a rotation degree model, made of two ints, to and from a JSONObject with decoded keys.
 * parseJson reads both values with a default of 0, and toJson writes each one only when it is
 * non-zero, so an all-zero model produces no keys at all.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RotateDegreeInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Any JsonModel other than a RotateDegreeInfo fails this cast with ClassCastException.
        parseFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, jsonObject);
    }

    private static void parseFields(
            AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-int value becomes 0, for both rotateDegree and direction.
        rotateDegreeInfo.rotateDegree = jsonObject.optInt(
                Base64Decryptor.decodeString(new byte[]{}, 4));
        rotateDegreeInfo.direction = jsonObject.optInt(
                StringDecoder.decryptString(new byte[]{}, 111));
    }

    private static JSONObject writeFields(
            AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero is left out, so a parse then write of an empty object adds nothing.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 118), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 8), rotateDegreeInfo.direction);
        }
        return jsonObject;
    }
}
