/*
 * Moves the single version number of TachikomaInfo2 between the model and a JSONObject for the
 * JsonParser2 interface.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((TachikomaInfo2) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((TachikomaInfo2) jsonModel, jsonObject);
    }

    private static void parseFields(TachikomaInfo2 tachikomaInfo2, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // An absent or non-numeric value sets version to 0.
        tachikomaInfo2.version = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 207));
    }

    private static JSONObject buildJson(TachikomaInfo2 tachikomaInfo2, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Version 0 is omitted, so a fresh model adds no entries; a null target still yields a
        // new, empty JSONObject.
        if (tachikomaInfo2.version != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 149), tachikomaInfo2.version);
        }
        return jsonObject;
    }
}
