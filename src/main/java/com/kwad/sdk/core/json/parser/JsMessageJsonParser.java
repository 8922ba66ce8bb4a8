/*
 * Carries the single text message of a web-view JS message between its model and JSON. Reading
 * assigns the message from an optional key, using an empty string when it is missing or null.
 * Writing adds the key only for a non-empty message, so an empty message yields no key and reads
 * back as empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JsMessageJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.components.core.webview.jshandler.JsMessageHandler.MessageData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((com.kwad.components.core.webview.jshandler.JsMessageHandler.MessageData) model, json);
    }

    private static void readFields(com.kwad.components.core.webview.jshandler.JsMessageHandler.MessageData messageData, JSONObject json) {
        if (json == null) {
            return;
        }
        messageData.message = json.optString(Base64Decryptor.decodeString(new byte[]{}, 199));
        // The literal text "null", which is how optString renders a JSON null, is normalized to
        // empty.
        if (JSONObject.NULL.toString().equals(messageData.message)) {
            messageData.message = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.JsMessageHandler.MessageData messageData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String message = messageData.message;
        if (!(message == null || message.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 83), messageData.message);
        }
        return json;
    }
}
