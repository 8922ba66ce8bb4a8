/*
 * Maps a matrix tag's style id, type string and hide flag between the model and JSON. readFields
 * sets each field from an optional key with defaults 0, empty string and false. writeFields emits
 * a key only when its field is non-default, so a visible tag with style 0 and no type serializes
 * to no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class MatrixTagJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.MatrixTag) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.MatrixTag) model, json);
    }

    private static void readFields(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTag.styleId = json.optInt(StringDecoder.decryptString(new byte[]{}, 127));
        matrixTag.type = json.optString(Base64Decryptor.decodeString(new byte[]{}, 28));
        // A JSON null comes back from optString as the text "null" and is stored as empty instead.
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        matrixTag.isHide = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 161));
    }

    private static JSONObject writeFields(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int styleId = matrixTag.styleId;
        if (styleId != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 221), styleId);
        }
        String type = matrixTag.type;
        if (!(type == null || type.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 55), matrixTag.type);
        }
        boolean isHide = matrixTag.isHide;
        // false is the read default, so omitting it on write loses no information.
        if (isHide) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 47), isHide);
        }
        return json;
    }
}
