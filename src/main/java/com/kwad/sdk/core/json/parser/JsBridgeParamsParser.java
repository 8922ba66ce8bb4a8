/*
 * Moves the single value string of DownloadProgressHandler.Params between the model and a
 * JSONObject, with parseJson and buildJson casting the JsonModel. Reading maps a JSON null or a
 * missing key to "", and writing skips null or "" so that no empty key is emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JsBridgeParamsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((DownloadProgressHandler.Params) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((DownloadProgressHandler.Params) jsonModel, jSONObject);
    }

    private static void fillFromJson(DownloadProgressHandler.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        params.value = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(params.value)) {
            params.value = "";
        }
    }

    /**
     * A given object is filled in place and returned; otherwise a new one is made, so the result
     * is never null.
     */
    private static JSONObject toJson(DownloadProgressHandler.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String value = params.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 99), params.value);
        }
        return jSONObject;
    }
}
