/*
 * Reads and writes the one data string of TachikomaData through a JSONObject; parseJson and
 * buildJson cast the JsonModel and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaDataParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((TachikomaData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaData) jsonModel, jSONObject);
    }

    private static void fillFromJson(TachikomaData tachikomaData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for a missing key and "null" for a JSON null, which the check below
        // turns into "", so data is never null after this call.
        tachikomaData.data = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(tachikomaData.data)) {
            tachikomaData.data = "";
        }
    }

    private static JSONObject toJson(TachikomaData tachikomaData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String data = tachikomaData.data;
        // Only a non-empty string is written; when data is "", the returned object gains no key.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 23), tachikomaData.data);
        }
        return jSONObject;
    }
}
