/*
 * Moves the status, material type, material URL and load duration of a DrawMaterialInfo between
 * the model and a JSONObject. parseFields reads each key with an opt call that matches the field's
 * type. toJsonFields writes only values that differ from their defaults. Both are reached through
 * the casting JsonParser2 methods.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DrawMaterialInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((com.kwad.components.ad.draw.model.DrawMaterialInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((com.kwad.components.ad.draw.model.DrawMaterialInfo) model, jSONObject);
    }

    private static void parseFields(com.kwad.components.ad.draw.model.DrawMaterialInfo drawMaterialInfo, JSONObject jSONObject) {
        // A null object returns at once without changing the model.
        if (jSONObject == null) {
            return;
        }
        drawMaterialInfo.status = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 120));
        drawMaterialInfo.materialType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 57));
        drawMaterialInfo.materialUrl = jSONObject.optString(StringDecoder.decryptString(new byte[0], 197));
        // optString reports a JSON null value as the text "null". That text is replaced with "",
        // so the URL is empty rather than literally "null".
        if (JSONObject.NULL.toString().equals(drawMaterialInfo.materialUrl)) {
            drawMaterialInfo.materialUrl = "";
        }
        // optLong returns 0 when the key is absent or its value is not numeric.
        drawMaterialInfo.loadDuration = jSONObject.optLong(StringDecoder.decryptString(new byte[0], 178));
    }

    private static JSONObject toJsonFields(com.kwad.components.ad.draw.model.DrawMaterialInfo drawMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = drawMaterialInfo.status;
        // Zero ints are treated as unset and left out of the output.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 16), i);
        }
        int i2 = drawMaterialInfo.materialType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 214), i2);
        }
        String str = drawMaterialInfo.materialUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 28), drawMaterialInfo.materialUrl);
        }
        long j = drawMaterialInfo.loadDuration;
        // A loadDuration of 0 is omitted; any other value, negative ones included, is written.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 251), j);
        }
        return jSONObject;
    }
}
