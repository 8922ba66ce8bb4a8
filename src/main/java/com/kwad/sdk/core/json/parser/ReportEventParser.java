/*
 * Converts a ReportEvent between its fields and a JSONObject: two long ids, two int values and a
 * source string. parseFields overwrites each field, using the opt* defaults of 0 or empty text.
 * buildJson copies back only non-zero numbers and a non-empty source, into the supplied object or
 * a newly created one.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ReportEventParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((ReportEvent) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((ReportEvent) jsonModel, jsonObject);
    }

    private static void parseFields(ReportEvent reportEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong keeps the full 64-bit range, so ids above Integer.MAX_VALUE survive; an absent
        // key reads as 0.
        reportEvent.llsid = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 220));
        reportEvent.creativeId = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 248));
        reportEvent.score = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 197));
        reportEvent.rank = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 64));
        reportEvent.source = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 209));
        // optString returns a JSON null as the text "null", and it is stored as an empty string
        // instead.
        if (JSONObject.NULL.toString().equals(reportEvent.source)) {
            reportEvent.source = "";
        }
    }

    private static JSONObject buildJson(ReportEvent reportEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long llsid = reportEvent.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 250), llsid);
        }
        long creativeId = reportEvent.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 136), creativeId);
        }
        // A score or rank of 0 is left out; reading the object back restores it as 0 anyway.
        if (reportEvent.score != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 234), reportEvent.score);
        }
        if (reportEvent.rank != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 125), reportEvent.rank);
        }
        String source = reportEvent.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 250), reportEvent.source);
        }
        // When a non-null object was passed in, that same object is returned with the entries
        // added.
        return jsonObject;
    }
}
