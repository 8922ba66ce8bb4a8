/*
 * Moves the status and progress integers of a WebViewStatus between the model and a JSONObject.
 * The casting JsonParser2 methods delegate to parseFields for reading and to toJsonFields for
 * writing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model passed in is not a WebViewStatus.
        parseFields((com.kwad.components.core.webview.bridge.data.WebViewStatus) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((com.kwad.components.core.webview.bridge.data.WebViewStatus) model, jSONObject);
    }

    private static void parseFields(com.kwad.components.core.webview.bridge.data.WebViewStatus bVar, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric key, so an absent status or progress reads
        // as 0.
        bVar.status = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 59));
        bVar.progress = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 75));
    }

    private static JSONObject toJsonFields(com.kwad.components.core.webview.bridge.data.WebViewStatus bVar, JSONObject jSONObject) {
        // Writes into the caller's object when one is given, or else into a new one, and returns
        // it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = bVar.status;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 183), i);
        }
        int i2 = bVar.progress;
        // A progress of 0 is omitted like any other zero value, so a reader of the output sees no
        // key rather than an explicit 0.
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 114), i2);
        }
        return jSONObject;
    }
}
