/*
 * Maps the code and msg fields of AdLogReporter.ResultInfo to and from a JSONObject, with
 * parseJson and toJson casting the model to that type and delegating to private static helpers.
 * Default values, 0 for code and null or "" for msg, produce no key when written, and reading a
 * missing key yields those defaults again.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ResultInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdLogReporter.ResultInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonObject((AdLogReporter.ResultInfo) jsonModel, json);
    }

    private static void fillFromJson(AdLogReporter.ResultInfo resultInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value, and optString returns "" for a
        // missing key.
        resultInfo.code = json.optInt(Base64Decryptor.decodeString(new byte[0],131));
        resultInfo.msg = json.optString(Base64Decryptor.decodeString(new byte[0],12));
        if (JSONObject.NULL.toString().equals(resultInfo.msg)) {
            resultInfo.msg = "";
        }
    }

    private static JSONObject toJsonObject(AdLogReporter.ResultInfo resultInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A code of 0 is left out since reading a missing key gives 0 again; msg likewise skips
        // null and "". A null json is replaced by a new object.
        if (resultInfo.code != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],205), resultInfo.code);
        }
        String str = resultInfo.msg;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],193), resultInfo.msg);
        }
        return json;
    }
}
