/*
 * Copies the text field of ClipboardHandler.ClipboardParams to and from a JSONObject for the
 * JsonParser2 interface. Once a JSON object is given, reading never leaves text null, and writing
 * skips empty text.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.handlers.ClipboardHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TextParamsParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((ClipboardHandler.ClipboardParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((ClipboardHandler.ClipboardParams) jsonModel, jsonObject);
    }

    private static void parseFields(ClipboardHandler.ClipboardParams clipboardParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        clipboardParams.text = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 154));
        // {key: null} reads as the text "null" and becomes ""; a missing key already gives "".
        if (JSONObject.NULL.toString().equals(clipboardParams.text)) {
            clipboardParams.text = "";
        }
    }

    private static JSONObject buildJson(ClipboardHandler.ClipboardParams clipboardParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String text = clipboardParams.text;
        // Null or empty text adds nothing, leaving the target object as it was.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 244), clipboardParams.text);
        }
        return jsonObject;
    }
}
