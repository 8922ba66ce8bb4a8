/*
 * Converts a matrix template descriptor (URL, version string, numeric version code and MD5 string)
 * between the model and JSON. Reading overwrites all four fields, using empty strings and 0 where
 * keys are missing. Writing adds only non-empty strings and a non-zero code. Because the defaults
 * are omitted on write and restored on read, a template with only a URL round-trips to the same
 * values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.MatrixTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.MatrixTemplate) model, json);
    }

    private static void readFields(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTemplate.templateUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 29));
        // Each string field goes through the same check: optString yields "null" for a JSON null,
        // and that text is replaced by empty.
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = json.optString(StringDecoder.decryptString(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // optLong returns 0 when the key is absent or its value cannot be read as a number.
        matrixTemplate.templateVersionCode = json.optLong(StringDecoder.decryptString(new byte[]{}, 142));
        matrixTemplate.templateMd5 = json.optString(StringDecoder.decryptString(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        // A null target gets a new object; otherwise keys are merged into the one passed in.
        if (json == null) {
            json = new JSONObject();
        }
        String templateUrl = matrixTemplate.templateUrl;
        if (!(templateUrl == null || templateUrl.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 253), matrixTemplate.templateUrl);
        }
        String templateVersion = matrixTemplate.templateVersion;
        if (!(templateVersion == null || templateVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 177), matrixTemplate.templateVersion);
        }
        // A version code of 0 is treated as unset and left out of the output.
        long templateVersionCode = matrixTemplate.templateVersionCode;
        if (templateVersionCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 88), templateVersionCode);
        }
        String templateMd5 = matrixTemplate.templateMd5;
        if (!(templateMd5 == null || templateMd5.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 104), matrixTemplate.templateMd5);
        }
        return json;
    }
}
