/*
 * Converts a StyleComponentInfo, holding playCardInfo and endCardInfo templates and a boolean
 * flag, between the model and a JSONObject. Both templates are ComponentTemplateInfo models, so
 * their contents are read by that model's parseJson and written through JsonUtils.putModel. A read
 * always replaces both templates with new instances. A write always passes both templates to
 * putModel and emits the flag only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class StyleComponentInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((com.kwad.sdk.core.response.model.AdMatrixInfo.StyleComponentInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((com.kwad.sdk.core.response.model.AdMatrixInfo.StyleComponentInfo) jsonmodel, jsonobject);
    }

    private static void readFields(com.kwad.sdk.core.response.model.AdMatrixInfo.StyleComponentInfo stylecomponentinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // A new template is made before parsing, so a missing key still leaves a non-null field,
        // whose parseJson receives null.
        stylecomponentinfo.playCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentTemplateInfo();
        stylecomponentinfo.playCardInfo.parseJson(jsonobject.optJSONObject(StringDecryptor.decryptString(new byte[]{}, 77)));
        stylecomponentinfo.endCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentTemplateInfo();
        stylecomponentinfo.endCardInfo.parseJson(jsonobject.optJSONObject(StringDecryptor.decryptString(new byte[]{}, 222)));
        // optBoolean defaults to false when the key is absent, and it also accepts the strings
        // "true" and "false" in any letter case.
        stylecomponentinfo.styleComponentFlag = jsonobject.optBoolean(StringDecryptor.decryptString(new byte[]{}, 150));
    }

    private static JSONObject writeFields(com.kwad.sdk.core.response.model.AdMatrixInfo.StyleComponentInfo stylecomponentinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        JsonUtils.putModel(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 66), stylecomponentinfo.playCardInfo);
        JsonUtils.putModel(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 111), stylecomponentinfo.endCardInfo);
        // False is never written, which matches the reader's default, so a false flag is written
        // as an absent key and read back as false.
        if (stylecomponentinfo.styleComponentFlag) {
            JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 43), stylecomponentinfo.styleComponentFlag);
        }
        return jsonobject;
    }
}
