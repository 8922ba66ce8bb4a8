/*
 * Maps the nested slide information of a DynamicAdStyleInfo to and from a JSONObject. It hands the
 * work to the SlideInfo model's own JSON handling rather than copying fields itself.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DynamicAdStyleInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.DynamicAdStyleInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.DynamicAdStyleInfo) model, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // On every call with a non-null object, a new SlideInfo replaces any previous one before
        // its content is parsed.
        dynamicAdStyleInfo.slideInfo = new AdMatrixInfo.SlideInfo();
        // optJSONObject returns null when the key is missing or does not hold an object, and that
        // null is passed to SlideInfo.parseJson as is.
        dynamicAdStyleInfo.slideInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 84)));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // No default check is made here; the slideInfo reference is handed to putJsonModel
        // whatever it holds.
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 108), dynamicAdStyleInfo.slideInfo);
        return jSONObject;
    }
}
