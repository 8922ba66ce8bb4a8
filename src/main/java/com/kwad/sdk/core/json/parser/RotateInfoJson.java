/*
 * Converts a rotate info model to and from a JSONObject using decoded keys. The model holds two
 * strings, a boolean, a download-texts model and three RotateDegreeInfo models. parseJson reads
 * the plain fields and creates each nested model fresh, passing it its own sub-object. toJson
 * writes the plain fields only when they are non-empty or true and passes each nested model to
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RotateInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not a RotateInfo.
        parseFields((AdMatrixInfo.RotateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.RotateInfo) jsonModel, jsonObject);
    }

    private static void parseFields(
            AdMatrixInfo.RotateInfo rotateInfo, JSONObject jsonObject) {
        // A null object returns early, so nested models are not replaced and keep their earlier
        // values.
        if (jsonObject == null) {
            return;
        }
        rotateInfo.title = jsonObject.optString(
                Base64Decryptor.decodeString(new byte[]{}, 15));
        // optString gives "null" for a JSON null, so it becomes ""; subTitle gets the same
        // treatment next.
        if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
            rotateInfo.title = "";
        }
        rotateInfo.subTitle = jsonObject.optString(
                StringDecoder.decryptString(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
            rotateInfo.subTitle = "";
        }
        // A new DownloadTexts is assigned even when the key is absent. In that case optJSONObject
        // hands it null.
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        rotateInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(jsonObject.optJSONObject(
                StringDecoder.decryptString(new byte[]{}, 129)));
        // Each of the three RotateDegreeInfo fields gets its own new instance, parsed from a
        // separate sub-object, so they never share state.
        AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.x = rotateDegreeInfo;
        rotateDegreeInfo.parseJson(jsonObject.optJSONObject(
                StringDecoder.decryptString(new byte[]{}, 74)));
        AdMatrixInfo.RotateDegreeInfo rotateDegreeInfoY = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.y = rotateDegreeInfoY;
        rotateDegreeInfoY.parseJson(jsonObject.optJSONObject(
                StringDecoder.decryptString(new byte[]{}, 240)));
        AdMatrixInfo.RotateDegreeInfo rotateDegreeInfoZ = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.z = rotateDegreeInfoZ;
        rotateDegreeInfoZ.parseJson(jsonObject.optJSONObject(
                Base64Decryptor.decodeString(new byte[]{}, 228)));
        // A missing or non-boolean value gives false.
        rotateInfo.enable = jsonObject.optBoolean(
                Base64Decryptor.decodeString(new byte[]{}, 87));
    }

    private static JSONObject writeFields(
            AdMatrixInfo.RotateInfo rotateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = rotateInfo.title;
        // Null or empty titles are skipped, and the same applies to subTitle; both read back as
        // "".
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(new byte[]{}, 78), rotateInfo.title);
        }
        String subTitle = rotateInfo.subTitle;
        if (subTitle != null && !subTitle.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(new byte[]{}, 10), rotateInfo.subTitle);
        }
        // The nested models are passed through as they are, including when null; putJsonModel
        // decides what is written for them.
        JsonUtils.putJsonModel(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 201), rotateInfo.downloadTexts);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decryptString(new byte[]{}, 206), rotateInfo.x);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decryptString(new byte[]{}, 222), rotateInfo.y);
        JsonUtils.putJsonModel(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 216), rotateInfo.z);
        // Only true is written. A false value leaves the key out, and it still reads back as
        // false.
        if (rotateInfo.enable) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(new byte[]{}, 152), rotateInfo.enable);
        }
        return jsonObject;
    }
}
