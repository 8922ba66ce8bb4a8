/*
 * Reads and writes the key and value strings of an EventInfo as JSON. Parsing turns absent or
 * JSON-null fields into empty strings, and building skips null or empty strings. As a result, an
 * empty field and a missing key round-trip into each other.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.check.EventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class EventInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseEventInfo((EventInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildEventInfoJson((EventInfo) jsonModel, json);
    }

    private static void parseEventInfo(EventInfo eventInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key. A JSON null comes back as the text "null", which
        // the next check maps to "". A genuine string value "null" is cleared the same way.
        eventInfo.key = json.optString(StringDecoder.decryptString(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(eventInfo.key)) {
            eventInfo.key = "";
        }
        eventInfo.value = json.optString(StringDecoder.decryptString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(eventInfo.value)) {
            eventInfo.value = "";
        }
    }

    private static JSONObject buildEventInfoJson(EventInfo eventInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key = eventInfo.key;
        // Both null and "" are skipped, so an unset field writes no key.
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 31), eventInfo.key);
        }
        String value = eventInfo.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 43), eventInfo.value);
        }
        return json;
    }
}
