/*
 * Moves the playableExtraData string of a PlayableJsHandlerData between the model and a
 * JSONObject, with the public JsonParser2 methods casting the generic model and calling the typed
 * private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.playable.PlayableJsHandlerData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PlayableExtraDataJsonConverter implements JsonParser2 {
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((PlayableJsHandlerData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PlayableJsHandlerData) jsonModel, jSONObject);
    }

    private static void readFields(PlayableJsHandlerData playableJsHandlerData, JSONObject jSONObject) {
        // A null source returns without changing the model.
        if (jSONObject == null) {
            return;
        }
        playableJsHandlerData.playableExtraData = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 5));
        // optString yields the literal text "null" for a JSON null value, so that is turned into
        // the empty string; a missing key already gives the empty string.
        if (JSONObject.NULL.toString().equals(playableJsHandlerData.playableExtraData)) {
            playableJsHandlerData.playableExtraData = "";
        }
    }

    private static JSONObject writeFields(PlayableJsHandlerData playableJsHandlerData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = playableJsHandlerData.playableExtraData;
        // Null and empty strings are not written, and both read back as the empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 67), playableJsHandlerData.playableExtraData);
        }
        return jSONObject;
    }
}
