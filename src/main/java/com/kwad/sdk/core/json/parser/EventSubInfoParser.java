/*
 * Serialises the subKey and subValue strings of an EventSubInfo to JSON and restores them. Both
 * fields follow the same rules: reading turns missing keys and JSON null into "", and writing
 * leaves out null or empty strings. parseJson and toJson only cast the model and call the private
 * static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.check.EventSubInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class EventSubInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseEventSubInfo((EventSubInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildEventSubInfoJson((EventSubInfo) jsonModel, json);
    }

    private static void parseEventSubInfo(EventSubInfo eventSubInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Comparing against the text of JSONObject.NULL catches a JSON null, which optString
        // renders as "null". A real string "null" is also reset to "".
        eventSubInfo.subKey = json.optString(StringDecoder.decryptString(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(eventSubInfo.subKey)) {
            eventSubInfo.subKey = "";
        }
        eventSubInfo.subValue = json.optString(Base64Decryptor.decodeString(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(eventSubInfo.subValue)) {
            eventSubInfo.subValue = "";
        }
    }

    private static JSONObject buildEventSubInfoJson(EventSubInfo eventSubInfo, JSONObject json) {
        // With no target object passed in, a new one is created and returned. Otherwise, fields
        // are added to the caller's object.
        if (json == null) {
            json = new JSONObject();
        }
        String subKey = eventSubInfo.subKey;
        if (subKey != null && !subKey.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 188), eventSubInfo.subKey);
        }
        String subValue = eventSubInfo.subValue;
        // For example, a subValue of "" or null adds nothing, while "x" is written under its key.
        if (subValue != null && !subValue.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 203), eventSubInfo.subValue);
        }
        return json;
    }
}
