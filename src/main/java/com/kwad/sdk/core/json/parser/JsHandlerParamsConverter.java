/*
 * Moves the single payload string of a SaveLocalFileHandler.SaveRequest between the request and a
 * JSONObject. parseJson and toJson each cast the generic model and hand it to a private static
 * helper. An empty payload and an absent key stand for each other in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.handlers.SaveLocalFileHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JsHandlerParamsConverter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException for any model that is not a SaveRequest.
        parseFields((SaveLocalFileHandler.SaveRequest) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJsonFields((SaveLocalFileHandler.SaveRequest) model, object);
    }

    private static void parseFields(SaveLocalFileHandler.SaveRequest request, JSONObject object) {
        // A null source leaves the request's payload as it was.
        if (object == null) {
            return;
        }

        request.payload = object.optString(Base64Decryptor.decodeString(new byte[]{}, 223));
        // optString returns the text "null" for a key holding JSON null, so that text is cleared
        // to the empty string.
        if (JSONObject.NULL.toString().equals(request.payload)) {
            request.payload = "";
        }
    }

    private static JSONObject toJsonFields(SaveLocalFileHandler.SaveRequest request, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }

        if ((request.payload != null) && (!request.payload.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 24), request.payload);
        }

        return object;
    }
}
