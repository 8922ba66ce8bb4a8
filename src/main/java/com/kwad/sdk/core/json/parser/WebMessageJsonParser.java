/*
 * Maps a WebMessage's single message string to and from a JSONObject through the generic parser
 * interface. readJson casts the model and fills message, replacing JSON null with an empty string.
 * writeJson adds message only when it is non-empty, into the given object or a new one, and
 * returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.WebMessage;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebMessageJsonParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        readWebMessageJson((WebMessage) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeWebMessageJson((WebMessage) jsonModel, jSONObject);
    }

    private static void readWebMessageJson(WebMessage webMessage, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key yields an empty string, so message is never null after a read.
        webMessage.message = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 74));
        // optString yields "null" for a JSON null; keep it empty instead
        if (JSONObject.NULL.toString().equals(webMessage.message)) {
            webMessage.message = "";
        }
    }

    private static JSONObject writeWebMessageJson(WebMessage webMessage, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty message writes nothing. A message that was JSON null on input was
        // already turned into "" and is omitted here too.
        if (webMessage.message != null && !webMessage.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 216), webMessage.message);
        }
        return jSONObject;
    }
}
