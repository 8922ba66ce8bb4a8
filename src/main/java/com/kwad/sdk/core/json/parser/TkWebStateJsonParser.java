/*
 * Maps a TkWebState's enabled flag and integer type to and from a JSONObject. The interface
 * methods cast the model and delegate to private static helpers. Reading does nothing on a null
 * object. Writing creates an object when none is given, adds only a true flag or a non-zero type,
 * and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TkWebState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TkWebStateJsonParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        readTkWebStateJson((TkWebState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTkWebStateJson((TkWebState) jsonModel, jSONObject);
    }

    private static void readTkWebStateJson(TkWebState tkWebState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key gives false and 0, which are the defaults the writer omits.
        tkWebState.enabled = jSONObject.optBoolean(StringDecoder.decryptString(new byte[0], 172));
        tkWebState.type = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 98));
    }

    private static JSONObject writeTkWebStateJson(TkWebState tkWebState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: enabled=false and type=0 produce an empty object. enabled=true and type=2
        // produce both entries.
        if (tkWebState.enabled) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 108), tkWebState.enabled);
        }
        if (tkWebState.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 82), tkWebState.type);
        }
        return jSONObject;
    }
}
