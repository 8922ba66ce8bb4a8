/*
 * Maps a KeyValueInfo's two string fields, key and value, to and from a JSONObject. parseJson and
 * toJson only cast the model and pass it to the private static reader or writer, so a model of any
 * other type throws ClassCastException. A read with a null object leaves the model unchanged. A
 * write fills the given object, or a new one when none is given, returns it, and skips empty
 * strings.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValueInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class KeyValueInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((KeyValueInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((KeyValueInfo) jsonmodel, jsonobject);
    }

    private static void readFields(KeyValueInfo keyvalueinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optString gives "" for a missing key and "null" for a JSON null, so {key: null} reads as
        // "null", which the next check turns into "".
        keyvalueinfo.key = jsonobject.optString(StringDecryptor.decryptString(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(keyvalueinfo.key)) {
            keyvalueinfo.key = "";
        }
        keyvalueinfo.value = jsonobject.optString(Base64Decryptor.decodeString(new byte[]{}, 58));
        if (JSONObject.NULL.toString().equals(keyvalueinfo.value)) {
            keyvalueinfo.value = "";
        }
    }

    private static JSONObject writeFields(KeyValueInfo keyvalueinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (keyvalueinfo.key != null && !keyvalueinfo.key.equals("")) {
            // Only non-null, non-empty strings are written, so a field read as "" is left out of
            // the output rather than written as an empty string.
            JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 15), keyvalueinfo.key);
        }
        if (keyvalueinfo.value != null && !keyvalueinfo.value.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 115), keyvalueinfo.value);
        }
        return jsonobject;
    }
}
