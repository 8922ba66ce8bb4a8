/*
 * Reads and writes the single int visibility of a VisibilityHandler.VisibilityState through a
 * JSONObject. The overrides cast the JsonModel and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class VisibilityJsonParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityState) jsonModel, json);
    }

    private static void readFromJson(com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityState visibilityState, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value reads as 0, which is the same value toJson leaves out.
        visibilityState.visibility = json.optInt(StringDecoder.decryptString(new byte[]{}, 94));
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityState visibilityState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Visibility 0 writes no key, so the result may be an empty object, while a value such as
        // 1 is written as it is.
        if (visibilityState.visibility != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 156), visibilityState.visibility);
        }
        return json;
    }
}
