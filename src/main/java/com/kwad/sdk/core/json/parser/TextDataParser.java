/*
 * Maps the data string of a TextDataHandler.TextData to and from a JSONObject. The interface
 * methods cast and delegate to static helpers, and each key comes from a decoder call where it is
 * used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TextDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TextDataParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((TextDataHandler.TextData) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((TextDataHandler.TextData) model, json);
    }

    private static void parseJson(TextDataHandler.TextData textData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields "" when the key is absent and "null" when its value is JSON null.
        textData.data = json.optString(Base64Decryptor.decodeString(new byte[]{}, 238));
        // Normalizes that "null" text to "", so a reader never sees it.
        if (JSONObject.NULL.toString().equals(textData.data)) {
            textData.data = "";
        }
    }

    private static JSONObject toJson(TextDataHandler.TextData textData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = textData.data;
        // Empty and null text are both omitted from the output.
        if (!(data == null || data.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 202), textData.data);
        }
        return json;
    }
}
