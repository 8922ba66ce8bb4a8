/*
 * Transfers the data string of a PayloadHandler.Payload to and from a JSONObject; the public
 * methods cast the model and delegate to static helpers. Missing, null and empty text all end up
 * as "" on reading and as no key on writing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.PayloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PayloadParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((PayloadHandler.Payload) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((PayloadHandler.Payload) model, json);
    }

    private static void parseJson(PayloadHandler.Payload payload, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key and the text "null" for a JSON null.
        payload.data = json.optString(StringDecoder.decryptString(new byte[]{}, 222));
        // Clears that "null" text, including a literal string "null" sent by the other side.
        if (JSONObject.NULL.toString().equals(payload.data)) {
            payload.data = "";
        }
    }

    private static JSONObject toJson(PayloadHandler.Payload payload, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = payload.data;
        // A null field is skipped rather than written, so no JSON null is produced.
        if (!(data == null || data.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 35), payload.data);
        }
        return json;
    }
}
