/*
 * Converts a ResultInfo's int id and status to and from a JSONObject, one key each, with keys
 * produced by decoder calls at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.components.core.webview.jshandler.ResultStatusHandler.ResultInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ResultStatusJsonAdapter implements JsonParser2 {
    @Override
    public void fromJson(JsonModel jsonModel, JSONObject json) {
        readFields((ResultInfo) jsonModel, json);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ResultInfo) jsonModel, json);
    }

    private static void readFields(ResultInfo resultInfo, JSONObject json) {
        if (json != null) {
            // optInt gives 0 for a missing or non-numeric value, so both fields are overwritten
            // whenever json is non-null.
            resultInfo.id = json.optInt(StringDecoder.decryptString(new byte[]{}, 116));
            resultInfo.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 105));
        }
    }

    private static JSONObject writeFields(ResultInfo resultInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int id = resultInfo.id;
        // A zero is left out: id 0 and status 5 give an object holding only the status key, and
        // reading that back sets id to 0.
        if (id != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 141), resultInfo.id);
        }
        int status = resultInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 58), resultInfo.status);
        }
        return json;
    }
}
