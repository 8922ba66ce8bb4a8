/*
 * Reads and writes an AdMatrixInfo.BaseMatrixTemplate's template id string and render type int
 * against a JSONObject, through the same cast-and-delegate pair of parseJson and toJson. Keys come
 * from StringDecoder or Base64Decryptor calls at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 该文件为 com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate的JSON方法实现文件。
 * JSON 键名在运行时由混淆字符串解码得到。
 */
public final class BaseMatrixTemplateParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        BaseMatrixTemplateParser.readFields((AdMatrixInfo.BaseMatrixTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return BaseMatrixTemplateParser.writeFields((AdMatrixInfo.BaseMatrixTemplate) model, json);
    }

    private static void readFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        String str = Base64Decryptor.decode(new byte[]{}, 134);
        baseMatrixTemplate.templateId = jSONObject.optString(str);
        // optString turns a JSON null into the text of JSONObject.NULL, and this check maps that
        // back to an empty string; a real string equal to that text is cleared the same way.
        if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
            baseMatrixTemplate.templateId = "";
        }
        str = StringDecoder.decode(new byte[]{}, 56);
        baseMatrixTemplate.renderType = jSONObject.optInt(str);
    }

    private static JSONObject writeFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String obj = StringDecoder.decode(new byte[]{}, 68);
        String str = baseMatrixTemplate.templateId;
        // Checking null first keeps equals from being called on a null id; both null and empty ids
        // are left out of the output.
        if (str != null) {
            str = baseMatrixTemplate.templateId;
            if (!str.equals("")) {
                JsonUtils.putValue(jSONObject, obj, baseMatrixTemplate.templateId);
            }
        }
        int i = baseMatrixTemplate.renderType;
        obj = Base64Decryptor.decode(new byte[]{}, 94);
        // A render type of 0 is skipped, matching the 0 that optInt returns for a missing key.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, obj, baseMatrixTemplate.renderType);
        }
        return jSONObject;
    }
}
