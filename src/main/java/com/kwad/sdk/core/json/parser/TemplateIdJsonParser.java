/*
 * Maps a TemplateId's single string field to and from a JSONObject through the generic parser
 * interface. Reading ignores a null object and turns a JSON null into an empty string. Writing
 * adds the ID only when it is non-empty and returns the given object, or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TemplateId;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TemplateIdJsonParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        readTemplateIdJson((TemplateId) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTemplateIdJson((TemplateId) jsonModel, jSONObject);
    }

    private static void readTemplateIdJson(TemplateId templateId, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString falls back to an empty string for a missing key, so templateId is never null
        // after a read.
        templateId.templateId = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 163));
        // optString yields "null" for a JSON null; keep it empty instead
        if (JSONObject.NULL.toString().equals(templateId.templateId)) {
            templateId.templateId = "";
        }
    }

    private static JSONObject writeTemplateIdJson(TemplateId templateId, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty IDs are left out, so an unset TemplateId writes an empty object.
        if (templateId.templateId != null && !templateId.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 219), templateId.templateId);
        }
        return jSONObject;
    }
}
