package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.commercial.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PlayInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((CommercialEvent) jsonModel, jSONObject);
    }

    private static void readFields(CommercialEvent CommercialEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        CommercialEvent.eventName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(CommercialEvent.eventName)) {
            CommercialEvent.eventName = "";
        }
        CommercialEvent.timestamp = jSONObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 230));
        CommercialEvent.duration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 58));
        // The fallback for a missing or non-numeric value is built on every call, by parsing a
        // decoded string through new Long(String), even when the key is present. A string that
        // does not parse as a long throws NumberFormatException here.
        CommercialEvent.value = jSONObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 1), new Long(Base64Decryptor.decrypt(new byte[]{}, 253)).longValue());
        CommercialEvent.extra = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(CommercialEvent.extra)) {
            CommercialEvent.extra = "";
        }
    }

    /**
     * Uses the given object, or a new one when null is passed. Empty strings and zero timestamp or
     * duration are skipped.
     */
    private static JSONObject writeFields(CommercialEvent CommercialEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (CommercialEvent.eventName != null && !CommercialEvent.eventName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 111), CommercialEvent.eventName);
        }
        if (CommercialEvent.timestamp != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 47), CommercialEvent.timestamp);
        }
        if (CommercialEvent.duration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 78), CommercialEvent.duration);
        }
        // Unlike the other fields, value is written with no default check, so 0 is still emitted.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 89), CommercialEvent.value);
        if (CommercialEvent.extra != null && !CommercialEvent.extra.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), CommercialEvent.extra);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((CommercialEvent) jsonModel, jSONObject);
    }
}
