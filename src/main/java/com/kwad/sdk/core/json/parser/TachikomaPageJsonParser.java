package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaPageJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((TachikomaPageInfo) jsonModel, jSONObject);
    }

    private static void readFields(TachikomaPageInfo TachikomaPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing url gives an empty string. A JSON null gives the text "null", which the next
        // check clears to an empty string. The title below follows the same pattern.
        TachikomaPageInfo.url = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(TachikomaPageInfo.url)) {
            TachikomaPageInfo.url = "";
        }
        TachikomaPageInfo.title = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(TachikomaPageInfo.title)) {
            TachikomaPageInfo.title = "";
        }
        // A missing or non-boolean value leaves the flag false.
        TachikomaPageInfo.hideTitleBar = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 215));
    }

    /**
     * Fills the given object, or a new one when null is passed. The url and title are written only
     * when non-empty, and hideTitleBar only when true. A page with a url and the flag false adds
     * one entry.
     */
    private static JSONObject writeFields(TachikomaPageInfo TachikomaPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (TachikomaPageInfo.url != null && !TachikomaPageInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 168), TachikomaPageInfo.url);
        }
        if (TachikomaPageInfo.title != null && !TachikomaPageInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 100), TachikomaPageInfo.title);
        }
        if (TachikomaPageInfo.hideTitleBar) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 21), TachikomaPageInfo.hideTitleBar);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TachikomaPageInfo) jsonModel, jSONObject);
    }
}
