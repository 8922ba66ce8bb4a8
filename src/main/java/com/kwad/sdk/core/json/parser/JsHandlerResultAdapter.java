/*
 * Converts a JsStatusBridge.StatusResult to and from a JSONObject: the two interface methods cast
 * the model and hand it to private static helpers that do the field copying. Reading copies an
 * error code, a state, a time and a success flag with opt getters, so absent keys become 0 or
 * false. Writing adds each field only when it differs from that default. A null JSON leaves the
 * model untouched on read, but on write a new JSONObject is built and returned.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsStatusBridge;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JsHandlerResultAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type, so this adapter may only be
        // paired with StatusResult.
        JsStatusBridge.StatusResult result = (JsStatusBridge.StatusResult) jsonModel;
        readFrom(result, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JsStatusBridge.StatusResult result = (JsStatusBridge.StatusResult) jsonModel;
        return writeTo(result, json);
    }

    private static void readFrom(JsStatusBridge.StatusResult result, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is missing or not numeric, so a missing error code and an
        // explicit 0 read the same.
        result.errorCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 19));
        result.state = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 198));
        // The time is read with optLong, so values beyond the int range keep their full width.
        result.time = json.optLong(StringDecoder.decryptString(new byte[]{}, 217));
        result.success = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 94));
    }

    private static JSONObject writeTo(JsStatusBridge.StatusResult result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Skipping zeros and false keeps the output small, and it still round-trips because
        // readFrom turns a missing key back into the same default.
        if (result.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 138), result.errorCode);
        }
        if (result.state != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 173), result.state);
        }
        if (result.time != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 100), result.time);
        }
        if (result.success) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 130), result.success);
        }
        return json;
    }
}
