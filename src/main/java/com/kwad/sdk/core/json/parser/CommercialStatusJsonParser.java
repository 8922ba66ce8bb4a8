/*
 * Converts the status, statusCode, url, message and extraInfo fields of an event2 EventBuilder to
 * and from a JSONObject. The overrides cast the JsonModel to EventBuilder, which throws
 * ClassCastException for other types, and pass it to static helpers. Reading overwrites all five
 * fields with org.json defaults for missing keys. Writing adds only the fields that hold a
 * non-default value.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialStatusJsonParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((com.kwad.sdk.commercial.event2.EventBuilder) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.sdk.commercial.event2.EventBuilder) jsonModel, json);
    }

    /**
     * A null json leaves the builder untouched, while an empty one resets both codes to 0 and the
     * three strings to empty.
     */
    private static void readFromJson(com.kwad.sdk.commercial.event2.EventBuilder eventBuilder, JSONObject json) {
        if (json == null) {
            return;
        }
        eventBuilder.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 43));
        eventBuilder.statusCode = json.optInt(StringDecoder.decryptString(new byte[]{}, 33));
        eventBuilder.url = json.optString(StringDecoder.decryptString(new byte[]{}, 223));
        // The string null is stored as empty, so url, message and extraInfo never keep that text
        // after a read.
        if (JSONObject.NULL.toString().equals(eventBuilder.url)) {
            eventBuilder.url = "";
        }
        eventBuilder.message = json.optString(StringDecoder.decryptString(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(eventBuilder.message)) {
            eventBuilder.message = "";
        }
        eventBuilder.extraInfo = json.optString(StringDecoder.decryptString(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(eventBuilder.extraInfo)) {
            eventBuilder.extraInfo = "";
        }
    }

    /**
     * Codes equal to 0 and strings that are null or empty are skipped. The filled object is
     * returned, and it is new when null was passed.
     */
    private static JSONObject toJson(com.kwad.sdk.commercial.event2.EventBuilder eventBuilder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (eventBuilder.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 236), eventBuilder.status);
        }
        if (eventBuilder.statusCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 248), eventBuilder.statusCode);
        }
        if (eventBuilder.url != null && !eventBuilder.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 148), eventBuilder.url);
        }
        if (eventBuilder.message != null && !eventBuilder.message.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 133), eventBuilder.message);
        }
        if (eventBuilder.extraInfo != null && !eventBuilder.extraInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 19), eventBuilder.extraInfo);
        }
        return json;
    }
}
