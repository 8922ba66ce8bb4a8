/*
 * Reads and writes the single int value of TachikomaInfo3. fromJson sets it from JSON, falling
 * back to 0 when the key is absent or not numeric. toJson adds it to the given JSONObject or a new
 * one only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaHInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Any JsonModel that is not a TachikomaInfo3 makes this cast throw ClassCastException.
        fromJson((TachikomaInfo3) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((TachikomaInfo3) jsonModel, jsonObject);
    }

    private static void fromJson(TachikomaInfo3 tachikomaInfo, JSONObject jsonObject) {
        // A null object returns without touching value, unlike a missing key, which resets it to
        // 0.
        if (jsonObject == null) {
            return;
        }

        tachikomaInfo.value = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 172));
    }

    private static JSONObject toJson(TachikomaInfo3 tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (tachikomaInfo.value != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 73), tachikomaInfo.value);
        }

        return jsonObject;
    }
}
