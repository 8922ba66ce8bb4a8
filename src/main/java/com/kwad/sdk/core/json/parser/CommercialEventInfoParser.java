/*
 * Converts a CommercialEventInfo to and from a JSONObject. It has four string fields, each read
 * with a blank default and written only when it is non-empty. parseJson and toJson cast the model
 * and hand it to the private readFields and writeFields. Empty and missing values are treated as
 * the same thing: an empty field writes no key, and a missing key reads back as the empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialEventInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Passing any other JsonModel type fails here with ClassCastException.
        readFields((CommercialEventInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CommercialEventInfo) model, json);
    }

    private static void readFields(CommercialEventInfo commercialEventInfo, JSONObject json) {
        // With no object, the event keeps whatever values it already had.
        if (json == null) {
            return;
        }
        // Every string field follows the same two steps: optString yields "" for a missing key,
        // then the "null" text produced for a JSON null is replaced by "". A field is never left
        // holding that word.
        commercialEventInfo.pageUrl = json.optString(StringDecoder.decode(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.pageUrl)) {
            commercialEventInfo.pageUrl = "";
        }
        commercialEventInfo.referUrl = json.optString(Base64Decryptor.decrypt(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.referUrl)) {
            commercialEventInfo.referUrl = "";
        }
        commercialEventInfo.eventType = json.optString(StringDecoder.decode(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.eventType)) {
            commercialEventInfo.eventType = "";
        }
        commercialEventInfo.extraData = json.optString(StringDecoder.decode(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.extraData)) {
            commercialEventInfo.extraData = "";
        }
    }

    private static JSONObject writeFields(CommercialEventInfo commercialEventInfo, JSONObject json) {
        // A null target is replaced by a new object; otherwise keys are added to the caller's
        // object in place.
        if (json == null) {
            json = new JSONObject();
        }
        // Both null and "" are skipped, so a referUrl of "" produces no key and later reads back
        // as "" through optString's default.
        if (commercialEventInfo.pageUrl != null && !commercialEventInfo.pageUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 240), commercialEventInfo.pageUrl);
        }
        if (commercialEventInfo.referUrl != null && !commercialEventInfo.referUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 105), commercialEventInfo.referUrl);
        }
        if (commercialEventInfo.eventType != null && !commercialEventInfo.eventType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 210), commercialEventInfo.eventType);
        }
        if (commercialEventInfo.extraData != null && !commercialEventInfo.extraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 101), commercialEventInfo.extraData);
        }
        // This is the same instance the caller passed unless that was null.
        return json;
    }
}
