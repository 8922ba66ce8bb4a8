/*
 * Copies a ReportRecord's type, name, status, count, timestamp and duration between the model and
 * a JSONObject. parseJson fills the fields only for a non-null object, and missing keys default to
 * 0 or an empty name. toJson adds only non-default values, writing into the given object or a new
 * one. Keys come from decoder calls made at each use.
 */
package com.kwad.sdk.core.json.parser;

public final class StatInfoJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        // Passing any other JsonModel type makes this cast throw ClassCastException.
        com.kwad.sdk.inject.monitor.model.ReportRecord reportRecord =
                (com.kwad.sdk.inject.monitor.model.ReportRecord) jsonModel;
        org.json.JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 != null) {
            reportRecord.type = jSONObject2.optInt(com.strings.codec.runtime.StringDecoder.decryptString(new byte[]{}, 64));
            reportRecord.name = jSONObject2.optString(com.strings.codec.runtime.StringDecoder.decryptString(new byte[]{}, 153));
            // optString yields the text "null" for JSON null values
            if (org.json.JSONObject.NULL.toString().equals(reportRecord.name)) {
                reportRecord.name = "";
            }
            // status and count use optInt, which truncates, so a count sent as 3.8 reads as 3.
            // timestamp and duration use optLong and keep the full 64-bit range.
            reportRecord.status = jSONObject2.optInt(com.strings.codec.runtime.StringDecoder.decryptString(new byte[]{}, 190));
            reportRecord.count = jSONObject2.optInt(app.crypto.Base64Decryptor.decodeString(new byte[]{}, 177));
            reportRecord.timestamp = jSONObject2.optLong(com.strings.codec.runtime.StringDecoder.decryptString(new byte[]{}, 141));
            reportRecord.duration = jSONObject2.optLong(app.crypto.Base64Decryptor.decodeString(new byte[]{}, 132));
        }
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        com.kwad.sdk.inject.monitor.model.ReportRecord reportRecord =
                (com.kwad.sdk.inject.monitor.model.ReportRecord) jsonModel;
        org.json.JSONObject jSONObject2 = jSONObject;
        // The caller's object is modified and returned; a new one is made only for null.
        if (jSONObject2 == null) {
            jSONObject2 = new org.json.JSONObject();
        }
        // Zero numbers are omitted, matching what parsing gives for missing keys. A record with
        // only a name set therefore produces a one-entry object.
        if (reportRecord.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime.StringDecoder.decryptString(new byte[]{}, 255), reportRecord.type);
        }
        // The name is skipped when null or empty, so the empty string stored for a JSON null never
        // reaches the output.
        if (reportRecord.name != null && !reportRecord.name.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime.StringDecoder.decryptString(new byte[]{}, 108), reportRecord.name);
        }
        if (reportRecord.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto.Base64Decryptor.decodeString(new byte[]{}, 221), reportRecord.status);
        }
        if (reportRecord.count != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto.Base64Decryptor.decodeString(new byte[]{}, 171), reportRecord.count);
        }
        if (reportRecord.timestamp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto.Base64Decryptor.decodeString(new byte[]{}, 103), reportRecord.timestamp);
        }
        if (reportRecord.duration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime.StringDecoder.decryptString(new byte[]{}, 45), reportRecord.duration);
        }
        return jSONObject2;
    }
}
