/*
 * Copies an ActivityTarget's targetKey and targetValue strings between the model and a JSONObject.
 * The JsonParser2 methods cast the model and hand it to private static helpers. Parsing always
 * assigns both fields; serializing writes only the ones that are non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.monitor.ActivityTarget;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdInfoConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel activityTarget, JSONObject jsonObject) {
        // The cast requires an ActivityTarget, and any other JsonModel throws ClassCastException.
        parseAdStringInfo((ActivityTarget) activityTarget, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel activityTarget, JSONObject jsonObject) {
        return toAdStringInfoJson((ActivityTarget) activityTarget, jsonObject);
    }

    /**
     * A null JSONObject leaves both fields as they were.
     */
    private static void parseAdStringInfo(ActivityTarget adStringInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adStringInfo.targetKey = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 221));
        // optString turns a JSON null into the text "null" and a missing key into "". This check
        // maps "null" to "", so a literal "null" string is also read as empty.
        if (JSONObject.NULL.toString().equals(adStringInfo.targetKey)) {
            adStringInfo.targetKey = "";
        }
        adStringInfo.targetValue = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(adStringInfo.targetValue)) {
            adStringInfo.targetValue = "";
        }
    }

    private static JSONObject toAdStringInfoJson(ActivityTarget adStringInfo,
            JSONObject jsonObject) {
        // A supplied object is filled in place, keeping its existing keys. Null gets a fresh
        // object, and the filled object is returned in both cases.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Null and "" are skipped, so an empty field adds no key.
        if (null != adStringInfo.targetKey && !adStringInfo.targetKey.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 195), adStringInfo.targetKey);
        }

        if (null != adStringInfo.targetValue && !adStringInfo.targetValue.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 131), adStringInfo.targetValue);
        }

        return jsonObject;
    }
}
