/*
 * Reads and writes the single text field of an ExposeTagInfo as a JSONObject string, with the
 * JsonParser2 methods casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ExposeTagInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((ExposeTagInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonObject((ExposeTagInfo) jsonModel, json);
    }

    private static void fillFromJson(ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        exposeTagInfo.text = json.optString(Base64Decryptor.decodeString(new byte[0],196));
        // optString gives "null" for a JSON null value, so this resets it to "", the same result
        // as an absent key.
        if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
            exposeTagInfo.text = "";
        }
    }

    private static JSONObject toJsonObject(ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = exposeTagInfo.text;
        // Null and empty text are left out, and either one reads back as "" in fillFromJson; a
        // given json is filled in place and returned.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],17), exposeTagInfo.text);
        }
        return json;
    }
}
