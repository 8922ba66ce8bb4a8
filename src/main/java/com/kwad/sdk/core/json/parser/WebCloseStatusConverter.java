/*
 * Converts a WebCloseStatus, an interaction flag and an integer close type, to and from JSON
 * through casting entry points and static helpers. Values equal to the read defaults, false and 0,
 * are left out on write, since optBoolean and optInt return exactly those for an absent key. A
 * default object therefore writes as an empty JSONObject and reads back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link WebCloseStatus} as JSON; false and zero values are not written.
 */
public final class WebCloseStatusConverter implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        readFromJson2((WebCloseStatus) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeToJson2((WebCloseStatus) model, json);
    }

    private static void readFromJson2(WebCloseStatus webCloseStatus, JSONObject json) {
        if (json == null) {
            // A null object leaves both fields untouched.
            return;
        }
        // An absent key reads as false.
        webCloseStatus.interactSuccess = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 222));
        webCloseStatus.closeType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 16));
    }

    private static JSONObject writeToJson2(WebCloseStatus webCloseStatus, JSONObject json) {
        if (json == null) {
            // A new object is made and returned when none is supplied.
            json = new JSONObject();
        }
        if (webCloseStatus.interactSuccess) {
            JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 106), webCloseStatus.interactSuccess);
        }
        if (webCloseStatus.closeType != 0) {
            JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 85), webCloseStatus.closeType);
        }
        return json;
    }
}
